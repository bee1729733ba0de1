/*
 * Tests the PDF screens. The room list's file button opens PdfActivity and finishes the list.
 * PdfActivity shows eleven cards: a card's click opens PdfShowActivity, and the back button
 * returns to the room list and finishes. PdfShowActivity shows a one-page document and finishes on
 * close.
 */
package tr.com.cyriro.onlinedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.Robolectric;

import tr.com.cyriro.onlinedoctor.ui.main.view.LiveShowRoomActivity;
import tr.com.cyriro.onlinedoctor.ui.pdf.PdfActivity;
import tr.com.cyriro.onlinedoctor.ui.pdf.PdfShowActivity;

public class PdfTest extends AppTestBase {

    @Test
    public void fileButtonOpensElevenCardsThatOpenTheViewerAndBackReturns() {
        LiveShowRoomActivity rooms = Robolectric.buildActivity(LiveShowRoomActivity.class).setup().get();
        rooms.findViewById(R.id.imgBtnFileDownload).performClick();
        assertEquals(PdfActivity.class.getName(), startedClass(rooms));
        assertTrue(rooms.isFinishing());

        PdfActivity pdfs = Robolectric.buildActivity(PdfActivity.class).setup().get();
        // Layout is needed before getChildAt can find the list's rows.
        layout(pdfs);
        RecyclerView list = pdfs.findViewById(R.id.recPdfList);
        assertEquals(11, list.getAdapter().getItemCount());
        // Card texts are numbered by position starting from 1: row 0 shows Title1 and row 1 shows
        // Content2.
        assertEquals("Title1", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Content2", ((TextView) list.getChildAt(1).findViewById(R.id.tvContent)).getText().toString());

        list.getChildAt(1).findViewById(R.id.mainCard).performClick();
        assertEquals(PdfShowActivity.class.getName(), startedClass(pdfs));
        pdfs.findViewById(R.id.btnBack).performClick();
        assertEquals(LiveShowRoomActivity.class.getName(), startedClass(pdfs));
        assertTrue(pdfs.isFinishing());
    }

    @Test
    public void viewerShowsTheBundledPdfAndCloseGoesBack() {
        PdfShowActivity viewer = Robolectric.buildActivity(PdfShowActivity.class).setup().get();

        PDFView pdfView = viewer.findViewById(R.id.pdfView);
        // The bundled document has one page, and the viewer opens on page index 0.
        assertEquals(1, pdfView.getPageCount());
        assertEquals(0, pdfView.getCurrentPage());
        viewer.findViewById(R.id.imgBtnClose).performClick();
        assertTrue(viewer.isFinishing());
    }
}
