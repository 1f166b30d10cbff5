// Stand-in for the support library's Fragment (not served by any registry here): the platform
// Fragment does the work; only the view-animation hook that BaseFragment overrides is added.
package android.support.v4.app;

import android.view.animation.Animation;

public class Fragment extends android.app.Fragment {

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }
}
