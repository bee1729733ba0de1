/*
 * Gives the call screen typed access to its views: a loading bar, the local camera view, a
 * participant list, several containers and buttons, and a nested binding for the local action
 * buttons. The subclass builds all of these from one root view before any field can be read, and
 * the fields are final, so they never change afterward.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twilio.video.VideoView;

/**
 * Binding of layout/activity_multiple_video.xml, with a field for each view that the app uses.
 */
public abstract class ActivityMultipleVideoBinding extends ViewDataBinding {
    public final ProgressBar pbConnectionRoom;

    public final VideoView localVideoView;

    public final ImageButton imgBtnOnOff;

    /**
     * A nested binding rather than a plain view, so its buttons are reached as
     * localVideoActionLayout.fabStopVideo and so on.
     */
    public final LocalVideoActionLayoutBinding localVideoActionLayout;

    public final RecyclerView recVideoList;

    public final View viewSeparate;

    public final ImageButton imgBtnShowParticipants;

    public final RelativeLayout mainLayout;

    public final LinearLayout listLayout;

    public final RelativeLayout localLayout;

    protected ActivityMultipleVideoBinding(Object bindingComponent, View root, ProgressBar pbConnectionRoom, VideoView localVideoView, ImageButton imgBtnOnOff, LocalVideoActionLayoutBinding localVideoActionLayout, RecyclerView recVideoList, View viewSeparate, ImageButton imgBtnShowParticipants, RelativeLayout mainLayout, LinearLayout listLayout, RelativeLayout localLayout) {
        // 0 means no observable data variables are tracked.
        super(bindingComponent, root, 0);
        this.pbConnectionRoom = pbConnectionRoom;
        this.localVideoView = localVideoView;
        this.imgBtnOnOff = imgBtnOnOff;
        this.localVideoActionLayout = localVideoActionLayout;
        this.recVideoList = recVideoList;
        this.viewSeparate = viewSeparate;
        this.imgBtnShowParticipants = imgBtnShowParticipants;
        this.mainLayout = mainLayout;
        this.listLayout = listLayout;
        this.localLayout = localLayout;
    }
}
