/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a camera's (or a shared screen's)
 * track; nothing is drawn to its renderers.
 */
package com.twilio.video;

import android.content.Context;

import java.util.UUID;

public class LocalVideoTrack extends LocalTrack {
    private LocalVideoTrack(boolean enabled, String name) {
        super(enabled, name);
    }

    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer, VideoConstraints videoConstraints) {
        return create(context, enabled, videoCapturer, videoConstraints, UUID.randomUUID().toString());
    }

    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer, VideoConstraints videoConstraints, String name) {
        return new LocalVideoTrack(enabled, name);
    }

    public void addRenderer(VideoView videoView) {
    }
}
