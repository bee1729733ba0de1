/*
 * Drives MultipleVideoActivity under Robolectric against a room that a second participant has
 * joined, then checks its tiles, dialogs, audio mode and the activities it starts. Before each
 * test, callRoom puts a room named after the test and a freshly minted token into the
 * CallingHistoryEntity and TwiliTokenEntity singletons, which the activity connects with. join
 * builds that second participant, and callWithOtherDevice joins it before building the activity,
 * so the activity finds it already in the room. Most checks go through waitFor with a condition
 * rather than asserting at once, because room events reach the activity only after the triggering
 * call has returned.
 */
package tr.com.cyriro.onlinedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.twilio.video.CameraCapturer;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.Room;
import com.twilio.video.Video;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

import backend.BackendServer;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryEntity;
import tr.com.cyriro.onlinedoctor.model.TwiliTokenEntity;
import tr.com.cyriro.onlinedoctor.ui.main.view.LiveShowRoomActivity;

public class VideoCallTest extends AppTestBase {
    /**
     * Gives the running test's method name, which serves as the room name so that each test gets a
     * room of its own.
     */
    @Rule
    public TestName testName = new TestName();
    /**
     * Replaced by every join, so after several joins it belongs to the last participant joined.
     */
    private LocalAudioTrack otherMic;
    /**
     * Set only by callWithOtherDevice and destroyingTheCallScreenRestoresAudio, so later joins in
     * a test do not replace it.
     */
    private Room other;

    @Before
    public void callRoom() {
        // The room name and token must be set before the activity is built, since the activity
        // reads them when it connects; connectFailuresShowUnauthorizedTokenOrCheckConnection
        // overwrites the token to test failures.
        CallingHistoryEntity.getInstance().setRoomName(testName.getMethodName());
        TwiliTokenEntity.getInstance().setToken(BackendServer.mintAccessToken(IDENTITY));
    }

    /**
     * Another device joins the room through the stand-in, with a microphone and, if asked, a camera.
     */
    private Room join(String identity, boolean camera) {
        otherMic = LocalAudioTrack.create(app(), true, "mic");
        // The identity passed in is the name the app is expected to show on the participant's tile
        // and in the picker, for example "Teknisyen Ayşe".
        ConnectOptions.Builder options = new ConnectOptions.Builder(BackendServer.mintAccessToken(identity))
                .roomName(testName.getMethodName())
                .audioTracks(Collections.singletonList(otherMic));
        // Without a camera the participant publishes audio only, which
        // pickingAParticipantWithoutCameraShowsItFullScreen relies on.
        if (camera) {
            options.videoTracks(Collections.singletonList(LocalVideoTrack.create(app(), true, new CameraCapturer(app(), CameraCapturer.CameraSource.FRONT_CAMERA), null)));
        }
        // The listener is empty, so tests inspect this participant by polling the returned Room
        // instead of through events.
        return Video.connect(app(), options.build(), new Room.Listener() {
        });
    }

    private MultipleVideoActivity callWithOtherDevice() {
        return callWithOtherDevice(true);
    }

