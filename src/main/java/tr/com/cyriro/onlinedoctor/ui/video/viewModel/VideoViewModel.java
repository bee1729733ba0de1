/*
 * Holds one observable event stream of Twilio remote participants: callers push a participant
 * through setRemoteParticipant, and observers subscribe through getRemoteParticipantSLE, both
 * using the same final instance.
 */
package tr.com.cyriro.onlinedoctor.ui.video.viewModel;

import androidx.lifecycle.ViewModel;

import com.twilio.video.RemoteParticipant;

import tr.com.cyriro.onlinedoctor.util.SingleLiveEvent;

public class VideoViewModel extends ViewModel {
    private final SingleLiveEvent<RemoteParticipant> remoteParticipantSLE = new SingleLiveEvent<>();

    public SingleLiveEvent<RemoteParticipant> getRemoteParticipantSLE() {
        return remoteParticipantSLE;
    }

    public void setRemoteParticipant(RemoteParticipant remoteParticipant) {
        remoteParticipantSLE.setValue(remoteParticipant);
    }
}
