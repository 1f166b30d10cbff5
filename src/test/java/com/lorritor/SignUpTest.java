/*
 * Robolectric tests of sign-up against a local ApiServer, with Camera shadowed by DeviceCamera so
 * a capture yields a blue 120x40 JPEG. openSignUp launches MainActivity, taps Sign up and builds
 * SignUpActivity from the started intent. It keeps that controller in signUp, whose pause and
 * resume takeBadgePhoto needs. Helpers type into fields, choose a location on the LoopView wheel
 * dialog and run CameraActivity, whose photo ends up Base64-encoded under "bitmapImage" in
 * PrefHelper. The tests check the posted signUp body and the login that follows, the order of
 * validation alerts, the wheel's entries, the photo on return and its crop, the terms page and a
 * server refusal.
 */
package com.lorritor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorritor.activity.CameraActivity;
import com.lorritor.activity.SecurityActivity;
import com.lorritor.activity.SignUpActivity;
import com.lorritor.helper.PrefHelper;
import com.lorritor.loopview.LoopView;
import com.lorritor.model.UserDetail;
import com.lorritor.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignUpTest.DeviceCamera.class)
public class SignUpTest {

    /** The device's camera: a shot hands over a 120x40 JPEG. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Replaces Camera.takePicture. It ignores the shutter and raw callbacks and passes the
         * jpeg callback the compressed bytes at quality 90, with null for the camera.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap photo = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.BLUE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    private ApiServer server;
    /**
     * Set only by openSignUp; takeBadgePhoto pauses and resumes it, so takeBadgePhoto must run
     * after openSignUp.
     */
    private ActivityController<SignUpActivity> signUp;

    @Before
    public void setUp() {
        server = AppHost.startServer(0);
    }

    @After
    public void tearDown() {
        AppHost.stopServer(server);
    }

    /**
     * Gives waitFor a condition that takes the next started intent, and requires that intent to
     * name type. It then builds and runs the activity with the same Intent, so its extras reach
     * it. The one-element array lets the lambda hand the intent out.
     */
    private static <T extends Activity> ActivityController<T> launch(Class<T> type) {
        Intent[] intent = new Intent[1];
        AppHost.waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup();
    }

    private SignUpActivity openSignUp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The screen MainActivity leads to on a fresh start holds the Sign up button.
        AppHost.nextActivity().findViewById(R.id.btnSignup).performClick();
        signUp = launch(SignUpActivity.class);
        return signUp.get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static LoopView openWheel(Activity activity) {
        activity.findViewById(R.id.layLocation).performClick();
        // The wheel is read only once the dialog is showing and its loopView exists.
        AppHost.waitFor(() -> AppHost.dialog().isShowing() && AppHost.dialog().findViewById(R.id.loopView) != null);
        return AppHost.dialog().findViewById(R.id.loopView);
    }

    private static void chooseLocation(Activity activity, int index) {
        // setValue picks by index: index 2 is Reading and is sent as locationId 3, and index 4
        // shows Manchester.
        openWheel(activity).setValue(index);
        AppHost.dialog().findViewById(R.id.txtDone).performClick();
    }

    /**
     * Follows the activity lifecycle of a camera round trip. SignUpActivity is paused while
     * CameraActivity captures and is torn down, and it is resumed only afterwards, so the resume
     * runs with the photo already stored.
     */
    private void takeBadgePhoto(Activity activity) {
        activity.findViewById(R.id.layScanSiaBadge).performClick();
        ActivityController<CameraActivity> camera = launch(CameraActivity.class);
        signUp.pause();
        camera.get().findViewById(R.id.capturePhoto).performClick();
        camera.pause().stop().destroy();
        signUp.resume();
    }

