/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a device camera; it
 * tells which cameras the device has and captures nothing.
 */
package com.twilio.video;

import android.content.Context;
import android.hardware.Camera;

public class CameraCapturer implements VideoCapturer {
    public enum CameraSource {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    private final CameraSource cameraSource;

    public CameraCapturer(Context context, CameraSource cameraSource) {
        this.cameraSource = cameraSource;
    }

    public CameraSource getCameraSource() {
        return cameraSource;
    }

    @SuppressWarnings("deprecation")
    public static boolean isSourceAvailable(CameraSource cameraSource) {
        int facing = cameraSource == CameraSource.FRONT_CAMERA ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return true;
            }
        }
        return false;
    }
}
