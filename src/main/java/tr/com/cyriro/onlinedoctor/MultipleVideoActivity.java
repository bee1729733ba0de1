/*
 * Runs a multi-party video call. onCreate builds the local microphone and camera tracks, wires the
 * buttons, subscribes to the shared VideoViewModel, and then connects to the room named by the
 * CallingHistoryEntity singleton, using the token held by TwiliTokenEntity. Room and participant
 * callbacks add participants to a set, and setVideoViewAdapter turns that set into the horizontal
 * list model; an empty set shows a session-closed dialog instead. A selected participant, or one
 * with more than one video track, is pushed to the view model, whose observer lays a full-screen
 * view over the screen; unpublishing a "screen" track removes it again. Hang-up, back and the
 * dialog's exit button disconnect, save the call history and open LiveShowRoomActivity, while
 * onDestroy releases the tracks and restores audio.
 */
package tr.com.cyriro.onlinedoctor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.twilio.video.AspectRatio;
import com.twilio.video.CameraCapturer;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.NetworkQualityConfiguration;
import com.twilio.video.NetworkQualityVerbosity;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.twilio.video.VideoConstraints;
import com.twilio.video.VideoDimensions;
import com.twilio.video.VideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tr.com.cyriro.onlinedoctor.dao.CallingHistoryDatabase;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryEntity;
import tr.com.cyriro.onlinedoctor.databinding.ActivityMultipleVideoBinding;
import tr.com.cyriro.onlinedoctor.databinding.PickerDialogLayoutBinding;
import tr.com.cyriro.onlinedoctor.model.TwiliTokenEntity;
import tr.com.cyriro.onlinedoctor.model.VideoViewListModel;
import tr.com.cyriro.onlinedoctor.ui.main.view.LiveShowRoomActivity;
import tr.com.cyriro.onlinedoctor.ui.video.adapter.PickerItemAdapter;
import tr.com.cyriro.onlinedoctor.ui.video.interfaces.OnSelectedVideoViewListener;
import tr.com.cyriro.onlinedoctor.ui.video.viewModel.VideoViewModel;
import tr.com.cyriro.onlinedoctor.util.CameraCapturerCompat;
import tr.com.cyriro.onlinedoctor.util.ShowPopUp;

/**
 * Implements OnSelectedVideoViewListener so that a selection callback can hand the chosen
 * participant to the shared view model, which then shows it full screen.
 */
public class MultipleVideoActivity extends AppCompatActivity implements OnSelectedVideoViewListener {
    private static final String TAG = "MultipleVideoActivity";
    private static final String LOCAL_AUDIO_TRACK_NAME = "mic";
    private ActivityMultipleVideoBinding activityMultipleVideoBinding;
    private Room room;
    private CameraCapturerCompat cameraCapturerCompat;
    private LocalVideoTrack localVideoTrack;
    private LocalAudioTrack localAudioTrack;
    private AudioManager audioManager;
    private boolean disconnectedFromOnDestroy;
    /**
     * Mode saved by configureAudio(true) and put back by configureAudio(false); the restore is
     * only meaningful after an enable call has filled it.
     */
    private int previousAudioMode;
    /**
     * Microphone-mute state from before the call, saved and restored in the same pair of
     * configureAudio calls as the audio mode.
     */
    private boolean previousMicrophoneMute;
    /**
     * Built only on API 26 and above, by requestAudioFocus, and abandoned when audio is switched
     * off again.
     */
    private AudioFocusRequest audioFocusRequest;
    /**
     * Because these flags are static, they outlive the activity instance, so a new instance starts
     * in whatever state the previous one left them.
     */
    private static boolean isLocalCameraSmall = true;
    private static boolean isCameraSee = true;
    /**
     * Set when the room had no other participant at connect time and cleared when one joins; the
     * Try-again button reads it to decide whether to show the spinner again.
     */
    private static boolean isNoResponse = false;
    /**
     * The full-screen overlay that the observer added most recently; closeShareScreen removes this
     * one from mainLayout.
     */
    private static RelativeLayout baseLayout;
    /**
     * Replaced on every onCreate and exposed through getVideoViewModel, so static callers always
     * reach the model of the most recently created instance.
     */
    private static VideoViewModel videoViewModel;

