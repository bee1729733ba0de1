/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a frame shape that the camera is asked for.
 */
package com.twilio.video;

public class AspectRatio {
    public static final AspectRatio ASPECT_RATIO_16_9 = new AspectRatio(16, 9);

    public final int numerator;
    public final int denominator;

    public AspectRatio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }
}
