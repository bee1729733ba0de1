package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_video.xml, with a field for each view that the app uses.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
    protected ActivityVideoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