    /**
     * A set, so that the many track callbacks for the same participant add them only once; every
     * list rebuild starts from it.
     */
    private Set<RemoteParticipant> remoteParticipantSet;
    /**
     * Shared by reference with VideoViewListAdapter; setVideoViewAdapter clears and refills it
     * rather than replacing it.
     */
    private static List<VideoViewListModel> videoViewListModels;
    /**
     * Snapshot of the set taken at the last rebuild; the participant picker lists this copy.
     */
    private List<RemoteParticipant> remoteParticipantList;
    /**
     * Created only when the list holds one or two participants; the larger case only notifies the
     * existing instance.
     */
    private VideoViewListAdapter videoViewListAdapter;
    /**
     * Last picker dialog shown, kept so the observer can close it once a participant has been
     * picked.
     */
    private AlertDialog pickerDialog;
    /**
     * Taken when the instance is constructed, just before onCreate; saveCallingHistory uses it
     * both as the call date and as the start of the call duration.
     */
    private final long callStartTime = System.currentTimeMillis();


    /**
     * The order matters: the binding must exist before tracks and listeners touch views, the view
     * model before it is observed, and the local tracks before connectToRoom so they are published
     * in the ConnectOptions.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMultipleVideoBinding = DataBindingUtil.setContentView(this, R.layout.activity_multiple_video);
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        CreateVideoTracks(activityMultipleVideoBinding);
        observeRemoteParticipant();
        connectToRoom(CallingHistoryEntity.getInstance().getRoomName());
    }

    /**
     * Prepares the collections, the audio manager and the local tracks, then wires each button to
     * a toggle or dialog method. This must run before connectToRoom, because room callbacks write
     * into these collections.
     */
    private void CreateVideoTracks(ActivityMultipleVideoBinding activityMultipleVideoBinding) {
        //Init
        activityMultipleVideoBinding.pbConnectionRoom.getIndeterminateDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
        activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.VISIBLE);
        remoteParticipantSet = new HashSet<>();
        remoteParticipantList = new ArrayList<>();
        videoViewListModels = new ArrayList<>();
        activityMultipleVideoBinding.localVideoView.setMirror(false);
        // configureAudio in connectToRoom depends on this manager being set first.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        //Create Local Audio Track
        localAudioTrack = LocalAudioTrack.create(this, true, LOCAL_AUDIO_TRACK_NAME);
        //Create Local Video Track
        cameraCapturerCompat = new CameraCapturerCompat(this, getAvailableCameraSource());
        // The camera is constrained to 16:9, at no less than 540p and no more than 720p.
        VideoConstraints videoConstraints = new VideoConstraints.Builder()
                .aspectRatio(AspectRatio.ASPECT_RATIO_16_9)
                .minVideoDimensions(VideoDimensions.HD_540P_VIDEO_DIMENSIONS)
                .maxVideoDimensions(VideoDimensions.HD_720P_VIDEO_DIMENSIONS)
                .build();
        // Created enabled, but no renderer is attached here; setVideoViewAdapter attaches
        // localVideoView the first time it finds that view GONE.
        localVideoTrack = LocalVideoTrack.create(this, true, cameraCapturerCompat.getVideoCapturer(), videoConstraints);

