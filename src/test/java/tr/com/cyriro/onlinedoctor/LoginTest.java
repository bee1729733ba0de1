/*
 * Tests LoginActivity against the local backend. A known username stores the device key, identity
 * and access token through SharedPref's encrypted calls and opens the room list. A stored key logs
 * in again on start. Server errors and an unreachable backend show their messages in the warning
 * dialog. An empty username is rejected before any request, and denied permissions lead to a popup
 * that opens the app's settings page.
 */
package tr.com.cyriro.onlinedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import tr.com.cyriro.onlinedoctor.datamanager.SharedPref;
import tr.com.cyriro.onlinedoctor.model.TwiliTokenEntity;
import tr.com.cyriro.onlinedoctor.network.api.OnlineDoctorApi;
import tr.com.cyriro.onlinedoctor.ui.login.LoginActivity;
import tr.com.cyriro.onlinedoctor.ui.main.view.LiveShowRoomActivity;

public class LoginTest extends AppTestBase {

    @Test
    public void knownUsernameOpensRoomListAndStoresKeyTokenAndIdentity() {
        Intent started = login(USERNAME);

        assertEquals(LiveShowRoomActivity.class.getName(), started.getComponent().getClassName());
        SharedPref sharedPref = SharedPref.getInstance(app());
        // The device key returned by the backend must have been stored.
        assertFalse(sharedPref.getStringCrypt("DeviceKey").isEmpty());
        assertEquals(IDENTITY, sharedPref.getStringCrypt("Identity"));
        // The stored token must equal the one held in memory by TwiliTokenEntity, so both places
        // agree.
        assertEquals(TwiliTokenEntity.getInstance().getToken(), sharedPref.getStringCrypt("CdmAccessToken"));
        // The raw preferences file named OnlineDoctor must not contain the identity in plain text,
        // which shows that saveCrypt does not write it as is.
        assertFalse(app().getSharedPreferences("OnlineDoctor", 0).getAll().toString().contains(IDENTITY));
    }

    @Test
    public void storedDeviceKeyLogsInAgainWithoutTyping() {
        login(USERNAME);
        // Clearing the in-memory token shows that the next login fetches a token again rather than
        // keeping the old one.
        TwiliTokenEntity.getInstance().setToken(null);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Nothing is typed this time; the stored device key alone drives the login.
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LiveShowRoomActivity.class.getName(), startedClass(again));
        // Login finishes itself after starting the room list, so it is not left behind it.
        assertTrue(again.isFinishing());
        assertEquals(SharedPref.getInstance(app()).getStringCrypt("CdmAccessToken"), TwiliTokenEntity.getInstance().getToken());
    }

    @Test
    public void unknownUsernameShowsTheServersMessageWithoutRetry() {
        LoginActivity login = typeAndLogin("05000000000");

        // The warning dialog shows the server's message, and its retry button is hidden for this
        // error.
        Dialog dialog = waitForDialog(R.id.tvWarnMeessage);
        assertEquals("Bu telefon numarası yetkili değil.", ((TextView) dialog.findViewById(R.id.tvWarnMeessage)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnTryAgain).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SharedPref.getInstance(app()).getStringCrypt("DeviceKey"));
    }

    @Test
    public void tokenStepErrorAndUnreachableBackendShowTheirMessages() {
        // Seeding a key the backend does not know, together with an identity, makes the activity
        // skip typing and fail when it asks for the token.
        SharedPref.getInstance(app()).saveCrypt("DeviceKey", "forgotten-key");
        SharedPref.getInstance(app()).saveCrypt("Identity", IDENTITY);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog unknownKey = waitForDialog(R.id.tvWarnMeessage);
        assertEquals("Cihaz anahtarı geçersiz.", ((TextView) unknownKey.findViewById(R.id.tvWarnMeessage)).getText().toString());
        assertNull(shadowOf(again).getNextStartedActivity());

        // Nothing listens on port 1 of localhost, so the request fails to connect and the generic
        // error message is shown.
        System.setProperty(OnlineDoctorApi.BASE_URL_PROPERTY, "http://localhost:1/");
        typeAndLogin(USERNAME);
        // The wait compares dialogs by identity, so it passes only when a new dialog replaces the
        // earlier one.
        waitFor(() -> ShadowDialog.getLatestDialog() != unknownKey);
        assertEquals("Beklenmeyen Bir Hata Meydana Geldi", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvWarnMeessage)).getText().toString());
    }

    @Test
    public void emptyUsernameShowsToastAndSendsNothing() {
        LoginActivity login = typeAndLogin("");
        // No network call is made here, so a single idle is enough for the toast to appear.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Yetkili Telefon Numarası Giriniz.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.progressBar).getVisibility());
        // No warning dialog was shown, because no request was sent.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void permissionsAskedOnStartWhenDeniedShowPopupWhoseContinueOpensAppSettings() {
        // Denying these permissions overrides the grants made in startBackend, so the activity
        // must ask for them on start.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CAMERA));

        // An empty result, which Android delivers when a permission request is interrupted, must
        // not show the popup.
        login.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());

        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        login.onRequestPermissionsResult(1, asked, denied);
        Dialog dialog = waitForDialog(R.id.tvMessage);
        // The popup explains that the camera permission is needed.
        assertEquals(login.getString(R.string.give_camera_permission), ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.btnContinue).performClick();

        Intent settings = shadowOf(login).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets the app's own package through a package: URI.
        assertEquals("package:tr.com.cyriro.onlinedoctor", settings.getDataString());
    }
}
