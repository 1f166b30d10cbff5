/*
 * Opens the default camera on start, applies the chosen flash mode where supported, and shows the
 * preview on an inner SurfaceView. Because the surface and the camera can come up in either order,
 * surfaceReady and the camera field let whichever comes second attach the preview. captureImage
 * hands the JPEG bytes to the CameraListener, cut first to the view's aspect ratio when cropOutput
 * is set. stop releases the camera so start can open it again.
 */
package com.lorritor.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Preview of the back camera on a SurfaceView, taking still JPEG pictures.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private Camera camera;
    private CameraListener cameraListener;
    private int method;
    private boolean cropOutput;
    private int flash;
    /**
     * True between surfaceCreated and surfaceDestroyed; start attaches the preview only while it
     * holds.
     */
    private boolean surfaceReady;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setCropOutput(boolean cropOutput) {
        this.cropOutput = cropOutput;
    }

    /**
     * 0 off, 1 on, 2 auto; applied when the camera starts.
     */
    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void start() {
        // Already open: a second start does nothing.
        if (camera != null) {
            return;
        }
        // Camera.open() opens the first back-facing camera and returns null when there is none.
        camera = Camera.open();
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Any value other than 1 or 2, including the default 0, means off.
        String mode = flash == 1 ? Camera.Parameters.FLASH_MODE_ON
                : flash == 2 ? Camera.Parameters.FLASH_MODE_AUTO : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        // An unsupported mode, or a camera without flash (null list), keeps the camera's own
        // setting.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
        if (surfaceReady) {
            setPreviewDisplay(surfaceView.getHolder());
        }
        // The preview starts even before the surface exists; surfaceCreated attaches the display
        // later.
        camera.startPreview();
    }

    public void stop() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        // The field is cleared so a later start opens the camera anew.
        camera.release();
        camera = null;
    }

    public void captureImage() {
        if (camera == null) {
            return;
        }
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                if (cameraListener != null) {
                    cameraListener.onPictureTaken(cropOutput ? crop(data) : data);
                }
            }
        });
    }

    /**
     * Cuts the centre of the picture to this view's aspect ratio; returns the input when either
     * side is unknown.
     */
    private byte[] crop(byte[] jpeg) {
        int width = getWidth();
        int height = getHeight();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (width == 0 || height == 0 || bitmap == null) {
            return jpeg;
        }
        int cropWidth = bitmap.getWidth();
        // Keeps the full width with the height scaled to the view's ratio; if that is too tall,
        // keeps the full height and scales the width instead. Example: view 1080x1920, picture
        // 4000x3000: 4000*1920/1080 = 7111 exceeds 3000, so the height is 3000 and the width
        // 3000*1080/1920 = 1687, cut from x 1156, y 0.
        int cropHeight = cropWidth * height / width;
        if (cropHeight > bitmap.getHeight()) {
            cropHeight = bitmap.getHeight();
            cropWidth = cropHeight * width / height;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encoded as JPEG at quality 90, so even a picture already at the view's ratio is
        // recompressed.
        cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private void setPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A failed attach is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // The camera started before the surface existed, so the preview is attached now.
        if (camera != null) {
            setPreviewDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // start checks this to skip attaching when no surface exists.
        surfaceReady = false;
    }
}
