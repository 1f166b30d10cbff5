/*
 * Receives taken pictures; the empty default makes overriding optional.
 */
package com.lorritor.camerakit;

public abstract class CameraListener {
    public void onPictureTaken(byte[] picture) {
    }
}
