/*
 * Wraps the content_video root view with no view fields, passing only the component and root
 * upward.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ContentVideoBindingImpl extends ContentVideoBinding {
    public ContentVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
