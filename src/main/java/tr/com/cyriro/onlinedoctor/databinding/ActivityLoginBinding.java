/*
 * Holds the login screen's progress bar, login container and user name field as final fields,
 * filled once by the subclass constructor.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_login.xml, with a field for each view that the app uses.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final LinearLayout loginLayout;

    public final EditText etUserName;

    protected ActivityLoginBinding(Object bindingComponent, View root, ProgressBar progressBar, LinearLayout loginLayout, EditText etUserName) {
        // Passing 0 registers no observable data variables, so the binding holds views only.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.loginLayout = loginLayout;
        this.etUserName = etUserName;
    }
}
