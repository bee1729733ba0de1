/*
 * Callback contract that receives the remote participant chosen from a picker.
 */
package tr.com.cyriro.onlinedoctor.ui.video.interfaces;

import com.twilio.video.RemoteParticipant;

public interface OnPickerSelectedListener {
    void onPickerSelected(RemoteParticipant remoteParticipant);
}
