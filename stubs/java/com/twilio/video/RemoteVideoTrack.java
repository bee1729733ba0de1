/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a participant's video
 * track as another participant receives it; nothing is drawn to its renderers.
 */
package com.twilio.video;

public class RemoteVideoTrack {

    public void addRenderer(VideoView videoView) {
    }

    public void removeRenderer(VideoView videoView) {
    }
}
