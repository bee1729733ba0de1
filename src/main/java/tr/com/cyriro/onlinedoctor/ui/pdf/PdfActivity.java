/*
 * Shows a fixed list of placeholder documents in a vertical RecyclerView through PdfAdapter, plus
 * a back button to the live-show room. onCreate inflates the layout and stores the binding, then
 * createPdfList wires the list and the back button. The binding field must be set before
 * createPdfList runs, because that method reads it.
 */
package tr.com.cyriro.onlinedoctor.ui.pdf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.databinding.ActivityPdfBinding;
import tr.com.cyriro.onlinedoctor.model.PdfModel;
import tr.com.cyriro.onlinedoctor.ui.main.view.LiveShowRoomActivity;

public class PdfActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate by setContentView and read by createPdfList, so it is only non-null
     * after that call.
     */
    private ActivityPdfBinding activityPdfBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPdfBinding = DataBindingUtil.setContentView(PdfActivity.this, R.layout.activity_pdf);

        createPdfList();
    }

    private void createPdfList() {
        activityPdfBinding.recPdfList.setLayoutManager(new LinearLayoutManager(PdfActivity.this));
        PdfAdapter pdfAdapter = new PdfAdapter(PdfActivity.this, getPdfModelList());
        activityPdfBinding.recPdfList.setAdapter(pdfAdapter);

        // Back starts a new LiveShowRoomActivity and finishes this one, the same swap that screen
        // made to open this one, so the two never stack.
        activityPdfBinding.btnBack.setOnClickListener(u-> {
            startActivity(new Intent(PdfActivity.this, LiveShowRoomActivity.class));
            finish();
        });
    }

    /**
     * Builds eleven entries in order, Title1 through Title11, each with matching content text and
     * an empty third argument. The adapter reads only the title and content.
     */
    private List<PdfModel> getPdfModelList() {

        List<PdfModel> pdfModels = new ArrayList<>();

        pdfModels.add(new PdfModel("Title1", "Content1", ""));
        pdfModels.add(new PdfModel("Title2", "Content2", ""));
        pdfModels.add(new PdfModel("Title3", "Content3", ""));
        pdfModels.add(new PdfModel("Title4", "Content4", ""));
        pdfModels.add(new PdfModel("Title5", "Content5", ""));
        pdfModels.add(new PdfModel("Title6", "Content6", ""));
        pdfModels.add(new PdfModel("Title7", "Content7", ""));
        pdfModels.add(new PdfModel("Title8", "Content8", ""));
        pdfModels.add(new PdfModel("Title9", "Content9", ""));
        pdfModels.add(new PdfModel("Title10", "Content10", ""));
        pdfModels.add(new PdfModel("Title11", "Content11", ""));

        return pdfModels;
    }
}
