/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: how much network quality is reported.
 */
package com.twilio.video;

public enum NetworkQualityVerbosity {
    NETWORK_QUALITY_VERBOSITY_NONE,
    NETWORK_QUALITY_VERBOSITY_MINIMAL
}
