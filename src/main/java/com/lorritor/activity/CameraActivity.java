/*
 * Shows a camera preview that runs between onResume and onPause, and when the capture control is
 * tapped takes one photo, stores it in preferences under "bitmapImage" as an encoded string, and
 * closes. The listener is attached just before captureImage, so each capture's result goes to the
 * listener set on that tap.
 */
package com.lorritor.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lorritor.R;
import com.lorritor.camerakit.CameraListener;
import com.lorritor.databinding.ActivityCameraBinding;
import com.lorritor.helper.PrefHelper;
import com.lorritor.interfaces.ClickEvent;
import com.lorritor.utility.Util;

public class CameraActivity extends AppCompatActivity implements ClickEvent{

    ActivityCameraBinding activityCameraBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCameraBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera);
        // The output cropping, method and flash settings are set once here, before the camera is
        // first started in onResume.
        activityCameraBinding.camera.setMethod(1);
        activityCameraBinding.camera.setCropOutput(true);

        activityCameraBinding.camera.setFlash(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityCameraBinding.camera.start();
    }

    @Override protected void onPause() {
        // The camera is stopped before super.onPause, mirroring the start after super.onResume, so
        // the preview runs only while the activity is in the foreground.
        activityCameraBinding.camera.stop();
        super.onPause();
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.capturePhoto:
                activityCameraBinding.camera.setCameraListener(new CameraListener() {
                    @Override
                    public void onPictureTaken(byte[] picture) {
                        super.onPictureTaken(picture);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                        // Hand the captured photo back through preferences as a Base64 string
                        PrefHelper.getInstance().setString("bitmapImage", Util.encodeTobase64(bitmap));
                        // This goes through the overridden onBackPressed, which only finishes this
                        // activity; whoever reads "bitmapImage" picks the photo up from
                        // preferences.
                        CameraActivity.this.onBackPressed();
                    }
                });
                activityCameraBinding.camera.captureImage();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
