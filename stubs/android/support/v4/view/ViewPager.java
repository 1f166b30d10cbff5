// Stand-in for the support library's ViewPager (not served by any registry here): the
// platform's internal ViewPager does the work.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends com.android.internal.widget.ViewPager {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Replaces any earlier listener, unlike the library, which keeps every added one.
        setOnPageChangeListener(listener);
    }
}
