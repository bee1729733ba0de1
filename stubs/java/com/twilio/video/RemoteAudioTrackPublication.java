/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: an audio track that another
 * participant publishes; its track is there once subscribed.
 */
package com.twilio.video;

public class RemoteAudioTrackPublication {
    final LocalTrack track;
    RemoteAudioTrack remoteAudioTrack;

    RemoteAudioTrackPublication(LocalTrack track) {
        this.track = track;
    }

    public String getTrackName() {
        return track.name;
    }

    public boolean isTrackEnabled() {
        return track.enabled;
    }

    public RemoteAudioTrack getRemoteAudioTrack() {
        return remoteAudioTrack;
    }
}
