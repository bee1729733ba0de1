/*
 * Wraps the calling history fragment's root view; it declares no view fields, so only the root is
 * kept.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCallingHistoryBindingImpl extends FragmentCallingHistoryBinding {
    public FragmentCallingHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
