/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: this device's side of a
 * room: its identity and the tracks it publishes, which reach the others.
 */
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class LocalParticipant {
    final Room room;
    private final String identity;
    final List<LocalAudioTrack> audioTracks;
    final List<LocalVideoTrack> videoTracks;

    LocalParticipant(Room room, String identity, List<LocalAudioTrack> audioTracks, List<LocalVideoTrack> videoTracks) {
        this.room = room;
        this.identity = identity;
        this.audioTracks = new ArrayList<>(audioTracks);
        this.videoTracks = new ArrayList<>(videoTracks);
        for (LocalTrack track : this.audioTracks) {
            track.participant = this;
        }
        for (LocalTrack track : this.videoTracks) {
            track.participant = this;
        }
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * Publishes one more video track, such as a shared screen; false if it is published already.
     */
    public boolean publishTrack(LocalVideoTrack localVideoTrack) {
        if (localVideoTrack.participant != null) {
            return false;
        }
        localVideoTrack.participant = this;
        videoTracks.add(localVideoTrack);
        room.forEachView(view -> view.published(localVideoTrack));
        return true;
    }

    void unpublishTrack(LocalTrack track) {
        track.participant = null;
        audioTracks.remove(track);
        videoTracks.remove(track);
        room.forEachView(view -> view.unpublished(track));
    }

    void trackEnabledChanged(LocalTrack track) {
        room.forEachView(view -> view.enabledChanged(track));
    }

    void detach() {
        for (LocalTrack track : audioTracks) {
            track.participant = null;
        }
        for (LocalTrack track : videoTracks) {
            track.participant = null;
        }
    }
}
