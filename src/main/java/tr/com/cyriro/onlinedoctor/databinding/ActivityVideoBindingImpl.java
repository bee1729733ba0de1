/*
 * Wraps the video layout's root view without any view fields, passing only the component and root
 * upward.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {
    public ActivityVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
