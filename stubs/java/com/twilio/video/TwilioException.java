/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: an error of the room service, with its
 * code (20104: access token invalid, 53001: signaling connection lost, 53002: timed out).
 */
package com.twilio.video;

public class TwilioException extends Exception {
    private final int code;

    public TwilioException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
