/*
 * Finds the tile's video view, title, video and audio state icons and noCameraLayout by id in the
 * root, and passes them up in the parent's parameter order.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class VideoViewItemLayoutBindingImpl extends VideoViewItemLayoutBinding {
    public VideoViewItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.videoView),
                root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.videoImageState),
                root.findViewById(R.id.audioImageState),
                root.findViewById(R.id.noCameraLayout));
    }
}
