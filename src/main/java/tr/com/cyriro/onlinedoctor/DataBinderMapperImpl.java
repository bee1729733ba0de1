/*
 * Maps the app's seventeen data-binding layouts to their generated binding classes, in both
 * directions. getDataBinder turns a layout resource id into a local code from 1 to 17 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is the expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId goes the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. All tables are filled in static initializers, so callers need no setup and no
 * order of calls, and collectDependencies adds the data binding library's base adapters mapper.
 */
package tr.com.cyriro.onlinedoctor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tr.com.cyriro.onlinedoctor.databinding.ActivityLiveShowRoomBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.ActivityLoginBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.ActivityMultipleVideoBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.ActivityPdfBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.ActivityPdfShowBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.ActivityVideoBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.CallingHistoryItemBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.ContentVideoBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.FragmentCallingHistoryBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.FragmentRoomListBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.LayoutDownArrowCameraBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.LocalVideoActionLayoutBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.PdfItemLayoutBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.PickerDialogItemBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.PickerDialogLayoutBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.RoomListItemBindingImpl;
import tr.com.cyriro.onlinedoctor.databinding.VideoViewItemLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean "not one of this app's layouts"; a new layout must take the next free code, here
   * 18.
   */
  private static final int LAYOUT_ACTIVITYLIVESHOWROOM = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMULTIPLEVIDEO = 3;

  private static final int LAYOUT_ACTIVITYPDF = 4;

  private static final int LAYOUT_ACTIVITYPDFSHOW = 5;

  private static final int LAYOUT_ACTIVITYVIDEO = 6;

  private static final int LAYOUT_CALLINGHISTORYITEM = 7;

  private static final int LAYOUT_CONTENTVIDEO = 8;

  private static final int LAYOUT_FRAGMENTCALLINGHISTORY = 9;

  private static final int LAYOUT_FRAGMENTROOMLIST = 10;

  private static final int LAYOUT_LAYOUTDOWNARROWCAMERA = 11;

  private static final int LAYOUT_LOCALVIDEOACTIONLAYOUT = 12;

  private static final int LAYOUT_PDFITEMLAYOUT = 13;

  private static final int LAYOUT_PICKERDIALOGITEM = 14;

  private static final int LAYOUT_PICKERDIALOGLAYOUT = 15;

  private static final int LAYOUT_ROOMLISTITEM = 16;

  private static final int LAYOUT_VIDEOVIEWITEMLAYOUT = 17;

  /**
   * Keyed by R.layout resource id with the local code as value; the capacity of 17 matches the
   * seventeen put calls below, and a layout left out of this table is never bound by getDataBinder
   * even if it has a case in the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each entry pairs a layout with exactly one local code, and the same layout must also appear
    // in InnerLayoutIdLookup with its "_0" tag for lookups in both directions to agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.activity_live_show_room, LAYOUT_ACTIVITYLIVESHOWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.activity_multiple_video, LAYOUT_ACTIVITYMULTIPLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.activity_pdf_show, LAYOUT_ACTIVITYPDFSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.calling_history_item, LAYOUT_CALLINGHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.content_video, LAYOUT_CONTENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.fragment_calling_history, LAYOUT_FRAGMENTCALLINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.fragment_room_list, LAYOUT_FRAGMENTROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.layout_down_arrow_camera, LAYOUT_LAYOUTDOWNARROWCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.local_video_action_layout, LAYOUT_LOCALVIDEOACTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.pdf_item_layout, LAYOUT_PDFITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.picker_dialog_item, LAYOUT_PICKERDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.picker_dialog_layout, LAYOUT_PICKERDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.room_list_item, LAYOUT_ROOMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tr.com.cyriro.onlinedoctor.R.layout.video_view_item_layout, LAYOUT_VIDEOVIEWITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, fails the > 0 test and falls straight to the null return
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout whose root view has no tag throws a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code 1 to 17 has a case, and each case either returns a new binding or throws, so
      // for a known layout the method never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIVESHOWROOM: {
          // Only the exact "_0" tag is accepted; for example layoutId
          // R.layout.activity_live_show_room gives code 1, and a root tag of
          // "layout/activity_live_show_room_1" fails this test and throws below.
          if ("layout/activity_live_show_room_0".equals(tag)) {
            return new ActivityLiveShowRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_show_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          // Example: R.layout.activity_login maps to code 2, so a view tagged
          // "layout/activity_login_0" gets an ActivityLoginBindingImpl, while any other tag throws
          // with that tag in the message.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLEVIDEO: {
          if ("layout/activity_multiple_video_0".equals(tag)) {
            return new ActivityMultipleVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFSHOW: {
          if ("layout/activity_pdf_show_0".equals(tag)) {
            return new ActivityPdfShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLINGHISTORYITEM: {
          if ("layout/calling_history_item_0".equals(tag)) {
            return new CallingHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calling_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIDEO: {
          if ("layout/content_video_0".equals(tag)) {
            return new ContentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLINGHISTORY: {
          if ("layout/fragment_calling_history_0".equals(tag)) {
            return new FragmentCallingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calling_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMLIST: {
          if ("layout/fragment_room_list_0".equals(tag)) {
            return new FragmentRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNARROWCAMERA: {
          if ("layout/layout_down_arrow_camera_0".equals(tag)) {
            return new LayoutDownArrowCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_down_arrow_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALVIDEOACTIONLAYOUT: {
          if ("layout/local_video_action_layout_0".equals(tag)) {
            return new LocalVideoActionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_video_action_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFITEMLAYOUT: {
          if ("layout/pdf_item_layout_0".equals(tag)) {
            return new PdfItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERDIALOGITEM: {
          if ("layout/picker_dialog_item_0".equals(tag)) {
            return new PickerDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERDIALOGLAYOUT: {
          if ("layout/picker_dialog_layout_0".equals(tag)) {
            return new PickerDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMLISTITEM: {
          if ("layout/room_list_item_0".equals(tag)) {
            return new RoomListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOVIEWITEMLAYOUT: {
          if ("layout/video_view_item_layout_0".equals(tag)) {
            // Each call builds a new binding object for the given view; nothing is cached here, so
            // repeated calls on one view give separate instances.
            return new VideoViewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_view_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // code returns or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag throws even though no binding would be
      // built afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout id this overload ends in the null return
      // below once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so the HashMap lookup never sees a null key.
    if (tag == null) {
      return 0;
    }
    // The match is on the exact tag string; for example "layout/pdf_item_layout_0" gives
    // R.layout.pdf_item_layout, while "layout/pdf_item_layout_1" is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, giving "_all"; any other id returns null from SparseArray.get rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency it holds; a new mapper instance is created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so sKeys is built the first time convertBrIdToString reads it rather than
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The name and id here mirror the lone field in BR, so the two must change together.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built on first use by getLayoutId; its seventeen keys are the same tag strings getDataBinder
   * compares against, so a renamed or added layout has to be changed here, in the switch and in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_live_show_room_0", tr.com.cyriro.onlinedoctor.R.layout.activity_live_show_room);
      sKeys.put("layout/activity_login_0", tr.com.cyriro.onlinedoctor.R.layout.activity_login);
      sKeys.put("layout/activity_multiple_video_0", tr.com.cyriro.onlinedoctor.R.layout.activity_multiple_video);
      sKeys.put("layout/activity_pdf_0", tr.com.cyriro.onlinedoctor.R.layout.activity_pdf);
      sKeys.put("layout/activity_pdf_show_0", tr.com.cyriro.onlinedoctor.R.layout.activity_pdf_show);
      sKeys.put("layout/activity_video_0", tr.com.cyriro.onlinedoctor.R.layout.activity_video);
      sKeys.put("layout/calling_history_item_0", tr.com.cyriro.onlinedoctor.R.layout.calling_history_item);
      sKeys.put("layout/content_video_0", tr.com.cyriro.onlinedoctor.R.layout.content_video);
      sKeys.put("layout/fragment_calling_history_0", tr.com.cyriro.onlinedoctor.R.layout.fragment_calling_history);
      sKeys.put("layout/fragment_room_list_0", tr.com.cyriro.onlinedoctor.R.layout.fragment_room_list);
      sKeys.put("layout/layout_down_arrow_camera_0", tr.com.cyriro.onlinedoctor.R.layout.layout_down_arrow_camera);
      sKeys.put("layout/local_video_action_layout_0", tr.com.cyriro.onlinedoctor.R.layout.local_video_action_layout);
      sKeys.put("layout/pdf_item_layout_0", tr.com.cyriro.onlinedoctor.R.layout.pdf_item_layout);
      sKeys.put("layout/picker_dialog_item_0", tr.com.cyriro.onlinedoctor.R.layout.picker_dialog_item);
      sKeys.put("layout/picker_dialog_layout_0", tr.com.cyriro.onlinedoctor.R.layout.picker_dialog_layout);
      sKeys.put("layout/room_list_item_0", tr.com.cyriro.onlinedoctor.R.layout.room_list_item);
      sKeys.put("layout/video_view_item_layout_0", tr.com.cyriro.onlinedoctor.R.layout.video_view_item_layout);
    }
  }
}
