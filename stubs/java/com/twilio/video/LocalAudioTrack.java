/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: the microphone's track; no sound
 * is captured.
 */
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack extends LocalTrack {
    private LocalAudioTrack(boolean enabled, String name) {
        super(enabled, name);
    }

    public static LocalAudioTrack create(Context context, boolean enabled, String name) {
        return new LocalAudioTrack(enabled, name);
    }
}
