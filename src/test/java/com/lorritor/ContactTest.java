/*
 * Drives the contact form end to end against the test ApiServer. Each test logs in as the seed
 * user, opens the form from the main screen, fills in subject and message, and reads the alert
 * that send returns. The server's stored contact messages then show what, if anything, was posted,
 * including whether a send blocked by a missing connection goes through after a retry.
 */
package com.lorritor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorritor.activity.SecurityActivity;
import com.lorritor.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    private ApiServer server;
    private SecurityActivity main;
    private EditText subject;
    private EditText message;

    @Before
    public void setUp() {
        server = AppHost.startServer(0);
        main = AppHost.loginAsSeedUser();
        main.findViewById(R.id.layContact).performClick();
        // The form appears after the tap, so its fields are looked up only once the send button
        // exists.
        AppHost.waitFor(() -> main.findViewById(R.id.btnSend) != null);
        subject = main.findViewById(R.id.edtSubject);
        message = main.findViewById(R.id.edtMessage);
    }

    @After
    public void tearDown() {
        AppHost.stopServer(server);
    }

    private String send() {
        main.findViewById(R.id.btnSend).performClick();
        // Success and errors all end in a dialog, and the wait ends once the latest dialog holds a
        // message view.
        AppHost.waitFor(() -> AppHost.dialog().findViewById(R.id.txtMessage) != null);
        return ((TextView) AppHost.dialog().findViewById(R.id.txtMessage)).getText().toString();
    }

    @Test
    public void messageIsSentAndTheFormCleared() {
        subject.setText("Shift times");
        message.setText("Can I swap my Saturday shift?");
        assertEquals("Thanks for writing to us. We will get back to you as soon as possible.", send());

        List<JsonObject> stored = server.contactMessages();
        assertEquals(1, stored.size());
        assertEquals("Shift times", stored.get(0).get("subject").getAsString());
        assertEquals("Can I swap my Saturday shift?", stored.get(0).get("message").getAsString());
        // Applicant id 1 is expected for the seed account the test logged in with.
        assertEquals(1, stored.get(0).get("applicantId").getAsInt());
        assertEquals("", subject.getText().toString());
        assertEquals("", message.getText().toString());
    }

    @Test
    public void emptySubjectThenEmptyMessageAlert() {
        // A whitespace-only subject counts as empty, and the subject is checked before the
        // message.
        subject.setText("   ");
        message.setText("Hello");
        assertEquals("Please enter a subject.", send());
        // Dismisses the first alert before the second attempt.
        AppHost.dialog().findViewById(R.id.btnPositive).performClick();
        subject.setText("Shift times");
        message.setText("");
        assertEquals("Please enter a message.", send());
        assertTrue(server.contactMessages().isEmpty());
    }

    @Test
    public void offlineSendIsRetriedOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the app see no connection, and the original info is
        // kept so it can be restored later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        subject.setText("Shift times");
        message.setText("Hello");
        assertEquals("No internet connection. Please check your connection and try again.", send());
        assertTrue(server.contactMessages().isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Retry resends the same form, and the wait covers the time the request takes to reach the
        // server.
        AppHost.dialog().findViewById(R.id.btnRetry).performClick();
        AppHost.waitFor(() -> server.contactMessages().size() == 1);
        assertEquals("Shift times", server.contactMessages().get(0).get("subject").getAsString());
    }
}
