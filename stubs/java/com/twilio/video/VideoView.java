/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: a plain view that a video
 * track is rendered to; nothing is drawn.
 */
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMirror(boolean mirror) {
    }
}
