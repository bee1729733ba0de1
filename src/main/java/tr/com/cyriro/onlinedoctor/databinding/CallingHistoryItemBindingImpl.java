/*
 * Looks up the customer name, date, timer and room name text views by id in the row's root view;
 * the argument order must match the parent's parameter order.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class CallingHistoryItemBindingImpl extends CallingHistoryItemBinding {
    public CallingHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.tvCustomerName),
                root.findViewById(R.id.tvDate),
                root.findViewById(R.id.tvTimer),
                root.findViewById(R.id.tvRoomName));
    }
}