    private void fill(SignUpActivity activity, String email) {
        type(activity, R.id.edtFirstName, "Jane");
        type(activity, R.id.edtSurname, "Doe");
        type(activity, R.id.edtTelephone, "07700900456");
        type(activity, R.id.edtEmail, email);
        // Index 2 on the wheel is Reading.
        chooseLocation(activity, 2);
        type(activity, R.id.edtBadgeNumber, "9876543210987654");
        takeBadgePhoto(activity);
        type(activity, R.id.edtPassword, "Secret1");
        // performClick toggles each box, so calling fill twice on one activity would clear them
        // again.
        activity.findViewById(R.id.checkboxTermsConditions).performClick();
        activity.findViewById(R.id.checkboxConsent).performClick();
    }

    /**
     * Taps Create account, checks the alert text and dismisses the alert with btnPositive. The
     * dialog must close, so the next call reads a new alert.
     */
    private static void assertAlertOnCreate(Activity activity, String message) {
        activity.findViewById(R.id.btnCreateAccount).performClick();
        Dialog alert = AppHost.dialog();
        assertEquals(message, ((TextView) alert.findViewById(R.id.txtMessage)).getText().toString());
        alert.findViewById(R.id.btnPositive).performClick();
        assertFalse(alert.isShowing());
    }

