/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a participant's data
 * track publication; this stand-in carries none.
 */
package com.twilio.video;

public class RemoteDataTrackPublication {
}
