/*
 * Finds the room list fragment's views by id in the root and passes them up; the swipe container's
 * id is swipe_container while its field is swipeContainer.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class FragmentRoomListBindingImpl extends FragmentRoomListBinding {
    public FragmentRoomListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.swipe_container),
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.recRoomList),
                root.findViewById(R.id.searchByName));
    }
}
