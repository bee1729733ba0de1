package tr.com.cyriro.onlinedoctor.ui.video;

import androidx.appcompat.app.AppCompatActivity;

import com.twilio.video.RemoteParticipant;

import tr.com.cyriro.onlinedoctor.MultipleVideoActivity;
import tr.com.cyriro.onlinedoctor.ui.video.interfaces.OnPickerSelectedListener;

/**
 * Receives the participant picked in the call screen's picker and shows it full screen there.
 */
public class VideoActivity extends AppCompatActivity implements OnPickerSelectedListener {

    @Override
    public void onPickerSelected(RemoteParticipant remoteParticipant) {
        MultipleVideoActivity.getVideoViewModel().setRemoteParticipant(remoteParticipant);
    }
}
