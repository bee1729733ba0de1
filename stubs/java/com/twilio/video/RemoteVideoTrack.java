/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a participant's video
 * track as another participant receives it; its renderers are kept, not drawn.
 */
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class RemoteVideoTrack {
    private final List<VideoView> renderers = new ArrayList<>();

    public void addRenderer(VideoView videoView) {
        renderers.add(videoView);
    }
}
