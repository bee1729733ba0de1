/*
 * Displays one PDF bundled in the app's assets in a scrollable viewer, with a close button that
 * acts like back. The viewer is configured through the library's builder chain, and nothing is
 * rendered until load() is called at its end.
 */
package tr.com.cyriro.onlinedoctor.ui.pdf;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.databinding.ActivityPdfShowBinding;

public class PdfShowActivity extends AppCompatActivity {

    private ActivityPdfShowBinding activityPdfShowBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPdfShowBinding = DataBindingUtil.setContentView(PdfShowActivity.this, R.layout.activity_pdf_show);

        // onBackPressed finishes this screen and returns to the PDF list, which stayed on the back
        // stack when it started this one.
        activityPdfShowBinding.imgBtnClose.setOnClickListener(v-> onBackPressed());

        // The same asset is opened whichever list row launched this screen, starting at page 0,
        // the first page.
        activityPdfShowBinding.pdfView.fromAsset("deneme.pdf")
                .defaultPage(0)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {

                    }
                })
                .scrollHandle(new DefaultScrollHandle(PdfShowActivity.this))
                .spacing(10)
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {

                    }
                })
                .load();
    }
}
