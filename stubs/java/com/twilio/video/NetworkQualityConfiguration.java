/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: how much network quality is reported for
 * the local and the remote participants; this stand-in reports none.
 */
package com.twilio.video;

public class NetworkQualityConfiguration {
    public final NetworkQualityVerbosity local;
    public final NetworkQualityVerbosity remote;

    public NetworkQualityConfiguration(NetworkQualityVerbosity local, NetworkQualityVerbosity remote) {
        this.local = local;
        this.remote = remote;
    }
}
