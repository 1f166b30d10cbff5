/*
 * Covers the login screen and the forgot-password dialog against the test server. Each test
 * launches the app logged out, takes the login activity it opens, fills in the fields and reads
 * the alert dialog. The server's last request for each call shows what was sent. Field checks run
 * in the app and send nothing, while server refusals show the server's own text, and a successful
 * login opens the main screen so that a later launch skips login.
 */
package com.lorritor;

import static com.lorritor.AppHost.dialog;
import static com.lorritor.AppHost.nextActivity;
import static com.lorritor.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorritor.activity.SecurityActivity;
import com.lorritor.firebaseNotification.FirebaseIDService;
import com.lorritor.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String EMAIL = "john.smith@example.com";
    private ApiServer server;
    private Activity login;

    @Before
    public void setUp() {
        server = AppHost.startServer(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        login = nextActivity();
    }

    @After
    public void tearDown() {
        AppHost.stopServer(server);
    }

    private void logIn(String email, String password) {
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    private String alert() {
        // Waits for a showing dialog with an OK button, then reads its message.
        waitFor(() -> dialog().isShowing() && dialog().findViewById(R.id.btnPositive) != null);
        return ((TextView) dialog().findViewById(R.id.txtMessage)).getText().toString();
    }

    private void assertAlertThenOkFocuses(int message, EditText field, EditText elsewhere) {
        assertEquals(login.getString(message), alert());
        // Focus is moved away first, so getting it back after OK shows that the app put it on the
        // field at fault.
        elsewhere.requestFocus();
        dialog().findViewById(R.id.btnPositive).performClick();
        waitFor(field::isFocused);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void fieldChecksShowAlertAndOkReturnsToField() {
        EditText email = login.findViewById(R.id.edtEmail);
        EditText password = login.findViewById(R.id.edtPassword);

        // A blank email, then one without a domain, then a blank password: each must raise an
        // alert before any request is sent.
        logIn(" ", "Password1");
        assertAlertThenOkFocuses(R.string.error_email, email, password);
        logIn("john.smith@", "Password1");
        assertAlertThenOkFocuses(R.string.error_valid_email, email, password);
        logIn(EMAIL, " ");
        assertAlertThenOkFocuses(R.string.error_password, password, email);
        assertNull(server.lastRequest("login"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        logIn(EMAIL, "wrong");

        assertEquals("Invalid email or password.", alert());
        // A rejected login starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void successOpensMainScreenAndRestartGoesStraightThere() {
        // The trailing space is trimmed before the email is sent.
        logIn(EMAIL + " ", "Password1");

        assertTrue(nextActivity() instanceof SecurityActivity);
        assertTrue(login.isFinishing());
        assertEquals(EMAIL, server.lastRequest("login").get("username").getAsString());
        assertEquals("Password1", server.lastRequest("login").get("password").getAsString());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(nextActivity() instanceof SecurityActivity);
        // The launch skips login, and the version check now carries customer id 1 of the seed
        // account.
        assertEquals(1, server.lastRequest("checkAppVersion").get("customerId").getAsInt());
    }

    private Dialog openForgotPassword() {
        login.findViewById(R.id.txtForgotPassword).performClick();
        // Right after the tap, the forgot-password dialog is the latest dialog.
        return dialog();
    }

    private void submit(Dialog forgot, String email) {
        ((EditText) forgot.findViewById(R.id.edt_ForgotPass)).setText(email);
        forgot.findViewById(R.id.lin_Submit).performClick();
    }

    @Test
    public void forgotPasswordSendsToKnownAddress() {
        Dialog forgot = openForgotPassword();
        submit(forgot, EMAIL);

        assertEquals("Password sent to your email address", alert());
        // Success closes the forgot-password dialog as well as showing the alert.
        assertFalse(forgot.isShowing());
        assertEquals(EMAIL, server.lastRequest("forgotPassword").get("username").getAsString());
    }

    @Test
    public void forgotPasswordChecksAddressAndShowsServerRefusal() {
        Dialog forgot = openForgotPassword();

        submit(forgot, " ");
        assertEquals(login.getString(R.string.error_email), alert());
        // Each local alert is dismissed before the next submit.
        dialog().findViewById(R.id.btnPositive).performClick();
        submit(forgot, "nobody@");
        assertEquals(login.getString(R.string.error_valid_email), alert());
        dialog().findViewById(R.id.btnPositive).performClick();
        assertNull(server.lastRequest("forgotPassword"));

        submit(forgot, "nobody@example.com");
        assertEquals("This email address is not registered.", alert());
        // A server refusal leaves the dialog open for another try.
        assertTrue(forgot.isShowing());
    }

    @Test
    public void refreshedPushTokenIsSentWithNextLogin() {
        // The token is refreshed through the service before login, and the test expects it to be
        // sent with the next login and stored on the account.
        Robolectric.setupService(FirebaseIDService.class).onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();

        logIn(EMAIL, "Password1");
        nextActivity();

        assertEquals(token, server.lastRequest("login").get("deviceToken").getAsString());
        assertEquals(token, server.account(EMAIL).get("deviceToken").getAsString());
    }
}
