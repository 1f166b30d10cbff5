package com.lorritor.listener;

import android.support.v4.app.Fragment;

/**
 * Told which pager page has become visible.
 */
public interface IVisibleFragment {
    /**
     * fragment is the pager page that has just become visible.
     */
    void getVisibleFragment(Fragment fragment);
}
