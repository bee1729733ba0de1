/*
 * Each public check reports whether one permission the call needs is currently granted to the
 * given context: camera, external-storage write or audio recording. All three pass through
 * isGranted, which compares ContextCompat.checkSelfPermission with PERMISSION_GRANTED.
 */
package tr.com.cyriro.onlinedoctor.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Tells whether each permission that the call needs has been granted.
 */
public class Permissions {

    public static boolean Check_CAMERA(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    public static boolean Check_WRITE_EXTERNAL_STORAGE(Context context) {
        return isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean Check_RECORD_AUDIO(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Any result other than PERMISSION_GRANTED counts as false. Nothing is requested here, so a
     * caller that gets false must ask for the permission itself.
     */
    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
