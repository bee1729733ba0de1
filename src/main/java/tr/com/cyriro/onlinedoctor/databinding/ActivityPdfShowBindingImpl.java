/*
 * Finds the close button and the PDF viewer by id in the root view and hands them to the parent,
 * which stores them as fields.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tr.com.cyriro.onlinedoctor.R;

public class ActivityPdfShowBindingImpl extends ActivityPdfShowBinding {
    public ActivityPdfShowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                root.findViewById(R.id.imgBtnClose),
                root.findViewById(R.id.pdfView));
    }
}
