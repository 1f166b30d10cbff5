// Stand-in for the support library's LinearLayoutManager (not served by any registry here):
// the platform's internal LinearLayoutManager does the work.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
