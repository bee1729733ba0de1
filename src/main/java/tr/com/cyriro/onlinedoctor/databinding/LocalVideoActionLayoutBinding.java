/*
 * Holds the four floating action buttons of the local video bar and the bar's own container. It is
 * built as a nested binding inside the multiple-video screen binding, which passes the included
 * view as the root.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of layout/local_video_action_layout.xml, with a field for each view that the app uses.
 */
public abstract class LocalVideoActionLayoutBinding extends ViewDataBinding {
    public final FloatingActionButton fabStopVideo;

    public final FloatingActionButton fabStopVoice;

    public final FloatingActionButton fabShowRoomInfo;

    public final FloatingActionButton fabDisconnetingRoom;

    /**
     * The root view of this layout itself, not a child found by id.
     */
    public final LinearLayout baseLayout;

    protected LocalVideoActionLayoutBinding(Object bindingComponent, View root, FloatingActionButton fabStopVideo, FloatingActionButton fabStopVoice, FloatingActionButton fabShowRoomInfo, FloatingActionButton fabDisconnetingRoom, LinearLayout baseLayout) {
        // 0: no observable data variables.
        super(bindingComponent, root, 0);
        this.fabStopVideo = fabStopVideo;
        this.fabStopVoice = fabStopVoice;
        this.fabShowRoomInfo = fabShowRoomInfo;
        this.fabDisconnetingRoom = fabDisconnetingRoom;
        this.baseLayout = baseLayout;
    }
}
