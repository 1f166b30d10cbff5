/*
 * Exercises the job alerts list: paging, deleting, marking as read and refreshing. After login the
 * main screen is launched again, the alerts screen is opened and the first page is loaded. Helpers
 * read the adapter's item count, the top row and the unread badge, and the server's last request
 * for each call shows what the app sent. Each row action is followed by a wait for the list or the
 * badge to change, because replies arrive later.
 */
package com.lorritor;

import static com.lorritor.AppHost.loginAsSeedUser;
import static com.lorritor.AppHost.nextActivity;
import static com.lorritor.AppHost.startServer;
import static com.lorritor.AppHost.stopServer;
import static com.lorritor.AppHost.texts;
import static com.lorritor.AppHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorritor.activity.SecurityActivity;
import com.lorritor.fragments.JobAlertsFragment;
import com.lorritor.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobAlertsTest {
    private ApiServer server;
    private SecurityActivity app;

    @Before
    public void setUp() {
        server = startServer(0);
        loginAsSeedUser();
        // Launching again once logged in leads straight to the main screen, which nextActivity
        // returns.
        Robolectric.buildActivity(MainActivity.class).setup();
        app = (SecurityActivity) nextActivity();
        app.findViewById(R.id.layJobAlerts).performClick();
        // The first page holds 50 of the seed account's 55 alerts.
        waitFor(() -> alerts() == 50);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    private RecyclerView list() {
        return app.findViewById(R.id.recyclerJobAlerts);
    }

    private int alerts() {
        RecyclerView list = list();
        // Reports 0 until the list and its adapter exist, so waits can poll before the screen is
        // built.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private View firstRow() {
        // Rows have view holders only once they are laid out, so the list is scrolled to the top
        // and polled first.
        list().scrollToPosition(0);
        waitFor(() -> list().findViewHolderForAdapterPosition(0) != null);
        return list().findViewHolderForAdapterPosition(0).itemView;
    }

    private String badge() {
        TextView badge = app.findViewById(R.id.txt_NotifyCount);
        // A hidden badge reads as empty text.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void alertsLoadByPageAndDeletingThemAllShowsEmptyView() {
        assertEquals(List.of("Reminder: your Key Holder shift starts tomorrow."), texts(firstRow()));
        // Scrolling far past the end asks for page 2, which brings the count to 55.
        list().scrollBy(0, 100000);
        waitFor(() -> alerts() == 55);
        assertEquals(2, server.lastRequest("GetAllNotifications").get("pageNumber").getAsInt());

        for (int id = 55; id > 0; id--) {
            // A fixed copy for the lambda, because id changes on each pass. The top row always
            // holds the highest id left, so deletions run from 55 down to 1.
            int left = id - 1;
            firstRow().findViewById(R.id.imgDelete).performClick();
            waitFor(() -> alerts() == left);
            assertEquals(id, server.lastRequest("deleteNotification").get("id").getAsInt());
        }
        assertEquals(View.VISIBLE, app.findViewById(R.id.linNoData).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void tappingUnreadAlertMarksItReadAndLowersBadge() {
        assertEquals("5", badge());
        // An unread row shows the type-1 notification color.
        assertEquals(app.getColor(R.color.notification_type1), ((ColorDrawable) firstRow().getBackground()).getColor());
        firstRow().performClick();
        waitFor(() -> badge().equals("4"));
        assertEquals(55, server.lastRequest("ManageNotificationStatus").get("Id").getAsInt());
        assertEquals(app.getColor(R.color.whiteColorOpacity), ((ColorDrawable) firstRow().getBackground()).getColor());
    }

    @Test
    public void readReplyAfterARefreshLeavesTheReloadedList() {
        firstRow().performClick();
        ((JobAlertsFragment) app.getFragmentManager().findFragmentById(R.id.content_frame)).refreshNotificationList();
        waitFor(() -> badge().equals("4") && alerts() == 50);
    }
}
