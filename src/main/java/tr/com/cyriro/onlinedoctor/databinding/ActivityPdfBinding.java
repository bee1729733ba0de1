package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_pdf.xml, with a field for each view that the app uses.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {
    public final RecyclerView recPdfList;

    public final Button btnBack;

    protected ActivityPdfBinding(Object bindingComponent, View root, RecyclerView recPdfList, Button btnBack) {
        super(bindingComponent, root, 0);
        this.recPdfList = recPdfList;
        this.btnBack = btnBack;
    }
}
