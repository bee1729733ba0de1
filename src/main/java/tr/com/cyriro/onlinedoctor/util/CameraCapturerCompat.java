/*
 * Wraps one Twilio CameraCapturer, built for the given context and camera source. It hands that
 * capturer out as the VideoCapturer a local video track needs and reports which camera source it
 * is using.
 */
package tr.com.cyriro.onlinedoctor.util;

import android.content.Context;

import com.twilio.video.CameraCapturer;
import com.twilio.video.VideoCapturer;

/**
 * The camera that the local video track captures from.
 */
public class CameraCapturerCompat {
    private final CameraCapturer cameraCapturer;

    public CameraCapturerCompat(Context context, CameraCapturer.CameraSource cameraSource) {
        cameraCapturer = new CameraCapturer(context, cameraSource);
    }

    public VideoCapturer getVideoCapturer() {
        return cameraCapturer;
    }

    public CameraCapturer.CameraSource getCameraSource() {
        return cameraCapturer.getCameraSource();
    }
}
