/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: one device's
 * connection to a room. The rooms live in this process: a second connect to the same room name,
 * as another device would make, joins it, and every callback comes on the main thread.
 */
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Simulates rooms inside this process: ROOMS maps each room name to its connected Room objects,
 * and join and disconnect update every member's remoteParticipants and fire callbacks on the main
 * thread. Unlike the SDK, no server is reached, so only connections made in this process meet.
 */
public class Room {
    private static final Map<String, List<Room>> ROOMS = new HashMap<>();

    private final String name;
    private final Listener listener;
    private final Map<Room, RemoteParticipant> remoteParticipants = new LinkedHashMap<>();
    private State state = State.CONNECTING;
    private LocalParticipant localParticipant;

    Room(String name, Listener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public State getState() {
        return state;
    }

    public LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants.values());
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    void fail(TwilioException twilioException) {
        post(() -> {
            state = State.DISCONNECTED;
            listener.onConnectFailure(this, twilioException);
        });
    }

    /**
     * The newcomer sees those already in the room; each of them gets it as a new participant.
     */
    void join(String identity, List<LocalAudioTrack> audioTracks, List<LocalVideoTrack> videoTracks) {
        localParticipant = new LocalParticipant(this, identity, audioTracks, videoTracks);
        post(() -> {
            if (state == State.DISCONNECTED) {
                return;
            }
            List<Room> members = ROOMS.computeIfAbsent(name, key -> new ArrayList<>());
            for (Room member : members) {
                remoteParticipants.put(member, new RemoteParticipant(member.localParticipant));
            }
            members.add(this);
            state = State.CONNECTED;
            listener.onConnected(this);
            for (RemoteParticipant remoteParticipant : remoteParticipants.values()) {
                remoteParticipant.subscribeAll();
            }
            for (Room member : new ArrayList<>(members)) {
                if (member != this) {
                    RemoteParticipant newcomer = new RemoteParticipant(localParticipant);
                    member.remoteParticipants.put(this, newcomer);
                    member.listener.onParticipantConnected(member, newcomer);
                    newcomer.subscribeAll();
                }
            }
        });
    }

    /**
     * Runs the action, on the main thread, on this device's participant as each other member sees it.
     */
    void forEachView(Consumer<RemoteParticipant> action) {
        post(() -> {
            for (Room member : ROOMS.getOrDefault(name, Collections.emptyList())) {
                RemoteParticipant view = member.remoteParticipants.get(this);
                if (view != null) {
                    action.accept(view);
                }
            }
        });
    }

    /**
     * Ends this connection: the others get onParticipantDisconnected, this one onDisconnected.
     */
    public void disconnect() {
        if (state == State.DISCONNECTED) {
            return;
        }
        state = State.DISCONNECTED;
        if (localParticipant != null) {
            localParticipant.detach();
        }
        post(() -> {
            List<Room> members = ROOMS.getOrDefault(name, new ArrayList<>());
            members.remove(this);
            if (members.isEmpty()) {
                ROOMS.remove(name);
            }
            for (Room member : new ArrayList<>(members)) {
                RemoteParticipant leaving = member.remoteParticipants.remove(this);
                if (leaving != null) {
                    member.listener.onParticipantDisconnected(member, leaving);
                }
            }
            remoteParticipants.clear();
            listener.onDisconnected(this, null);
        });
    }

    public enum State {
        CONNECTING,
        CONNECTED,
        /**
         * This stub never sets RECONNECTING and never calls onReconnecting, onReconnected, the
         * recording callbacks or onDominantSpeakerChanged, though the SDK fires them.
         */
        RECONNECTING,
        DISCONNECTED
    }

    /**
     * Every callback does nothing unless overridden.
     */
    public interface Listener {
        default void onConnected(@NonNull Room room) {
        }

        default void onConnectFailure(@NonNull Room room, @NonNull TwilioException twilioException) {
        }

        default void onReconnecting(@NonNull Room room, @NonNull TwilioException twilioException) {
        }

        default void onReconnected(@NonNull Room room) {
        }

        default void onDisconnected(@NonNull Room room, @Nullable TwilioException twilioException) {
        }

        default void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
        }

        default void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
        }

        default void onRecordingStarted(@NonNull Room room) {
        }

        default void onRecordingStopped(@NonNull Room room) {
        }

        default void onDominantSpeakerChanged(@NonNull Room room, @Nullable RemoteParticipant remoteParticipant) {
        }
    }
}
