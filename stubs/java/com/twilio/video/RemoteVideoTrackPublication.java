/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a video track that another
 * participant publishes; its track is there once subscribed.
 */
package com.twilio.video;

public class RemoteVideoTrackPublication {
    final LocalTrack track;
    RemoteVideoTrack remoteVideoTrack;

    RemoteVideoTrackPublication(LocalTrack track) {
        this.track = track;
    }

    public String getTrackName() {
        return track.name;
    }

    public boolean isTrackEnabled() {
        return track.enabled;
    }

    public RemoteVideoTrack getRemoteVideoTrack() {
        return remoteVideoTrack;
    }
}
