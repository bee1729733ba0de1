/*
 * Checks the generated DataBinderMapperImpl against every layout in LAYOUTS. Each inflated root
 * carries a tag that the mapper turns back into its layout id, and a binding can be built from
 * that root. The second test covers the mapper's error paths: a tag from another layout throws
 * with a message naming both, a missing tag throws, a layout without binding gives null, and an
 * unknown tag maps to 0.
 */
package tr.com.cyriro.onlinedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;

import tr.com.cyriro.onlinedoctor.databinding.ActivityLoginBinding;
import tr.com.cyriro.onlinedoctor.databinding.ActivityMultipleVideoBinding;

public class DataBindingTest extends AppTestBase {
    /**
     * Layouts expected to use data binding. warning_popup is not listed because, as the second
     * test shows, the mapper has no binder for it.
     */
    private static final int[] LAYOUTS = {R.layout.activity_live_show_room, R.layout.activity_login,
            R.layout.activity_multiple_video, R.layout.activity_pdf, R.layout.activity_pdf_show, R.layout.activity_video,
            R.layout.calling_history_item, R.layout.content_video, R.layout.fragment_calling_history,
            R.layout.fragment_room_list, R.layout.layout_down_arrow_camera, R.layout.local_video_action_layout,
            R.layout.pdf_item_layout, R.layout.picker_dialog_item, R.layout.picker_dialog_layout, R.layout.room_list_item,
            R.layout.video_view_item_layout};

    /**
     * Inflating through the app theme lets theme attributes in the layouts resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app(), R.style.AppTheme));

    @Test
    public void everyLayoutBindsByItsRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (int layout : LAYOUTS) {
            View root = inflater.inflate(layout, null);
            // Root tags have the form layout/<name>_0, as the tag set in the second test shows,
            // and must map back to the same layout id.
            assertEquals(layout, mapper.getLayoutId((String) root.getTag()));
            // The layout's resource name is used as the failure message, so a failing layout is
            // named in the report.
            assertNotNull(app().getResources().getResourceEntryName(layout), mapper.getDataBinder(null, root, layout));
        }
        ActivityMultipleVideoBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_multiple_video, null, false);
        assertNotNull(binding.localVideoActionLayout.fabStopVoice);
        // The root of activity_multiple_video has the id mainLayout, so the binding exposes it
        // both as the root and as a field. The included local video action layout gets its own
        // nested binding.
        assertEquals(binding.getRoot(), binding.mainLayout);
    }

    @Test
    public void wrongTagThrowsAndUnknownLayoutGivesNull() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = inflater.inflate(R.layout.activity_login, null);
        assertTrue(mapper.getDataBinder(null, root, R.layout.activity_login) instanceof ActivityLoginBinding);

        // A tag belonging to another layout makes the mapper throw instead of building the wrong
        // binding class.
        root.setTag("layout/activity_pdf_0");
        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_login));
        assertEquals("The tag for activity_login is invalid. Received: layout/activity_pdf_0", wrongTag.getMessage());
        root.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.activity_login));

        // A layout that is not data bound gives null instead of throwing.
        assertNull(mapper.getDataBinder(null, root, R.layout.warning_popup));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
