/*
 * Holds one PDF list card's title and content text views and the card itself, set once by a
 * subclass through the protected constructor.
 */
package tr.com.cyriro.onlinedoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/pdf_item_layout.xml, with a field for each view that the app uses.
 */
public abstract class PdfItemLayoutBinding extends ViewDataBinding {
    public final TextView tvTitle;

    public final TextView tvContent;

    public final CardView mainCard;

    protected PdfItemLayoutBinding(Object bindingComponent, View root, TextView tvTitle, TextView tvContent, CardView mainCard) {
        // 0 means this binding tracks no observable data variables.
        super(bindingComponent, root, 0);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.mainCard = mainCard;
    }
}
