/*
 * Looks up the progress bar, login layout and user name field by id in the root view and passes
 * them up in constructor order.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.loginLayout),
                root.findViewById(R.id.etUserName));
    }
}
