/*
 * Robolectric tests of the logged-in main screen. Before each test a local ApiServer is started
 * and the seed user is logged in, giving the SecurityActivity that every test drives by clicking
 * its views. Results are checked through the fragment that sits in content_frame. The tab test
 * walks a table of tab, fragment class and title. The badge test launches MainActivity a second
 * time. The back test checks that back first returns to the results list and then finishes the
 * activity.
 */
package com.lorritor;

import static com.lorritor.AppHost.dialog;
import static com.lorritor.AppHost.loginAsSeedUser;
import static com.lorritor.AppHost.nextActivity;
import static com.lorritor.AppHost.startServer;
import static com.lorritor.AppHost.stopServer;
import static com.lorritor.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lorritor.activity.SecurityActivity;
import com.lorritor.fragments.ContactFragment;
import com.lorritor.fragments.JobAlertsFragment;
import com.lorritor.fragments.MyAccountFragment;
import com.lorritor.fragments.SearchFragment;
import com.lorritor.fragments.SearchResultFragment;
import com.lorritor.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ApiServer server;
    private SecurityActivity app;

    @Before
    public void setUp() {
        // The server is started before loginAsSeedUser, so the login runs with it already up.
        server = startServer(0);
        app = loginAsSeedUser();
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /**
     * Re-reads content_frame on every call, so conditions passed to waitFor see the latest
     * fragment; returns null while none is attached.
     */
    private Fragment shown() {
        return app.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void eachTabOpensItsScreen() {
        // Each row is {tab view id, expected fragment class, expected title}. The loop casts the
        // cells back by position, so a row in another order fails with a ClassCastException.
        Object[][] tabs = {
                {R.id.layMyAccount, MyAccountFragment.class, "Your Account"},
                {R.id.layJobAlerts, JobAlertsFragment.class, "Notifications"},
                {R.id.layContact, ContactFragment.class, "Contact Us"},
                {R.id.laySearch, SearchResultFragment.class, "Find Jobs"}};
        for (Object[] tab : tabs) {
            app.findViewById((int) tab[0]).performClick();
            // The condition also requires the shared dialog to be hidden, so the title below is
            // read only once the new fragment is in place and no dialog shows.
            waitFor(() -> ((Class<?>) tab[1]).isInstance(shown()) && !dialog().isShowing());
            // The title is looked up inside the fragment's own view; for example, the MyAccount
            // row expects "Your Account".
            assertEquals(tab[2], ((TextView) shown().getView().findViewById(R.id.txtTitle)).getText().toString());
        }
    }

    @Test
    public void badgeShowsUnreadCountFromVersionCheck() {
        // After the first login the badge is GONE.
        assertEquals(View.GONE, app.findViewById(R.id.txt_NotifyCount).getVisibility());

        // A second MainActivity launch starts another SecurityActivity, picked up by nextActivity,
        // and this time the badge is expected visible with "5".
        Robolectric.buildActivity(MainActivity.class).setup();
        SecurityActivity again = (SecurityActivity) nextActivity();
        TextView badge = again.findViewById(R.id.txt_NotifyCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
    }

    @Test
    public void backReturnsToPreviousScreenThenLeavesFromResults() {
        // txtFilter replaces the results list with SearchFragment.
        app.findViewById(R.id.txtFilter).performClick();
        waitFor(() -> shown() instanceof SearchFragment);
        // The first back only pops to SearchResultFragment and leaves the activity running; the
        // second back, from the results screen, finishes it.
        app.onBackPressed();
        waitFor(() -> shown() instanceof SearchResultFragment);
        assertFalse(app.isFinishing());

        app.onBackPressed();
        assertTrue(app.isFinishing());
    }
}