    private MultipleVideoActivity callWithOtherDevice(boolean camera) {
        other = join("Teknisyen Ayşe", camera);
        // setup() runs the activity through create, start and resume, which is where it connects
        // to the room set in callRoom.
        MultipleVideoActivity call = Robolectric.buildActivity(MultipleVideoActivity.class).setup().get();
        RecyclerView tiles = call.findViewById(R.id.recVideoList);
        // One tile for one remote participant: the app's own camera is shown in localVideoView,
        // not as a tile.
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 1);
        // RecyclerView creates child views only when laid out, so without this getChildAt(0) in
        // tile would return null.
        layout(call);
        return call;
    }

    private static View tile(MultipleVideoActivity call) {
        // Lays out again on every call, because the adapter may have changed since the last layout
        // and the child list is refreshed only then.
        layout(call);
        return ((RecyclerView) call.findViewById(R.id.recVideoList)).getChildAt(0);
    }

    private static int iconOf(View view, int id) {
        // Compares by the resource id the drawable was created from, as recorded by the
        // Robolectric shadow, so assertions can use R.drawable ids directly.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean fullScreen(MultipleVideoActivity call) {
        // The base layout is static and shared by every instance, hence the null check; it counts
        // as full screen only while its parent is this activity's mainLayout.
        return MultipleVideoActivity.getBaseLayout() != null && MultipleVideoActivity.getBaseLayout().getParent() == call.findViewById(R.id.mainLayout);
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tvWarnMeessage)).getText().toString();
    }

    @Test
    public void participantTileShowsIdentityAndMicStateAndATapShowsItFullScreen() {
        MultipleVideoActivity call = callWithOtherDevice();
        assertEquals("Teknisyen Ayşe", ((TextView) tile(call).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(R.drawable.ic_mic_on, iconOf(tile(call), R.id.audioImageState));
        assertEquals(R.drawable.ic_videocam_on, iconOf(tile(call), R.id.videoImageState));

        otherMic.enable(false);
        // The icon changes only after the mute travels through the room to the activity, so it is
        // waited for rather than asserted.
        waitFor(() -> iconOf(tile(call), R.id.audioImageState) == R.drawable.ic_mic_off);

        tile(call).findViewById(R.id.videoView).performClick();
        waitFor(() -> fullScreen(call));
        // Leaving full screen is asserted straight away, without waiting, so the click must
        // restore the layout synchronously.
        MultipleVideoActivity.getBaseLayout().performClick();
        assertFalse(fullScreen(call));
    }

    @Test
    public void screenTrackShowsFullScreenUntilItIsReleased() {
        MultipleVideoActivity call = callWithOtherDevice();
        // A track with no capturer and the name "screen"; the name is the only thing that sets it
        // apart from a camera track here.
        LocalVideoTrack screen = LocalVideoTrack.create(app(), true, null, null, "screen");

        other.getLocalParticipant().publishTrack(screen);
        waitFor(() -> fullScreen(call));
        // The tile list is hidden with INVISIBLE, not GONE, while the screen is shown.
        assertEquals(View.INVISIBLE, call.findViewById(R.id.recVideoList).getVisibility());

        // The track is released without being unpublished first; the test expects that alone to
        // end full screen and bring the tiles back.
        screen.release();
        waitFor(() -> !fullScreen(call));
        assertEquals(View.VISIBLE, call.findViewById(R.id.recVideoList).getVisibility());
    }

    @Test
    public void pickerListsParticipantsAndAPickShowsItFullScreen() {
        MultipleVideoActivity call = callWithOtherDevice();

        call.findViewById(R.id.imgBtnShowParticipants).performClick();
        Dialog picker = waitForDialog(R.id.recPickerList);
        RecyclerView participants = picker.findViewById(R.id.recPickerList);
        // The dialog's list is never laid out by a window here, so it is measured and laid out by
        // hand; 1000 by 1000 pixels leaves room for the first row.
        participants.measure(0, 0);
        participants.layout(0, 0, 1000, 1000);
        TextView item = participants.getChildAt(0).findViewById(R.id.tvItem);
        assertEquals("Teknisyen Ayşe", item.getText().toString());

        item.performClick();
        waitFor(() -> fullScreen(call));
        // Picking a participant is expected to close the picker as well as switch to full screen.
        assertFalse(picker.isShowing());
    }

    @Test
    public void pickingAParticipantWithoutCameraShowsItFullScreen() {
        MultipleVideoActivity call = callWithOtherDevice(false);

        call.findViewById(R.id.imgBtnShowParticipants).performClick();
        RecyclerView participants = waitForDialog(R.id.recPickerList).findViewById(R.id.recPickerList);
        participants.measure(0, 0);
        participants.layout(0, 0, 1000, 1000);
        participants.getChildAt(0).findViewById(R.id.tvItem).performClick();
        waitFor(() -> fullScreen(call));
    }

    @Test
    public void tilesFollowParticipantsJoiningAndLeavingBeyondTwo() {
        MultipleVideoActivity call = callWithOtherDevice();
        RecyclerView tiles = call.findViewById(R.id.recVideoList);
        // Only this room is kept, so that one participant can be disconnected later; the other two
        // stay until the test ends.
        Room leaving = join("Teknisyen Can", true);
        join("Teknisyen Efe", true);
        join("Teknisyen Naz", true);
        // Four tiles for four remote participants: Ayşe from callWithOtherDevice plus Can, Efe and
        // Naz; after Can leaves, three remain.
        waitFor(() -> tiles.getAdapter().getItemCount() == 4);

        leaving.disconnect();
        waitFor(() -> tiles.getAdapter().getItemCount() == 3);
    }

    @Test
    public void previewButtonAndLocalViewActionBarStopVoiceAndVideoAndShowRoomInfo() {
        MultipleVideoActivity call = callWithOtherDevice();
        View actionBar = call.findViewById(R.id.localVideoActionLayout);
        // Each click flips the local preview between VISIBLE and INVISIBLE, so two clicks bring it
        // back.
        call.findViewById(R.id.imgBtnOnOff).performClick();
        assertEquals(View.INVISIBLE, call.findViewById(R.id.localVideoView).getVisibility());
        call.findViewById(R.id.imgBtnOnOff).performClick();
        assertEquals(View.VISIBLE, call.findViewById(R.id.localVideoView).getVisibility());

        call.findViewById(R.id.localVideoView).performClick();
        // The first tap on the local view shows the action bar; the tap at the end of the test
        // hides it again with GONE.
        assertEquals(View.VISIBLE, actionBar.getVisibility());
        call.findViewById(R.id.fabStopVoice).performClick();
        call.findViewById(R.id.fabStopVideo).performClick();
        // The icons change as soon as the button is clicked, but the disabled audio reaches the
        // other side only through the room, so that check is waited for.
        assertEquals(R.drawable.ic_mic_off, iconOf(actionBar, R.id.fabStopVoice));
        assertEquals(R.drawable.ic_videocam_off, iconOf(actionBar, R.id.fabStopVideo));
        // The first remote participant of the other device is the app itself, and its first audio
        // track is the one that was just muted.
        waitFor(() -> !other.getRemoteParticipants().get(0).getRemoteAudioTracks().get(0).isTrackEnabled());

        call.findViewById(R.id.fabShowRoomInfo).performClick();
        Dialog info = waitForDialog(R.id.tvRoomId);
        // The dialog shows the room name that callRoom set, which is the test method's name.
        assertEquals(testName.getMethodName(), ((TextView) info.findViewById(R.id.tvRoomName)).getText().toString());
        info.findViewById(R.id.btnOk).performClick();

        call.findViewById(R.id.localVideoView).performClick();
        assertEquals(View.GONE, actionBar.getVisibility());
    }

    @Test
    public void endCallAsksThenDisconnectsAndGoesBackToRoomList() {
        MultipleVideoActivity call = callWithOtherDevice();

        call.findViewById(R.id.fabDisconnetingRoom).performClick();
        // The latest dialog is read only once it is an AlertDialog, so a dialog shown earlier is
        // not taken for the confirmation.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !confirm.isShowing());
        // Cancelling must leave the call running, so no activity may have been started.
        assertNull(shadowOf(call).getNextStartedActivity());

        call.onBackPressed();
        // Back also asks for confirmation; comparing with the first dialog ensures a new one is
        // found instead of the one just closed.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(call).peekNextStartedActivity() != null);
        assertEquals(LiveShowRoomActivity.class.getName(), startedClass(call));
        assertTrue(call.isFinishing());
        // Confirming must also disconnect: the other device then sees no remote participants.
        waitFor(() -> other.getRemoteParticipants().isEmpty());
    }

    /**
     * The call's own connection ends, as when the room service completes the room.
     */
    private static void roomEnds(MultipleVideoActivity call) throws ReflectiveOperationException {
        // Reads the activity's private field "room" by name, so renaming that field breaks these
        // tests with NoSuchFieldException.
        Field room = MultipleVideoActivity.class.getDeclaredField("room");
        room.setAccessible(true);
        ((Room) room.get(call)).disconnect();
        // Runs the main-thread tasks queued by the disconnect so that the activity has handled it
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitAndEndCallStillLeaveOnceTheRoomHasEnded() throws ReflectiveOperationException {
        MultipleVideoActivity call = callWithOtherDevice();
        // The remote participant leaves first, which brings up the session-closed dialog, and then
        // the activity's own room ends under it.
        other.disconnect();
        Dialog closed = waitForDialog(R.id.tvWarnMeessage);
        roomEnds(call);
        closed.findViewById(R.id.btnExit).performClick();
        assertEquals(LiveShowRoomActivity.class.getName(), startedClass(call));

        call.onBackPressed();
        waitFor(() -> ShadowDialog.getLatestDialog() != closed);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(call).peekNextStartedActivity() != null);
        assertEquals(LiveShowRoomActivity.class.getName(), startedClass(call));
        // After the room has ended, confirming the exit must not leave the connection progress bar
        // showing.
        assertEquals(View.GONE, call.findViewById(R.id.pbConnectionRoom).getVisibility());
    }

    @Test
    public void destroyingTheCallScreenRestoresAudio() {
        // The participant joins before the activity exists, so the activity finds it on
        // connecting.
        other = join("Teknisyen Ayşe", true);
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        ActivityController<MultipleVideoActivity> call = Robolectric.buildActivity(MultipleVideoActivity.class).setup();
        waitFor(() -> !other.getRemoteParticipants().isEmpty());
        // While in the call the activity sets communication mode; destroying the activity must
        // disconnect it and set the mode back to normal.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

        call.destroy();
        waitFor(() -> other.getRemoteParticipants().isEmpty());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    @Test
    public void connectFailuresShowUnauthorizedTokenOrCheckConnection() {
        // A token that cannot be parsed is expected to give the unauthorized-token message and to
        // hide the progress bar.
        TwiliTokenEntity.getInstance().setToken("not-a-token");
        MultipleVideoActivity call = Robolectric.buildActivity(MultipleVideoActivity.class).setup().get();
        Dialog unauthorized = waitForDialog(R.id.tvWarnMeessage);
        assertEquals(call.getString(R.string.unauthorized_token), message(unauthorized));
        assertEquals(View.GONE, call.findViewById(R.id.pbConnectionRoom).getVisibility());

        TwiliTokenEntity.getInstance().setToken(BackendServer.mintAccessToken(IDENTITY));
        // With no active network the second activity is expected to show the check-connection
        // message instead of trying the room.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MultipleVideoActivity offline = Robolectric.buildActivity(MultipleVideoActivity.class).setup().get();
        // Waits for a dialog other than the first one, since both activities show the same kind of
        // warning dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != unauthorized);
        assertEquals(offline.getString(R.string.check_net_connection), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void emptyRoomShowsNotRespondingAndRetryWaits() {
        // No other participant joins this room, so the activity finds it empty and is expected to
        // report that nobody responds.
        MultipleVideoActivity call = Robolectric.buildActivity(MultipleVideoActivity.class).setup().get();

        Dialog dialog = waitForDialog(R.id.tvWarnMeessage);
        assertEquals(call.getString(R.string.not_responding), message(dialog));
        dialog.findViewById(R.id.btnTryAgain).performClick();
        assertFalse(dialog.isShowing());
        // Try again closes the dialog and shows the progress bar, leaving the activity waiting for
        // someone to join.
        assertEquals(View.VISIBLE, call.findViewById(R.id.pbConnectionRoom).getVisibility());
    }

    @Test
    public void lastParticipantLeavingShowsSessionClosedWithExitOnly() {
        MultipleVideoActivity call = callWithOtherDevice();

        other.disconnect();
        Dialog dialog = waitForDialog(R.id.tvWarnMeessage);
        assertEquals(call.getString(R.string.session_closed), message(dialog));
        // When the last participant leaves, only exit is offered, because the try-again button is
        // hidden with GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnTryAgain).getVisibility());
        dialog.findViewById(R.id.btnExit).performClick();
        assertEquals(LiveShowRoomActivity.class.getName(), startedClass(call));
        assertSame(Room.State.DISCONNECTED, other.getState());
    }
}
