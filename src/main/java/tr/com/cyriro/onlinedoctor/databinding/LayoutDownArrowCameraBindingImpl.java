/*
 * Wraps the down-arrow camera layout's root view without view fields, forwarding only the
 * component and root.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutDownArrowCameraBindingImpl extends LayoutDownArrowCameraBinding {
    public LayoutDownArrowCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
