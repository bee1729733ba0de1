/*
 * Holds the four text views of one calling history row (customer name, date, timer and room name),
 * set once through the protected constructor by a subclass.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/calling_history_item.xml, with a field for each view that the app uses.
 */
public abstract class CallingHistoryItemBinding extends ViewDataBinding {
    public final TextView tvCustomerName;

    public final TextView tvDate;

    public final TextView tvTimer;

    public final TextView tvRoomName;

    protected CallingHistoryItemBinding(Object bindingComponent, View root, TextView tvCustomerName, TextView tvDate, TextView tvTimer, TextView tvRoomName) {
        // 0 means this binding tracks no observable data variables.
        super(bindingComponent, root, 0);
        this.tvCustomerName = tvCustomerName;
        this.tvDate = tvDate;
        this.tvTimer = tvTimer;
        this.tvRoomName = tvRoomName;
    }
}
