/*
 * Looks up the title, content and card views by id inside the card's root view and passes them up
 * in the parent's parameter order.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class PdfItemLayoutBindingImpl extends PdfItemLayoutBinding {
    public PdfItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.tvContent),
                root.findViewById(R.id.mainCard));
    }
}
