/*
 * Tests the call history. An ended call must appear in the history tab, and the tab must survive
 * its screen being recreated without Rx errors. The Room DAO's ordering, replace, update and
 * delete rules are also checked. The first test fills the CallingHistoryEntity and
 * TwiliTokenEntity singletons that MultipleVideoActivity reads, ends the call with back, then
 * reads the second page of LiveShowRoomActivity. The DAO test works on CallingHistoryDatabase
 * directly and reads back lists of timer strings to show row order.
 */
package tr.com.cyriro.onlinedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.EmptyResultSetException;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryDao;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryDatabase;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryEntity;
import tr.com.cyriro.onlinedoctor.model.TwiliTokenEntity;
import tr.com.cyriro.onlinedoctor.ui.main.view.LiveShowRoomActivity;

public class CallingHistoryTest extends AppTestBase {

    @Test
    public void endedCallShowsInTheHistoryTab() {
        CallingHistoryEntity room = CallingHistoryEntity.getInstance();
        room.setCustomerName("Kaya Motor");
        room.setRoomName("history-room");
        // A token minted for the test identity lets the call screen start without going through
        // login.
        TwiliTokenEntity.getInstance().setToken(BackendServer.mintAccessToken(IDENTITY));
        long before = System.currentTimeMillis();
        MultipleVideoActivity call = Robolectric.buildActivity(MultipleVideoActivity.class).setup().get();
        // Waits for the call screen's first warning dialog and keeps it, so the next wait can tell
        // a newer dialog apart from it.
        Dialog notResponding = waitForDialog(R.id.tvWarnMeessage);

        call.onBackPressed();
        // Back brings up a confirmation dialog. The wait compares dialogs by identity and passes
        // once a different dialog is the latest; its positive button then ends the call.
        waitFor(() -> ShadowDialog.getLatestDialog() != notResponding);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Ending the call must return to the room list screen.
        waitFor(() -> shadowOf(call).peekNextStartedActivity() != null);
        assertEquals(LiveShowRoomActivity.class.getName(), startedClass(call));

        // Page index 1 of the ViewPager is the history tab.
        LiveShowRoomActivity activity = Robolectric.buildActivity(LiveShowRoomActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView history = activity.findViewById(R.id.recCallingHistoryList);
        // Exactly one row is expected, the call just ended, because startBackend gave this test a
        // fresh database.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        layout(activity);
        View row = history.getChildAt(0);
        assertEquals("Kaya Motor", ((TextView) row.findViewById(R.id.tvCustomerName)).getText().toString());
        assertEquals("history-room", ((TextView) row.findViewById(R.id.tvRoomName)).getText().toString());
        // The timer has the form minutes:seconds, and this call lasts well under a minute, so it
        // starts with 00:.
        assertTrue(((TextView) row.findViewById(R.id.tvTimer)).getText().toString().matches("00:\\d\\d"));
        assertTrue(((TextView) row.findViewById(R.id.tvDate)).getText().toString().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        // The stored date is epoch milliseconds kept as a string, taken during the call, so it
        // must fall between the time before the call and now.
        long date = Long.parseLong(CallingHistoryDatabase.getInstance(app()).callingHistoryDao().getOneHistory().blockingGet().getDate());
        assertTrue(date >= before && date <= System.currentTimeMillis());
    }

    @Test
    public void historyTabStopsListeningWhenItsScreenIsRecreated() throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        // Captures Rx errors that no subscriber received. The test expects none after the
        // recreated tab reacts to an insert.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityController<LiveShowRoomActivity> rooms = Robolectric.buildActivity(LiveShowRoomActivity.class).setup();
            ((ViewPager) rooms.get().findViewById(R.id.viewPager)).setCurrentItem(1);
            // recreate destroys the activity and builds a new one, so the history list is looked
            // up again on the new instance.
            rooms.recreate();
            RecyclerView history = rooms.get().findViewById(R.id.recCallingHistoryList);
            waitFor(() -> history.getAdapter() != null);

            CallingHistoryDatabase.getInstance(app()).callingHistoryDao().insertHistory(call(0, "1700000000000", "00:10"));
            waitFor(() -> history.getAdapter().getItemCount() == 1);
            // Gives any subscription still tied to the destroyed screen time to react to the
            // insert and report an error.
            Thread.sleep(200);
            assertEquals(List.of(), errors);
        } finally {
            // Restores the global Rx error handler so that later tests are not affected.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Id 0 lets the database assign a new id, as historyStoreRules shows when three inserts with
     * id 0 give three rows.
     */
    private static CallingHistoryEntity call(int id, String date, String timer) {
        CallingHistoryEntity entity = new CallingHistoryEntity();
        entity.id = id;
        entity.date = date;
        entity.setTimer(timer);
        entity.setRoomName("room");
        return entity;
    }

    /**
     * blockingFirst takes only the list emitted first, the current table contents, and ignores
     * later emissions.
     */
    private static List<String> timers(CallingHistoryDao dao) {
        List<String> timers = new ArrayList<>();
        for (CallingHistoryEntity entity : dao.getAllHistory().blockingFirst()) {
            timers.add(entity.getTimer());
        }
        return timers;
    }

    @Test
    public void historyStoreRules() {
        CallingHistoryDao dao = CallingHistoryDatabase.getInstance(app()).callingHistoryDao();
        // On an empty table getOneHistory fails with EmptyResultSetException instead of emitting a
        // value.
        dao.getOneHistory().test().assertError(EmptyResultSetException.class);

        dao.insertHistory(call(0, "1700000000000", "00:10"));
        dao.insertHistory(call(0, "1700000500000", "00:20"));
        dao.insertHistory(call(0, "1600000000000", "00:30"));
        // Rows come newest date first: 1700000500000 > 1700000000000 > 1600000000000 gives 00:20,
        // 00:10, 00:30.
        assertEquals(List.of("00:20", "00:10", "00:30"), timers(dao));

        CallingHistoryEntity first = dao.getAllHistory().blockingFirst().get(1);
        // Inserting with an existing id replaces that row in place instead of adding a fourth row.
        dao.insertHistory(call(first.id, first.date, "01:00"));
        assertEquals(List.of("00:20", "01:00", "00:30"), timers(dao));

        CallingHistoryEntity changed = call(first.id, "1800000000000", "02:00");
        // Moving the date to 1800000000000 brings the row to the front, because every read orders
        // by the date column.
        dao.updateHistory(changed);
        assertEquals(List.of("02:00", "00:20", "00:30"), timers(dao));

        // Delete matches by id alone; date and timer are null here.
        dao.deleteHistory(call(first.id, null, null));
        assertEquals(List.of("00:20", "00:30"), timers(dao));

        dao.deleteAllHistory();
        assertEquals(List.of(), timers(dao));
        dao.getOneHistory().test().assertError(EmptyResultSetException.class);
    }
}
