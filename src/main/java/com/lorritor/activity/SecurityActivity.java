/*
 * Hosts the four tabs and routes taps, back presses and pager callbacks to whichever fragment is
 * in content_frame, looked up again on every call. pushFragments changes that content: it can
 * empty the back stack, swap the fragment, and recolour the tab bar when the new fragment is a
 * tab's root. While the screen is resumed, a broadcast receiver turns pushed messages into an
 * alert, refreshes the unread badge and reloads the alerts list if it is showing. The badge count
 * is read from preferences again on every resume, so it follows changes made while the screen was
 * hidden.
 */
package com.lorritor.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorritor.Constants;
import com.lorritor.R;
import com.lorritor.customdialog.CustomDialog;
import com.lorritor.databinding.ActivitySecurityBinding;
import com.lorritor.enumeration.Tab;
import com.lorritor.fragments.BaseFragment;
import com.lorritor.fragments.ContactFragment;
import com.lorritor.fragments.JobAlertsFragment;
import com.lorritor.fragments.MyAccountFragment;
import com.lorritor.fragments.SearchResultFragment;
import com.lorritor.helper.PrefHelper;
import com.lorritor.interfaces.ClickEvent;
import com.lorritor.listener.IVisibleFragment;
import com.lorritor.utility.Util;

/**
 * Main screen after login: four tabs over content_frame. Taps, back and the visible pager page
 * are handed on to the fragment shown there.
 */
public class SecurityActivity extends AppCompatActivity implements ClickEvent, IVisibleFragment {

    private ActivitySecurityBinding securityBinding;
    /**
     * setTab indexes both arrays by Tab ordinal, so their order (search, account, alerts, contact)
     * has to follow the order of Tab's constants.
     */
    private ImageView[] tabImages;
    private TextView[] tabTexts;

