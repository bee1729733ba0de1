package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding of layout/activity_pdf_show.xml, with a field for each view that the app uses.
 */
public abstract class ActivityPdfShowBinding extends ViewDataBinding {
    public final ImageButton imgBtnClose;

    public final PDFView pdfView;

    protected ActivityPdfShowBinding(Object bindingComponent, View root, ImageButton imgBtnClose, PDFView pdfView) {
        super(bindingComponent, root, 0);
        this.imgBtnClose = imgBtnClose;
        this.pdfView = pdfView;
    }
}
