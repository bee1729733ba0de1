/*
 * Finds the picker row's text view and its layout by id inside the row's root view and passes them
 * to the parent constructor.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class PickerDialogItemBindingImpl extends PickerDialogItemBinding {
    public PickerDialogItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.tvItem),
                root.findViewById(R.id.mainLayout));
    }
}
