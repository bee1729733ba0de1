/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a camera's (or a shared screen's)
 * track; its renderers are kept, not drawn.
 */
package com.twilio.video;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LocalVideoTrack extends LocalTrack {
    private final List<VideoView> renderers = new ArrayList<>();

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
        renderers.add(videoView);
    }
}
