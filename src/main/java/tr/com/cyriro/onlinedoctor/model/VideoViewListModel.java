/*
 * Pairs a Twilio RemoteParticipant with a selected flag; both can be changed after construction,
 * so a list can swap the participant or toggle selection in place.
 */
package tr.com.cyriro.onlinedoctor.model;

import com.twilio.video.RemoteParticipant;

/**
 * One participant tile of the call screen; selected tiles show their video.
 */
public class VideoViewListModel {
    private RemoteParticipant remoteParticipant;
    /**
     * Starts as the constructor argument; only setSelected changes it afterward.
     */
    private boolean selected;

    public VideoViewListModel(RemoteParticipant remoteParticipant, boolean selected) {
        this.remoteParticipant = remoteParticipant;
        this.selected = selected;
    }

    public RemoteParticipant getRemoteParticipant() {
        return remoteParticipant;
    }

    public void setRemoteParticipant(RemoteParticipant remoteParticipant) {
        this.remoteParticipant = remoteParticipant;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
