/*
 * Robolectric tests of the account area, run against a local ApiServer that each test starts and
 * stops. Each test logs in as the seed user, opens My Account and waits for the details to load.
 * The tests then cover the details page, the approved and pending tabs, withdrawing an
 * application, editing the profile and logging out. Assertions read view text, the requests the
 * server recorded and its stored accounts. Each wait goes through AppHost.waitFor until the screen
 * reaches the expected state.
 */
package com.lorritor;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorritor.activity.LoginActivity;
import com.lorritor.activity.SecurityActivity;
import com.lorritor.fragments.JobDetailsFragment;
import com.lorritor.loopview.LoopView;
import com.lorritor.model.UserDetail;
import com.lorritor.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private ApiServer server;
    private SecurityActivity main;

    @Before
    public void setUp() {
        server = AppHost.startServer(0);
        main = AppHost.loginAsSeedUser();
        main.findViewById(R.id.layMyAccount).performClick();
        // A filled first name marks the account details as loaded.
        AppHost.waitFor(() -> main.findViewById(R.id.txtFirstName) != null && text(R.id.txtFirstName).length() > 0);
    }

    @After
    public void tearDown() {
        AppHost.stopServer(server);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The order matches the expected lists below: first name, surname, phone, email, location and
     * badge.
     */
    private List<String> details() {
        return Arrays.asList(text(R.id.txtFirstName), text(R.id.txtLastName), text(R.id.txtMobile), text(R.id.txtEmail),
                text(R.id.txtLocation), text(R.id.txtBadge));
    }

    private RecyclerView page(int tab, int list, int rows) {
        ViewGroup tabView = main.findViewById(tab);
        tabView.performClick();
        assertEquals(main.getColor(R.color.color_UnSelectTab), ((TextView) tabView.getChildAt(0)).getCurrentTextColor());
        RecyclerView recycler = main.findViewById(list);
        // Waits for the exact number of rows the server's data gives this tab.
        AppHost.waitFor(() -> recycler.getChildCount() == rows);
        return recycler;
    }

    private void assertJobOpens(View row, String title) {
        row.performClick();
        // The row's tap must replace the content frame with the job details before the title is
        // read.
        AppHost.waitFor(() -> main.getFragmentManager().findFragmentById(R.id.content_frame) instanceof JobDetailsFragment);
        assertEquals(title, text(R.id.txtPostName));
    }

    private void openProfile() {
        main.findViewById(R.id.btnEdit).performClick();
        // The form is ready once it is shown, the location list has been requested and the shared
        // dialog is not showing, so edits start after the location fetch.
        AppHost.waitFor(() -> main.findViewById(R.id.btnSave) != null && server.lastRequest("getLocationList") != null
                && !AppHost.dialog().isShowing());
    }

    private void save() {
        main.findViewById(R.id.btnSave).performClick();
        // Finishes when the form has closed after success or when an error message dialog has
        // appeared.
        AppHost.waitFor(() -> main.findViewById(R.id.btnSave) == null || AppHost.dialog().findViewById(R.id.txtMessage) != null);
    }

    @Test
    public void detailsShowTheAccount() {
        assertEquals(Arrays.asList("John", "Smith", "07700900123", "john.smith@example.com", "London", "1234567890123456"),
                details());
        // The image row is expected to stay hidden for this account.
        assertEquals(View.GONE, main.findViewById(R.id.lin_Img).getVisibility());
    }

    @Test
    public void approvedPageListsJob2AndOpensIt() {
        RecyclerView approved = page(R.id.layApproved, R.id.recyclerapproved, 1);
        // A row's texts in view order: title, date, location and salary.
        assertEquals(Arrays.asList("CCTV Operator", "10 Jan 2027", "Manchester", "£12.50 per hour"),
                AppHost.texts(approved.getChildAt(0)));
        assertJobOpens(approved.getChildAt(0), "CCTV Operator");
    }

    @Test
    public void pendingPageListsJobs3And4WithTheirStatusAndOpensOne() {
        RecyclerView pending = page(R.id.layPending, R.id.recycler, 2);
        assertEquals("Hospital Security Officer", ((TextView) pending.getChildAt(0).findViewById(R.id.txtPostName)).getText());
        assertEquals("Mobile Patrol Officer", ((TextView) pending.getChildAt(1).findViewById(R.id.txtPostName)).getText());
        int[] icons = new int[2];
        for (int i = 0; i < 2; i++) {
            ImageView icon = pending.getChildAt(i).findViewById(R.id.imgConfirmation);
            // Records which drawable resource each status icon was created from, so the icons can
            // be compared by id.
            icons[i] = shadowOf(icon.getDrawable()).getCreatedFromResId();
        }
        // The first pending row shows the minus icon and the second the red cross.
        assertEquals(R.mipmap.ic_minus, icons[0]);
        assertEquals(R.mipmap.ic_red_cross, icons[1]);
        assertJobOpens(pending.getChildAt(1), "Mobile Patrol Officer");
    }

    @Test
    public void jobWithdrawnFromPendingLeavesTheList() {
        RecyclerView pending = page(R.id.layPending, R.id.recycler, 2);
        assertJobOpens(pending.getChildAt(0), "Hospital Security Officer");
        // Withdraws the application. Once the apply button is visible again, the confirmation
        // dialog's OK is pressed and the test goes back.
        main.findViewById(R.id.ripple_UnApply).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.btnApplyNow).getVisibility() == View.VISIBLE);
        AppHost.dialog().findViewById(R.id.btnPositive).performClick();
        main.findViewById(R.id.imgBack).performClick();
        // Back on the pending tab, only one row should remain.
        AppHost.waitFor(() -> main.findViewById(R.id.recycler) != null
                && ((RecyclerView) main.findViewById(R.id.recycler)).getChildCount() == 1);
        // findViewById returns the first view with this id, which here is the remaining row's
        // title.
        assertEquals("Mobile Patrol Officer", text(R.id.txtPostName));
    }

    @Test
    public void editedDetailsAreSavedAndShown() {
        openProfile();
        ((EditText) main.findViewById(R.id.edtFirstName)).setText("Johnny");
        ((EditText) main.findViewById(R.id.edtTelephone)).setText("07700900999");
        main.findViewById(R.id.layLocation).performClick();
        Dialog wheel = AppHost.dialog();
        ((LoopView) wheel.findViewById(R.id.loopView)).setValue(5);
        wheel.findViewById(R.id.txtDone).performClick();
        save();

        JsonObject sent = server.lastRequest("updateProfile");
        // 1 is the seed user's customer id.
        assertEquals(1, sent.get("customerId").getAsInt());
        assertEquals(6, sent.get("locationId").getAsInt());
        // Both the server's account and the locally stored UserDetail must carry the new name.
        assertEquals("Johnny", server.account("john.smith@example.com").get("firstName").getAsString());
        assertEquals("Johnny", UserDetail.getUserdetails().getFirstName());
        // Once the save pops the form, the details page has to show the new name before the full
        // list is compared.
        AppHost.waitFor(() -> main.findViewById(R.id.txtFirstName) != null && text(R.id.txtFirstName).equals("Johnny"));
        assertEquals(Arrays.asList("Johnny", "Smith", "07700900999", "john.smith@example.com", "Leeds", "1234567890123456"),
                details());
    }

    @Test
    public void profileChecksFieldsAndKeepsTheLocation() {
        openProfile();
        ((EditText) main.findViewById(R.id.edtFirstName)).setText(" ");
        main.findViewById(R.id.btnSave).performClick();
        assertEquals("Please enter your first name.", ((TextView) AppHost.dialog().findViewById(R.id.txtMessage)).getText());
        AppHost.dialog().findViewById(R.id.btnPositive).performClick();
        ((EditText) main.findViewById(R.id.edtFirstName)).setText("John");
        ((EditText) main.findViewById(R.id.edtEmail)).setText("john.smith@");
        main.findViewById(R.id.btnSave).performClick();
        // "john.smith@" passes the empty check but fails the email pattern.
        assertEquals("Please enter a valid email address.", ((TextView) AppHost.dialog().findViewById(R.id.txtMessage)).getText());
        // No update is sent while validation fails.
        assertNull(server.lastRequest("updateProfile"));

        AppHost.dialog().findViewById(R.id.btnPositive).performClick();
        ((EditText) main.findViewById(R.id.edtEmail)).setText("john.smith@example.com");
        save();
        // With no wheel pick, the id comes from matching the stored name London, which is id 1 in
        // the server's list.
        assertEquals(1, server.lastRequest("updateProfile").get("locationId").getAsInt());
        assertEquals("London", UserDetail.getUserdetails().getLocationname());
    }

    @Test
    public void logoutReturnsToLoginAndStaysLoggedOut() {
        main.findViewById(R.id.btnLogout).performClick();
        Activity next = AppHost.nextActivity();
        assertTrue(next instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // Logout emptied the stored user.
        assertNull(UserDetail.getUserdetails());

        // A fresh MainActivity also leads to login, since no user is stored any more.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppHost.nextActivity() instanceof LoginActivity);
    }
}
