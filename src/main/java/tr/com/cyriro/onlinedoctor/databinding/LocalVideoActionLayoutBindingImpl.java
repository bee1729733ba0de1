/*
 * Finds the four buttons by id inside the given root and uses the root itself as baseLayout.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class LocalVideoActionLayoutBindingImpl extends LocalVideoActionLayoutBinding {
    public LocalVideoActionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.fabStopVideo),
                root.findViewById(R.id.fabStopVoice),
                root.findViewById(R.id.fabShowRoomInfo),
                root.findViewById(R.id.fabDisconnetingRoom),
                (LinearLayout) root);
    }
}
