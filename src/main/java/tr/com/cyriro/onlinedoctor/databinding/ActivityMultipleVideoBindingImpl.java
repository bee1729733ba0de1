/*
 * Finds the call screen's views by id in the root, and wraps the included action bar in its own
 * binding.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class ActivityMultipleVideoBindingImpl extends ActivityMultipleVideoBinding {
    public ActivityMultipleVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.pbConnectionRoom),
                root.findViewById(R.id.localVideoView),
                root.findViewById(R.id.imgBtnOnOff),
                new LocalVideoActionLayoutBindingImpl(bindingComponent, root.findViewById(R.id.localVideoActionLayout)),
                root.findViewById(R.id.recVideoList),
                root.findViewById(R.id.viewSeparate),
                root.findViewById(R.id.imgBtnShowParticipants),
                root.findViewById(R.id.mainLayout),
                root.findViewById(R.id.listLayout),
                root.findViewById(R.id.localLayout));
    }
}
