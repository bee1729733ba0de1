/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: what the camera is asked for; kept, as no frames are captured.
 */
package com.twilio.video;

public class VideoConstraints {
    private final AspectRatio aspectRatio;
    private final VideoDimensions minVideoDimensions;
    private final VideoDimensions maxVideoDimensions;

    private VideoConstraints(Builder builder) {
        aspectRatio = builder.aspectRatio;
        minVideoDimensions = builder.minVideoDimensions;
        maxVideoDimensions = builder.maxVideoDimensions;
    }

    public static class Builder {
        private AspectRatio aspectRatio;
        private VideoDimensions minVideoDimensions;
        private VideoDimensions maxVideoDimensions;

        public Builder aspectRatio(AspectRatio aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder minVideoDimensions(VideoDimensions minVideoDimensions) {
            this.minVideoDimensions = minVideoDimensions;
            return this;
        }

        public Builder maxVideoDimensions(VideoDimensions maxVideoDimensions) {
            this.maxVideoDimensions = maxVideoDimensions;
            return this;
        }

        public VideoConstraints build() {
            return new VideoConstraints(this);
        }
    }
}
