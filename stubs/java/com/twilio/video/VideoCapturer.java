/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a source of video frames.
 */
package com.twilio.video;

public interface VideoCapturer {
}
