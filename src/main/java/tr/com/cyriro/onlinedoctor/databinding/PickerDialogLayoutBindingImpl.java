/*
 * Finds the picker dialog's list by its id in the root view and passes it as the only view field.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class PickerDialogLayoutBindingImpl extends PickerDialogLayoutBinding {
    public PickerDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.recPickerList));
    }
}
