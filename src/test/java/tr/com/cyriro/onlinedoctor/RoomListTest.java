/*
 * Tests the room list tab of LiveShowRoomActivity, filled with the rooms the backend returns for
 * the device key stored at login. It covers the two rows and their labels, and a pull-to-refresh
 * that loads the list again. It also covers search by room name, the confirmation dialog whose
 * continue opens MultipleVideoActivity, and the error dialog for an unknown device key.
 */
package tr.com.cyriro.onlinedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import tr.com.cyriro.onlinedoctor.dao.CallingHistoryEntity;
import tr.com.cyriro.onlinedoctor.datamanager.SharedPref;
import tr.com.cyriro.onlinedoctor.ui.main.view.LiveShowRoomActivity;

public class RoomListTest extends AppTestBase {

    private LiveShowRoomActivity openRoomList() {
        // Logging in first stores the device key the list request uses, and the intent login
        // started is passed to the activity.
        LiveShowRoomActivity activity = Robolectric.buildActivity(LiveShowRoomActivity.class, login(USERNAME)).setup().get();
        RecyclerView rooms = activity.findViewById(R.id.recRoomList);
        waitFor(() -> rooms.getAdapter() != null);
        layout(activity);
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void roomsOfTheStoredDeviceKeyShowOneRowEachAndRefreshAsksAgain() {
        LiveShowRoomActivity activity = openRoomList();
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        // Page 0 is the room list and page 1 the call history.
        assertEquals("Oda Listesi", viewPager.getAdapter().getPageTitle(0));
        assertEquals("Arama Geçmişi", viewPager.getAdapter().getPageTitle(1));

        RecyclerView rooms = activity.findViewById(R.id.recRoomList);
        assertEquals(2, rooms.getAdapter().getItemCount());
        // Each row labels its texts with a prefix: the service name in tvRoomName and the plate in
        // tvCustomerName.
        assertEquals("Yetkili Servis : Yılmaz Oto", text(rooms.getChildAt(0), R.id.tvRoomName));
        assertEquals("Araç Plakası : 34ABC123", text(rooms.getChildAt(0), R.id.tvCustomerName));
        assertEquals("Araç Plakası : 06XYZ789", text(rooms.getChildAt(1), R.id.tvCustomerName));

        // A refresh installs a new adapter, so the wait below compares adapters by identity to see
        // the reload finish.
        RecyclerView.Adapter<?> first = rooms.getAdapter();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        // Calls the listener stored in the layout's mListener field, as a swipe gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> rooms.getAdapter() != first);
        assertEquals(2, rooms.getAdapter().getItemCount());
        // The refresh spinner is stopped once the new list arrives.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void searchKeepsTheRoomsWhoseNameMatches() {
        LiveShowRoomActivity activity = openRoomList();
        RecyclerView rooms = activity.findViewById(R.id.recRoomList);

        ((SearchView) activity.findViewById(R.id.searchByName)).setQuery("06xy", false);
        // The lower-case query 06xy keeps only the second room, whose plate 06XYZ789 it matches
        // regardless of case.
        waitFor(() -> rooms.getAdapter().getItemCount() == 1);
        layout(activity);
        assertEquals("Araç Plakası : 06XYZ789", text(rooms.getChildAt(0), R.id.tvCustomerName));

        ((SearchView) activity.findViewById(R.id.searchByName)).setQuery("Demir", false);
        // A customer's name matches no row, so search looks at the room names only.
        waitFor(() -> rooms.getAdapter().getItemCount() == 0);
        ((SearchView) activity.findViewById(R.id.searchByName)).setQuery("", false);
        // An empty query brings back every room.
        waitFor(() -> rooms.getAdapter().getItemCount() == 2);
    }

    @Test
    public void callButtonConfirmsCustomerAndRoomThenContinueOpensTheCall() {
        LiveShowRoomActivity activity = openRoomList();
        RecyclerView rooms = activity.findViewById(R.id.recRoomList);

        rooms.getChildAt(1).findViewById(R.id.btnCall).performClick();
        // The dialog names the customer and the room the call will start in.
        Dialog dialog = waitForDialog(R.id.tvTitle);
        assertEquals("Demir Servis aracı için 06XYZ789 odasında görüşme başlatılacaktır. Devam etmek istiyor musunuz ?",
                text(dialog.getWindow().getDecorView(), R.id.tvTitle));
        // Exit closes the dialog without starting the call.
        dialog.findViewById(R.id.btnExit).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        rooms.getChildAt(0).findViewById(R.id.btnCall).performClick();
        // Waits for a dialog that holds btnContinue, which is the new dialog opened for the first
        // row.
        dialog = waitForDialog(R.id.btnContinue);
        dialog.findViewById(R.id.btnContinue).performClick();
        assertEquals(MultipleVideoActivity.class.getName(), startedClass(activity));
        CallingHistoryEntity room = CallingHistoryEntity.getInstance();
        assertEquals("34ABC123", room.getRoomName());
        assertEquals("Yılmaz Oto", room.getCustomerName());
        // Continue copies the chosen room's name, customer and id into the shared
        // CallingHistoryEntity that the call screen reads.
        assertEquals(101, room.getRoomId());
    }

    @Test
    public void deviceKeyTheServerDoesNotKnowShowsItsMessage() {
        // A key the backend does not know makes the room request fail.
        SharedPref.getInstance(app()).saveCrypt("DeviceKey", "unknown-key");
        Robolectric.buildActivity(LiveShowRoomActivity.class).setup();

        Dialog dialog = waitForDialog(R.id.tvWarnMeessage);
        assertEquals("Cihaz anahtarı geçersiz.", text(dialog.getWindow().getDecorView(), R.id.tvWarnMeessage));
        // Here the retry button stays visible, unlike the unknown-username error at login.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnTryAgain).getVisibility());
    }
}
