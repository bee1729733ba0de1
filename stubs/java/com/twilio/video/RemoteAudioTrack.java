/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a participant's audio
 * track as another participant receives it.
 */
package com.twilio.video;

public class RemoteAudioTrack {
}
