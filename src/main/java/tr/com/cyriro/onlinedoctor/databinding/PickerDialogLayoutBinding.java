package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/picker_dialog_layout.xml, with a field for each view that the app uses.
 */
public abstract class PickerDialogLayoutBinding extends ViewDataBinding {
    public final RecyclerView recPickerList;

    protected PickerDialogLayoutBinding(Object bindingComponent, View root, RecyclerView recPickerList) {
        super(bindingComponent, root, 0);
        this.recPickerList = recPickerList;
    }
}
