/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: another participant of the
 * room as this device sees it. Its tracks are subscribed one main-thread turn after it is
 * announced, so that the app has set its listener.
 */
package com.twilio.video;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds this device's view of another room member from that member's local tracks; the Room stub
 * drives published, unpublished and enabledChanged, and each callback goes to the set listener,
 * whose default does nothing.
 */
public class RemoteParticipant {
    private final String identity;
    private final List<RemoteAudioTrackPublication> remoteAudioTracks = new ArrayList<>();
    private final List<RemoteVideoTrackPublication> remoteVideoTracks = new ArrayList<>();
    private Listener listener = new Listener() {
    };

    RemoteParticipant(LocalParticipant participant) {
        identity = participant.getIdentity();
        for (LocalTrack track : participant.audioTracks) {
            remoteAudioTracks.add(new RemoteAudioTrackPublication(track));
        }
        for (LocalTrack track : participant.videoTracks) {
            remoteVideoTracks.add(new RemoteVideoTrackPublication(track));
        }
    }

    public String getIdentity() {
        return identity;
    }

    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    public List<RemoteAudioTrackPublication> getRemoteAudioTracks() {
        return remoteAudioTracks;
    }

    public List<RemoteVideoTrackPublication> getRemoteVideoTracks() {
        return remoteVideoTracks;
    }

    /**
     * Every subscription succeeds in this stub, one main-thread turn later, so the
     * subscription-failed callbacks never fire, whereas the SDK reports them when a track cannot
     * be subscribed.
     */
    void subscribeAll() {
        Room.post(() -> {
            for (RemoteAudioTrackPublication publication : new ArrayList<>(remoteAudioTracks)) {
                publication.remoteAudioTrack = new RemoteAudioTrack();
                listener.onAudioTrackSubscribed(this, publication, publication.remoteAudioTrack);
            }
            for (RemoteVideoTrackPublication publication : new ArrayList<>(remoteVideoTracks)) {
                subscribe(publication);
            }
        });
    }

    private void subscribe(RemoteVideoTrackPublication publication) {
        publication.remoteVideoTrack = new RemoteVideoTrack();
        listener.onVideoTrackSubscribed(this, publication, publication.remoteVideoTrack);
    }

    /**
     * Only video tracks can be published after joining in this stub, so onAudioTrackPublished and
     * every data-track callback are never called, unlike the SDK.
     */
    void published(LocalVideoTrack track) {
        RemoteVideoTrackPublication publication = new RemoteVideoTrackPublication(track);
        remoteVideoTracks.add(publication);
        listener.onVideoTrackPublished(this, publication);
        subscribe(publication);
    }

    void unpublished(LocalTrack track) {
        for (RemoteAudioTrackPublication publication : new ArrayList<>(remoteAudioTracks)) {
            if (publication.track == track) {
                remoteAudioTracks.remove(publication);
                listener.onAudioTrackUnsubscribed(this, publication, publication.remoteAudioTrack);
                listener.onAudioTrackUnpublished(this, publication);
            }
        }
        for (RemoteVideoTrackPublication publication : new ArrayList<>(remoteVideoTracks)) {
            if (publication.track == track) {
                remoteVideoTracks.remove(publication);
                listener.onVideoTrackUnsubscribed(this, publication, publication.remoteVideoTrack);
                listener.onVideoTrackUnpublished(this, publication);
            }
        }
    }

    void enabledChanged(LocalTrack track) {
        for (RemoteAudioTrackPublication publication : remoteAudioTracks) {
            if (publication.track == track) {
                if (track.enabled) {
                    listener.onAudioTrackEnabled(this, publication);
                } else {
                    listener.onAudioTrackDisabled(this, publication);
                }
            }
        }
        for (RemoteVideoTrackPublication publication : remoteVideoTracks) {
            if (publication.track == track) {
                if (track.enabled) {
                    listener.onVideoTrackEnabled(this, publication);
                } else {
                    listener.onVideoTrackDisabled(this, publication);
                }
            }
        }
    }

    /**
     * Every callback does nothing unless overridden.
     */
    public interface Listener {
        default void onAudioTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
        }

        default void onAudioTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
        }

        default void onAudioTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull RemoteAudioTrack remoteAudioTrack) {
        }

        default void onAudioTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull TwilioException twilioException) {
        }

        default void onAudioTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull RemoteAudioTrack remoteAudioTrack) {
        }

        default void onVideoTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
        }

        default void onVideoTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
        }

        default void onVideoTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull RemoteVideoTrack remoteVideoTrack) {
        }

        default void onVideoTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull TwilioException twilioException) {
        }

        default void onVideoTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull RemoteVideoTrack remoteVideoTrack) {
        }

        default void onDataTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication) {
        }

        default void onDataTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication) {
        }

        default void onDataTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull RemoteDataTrack remoteDataTrack) {
        }

        default void onDataTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull TwilioException twilioException) {
        }

        default void onDataTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull RemoteDataTrack remoteDataTrack) {
        }

        default void onAudioTrackEnabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
        }

        default void onAudioTrackDisabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
        }

        default void onVideoTrackEnabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
        }

        default void onVideoTrackDisabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
        }
    }
}
