package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/picker_dialog_item.xml, with a field for each view that the app uses.
 */
public abstract class PickerDialogItemBinding extends ViewDataBinding {
    public final TextView tvItem;

    public final LinearLayout mainLayout;

    protected PickerDialogItemBinding(Object bindingComponent, View root, TextView tvItem, LinearLayout mainLayout) {
        super(bindingComponent, root, 0);
        this.tvItem = tvItem;
        this.mainLayout = mainLayout;
    }
}
