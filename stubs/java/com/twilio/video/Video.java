/*
 * Stand-in for the video-room SDK (com.twilio:video-android), which is not served here: connects this device to a
 * room. The access token is the one the backend stand-in mints: header.payload.signature, the
 * payload base64url JSON that holds grants.identity.
 */
package com.twilio.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

public class Video {
    public static final int ACCESS_TOKEN_INVALID = 20104;
    public static final int SIGNALING_CONNECTION_DISCONNECTED = 53001;

    /**
     * Gives the Room at once; onConnected or onConnectFailure follows on the main thread.
     */
    @SuppressWarnings("deprecation")
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener listener) {
        Room room = new Room(connectOptions.roomName, listener);
        String identity = readIdentity(connectOptions.accessToken);
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (identity == null) {
            room.fail(new TwilioException(ACCESS_TOKEN_INVALID, "Invalid Access Token"));
        } else if (networkInfo == null || !networkInfo.isConnected()) {
            room.fail(new TwilioException(SIGNALING_CONNECTION_DISCONNECTED, "Signaling connection disconnected"));
        } else {
            room.join(identity, connectOptions.audioTracks, connectOptions.videoTracks);
        }
        return room;
    }

    @SuppressWarnings("deprecation")
    private static String readIdentity(String accessToken) {
        try {
            String payload = new String(Base64.decode(accessToken.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
            return new JsonParser().parse(payload).getAsJsonObject().getAsJsonObject("grants").get("identity").getAsString();
        } catch (RuntimeException unreadable) {
            return null;
        }
    }
}
