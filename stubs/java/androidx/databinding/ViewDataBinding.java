/*
 * Stand-in for androidx.databinding.ViewDataBinding of the data binding runtime, which is not
 * served here: a binding keeps the root view of the layout it was made from.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
