/*
 * Finds each of the four views by id in the inflated root and hands them to the parent constructor
 * in its parameter order; an id absent from the layout leaves its field null.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class ActivityLiveShowRoomBindingImpl extends ActivityLiveShowRoomBinding {
    public ActivityLiveShowRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.toolBar),
                root.findViewById(R.id.viewPager),
                root.findViewById(R.id.tabLayout),
                root.findViewById(R.id.imgBtnFileDownload));
    }
}
