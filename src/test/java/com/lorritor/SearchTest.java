/*
 * Robolectric tests of job search against a local ApiServer. setUp logs in as the seed user and
 * waits until the first page of 50 jobs is in the list. Helpers read the result list and its
 * adapter count, read the last getJobList body the server recorded, open a job's detail screen,
 * open the filter screen and pick the second entry of a wheel popup. The tests cover paging on
 * scroll, empty and filtered searches, clearing the filter and the no-connection retry prompt.
 * They also cover applying and unapplying against the Pending list in My Account, and jobs whose
 * detail shows neither button.
 */
package com.lorritor;

import static com.lorritor.AppHost.dialog;
import static com.lorritor.AppHost.loginAsSeedUser;
import static com.lorritor.AppHost.startServer;
import static com.lorritor.AppHost.stopServer;
import static com.lorritor.AppHost.texts;
import static com.lorritor.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorritor.activity.SecurityActivity;
import com.lorritor.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ApiServer server;
    private SecurityActivity app;

    @Before
    public void setUp() {
        server = startServer(0);
        app = loginAsSeedUser();
        // Every test starts from a fully loaded first page of 50 items.
        waitFor(() -> jobs() == 50);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    private RecyclerView list() {
        return app.findViewById(R.id.recyclerSearchResult);
    }

    private int jobs() {
        RecyclerView list = list();
        // Returns 0 while the list view or its adapter is absent, for example when another screen
        // is shown. This lets waitFor conditions call it on any screen without a null dereference.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) app.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return app.findViewById(id).getVisibility();
    }

    private JsonObject sent() {
        // The JSON body of the most recent getJobList request the server recorded, so assertions
        // see the latest page or filter sent.
        return server.lastRequest("getJobList");
    }

    /**
     * Counts queued Volley requests whose URL ends with api. The filter always returns false, so
     * cancelAll only visits the requests and cancels none. The one-element array lets the lambda
     * update the count.
     */
    private static int requestsInFlight(String api) {
        int[] count = {0};
        MyApplication.getInstance().getRequestQueue().cancelAll(request -> {
            if (request.getUrl().endsWith(api)) {
                count[0]++;
            }
            return false;
        });
        return count[0];
    }

    /**
     * Scrolls first so a view holder exists for the position, then clicks it. It waits for
     * btnApplyNow, which marks the detail screen, and returns that screen's post name.
     */
    private String openJob(int position) {
        list().scrollToPosition(position);
        waitFor(() -> list().findViewHolderForAdapterPosition(position) != null);
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> app.findViewById(R.id.btnApplyNow) != null);
        return text(R.id.txtPostName);
    }

    private void back() {
        app.findViewById(R.id.imgBack).performClick();
        // The list view existing again marks the return to the results screen.
        waitFor(() -> list() != null);
    }

    private void openFilter() {
        // The new body is compared by reference, so a request repeating the same content still
        // counts. The filter screen is taken as ready once a fresh getRediusList body is recorded
        // and no dialog shows.
        JsonObject before = server.lastRequest("getRediusList");
        app.findViewById(R.id.txtFilter).performClick();
        waitFor(() -> server.lastRequest("getRediusList") != before && !dialog().isShowing());
    }

    /**
     * Opens the row's wheel popup, scrolls the NumberPicker up by a third of its height and taps
     * txtDone. The filter test expects this to land on the second value of each list, Croydon and
     * 10.
     */
    private void pickSecond(int row) {
        app.findViewById(row).performClick();
        Dialog popup = dialog();
        NumberPicker wheel = popup.findViewById(R.id.loopView);
        // The scroll distance comes from the height, so it is read only after layout has given the
        // wheel one.
        waitFor(() -> wheel.getHeight() > 0);
        wheel.scrollBy(0, -wheel.getHeight() / 3);
        popup.findViewById(R.id.txtDone).performClick();
    }

    @Test
    public void resultsLoadByPageOnScrollAndOpenAJob() {
        assertEquals(1, sent().get("pageNo").getAsInt());
        // A scroll far past the end requests page 2, which takes the count from 50 to 60.
        list().scrollBy(0, 100000);
        waitFor(() -> jobs() == 60);
        assertEquals(2, sent().get("pageNo").getAsInt());

        list().scrollBy(0, 100000);
        // A further scroll after page 2 must leave no getJobList request queued. The 60 items mean
        // page 2 brought only 10.
        assertEquals(0, requestsInFlight("getJobList"));
        // Position 59 is the last item, loaded with page 2.
        assertEquals("Door Supervisor", openJob(59));
        assertEquals("Job Details", text(R.id.txtTitle));
    }

    @Test
    public void searchFindingNothingShowsNoRecord() {
        openFilter();
        ((EditText) app.findViewById(R.id.edtJob)).setText("Astronaut");
        app.findViewById(R.id.btnSearch).performClick();
        // A search with no match must show txtNoRecord and hide the list.
        waitFor(() -> list() != null && shown(R.id.txtNoRecord) == View.VISIBLE);
        assertEquals("Astronaut", sent().get("name").getAsString());
        assertEquals("No record found", text(R.id.txtNoRecord));
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void filterNarrowsResultsAndClearRestoresThem() {
        openFilter();
        ((EditText) app.findViewById(R.id.edtJob)).setText("Security");
        pickSecond(R.id.location);
        pickSecond(R.id.layRadius);
        assertEquals("Croydon", text(R.id.txtlocationName));
        assertEquals("10", text(R.id.txtRadiusVal));
        app.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> jobs() == 5);
        assertEquals("Security", sent().get("name").getAsString());
        // Croydon is sent as locationId 2, and the radius shown as "10" is sent as 2, so the
        // request carries different values from the labels.
        assertEquals(2, sent().get("locationId").getAsInt());
        assertEquals(2, sent().get("radius").getAsInt());
        assertEquals(1, sent().get("pageNo").getAsInt());
        assertEquals("Filter Result", text(R.id.txtTitle));
        // A row's texts begin with the post name and then the location.
        assertEquals(List.of("Warehouse Security Guard", "Croydon"), texts(list().getChildAt(0)).subList(0, 2));

        openFilter();
        // Reopening the filter shows the values of the previous search.
        assertEquals(List.of("Security", "Croydon", "10"),
                List.of(text(R.id.edtJob), text(R.id.txtlocationName), text(R.id.txtRadiusVal)));
        // Tapping txtFilter again, with the filter already applied, clears it. The next request
        // sends an empty name and zero location and radius, and the title goes back to "Find
        // Jobs".
        app.findViewById(R.id.txtFilter).performClick();
        waitFor(() -> jobs() == 50);
        assertEquals("", sent().get("name").getAsString());
        assertEquals(0, sent().get("locationId").getAsInt());
        assertEquals(0, sent().get("radius").getAsInt());
        assertEquals("Find Jobs", text(R.id.txtTitle));
    }

    @Test
    public void noConnectionOffersRetryThatLoadsResults() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // With no active network, the Search tab must bring up the retry dialog carrying the
        // connection message.
        network.setActiveNetworkInfo(null);
        app.findViewById(R.id.laySearch).performClick();
        waitFor(() -> dialog().findViewById(R.id.btnRetry) != null);
        assertEquals("No internet connection. Please check your connection and try again.",
                ((TextView) dialog().findViewById(R.id.txtMessage)).getText().toString());

        // The network is restored before retry is tapped, so the retry loads the first page.
        network.setActiveNetworkInfo(online);
        dialog().findViewById(R.id.btnRetry).performClick();
        waitFor(() -> jobs() == 50);
    }

    private void assertButtons(int apply, int unapply) {
        assertEquals(apply, shown(R.id.btnApplyNow));
        assertEquals(unapply, shown(R.id.btnUnApply));
    }

    /**
     * Goes to My Account, then Pending, and returns every text under the viewpager. The wait needs
     * "Hospital Security Officer" there, so the list has loaded before it is read.
     */
    private List<String> pendingJobs() {
        app.findViewById(R.id.layMyAccount).performClick();
        waitFor(() -> app.findViewById(R.id.layPending) != null);
        app.findViewById(R.id.layPending).performClick();
        waitFor(() -> texts(app.findViewById(R.id.viewpager)).contains("Hospital Security Officer"));
        return texts(app.findViewById(R.id.viewpager));
    }

    @Test
    public void applyThenUnapplyChangesButtonsAndPendingJobs() {
        assertEquals("Key Holder", openJob(0));
        assertButtons(View.VISIBLE, View.GONE);
        // The click goes to the ripple wrapper, while visibility is checked on the button inside
        // it.
        app.findViewById(R.id.ripple_ApplyNow).performClick();
        waitFor(() -> shown(R.id.btnUnApply) == View.VISIBLE);
        assertButtons(View.GONE, View.VISIBLE);
        assertTrue(pendingJobs().contains("Key Holder"));

        // Returning through the Search tab reloads the list, so the wait is for 50 items again
        // before job 0 is reopened.
        app.findViewById(R.id.laySearch).performClick();
        waitFor(() -> jobs() == 50);
        openJob(0);
        assertButtons(View.GONE, View.VISIBLE);
        app.findViewById(R.id.ripple_UnApply).performClick();
        waitFor(() -> shown(R.id.btnApplyNow) == View.VISIBLE);
        assertButtons(View.VISIBLE, View.GONE);
        // After unapplying, "Key Holder" must be gone from the Pending list.
        assertFalse(pendingJobs().contains("Key Holder"));
    }

    @Test
    public void fullOrDeclinedJobOffersNoApply() {
        // Positions 6 and 3 hold jobs whose detail shows neither Apply nor Unapply. back() is
        // needed between them to reach the list again.
        assertEquals("Retail Security Officer", openJob(6));
        assertButtons(View.GONE, View.GONE);
        back();
        assertEquals("Mobile Patrol Officer", openJob(3));
        assertButtons(View.GONE, View.GONE);
    }
}