    @Test
    public void signUpPostsTheFormAndLogsIn() {
        SignUpActivity activity = openSignUp();
        fill(activity, "jane.doe@example.com");
        activity.findViewById(R.id.btnCreateAccount).performClick();

        // On success a SecurityActivity starts and the sign-up screen finishes.
        SecurityActivity main = (SecurityActivity) AppHost.nextActivity();
        assertTrue(activity.isFinishing());
        JsonObject sent = server.lastRequest("signUp");
        assertEquals("Jane", sent.get("firstName").getAsString());
        assertEquals("Doe", sent.get("lastName").getAsString());
        assertEquals("07700900456", sent.get("phone").getAsString());
        assertEquals("jane.doe@example.com", sent.get("email").getAsString());
        // Index 2 on the wheel is sent as locationId 3.
        assertEquals(3, sent.get("locationId").getAsInt());
        assertEquals("9876543210987654", sent.get("SIA_Badge_Number").getAsString());
        assertEquals("Secret1", sent.get("password").getAsString());
        // The image field must equal the Base64 string stored under "bitmapImage" by the camera
        // step.
        assertEquals(PrefHelper.getInstance().getString("bitmapImage", ""), sent.get("image").getAsString());
        UserDetail user = UserDetail.getUserdetails();
        // The stored user reflects the server's answer: customer id 2, and Reading as the name for
        // locationId 3.
        assertEquals(2, user.getCustomerId());
        assertEquals("jane.doe@example.com", user.getEmail());
        assertEquals("Reading", user.getLocationname());

        main.findViewById(R.id.layMyAccount).performClick();
        // My Account must show the badge as a BitmapDrawable before its pixels can be compared.
        AppHost.waitFor(() -> main.findViewById(R.id.imgSIABadge) != null
                && ((ImageView) main.findViewById(R.id.imgSIABadge)).getDrawable() instanceof BitmapDrawable);
        byte[] photo = Base64.decode(sent.get("image").getAsString(), Base64.DEFAULT);
        Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.imgSIABadge)).getDrawable()).getBitmap();
        // sameAs compares pixels, so the shown badge must decode from exactly the uploaded bytes.
        assertTrue(shown.sameAs(BitmapFactory.decodeByteArray(photo, 0, photo.length)));
    }

    @Test
    public void eachMissingItemAlertsInTurn() {
        SignUpActivity activity = openSignUp();
        assertAlertOnCreate(activity, "Please enter your first name.");
        type(activity, R.id.edtFirstName, "Jane");
        assertAlertOnCreate(activity, "Please enter your surname.");
        type(activity, R.id.edtSurname, "Doe");
        assertAlertOnCreate(activity, "Please enter your telephone number.");
        type(activity, R.id.edtTelephone, "07700900456");
        assertAlertOnCreate(activity, "Please enter your email address.");
        type(activity, R.id.edtEmail, "jane.doe");
        assertAlertOnCreate(activity, "Please enter a valid email address.");
        type(activity, R.id.edtEmail, "jane.doe@example.com");
        assertAlertOnCreate(activity, "Please select your location.");
        chooseLocation(activity, 0);
        assertAlertOnCreate(activity, "Please enter your SIA badge number.");
        type(activity, R.id.edtBadgeNumber, "9876543210987654");
        assertAlertOnCreate(activity, "Please scan your SIA badge.");
        takeBadgePhoto(activity);
        assertAlertOnCreate(activity, "Please enter your password.");
        type(activity, R.id.edtPassword, "Secret1");
        assertAlertOnCreate(activity, "Please accept the terms and conditions.");
        activity.findViewById(R.id.checkboxTermsConditions).performClick();
        assertAlertOnCreate(activity, "Please agree to share your details with employers.");
        // No validation failure may reach the server.
        assertNull(server.lastRequest("signUp"));
    }

    @Test
    public void locationIsChosenOnTheWheel() {
        SignUpActivity activity = openSignUp();
        LoopView wheel = openWheel(activity);
        assertEquals(Arrays.asList("London", "Croydon", "Reading", "Birmingham", "Manchester", "Leeds"),
                Arrays.asList(wheel.getDisplayedValues()));
        // Wrapping is off, so the wheel stops at London and Leeds.
        assertFalse(wheel.getWrapSelectorWheel());
        wheel.setValue(4);
        AppHost.dialog().findViewById(R.id.txtDone).performClick();
        assertFalse(AppHost.dialog().isShowing());
        assertEquals("Manchester", ((TextView) activity.findViewById(R.id.txtLocationName)).getText().toString());
    }

    @Test
    public void badgePhotoFromTheCameraShowsOnReturn() {
        SignUpActivity activity = openSignUp();
        ImageView badge = activity.findViewById(R.id.imgBadge);
        takeBadgePhoto(activity);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Only the size is compared against the stored photo.
        byte[] photo = Base64.decode(PrefHelper.getInstance().getString("bitmapImage", ""), Base64.DEFAULT);
        Bitmap expected = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        Bitmap shown = ((BitmapDrawable) badge.getDrawable()).getBitmap();
        assertEquals(expected.getWidth(), shown.getWidth());
        assertEquals(expected.getHeight(), shown.getHeight());
    }

    @Test
    public void cameraCaptureReturnsThePhotoCroppedToThePreview() {
        // Built directly, outside sign-up, so finishing and the stored photo can be checked
        // without signUp.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        View preview = camera.findViewById(R.id.camera);
        camera.findViewById(R.id.capturePhoto).performClick();

        assertTrue(camera.isFinishing());
        byte[] photo = Base64.decode(PrefHelper.getInstance().getString("bitmapImage", ""), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length);
        // The stored photo's width-to-height ratio must match the preview view's within 0.05.
        // DeviceCamera's 120x40 shot has a ratio of 3.0, so any other preview ratio means the
        // capture was cropped.
        assertEquals((double) preview.getWidth() / preview.getHeight(), (double) bitmap.getWidth() / bitmap.getHeight(), 0.05);
    }

    @Test
    public void termsOpenTheServersPage() {
        SignUpActivity activity = openSignUp();
        activity.findViewById(R.id.txtTermsConditions).performClick();
        Dialog terms = AppHost.dialog();
        // The terms dialog loads Constants.BASE_URL followed by "terms".
        assertEquals(Constants.BASE_URL + "terms", shadowOf((WebView) terms.findViewById(R.id.webViewContent)).getLastLoadedUrl());
        terms.findViewById(R.id.img_TermsClose).performClick();
        assertFalse(terms.isShowing());
    }

    @Test
    public void registeredEmailShowsTheServersMessage() {
        SignUpActivity activity = openSignUp();
        // This email is the seed user's, so the server refuses the sign-up.
        fill(activity, "john.smith@example.com");
        activity.findViewById(R.id.btnCreateAccount).performClick();
        AppHost.waitFor(() -> AppHost.dialog().findViewById(R.id.txtMessage) != null);
        assertEquals("This email address is already registered.",
                ((TextView) AppHost.dialog().findViewById(R.id.txtMessage)).getText().toString());
        assertFalse(activity.isFinishing());
        // After the refusal the screen stays open and no activity starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
