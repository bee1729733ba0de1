/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: what the local
 * audio and video tracks share: a name, an enabled state, and the participant that publishes it.
 */
package com.twilio.video;

abstract class LocalTrack {
    final String name;
    boolean enabled;
    LocalParticipant participant;

    LocalTrack(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A change reaches the other participants of the room as an enabled or disabled callback.
     */
    public void enable(boolean enable) {
        if (enabled != enable) {
            enabled = enable;
            if (participant != null) {
                participant.trackEnabledChanged(this);
            }
        }
    }

    /**
     * A published track is unpublished.
     */
    public void release() {
        if (participant != null) {
            participant.unpublishTrack(this);
        }
    }
}
