package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/layout_down_arrow_camera.xml, with a field for each view that the app uses.
 */
public abstract class LayoutDownArrowCameraBinding extends ViewDataBinding {
    protected LayoutDownArrowCameraBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
