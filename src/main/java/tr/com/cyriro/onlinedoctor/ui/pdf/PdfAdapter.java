/*
 * Binds a list of PdfModel entries to rows of pdf_item_layout, each showing a title and content
 * text, and opens PdfShowActivity when a row's card is tapped. The adapter keeps the context and
 * list given at construction. Each ViewHolder wraps one inflated binding, and setBind rewrites its
 * text and click handler whenever the holder is reused for a position.
 */
package tr.com.cyriro.onlinedoctor.ui.pdf;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.databinding.PdfItemLayoutBinding;
import tr.com.cyriro.onlinedoctor.model.PdfModel;

public class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.PdfViewHolder> {
    
    private static final String TAG = "PdfAdapter";
    private Context context;
    private List<PdfModel> pdfModelList;

    /**
     * The activity is kept as the Context used later to start the viewer screen from row clicks.
     */
    public PdfAdapter(PdfActivity pdfActivity, List<PdfModel> pdfModelList) {
        this.context = pdfActivity;
        this.pdfModelList = pdfModelList;
    }

    @NonNull
    @Override
    public PdfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's XML layout params apply, with attachToRoot false
        // because RecyclerView attaches the row itself.
        PdfItemLayoutBinding pdfItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pdf_item_layout, parent, false);
        return new PdfViewHolder(pdfItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(PdfViewHolder holder, int position) {
        // Holders are reused across positions, so setBind looks the entry up again at the current
        // position on every bind.
        holder.setBind(context, pdfModelList, position);
    }

    @Override
    public int getItemCount() {
        return pdfModelList.size();
    }

    static class PdfViewHolder extends RecyclerView.ViewHolder {

        PdfItemLayoutBinding pdfItemLayoutBinding;

        public PdfViewHolder(@NonNull PdfItemLayoutBinding pdfItemLayoutBinding) {
            super(pdfItemLayoutBinding.getRoot());
            this.pdfItemLayoutBinding = pdfItemLayoutBinding;
        }

        void setBind(Context context, List<PdfModel> pdfModelList, int position) {
            pdfItemLayoutBinding.tvTitle.setText(pdfModelList.get(position).getTitle());
            pdfItemLayoutBinding.tvContent.setText(pdfModelList.get(position).getContent());

            // The click starts the viewer without saying which entry was tapped, so every row
            // opens the same screen and document.
            pdfItemLayoutBinding.mainCard.setOnClickListener(u -> context.startActivity(new Intent(context, PdfShowActivity.class)));
        }
    }
}