    /**
     * A pushed message while the app is in front: shown at once, and the alerts list refreshed.
     */
    private final BroadcastReceiver popUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The alert text is the broadcast's extra under KEY_FROM_NOTIFICATION, with a single
            // OK button.
            CustomDialog.getInstance().showAlert(SecurityActivity.this, intent.getStringExtra(Constants.KEY_FROM_NOTIFICATION),
                    false, Util.getAppKeyValue(SecurityActivity.this, R.string.btn_Ok));
            updateNotifyView();
            if (getCurrentFragment() instanceof JobAlertsFragment) {
                ((JobAlertsFragment) getCurrentFragment()).refreshNotificationList();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        securityBinding = DataBindingUtil.setContentView(this, R.layout.activity_security);
        tabImages = new ImageView[]{securityBinding.imgTabSearch, securityBinding.imgTabAccount,
                securityBinding.imgTabJobAlerts, securityBinding.imgTabContact};
        tabTexts = new TextView[]{securityBinding.txtTabSearch, securityBinding.txtTabMyAccount,
                securityBinding.txtTabJobAlerts, securityBinding.txtTabContact};
        // Any non-null extra under this key starts on Job Alerts and passes the same marker on in
        // its arguments; otherwise the search tab comes first.
        if (getIntent().getStringExtra("notificationFragment") != null) {
            Bundle bundle = new Bundle();
            bundle.putString("notificationFragment", "notificationFragment");
            JobAlertsFragment jobAlertsFragment = new JobAlertsFragment();
            jobAlertsFragment.setArguments(bundle);
            // No back-stack entry is added, so this first page is the bottom of the stack.
            pushFragments(jobAlertsFragment, false, true, false);
        } else {
            pushFragments(new SearchResultFragment(), false, true, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so messages arriving while the screen is
        // hidden open no alert here; the pair must stay matched, since unregistering a receiver
        // that was never registered throws.
        registerReceiver(popUpReceiver, new IntentFilter(Constants.KEY_SHOW_POP_UP));
        updateNotifyView();
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, the mirror of registering after super.onResume.
        unregisterReceiver(popUpReceiver);
        super.onPause();
    }

    /**
     * Replaces the fragment in content_frame; clearBackStack starts a tab afresh. A tab's own
     * fragment also selects that tab.
     */
    public void pushFragments(Fragment fragment, boolean shouldAnimate, boolean clearBackStack, boolean addToBackStack) {
        FragmentManager fragmentManager = getFragmentManager();
        if (clearBackStack) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, before the
            // replace, so the new fragment sits on an empty stack. Example: Search, then one page
            // pushed with addToBackStack, then a tap on Account: that entry is popped first, then
            // Account replaces Search.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (shouldAnimate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        // replace removes whatever is in content_frame; without addToBackStack the removed
        // fragment cannot come back through back.
        transaction.replace(R.id.content_frame, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit runs asynchronously, so the tab colours below change before the new fragment is
        // attached.
        transaction.commit();
        // Any other fragment leaves the tab colours as they were.
        if (fragment instanceof SearchResultFragment) {
            setTab(Tab.SEARCH);
        } else if (fragment instanceof MyAccountFragment) {
            setTab(Tab.MyACCOUNT);
        } else if (fragment instanceof JobAlertsFragment) {
            setTab(Tab.JOB_ALERTS);
        } else if (fragment instanceof ContactFragment) {
            setTab(Tab.CONTACT);
        }
    }

    /**
     * Goes back one fragment; with nothing left to go back to, the app is left.
     */
    public void popFragment() {
        // Counts only entries pushed with addToBackStack; a tab root pushed with clearBackStack
        // has none, so going back from there finishes the activity.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    private void setTab(Tab selectedTab) {
        for (Tab tab : Tab.values()) {
            // The chosen tab gets color_SelectTab and every other tab white, so after each call
            // exactly one tab looks selected.
            int color = ContextCompat.getColor(this, tab == selectedTab ? R.color.color_SelectTab : R.color.whiteColor);
            tabImages[tab.ordinal()].setColorFilter(color);
            tabTexts[tab.ordinal()].setTextColor(color);
        }
    }

    private BaseFragment getCurrentFragment() {
        // Looked up each time rather than kept, so it follows pushes and pops; the cast requires
        // every fragment placed in content_frame to extend BaseFragment.
        return (BaseFragment) getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Shows the unread alerts count on the Job Alerts tab, hidden at 0.
     */
    public void updateNotifyView() {
        // A preference that was never written counts as 0.
        int unreadCount = PrefHelper.getInstance().getInt(Constants.UNREADCHATMSGCOUNT, 0);
        securityBinding.txtNotifyCount.setText(String.valueOf(unreadCount));
        securityBinding.txtNotifyCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickEvent(View view) {
        // Tab taps always build a new root fragment, even for the tab already shown, and clear its
        // back stack.
        switch (view.getId()) {
            case R.id.laySearch:
                pushFragments(new SearchResultFragment(), false, true, false);
                break;
            case R.id.layMyAccount:
                pushFragments(new MyAccountFragment(), false, true, false);
                break;
            case R.id.layJobAlerts:
                pushFragments(new JobAlertsFragment(), false, true, false);
                break;
            case R.id.layContact:
                pushFragments(new ContactFragment(), false, true, false);
                break;
            case R.id.btnPositive:
                // Closes this screen's own pushed-message alert too.
                CustomDialog.getInstance().hide();
            // btnPositive has no break and falls through to here, so after the dialog closes the
            // same click still reaches the current fragment, as every unlisted id does.
            default:
                getCurrentFragment().onClickEvent(view);
                break;
        }
    }

    @Override
    public void getVisibleFragment(Fragment fragment) {
        // The pager's visible page is passed unchanged to the fragment in content_frame.
        getCurrentFragment().getVisibleFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen depends entirely on what the fragment does,
        // such as calling popFragment.
        getCurrentFragment().onBackPressed();
    }
}
