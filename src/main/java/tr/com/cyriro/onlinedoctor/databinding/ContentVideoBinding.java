package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/content_video.xml, with a field for each view that the app uses.
 */
public abstract class ContentVideoBinding extends ViewDataBinding {
    protected ContentVideoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