        // The power button hides or shows the list and preview; tapping the preview switches it
        // between small and full size.
        activityMultipleVideoBinding.imgBtnOnOff.setOnClickListener(x -> {
            hideOpenCameraPreview();
        });
        activityMultipleVideoBinding.localVideoView.setOnClickListener(x -> {
            animToPhoneSmallCamera();
        });
        activityMultipleVideoBinding.imgBtnShowParticipants.setOnClickListener(x -> {
            showParticipantPicker();
        });
        activityMultipleVideoBinding.localVideoActionLayout.fabStopVideo.setOnClickListener(x -> {
            pauseVideo();
        });
        activityMultipleVideoBinding.localVideoActionLayout.fabStopVoice.setOnClickListener(x -> {
            pauseVoice();
        });
        activityMultipleVideoBinding.localVideoActionLayout.fabShowRoomInfo.setOnClickListener(x -> {
            showRoomInfo();
        });
        // Hang-up goes through the confirmation dialog in stopVideo rather than disconnecting at
        // once.
        activityMultipleVideoBinding.localVideoActionLayout.fabDisconnetingRoom.setOnClickListener(x -> {
            stopVideo();
        });
    }

    /**
     * configureAudio(true) runs before connecting so the pre-call mode and mute state are saved.
     * Network quality is reported at minimal verbosity for both the local and the remote side, and
     * each local track is added only if it was created.
     */
    private void connectToRoom(String roomName) {
        configureAudio(true);
        String token = TwiliTokenEntity.getInstance().getToken();

        NetworkQualityConfiguration networkQualityConfiguration = new NetworkQualityConfiguration(
                NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL,
                NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL
        );

        ConnectOptions.Builder connectOptionsBuilder = new ConnectOptions.Builder(token)
                .enableNetworkQuality(true)
                .networkQualityConfiguration(networkQualityConfiguration)
                .roomName(roomName);

        if (localAudioTrack != null) {
            connectOptionsBuilder.audioTracks(Collections.singletonList(localAudioTrack));
        }

        if (localVideoTrack != null) {
            connectOptionsBuilder.videoTracks(Collections.singletonList(localVideoTrack));
        }

        // The room is stored at once so that exit, hang-up and onDestroy can disconnect it; all
        // later state arrives through roomListener.
        room = Video.connect(getApplicationContext(), connectOptionsBuilder.build(), roomListener());
    }

    /**
     * Returns a fresh listener that drives the spinner, the failure dialogs and the participant
     * set for the whole life of the connection.
     */
    private Room.Listener roomListener() {
        return new Room.Listener() {
            @Override
            public void onConnected(@NonNull Room room) {
                // With nobody else in the room, the dialog keeps its Try-again button (hideButton
                // false) and the spinner is left visible.
                if (room.getRemoteParticipants().size() == 0) {
                    isNoResponse = true;
                    connectionFailurePopUp(getString(R.string.not_responding), false);
                } else {
                    activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.GONE);
                    // Existing participants only get a listener here; they enter the set later,
                    // when their track callbacks arrive.
                    for (RemoteParticipant remoteParticipant : room.getRemoteParticipants()) {
                        remoteParticipant.setListener(remoteParticipantListener());
                    }
                }
            }

            @Override
            public void onReconnecting(@NonNull Room room, @NonNull TwilioException error) {
                activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReconnected(@NonNull Room room) {
                activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.GONE);
            }


            @Override
            public void onConnectFailure(@NonNull Room room, @NonNull TwilioException e) {
                try {
                    // These three codes have their own message; any other failure shows the
                    // error's own message. Each hides the spinner.
                    if (e.getCode() == 20104) {
                        activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.GONE);
                        connectionFailurePopUp(getString(R.string.unauthorized_token), false);
                    } else if (e.getCode() == 53001 || e.getCode() == 53005) {
                        activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.GONE);
                        connectionFailurePopUp(getString(R.string.check_net_connection), false);
                    } else {
                        activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.GONE);
                        connectionFailurePopUp(e.getMessage(), false);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            // For the two listed codes the popup is shown and the room field is kept. Every other
            // case, including a null error after a user disconnect, clears the room and restores
            // audio, unless onDestroy has already done so.
            @Override
            public void onDisconnected(@NonNull Room room, @Nullable TwilioException e) {
                try {
                    if (e != null && e.getCode() == 53001) {
                        activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.GONE);
                        connectionFailurePopUp(getString(R.string.check_net_connection), false);
                    } else if (e != null && e.getCode() == 53002) {
                        activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.GONE);
                        connectionFailurePopUp(getString(R.string.connection_timeout), false);
                    } else {
                        // With room null, a later exit or hang-up skips disconnect and only saves
                        // and leaves.
                        MultipleVideoActivity.this.room = null;
                        if (!disconnectedFromOnDestroy) {
                            configureAudio(false);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            // Joining clears the no-response state and hides the spinner, but the participant is
            // added to the list only once a track subscription arrives.
            @Override
            public void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant
                    remoteParticipant) {
                Log.e(TAG, "onParticipantConnected : " + remoteParticipant.getIdentity());
                isNoResponse = false;
                activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.GONE);
                remoteParticipant.setListener(remoteParticipantListener());
            }

            // Dropping the last participant leaves the set empty, so the rebuild shows the
            // session-closed dialog.
            @Override
            public void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
                remoteParticipantSet.remove(remoteParticipant);
                setVideoViewAdapter();
            }

            // These three callbacks only log.
            @Override
            public void onRecordingStarted(@NonNull Room room) {
                Log.d(TAG, "Connected to " + room.getName());
            }

            @Override
            public void onRecordingStopped(@NonNull Room room) {
                Log.d(TAG, "Connected to " + room.getName());
            }

            @Override
            public void onDominantSpeakerChanged(@NonNull Room room, @Nullable RemoteParticipant remoteParticipant) {
                Log.d(TAG, "Connected to " + room.getName());
            }
        };
    }

    // Listener for a remote participant's track events
    private RemoteParticipant.Listener remoteParticipantListener() {
        // Each callback that adds a participant also reinstalls a fresh instance of this listener
        // on that participant, with the same behaviour as before.
        return new RemoteParticipant.Listener() {
            @Override
            public void onAudioTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
                Log.e(TAG, "onAudioTrackPublished");
            }

            @Override
            public void onAudioTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
                Log.e(TAG, "onAudioTrackUnpublished");
            }

            // Subscribing to audio is enough to list a participant; the set ignores a repeat from
            // a later video subscription.
            @Override
            public void onAudioTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull RemoteAudioTrack remoteAudioTrack) {
                Log.e(TAG, "onAudioTrackSubscribed");
                remoteParticipant.setListener(remoteParticipantListener());
                remoteParticipantSet.add(remoteParticipant);
                setVideoViewAdapter();
            }

            @Override
            public void onAudioTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull TwilioException twilioException) {
                Log.e(TAG, "onAudioTrackSubscriptionFailed");
            }

            @Override
            public void onAudioTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull RemoteAudioTrack remoteAudioTrack) {
                Log.e(TAG, "onAudioTrackUnsubscribed");
            }

            @Override
            public void onVideoTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
                Log.e(TAG, "onVideoTrackPublished");
            }

            // A track named "screen" closes the full-screen overlay; any other name re-adds the
            // participant and rebuilds the list.
            @Override
            public void onVideoTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
                Log.e(TAG, "onVideoTrackUnpublished");
                if (remoteVideoTrackPublication.getTrackName().equals("screen")) {
                    closeShareScreen();
                } else {
                    remoteParticipant.setListener(remoteParticipantListener());
                    remoteParticipantSet.add(remoteParticipant);
                    setVideoViewAdapter();
                }
            }

            // A participant with more than one video track publication, for example camera plus a
            // second track, goes to the view model and so to the full-screen overlay; one with a
            // single track only joins the list.
            @Override
            public void onVideoTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull RemoteVideoTrack remoteVideoTrack) {
                Log.e(TAG, "onVideoTrackSubscribed : " + remoteParticipant.getIdentity());
                remoteParticipant.setListener(remoteParticipantListener());
                if (remoteParticipant.getRemoteVideoTracks().size() > 1) {
                    // The update is posted to the UI thread, because the observer creates views.
                    MultipleVideoActivity.this.runOnUiThread(() -> videoViewModel.setRemoteParticipant(remoteParticipant));
                } else {
                    remoteParticipantSet.add(remoteParticipant);
                    setVideoViewAdapter();
                }
            }

            @Override
            public void onVideoTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull TwilioException twilioException) {
                Log.e(TAG, "onVideoTrackSubscriptionFailed");
            }

            @Override
            public void onVideoTrackUnsubscribed(@NonNull RemoteParticipant
                                                         remoteParticipant, @NonNull RemoteVideoTrackPublication
                                                 remoteVideoTrackPublication, @NonNull RemoteVideoTrack remoteVideoTrack) {
                Log.e(TAG, "onVideoTrackUnsubscribed");
            }

            @Override
            public void onDataTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication) {
                Log.e(TAG, "onDataTrackPublished");
            }

            @Override
            public void onDataTrackUnpublished(@NonNull RemoteParticipant
                                                       remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication) {
                Log.e(TAG, "onDataTrackUnpublished");
            }

            @Override
            public void onDataTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull RemoteDataTrack remoteDataTrack) {
                Log.e(TAG, "onDataTrackSubscribed");
            }

            @Override
            public void onDataTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull TwilioException twilioException) {
                Log.e(TAG, "onDataTrackSubscriptionFailed");
            }

            @Override
            public void onDataTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull RemoteDataTrack remoteDataTrack) {
                Log.e(TAG, "onDataTrackUnsubscribed");
            }

            // Enabling and disabling audio both rebuild the list from the participants' current
            // state.
            @Override
            public void onAudioTrackEnabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
                Log.e(TAG, "onAudioTrackEnabled");
                remoteParticipant.setListener(remoteParticipantListener());
                remoteParticipantSet.add(remoteParticipant);
                setVideoViewAdapter();
            }

            @Override
            public void onAudioTrackDisabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
                Log.e(TAG, "onAudioTrackDisabled");
                remoteParticipant.setListener(remoteParticipantListener());
                remoteParticipantSet.add(remoteParticipant);
                setVideoViewAdapter();
            }

            // Video enable and disable only log and leave the list as it is.
            @Override
            public void onVideoTrackEnabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
                Log.e(TAG, "onVideoTrackEnabled");
            }

            @Override
            public void onVideoTrackDisabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
                Log.e(TAG, "onVideoTrackDisabled");
            }
        };
    }

    /**
     * Rebuilds the list from the set. With 0 participants it shows the session-closed dialog
     * without Try-again. With 1–2 it refills the models and installs a new adapter and a
     * horizontal layout manager. With more, it refills and notifies. Example: A and B get a new
     * adapter; when C joins, the size is 3 and the existing adapter redraws.
     */
    private void setVideoViewAdapter() {

        // The local preview is shown and given its renderer only when it is found GONE, so later
        // rebuilds do not add the renderer again.
        if (activityMultipleVideoBinding.localVideoView.getVisibility() == View.GONE) {
            activityMultipleVideoBinding.localVideoView.setVisibility(View.VISIBLE);
            localVideoTrack.addRenderer(activityMultipleVideoBinding.localVideoView);
            activityMultipleVideoBinding.localVideoView.setMirror(cameraCapturerCompat.getCameraSource() == CameraCapturer.CameraSource.FRONT_CAMERA);
            activityMultipleVideoBinding.localVideoView.setMirror(false);
        }

        // The copy takes HashSet iteration order, so the list order does not follow join order.
        remoteParticipantList = new ArrayList<>(remoteParticipantSet);
        if (remoteParticipantList.size() < 1) {
            connectionFailurePopUp(getString(R.string.session_closed), true);
        } else if (remoteParticipantList.size() > 2) {
            // The shared model list is rebuilt in place, so the adapter keeps it and only redraws.
            videoViewListModels.clear();
            for (RemoteParticipant remoteParticipant : remoteParticipantList) {
                videoViewListModels.add(new VideoViewListModel(remoteParticipant, true));
            }
            videoViewListAdapter.notifyDataSetChanged();
        } else {
            if (videoViewListModels.size() > 0) {
                videoViewListModels.clear();
            }
            for (int i = 0; i < remoteParticipantList.size(); i++) {
                videoViewListModels.add(new VideoViewListModel(remoteParticipantList.get(i), true));
            }
            // A new adapter over the same static list replaces any previous one on every 1–2
            // participant rebuild.
            videoViewListAdapter = new VideoViewListAdapter(this, videoViewListModels);
            activityMultipleVideoBinding.recVideoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            activityMultipleVideoBinding.recVideoList.setAdapter(videoViewListAdapter);
        }

    }

    /**
     * Each participant posted to the view model gets a new overlay on mainLayout: a 50×50 px mic
     * icon at the top end and a full-size VideoView. The list and the local preview are hidden,
     * and every list item is marked unselected.
     */
    private void observeRemoteParticipant() {
        videoViewModel.getRemoteParticipantSLE().observe(this, remoteParticipant -> {
            if (pickerDialog != null) {
                pickerDialog.dismiss();
            }
            // The hidden look matches the one hideOpenCameraPreview gives, although that method's
            // isCameraSee flag is left unchanged here.
            activityMultipleVideoBinding.imgBtnOnOff.setBackgroundResource(R.drawable.power_off_background);
            activityMultipleVideoBinding.recVideoList.setVisibility(View.INVISIBLE);
            activityMultipleVideoBinding.localVideoView.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParamsRelativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Margins are raw pixels, 10 on each side.
            layoutParamsRelativeLayout.setMargins(10, 10, 10, 10);

            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setLayoutParams(layoutParamsRelativeLayout);

            RelativeLayout.LayoutParams layoutParamsImageButton = new RelativeLayout.LayoutParams(50, 50);
            layoutParamsImageButton.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParamsImageButton.setMargins(0, 10, 10, 10);

            ImageButton imageButton = new ImageButton(this);
            imageButton.setBackgroundResource(R.drawable.ic_mic_on);
            imageButton.setLayoutParams(layoutParamsImageButton);

            VideoView videoView = new VideoView(this);
            videoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoView.setMirror(false);
            relativeLayout.addView(imageButton);
            relativeLayout.addView(videoView);

            // With more than one track the second publication (index 1) is rendered, otherwise the
            // first, if any. The renderer is attached only if that publication currently has a
            // subscribed track.
            if (remoteParticipant.getRemoteVideoTracks().size() > 1) {
                if (remoteParticipant.getRemoteVideoTracks().get(1).getRemoteVideoTrack() != null) {
                    remoteParticipant.getRemoteVideoTracks().get(1).getRemoteVideoTrack().addRenderer(videoView);
                }
            } else if (!remoteParticipant.getRemoteVideoTracks().isEmpty()) {
                if (remoteParticipant.getRemoteVideoTracks().get(0).getRemoteVideoTrack() != null) {
                    remoteParticipant.getRemoteVideoTracks().get(0).getRemoteVideoTrack().addRenderer(videoView);
                }
            }
            // The overlay is added as the newest child of mainLayout and remembered so that
            // closeShareScreen can find it.
            activityMultipleVideoBinding.mainLayout.addView(relativeLayout);
            setBaseLayout(relativeLayout);
            // Each item is redrawn with the list passed as the change payload, after its selected
            // flag has been cleared.
            for (int i = 0; i < videoViewListModels.size(); i++) {
                videoViewListModels.get(i).setSelected(false);
                videoViewListModels.get(i).setRemoteParticipant(videoViewListModels.get(i).getRemoteParticipant());
                videoViewListAdapter.notifyItemChanged(i, videoViewListModels);
            }
            // Only an overlay for a participant with fewer than two tracks closes on tap; with two
            // or more, it stays until a "screen" unpublish calls closeShareScreen.
            if (remoteParticipant.getRemoteVideoTracks().size() < 2) {
                relativeLayout.setOnClickListener(x -> {
                    activityMultipleVideoBinding.localVideoView.setVisibility(View.VISIBLE);
                    activityMultipleVideoBinding.recVideoList.setVisibility(View.VISIBLE);
                    activityMultipleVideoBinding.viewSeparate.setVisibility(View.VISIBLE);
                    activityMultipleVideoBinding.imgBtnShowParticipants.setVisibility(View.VISIBLE);
                    activityMultipleVideoBinding.imgBtnOnOff.setVisibility(View.VISIBLE);
                    // Closing by tap marks every item selected again before the overlay is
                    // removed.
                    for (int i = 0; i < videoViewListModels.size(); i++) {
                        videoViewListModels.get(i).setSelected(true);
                        videoViewListModels.get(i).setRemoteParticipant(videoViewListModels.get(i).getRemoteParticipant());
                        videoViewListAdapter.notifyItemChanged(i, videoViewListModels);
                    }
                    activityMultipleVideoBinding.mainLayout.removeView(relativeLayout);
                });
            }
        });
    }

    /**
     * Restores the views the overlay hid and removes the overlay recorded by setBaseLayout.
     */
    private void closeShareScreen() {
        activityMultipleVideoBinding.localVideoView.setVisibility(View.VISIBLE);
        activityMultipleVideoBinding.recVideoList.setVisibility(View.VISIBLE);
        activityMultipleVideoBinding.viewSeparate.setVisibility(View.VISIBLE);
        activityMultipleVideoBinding.imgBtnShowParticipants.setVisibility(View.VISIBLE);
        activityMultipleVideoBinding.imgBtnOnOff.setVisibility(View.VISIBLE);
        activityMultipleVideoBinding.mainLayout.removeView(getBaseLayout());
    }

    /**
     * Prefers the front camera and falls back to the back camera when the front one is not
     * available.
     */
    private CameraCapturer.CameraSource getAvailableCameraSource() {
        return CameraCapturer.isSourceAvailable(CameraCapturer.CameraSource.FRONT_CAMERA) ? CameraCapturer.CameraSource.FRONT_CAMERA : CameraCapturer.CameraSource.BACK_CAMERA;
    }

    /**
     * Enabling saves the mode before setting MODE_IN_COMMUNICATION and saves the mute state before
     * unmuting; disabling puts both back and gives up focus. Any exception is logged, so the call
     * goes on.
     */
    private void configureAudio(boolean enable) {
        try {
            if (enable) {
                previousAudioMode = audioManager.getMode();
                // Request audio focus before switching the audio mode.
                requestAudioFocus();
                /*
                 * Use MODE_IN_COMMUNICATION as the audio mode during the call.
                 */
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

                /*
                 * Always disable microphone mute during the call.
                 */
                previousMicrophoneMute = audioManager.isMicrophoneMute();
                audioManager.setMicrophoneMute(false);
            } else {
                audioManager.setMode(previousAudioMode);
                // On API 26 and above the stored request is abandoned; older versions use the
                // legacy call with the same null listener that requestAudioFocus passed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                } else {
                    audioManager.abandonAudioFocus(null);
                }
                audioManager.setMicrophoneMute(previousMicrophoneMute);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for transient focus for voice speech and accepts a delayed grant. Focus changes are
     * ignored, and so is the result of the request.
     */
    private void requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes playbackAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(playbackAttributes).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(i -> {
            }).build();
            audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, with the message, a red Exit button and a green
     * Try-again button; hideButton true removes Try-again. The window background is a rounded grey
     * shape.
     */
    private void connectionFailurePopUp(String message, boolean hideButton) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View layoutView = LayoutInflater.from(this).inflate(R.layout.layout_room_connection_failure, null);
        Button btnExitDialog = layoutView.findViewById(R.id.btnExit);
        Button btnReconnect = layoutView.findViewById(R.id.btnTryAgain);
        TextView tvMessage = layoutView.findViewById(R.id.tvWarnMeessage);
        tvMessage.setText(message);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(50f);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#dcdde1"));
        // The inset leaves 40 px around every side of the rounded window background.
        InsetDrawable insetGradient = new InsetDrawable(gradientDrawable, 40);

        // The variable is reused for the Exit button's red background; the grey shape above is
        // kept through the inset.
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(50f);
        gradientDrawable.setColor(Color.parseColor("#c0392b"));

        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(50f);
        gradientDrawable2.setColor(Color.parseColor("#2ecc71"));

        btnExitDialog.setBackground(gradientDrawable);
        btnReconnect.setBackground(gradientDrawable2);

        // Back and taps outside cannot close it, so the user has to choose one of the two buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(layoutView);
        if (hideButton)
            btnReconnect.setVisibility(View.GONE);
        final AlertDialog alertDialog = dialogBuilder.create();
        // The window exists only after create(), so the background is set between create and show.
        alertDialog.getWindow().setBackgroundDrawable(insetGradient);
        alertDialog.show();
        btnReconnect.setOnClickListener(x -> {
            alertDialog.dismiss();
            // Only the spinner changes; the room stays connected and waits for
            // onParticipantConnected to hide it.
            if (isNoResponse) {
                activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.VISIBLE);
            }
        });
        btnExitDialog.setOnClickListener(x -> {
            alertDialog.dismiss();
            // Exit disconnects the room if it has not ended, records the call, opens
            // LiveShowRoomActivity and finishes this activity.
            if (room != null) {
                room.disconnect();
            }
            saveCallingHistory();
            startActivity(new Intent(this, LiveShowRoomActivity.class));
            finish();
        });
    }

    /**
     * Asks for confirmation; Yes disconnects a live room, saves the history, opens
     * LiveShowRoomActivity and finishes, while No does nothing.
     */
    private void stopVideo() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.finish_calling)
                .setMessage(R.string.sure_finish_calling)
                .setPositiveButton(R.string.yes, (dialog, whichButton) -> {
                    activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.VISIBLE);
                    if (room != null) {
                        room.disconnect();
                    }
                    saveCallingHistory();
                    activityMultipleVideoBinding.pbConnectionRoom.setVisibility(View.GONE);
                    startActivity(new Intent(this, LiveShowRoomActivity.class));
                    finish();
                })
                .setNegativeButton(R.string.no, (dialog, whichButton) -> {

                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Records the call on the shared entity: its date is when this screen started, in epoch
     * milliseconds, and its timer the time from then until now.
     */
    private void saveCallingHistory() {
        // The same singleton that supplied the room name; the date is stored as a string of epoch
        // milliseconds.
        CallingHistoryEntity callingHistoryEntity = CallingHistoryEntity.getInstance();
        callingHistoryEntity.date = String.valueOf(callStartTime);
        // Example: 95,000 ms after start gives 95 seconds, which formatElapsedTime shows as
        // "01:35".
        callingHistoryEntity.setTimer(DateUtils.formatElapsedTime((System.currentTimeMillis() - callStartTime) / 1000));
        CallingHistoryDatabase.getInstance(this).callingHistoryDao().insertHistory(callingHistoryEntity);
    }

    /**
     * Lists the participants; a pick goes through VideoActivity to the view model, whose observer
     * closes this dialog and shows that participant full screen.
     */
    private void showParticipantPicker() {
        // The picker lists the snapshot from the last rebuild, so participants that arrived later
        // but have no subscribed track yet are not in it.
        PickerDialogLayoutBinding pickerDialogLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.picker_dialog_layout, null, false);
        pickerDialogLayoutBinding.recPickerList.setLayoutManager(new LinearLayoutManager(this));
        pickerDialogLayoutBinding.recPickerList.setAdapter(new PickerItemAdapter(remoteParticipantList, TAG));
        pickerDialog = new AlertDialog.Builder(this).setView(pickerDialogLayoutBinding.getRoot()).show();
    }

    /**
     * Toggles the list and local preview; INVISIBLE keeps their space in the layout. Because the
     * flag is static, its state carries over into new instances.
     */
    private void hideOpenCameraPreview() {
        if (isCameraSee) {
            isCameraSee = false;
            activityMultipleVideoBinding.imgBtnOnOff.setBackgroundResource(R.drawable.power_off_background);
            activityMultipleVideoBinding.recVideoList.setVisibility(View.INVISIBLE);
            activityMultipleVideoBinding.localVideoView.setVisibility(View.INVISIBLE);
        } else {
            activityMultipleVideoBinding.imgBtnOnOff.setBackgroundResource(R.drawable.power_on_background);
            activityMultipleVideoBinding.recVideoList.setVisibility(View.VISIBLE);
            activityMultipleVideoBinding.localVideoView.setVisibility(View.VISIBLE);
            isCameraSee = true;
        }
    }

    /**
     * Switches the local preview between full size, where the list is gone and the action bar is
     * shown with weight 1 and match-parent, and small, a centred 200×200 px preview with weight
     * 0.5 and the list back.
     */
    private void animToPhoneSmallCamera() {
        if (isLocalCameraSmall) {
            isLocalCameraSmall = false;
            activityMultipleVideoBinding.listLayout.setVisibility(View.GONE);
            activityMultipleVideoBinding.viewSeparate.setVisibility(View.GONE);
            activityMultipleVideoBinding.imgBtnShowParticipants.setVisibility(View.GONE);
            activityMultipleVideoBinding.imgBtnOnOff.setVisibility(View.GONE);
            activityMultipleVideoBinding.localVideoActionLayout.baseLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParamsLinearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            activityMultipleVideoBinding.localLayout.setLayoutParams(layoutParamsLinearLayout);
            RelativeLayout.LayoutParams layoutParamsRelativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            activityMultipleVideoBinding.localVideoView.setLayoutParams(layoutParamsRelativeLayout);
        } else {
            activityMultipleVideoBinding.listLayout.setVisibility(View.VISIBLE);
            activityMultipleVideoBinding.viewSeparate.setVisibility(View.VISIBLE);
            activityMultipleVideoBinding.imgBtnShowParticipants.setVisibility(View.VISIBLE);
            activityMultipleVideoBinding.imgBtnOnOff.setVisibility(View.VISIBLE);
            isLocalCameraSmall = true;
            activityMultipleVideoBinding.localVideoActionLayout.baseLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParamsLinearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
            activityMultipleVideoBinding.localLayout.setLayoutParams(layoutParamsLinearLayout);
            RelativeLayout.LayoutParams layoutParamsRelativeLayout = new RelativeLayout.LayoutParams(200, 200);
            layoutParamsRelativeLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            activityMultipleVideoBinding.localVideoView.setLayoutParams(layoutParamsRelativeLayout);
        }
    }

    /**
     * Flips the enabled state; the track stays published, and the icon shows the new state.
     */
    private void pauseVideo() {
        boolean enable = !localVideoTrack.isEnabled();
        localVideoTrack.enable(enable);
        int icon = enable ? R.drawable.ic_videocam_on : R.drawable.ic_videocam_off;
        activityMultipleVideoBinding.localVideoActionLayout.fabStopVideo.setImageDrawable(ContextCompat.getDrawable(this, icon));
    }

    /**
     * Does nothing when there is no audio track, for example when creation failed or after
     * onDestroy released it.
     */
    private void pauseVoice() {
        if (localAudioTrack != null) {
            boolean enable = !localAudioTrack.isEnabled();
            localAudioTrack.enable(enable);
            int icon = enable ? R.drawable.ic_mic_on : R.drawable.ic_mic_off;
            activityMultipleVideoBinding.localVideoActionLayout.fabStopVoice.setImageDrawable(ContextCompat.getDrawable(this, icon));
        }
    }

    private void showRoomInfo() {
        ShowPopUp.getInstance().showRoomInfo(this);
    }

    /**
     * Back runs the same confirmation as the hang-up button instead of simply finishing.
     */
    @Override
    public void onBackPressed() {
        stopVideo();
    }

    @Override
    protected void onDestroy() {
        // Setting disconnectedFromOnDestroy tells onDisconnected not to call
        // configureAudio(false), so audio is restored here once, not from the disconnect callback
        // that may come after teardown.
        if (room != null && room.getState() != Room.State.DISCONNECTED) {
            room.disconnect();
            disconnectedFromOnDestroy = true;
            configureAudio(false);
        }
        // Tracks are released after the disconnect and set to null, so later null checks see no
        // track.
        if (localAudioTrack != null) {
            localAudioTrack.release();
            localAudioTrack = null;
        }
        if (localVideoTrack != null) {
            localVideoTrack.release();
            localVideoTrack = null;
        }
        super.onDestroy();
    }

    /**
     * Forwards the selection to the view model, whose observer opens the full-screen overlay.
     */
    @Override
    public void onSelectedVideoViewListener(RemoteParticipant remoteParticipant) {
        getVideoViewModel().setRemoteParticipant(remoteParticipant);
    }

    /**
     * Static, so other classes can reach the view model of the current instance without holding
     * the activity.
     */
    public static VideoViewModel getVideoViewModel() {
        return videoViewModel;
    }

    public static RelativeLayout getBaseLayout() {
        return baseLayout;
    }

    /**
     * Records the overlay that closeShareScreen will later remove.
     */
    public static void setBaseLayout(RelativeLayout baseLayout) {
        MultipleVideoActivity.baseLayout = baseLayout;
    }
}
