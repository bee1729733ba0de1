/*
 * Callback contract that receives the remote participant whose video view was selected.
 */
package tr.com.cyriro.onlinedoctor.ui.video.interfaces;

import com.twilio.video.RemoteParticipant;

public interface OnSelectedVideoViewListener {
    void onSelectedVideoViewListener(RemoteParticipant remoteParticipant);
}
