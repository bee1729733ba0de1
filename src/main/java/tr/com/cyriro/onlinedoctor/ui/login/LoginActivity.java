/*
 * Login screen that runs a two-step sign-in through LoginViewModel and reacts to the events it
 * publishes. On creation it asks for any missing permissions and reads the stored device key and
 * identity from encrypted preferences. If a device key is stored, it skips the form and requests
 * an access token at once. Otherwise the login button sends the typed number for a device-key
 * lookup, and the observer stores that key and requests the token. The token observer saves the
 * token and identity, opens LiveShowRoomActivity and closes this screen.
 */
package tr.com.cyriro.onlinedoctor.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import tr.com.cyriro.onlinedoctor.R;
import tr.com.cyriro.onlinedoctor.databinding.ActivityLoginBinding;
import tr.com.cyriro.onlinedoctor.datamanager.SharedPref;
import tr.com.cyriro.onlinedoctor.model.TwiliTokenEntity;
import tr.com.cyriro.onlinedoctor.ui.main.view.LiveShowRoomActivity;
import tr.com.cyriro.onlinedoctor.util.Permissions;
import tr.com.cyriro.onlinedoctor.util.ShowPopUp;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLoginBinding activityLoginBinding;
    private LoginViewModel loginViewModel;
    /**
     * Request code for the startup request; login() uses 1000 instead, and
     * onRequestPermissionsResult treats the two codes differently.
     */
    int PERMISSION_ALL = 1;
    /**
     * Asked for at startup; login() checks and requests only camera, storage and audio, not
     * contacts.
     */
    String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // One missing permission triggers a request for all four, and the result comes back to
        // onRequestPermissionsResult with code 1.
        if (!hasPermissions(getApplicationContext(), PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
        // The device key is saved at the device-key step and the identity from the token reply, so
        // both are present only after an earlier successful login.
        String deviceKey = SharedPref.getInstance(this).getStringCrypt("DeviceKey");
        String userIdentity = SharedPref.getInstance(this).getStringCrypt("Identity");

        // A stored key skips the form. Retrofit delivers the reply on the main thread after
        // onCreate returns, so the observers registered below are in place by then.
        if (!deviceKey.isEmpty()) {
            loginViewModel.getCdmAccessToken(userIdentity, deviceKey);
        }
        observers();
    }

    private void observers() {

        // The spinner and the form never show together: true shows only the spinner, false only
        // the form.
        loginViewModel.getLoading().observe(this, aBoolean -> {
            if (aBoolean) {
                activityLoginBinding.progressBar.setVisibility(View.VISIBLE);
                activityLoginBinding.loginLayout.setVisibility(View.GONE);
            } else {
                activityLoginBinding.progressBar.setVisibility(View.GONE);
                activityLoginBinding.loginLayout.setVisibility(View.VISIBLE);
            }
        });

        // Each error event, whether from the server or from a failed call, becomes a failure popup
        // with its message.
        loginViewModel.getErrorResponseMLD().observe(this, errorResponse -> new ShowPopUp().failurePopUp(this, errorResponse.getMessage()));

        // Saving the key first lets later launches skip the form; the token request then uses the
        // trimmed field text as identity.
        loginViewModel.getCheckGlassByDeviceIDMLD().observe(this, checkGlassByDeviceIDResponse -> {
            String username = activityLoginBinding.etUserName.getText().toString().trim();
            SharedPref.getInstance(this).saveCrypt("DeviceKey", checkGlassByDeviceIDResponse.getDeviceKey());
            loginViewModel.getCdmAccessToken(username, checkGlassByDeviceIDResponse.getDeviceKey());
        });

        // The token goes both to the in-memory singleton and to encrypted storage. finish() takes
        // this screen off the back stack, so Back does not return to login.
        loginViewModel.getCdmAccessTokenResponseMLD().observe(this, cdmAccessTokenResponse -> {
            TwiliTokenEntity.getInstance().setToken(cdmAccessTokenResponse.getToken());
            SharedPref.getInstance(this).saveCrypt("CdmAccessToken", cdmAccessTokenResponse.getToken());
            SharedPref.getInstance(this).saveCrypt("Identity", cdmAccessTokenResponse.getIdentity());
            startActivity(new Intent(this, LiveShowRoomActivity.class));
            finish();
        });
    }

    /**
     * Starts the device-key lookup only when camera, storage and audio are all granted; otherwise
     * it just requests those three.
     */
    private void login() {
        if (checkPermission()) {
            @SuppressLint("HardwareIds") String deviceID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

            // Only an empty field gets the toast; text made only of spaces is passed on unchanged.
            if (activityLoginBinding.etUserName.getText().toString().isEmpty()) {
                Toast.makeText(this, "Yetkili Telefon Numarası Giriniz.", Toast.LENGTH_SHORT).show();
            } else {
                loginViewModel.onLogin(activityLoginBinding.etUserName.getText().toString());
            }
        } else {
            // Runtime permission requests exist from API 23 on, so nothing is asked on older
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Code 1000 marks this request, and onRequestPermissionsResult checks that code
                // for the second result.
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1000);
            }
        }
    }

    /**
     * True only if all three Permissions checks pass; contacts is not checked here.
     */
    private boolean checkPermission() {
        boolean CAMERA = Permissions.Check_CAMERA(this);
        boolean WRITE_EXTERNAL_STORAGE = Permissions.Check_WRITE_EXTERNAL_STORAGE(this);
        boolean RECORD_AUDIO = Permissions.Check_RECORD_AUDIO(this);

        return CAMERA && WRITE_EXTERNAL_STORAGE && RECORD_AUDIO;
    }

    /**
     * Stops at the first permission that is not granted; a null context, a null array or an empty
     * array yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A dismissed request dialog gives empty arrays, and then nothing is shown.
        if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                grantResults[1] != PackageManager.PERMISSION_GRANTED && requestCode == 1000 ||
                grantResults[2] != PackageManager.PERMISSION_GRANTED)) {
            // Reached when result 0 or 2 is denied, or result 1 is denied on request 1000, because
            // && binds tighter than ||. For example, results [granted, denied, granted, granted]
            // show nothing with code 1 but show the popup with code 1000.
            String message = getString(R.string.give_camera_permission);
            ShowPopUp.getInstance().showAlertPopup(this, message);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the login button is handled; any other view passed here is ignored.
        if (v.getId() == R.id.btnLogin)
            login();
    }


}
