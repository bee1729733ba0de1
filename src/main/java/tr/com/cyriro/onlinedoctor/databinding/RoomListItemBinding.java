/*
 * Holds one room list row's room name and customer name text views and its call button, stored
 * once by a subclass through the protected constructor.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/room_list_item.xml, with a field for each view that the app uses.
 */
public abstract class RoomListItemBinding extends ViewDataBinding {
    public final TextView tvRoomName;

    public final TextView tvCustomerName;

    public final Button btnCall;

    protected RoomListItemBinding(Object bindingComponent, View root, TextView tvRoomName, TextView tvCustomerName, Button btnCall) {
        // 0: this binding tracks no observable data variables.
        super(bindingComponent, root, 0);
        this.tvRoomName = tvRoomName;
        this.tvCustomerName = tvCustomerName;
        this.btnCall = btnCall;
    }
}
