/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: what the camera is asked for;
 * ignored, as no frames are captured.
 */
package com.twilio.video;

public class VideoConstraints {

    public static class Builder {
        public Builder aspectRatio(AspectRatio aspectRatio) {
            return this;
        }

        public Builder minVideoDimensions(VideoDimensions minVideoDimensions) {
            return this;
        }

        public Builder maxVideoDimensions(VideoDimensions maxVideoDimensions) {
            return this;
        }

        public VideoConstraints build() {
            return new VideoConstraints();
        }
    }
}
