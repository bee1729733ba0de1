package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_calling_history.xml, with a field for each view that the app uses.
 */
public abstract class FragmentCallingHistoryBinding extends ViewDataBinding {
    protected FragmentCallingHistoryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
