/*
 * Supplies a new fragment for each of the three My Account pager positions: TAB_DETAILS gives
 * details, TAB_APPROVED_JOBS approved jobs, and any other position pending jobs.
 */
package com.lorritor.adapter;

import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorritor.Constants;
import com.lorritor.fragments.DetailsFragment;
import com.lorritor.fragments.MyApprovedJobs;
import com.lorritor.fragments.PendingJobs;

/**
 * The three pages of My Account: details, approved jobs and pending jobs.
 */
public class MyAccountAdapter extends FragmentPagerAdapter {
    /**
     * The pager asks only for positions 0 to PAGE_COUNT - 1; getItem sends any position other than
     * the two constants to PendingJobs.
     */
    private static final int PAGE_COUNT = 3;

    public MyAccountAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case Constants.TAB_DETAILS:
                return new DetailsFragment();
            case Constants.TAB_APPROVED_JOBS:
                return new MyApprovedJobs();
            default:
                return new PendingJobs();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
