/*
 * Holds one participant tile's views: a Twilio VideoView, a title text, two image views named for
 * video and audio state, and a LinearLayout container. A subclass supplies them once through the
 * protected constructor.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.twilio.video.VideoView;

/**
 * Binding of layout/video_view_item_layout.xml, with a field for each view that the app uses.
 */
public abstract class VideoViewItemLayoutBinding extends ViewDataBinding {
    public final VideoView videoView;

    public final TextView tvTitle;

    public final ImageView videoImageState;

    public final ImageView audioImageState;

    public final LinearLayout noCameraLayout;

    protected VideoViewItemLayoutBinding(Object bindingComponent, View root, VideoView videoView, TextView tvTitle, ImageView videoImageState, ImageView audioImageState, LinearLayout noCameraLayout) {
        // 0 means the binding tracks no observable data variables, only these views.
        super(bindingComponent, root, 0);
        this.videoView = videoView;
        this.tvTitle = tvTitle;
        this.videoImageState = videoImageState;
        this.audioImageState = audioImageState;
        this.noCameraLayout = noCameraLayout;
    }
}
