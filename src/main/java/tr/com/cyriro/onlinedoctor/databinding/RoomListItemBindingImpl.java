/*
 * Looks up the room name, customer name and call button by id in the row's root view, in the order
 * the parent constructor expects.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class RoomListItemBindingImpl extends RoomListItemBinding {
    public RoomListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.tvRoomName),
                root.findViewById(R.id.tvCustomerName),
                root.findViewById(R.id.btnCall));
    }
}
