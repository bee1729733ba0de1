/*
 * Looks up the PDF list and the back button by id in the root view and passes them to the parent
 * constructor in that order.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class ActivityPdfBindingImpl extends ActivityPdfBinding {
    public ActivityPdfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.recPdfList),
                root.findViewById(R.id.btnBack));
    }
}
