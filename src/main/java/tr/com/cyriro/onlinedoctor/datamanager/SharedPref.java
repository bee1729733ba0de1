/*
 * Stores string values in a private SharedPreferences file, each one encrypted with AES-GCM under
 * a 256-bit key that is the SHA-256 hash of ANDROID_ID followed by the package name. saveCrypt
 * writes a random IV followed by the ciphertext, Base64-encoded, and getStringCrypt splits the
 * value back along the same layout, so both must keep the same IV_LENGTH and tag size. Every
 * instance on the same device and package derives the same key, so any instance can read what
 * another wrote.
 */
package tr.com.cyriro.onlinedoctor.datamanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's stored values, in its SharedPreferences, each encrypted with AES-GCM under a key made
 * from this device's ANDROID_ID and the package name.
 */
public class SharedPref {
    private static final String PREFERENCES = "OnlineDoctor";
    /**
     * Each stored value begins with its 12-byte IV.
     */
    private static final int IV_LENGTH = 12;
    private final SharedPreferences sharedPreferences;
    private final SecretKeySpec key;

    @SuppressLint("HardwareIds")
    private SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String seed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + context.getPackageName();
        try {
            key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8)), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SharedPref getInstance(Context context) {
        return new SharedPref(context.getApplicationContext());
    }

    public void saveCrypt(String name, String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // Each save gets a fresh random IV, because reusing an IV under one GCM key breaks its
            // protection.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte value gives 21 bytes of ciphertext including the 16-byte tag, so
            // 33 stored bytes, which become 44 Base64 characters.
            byte[] stored = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, stored, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, stored, IV_LENGTH, encrypted.length);
            sharedPreferences.edit().putString(name, Base64.encodeToString(stored, Base64.NO_WRAP)).apply();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives "" for a name that was never saved.
     */
    public String getStringCrypt(String name) {
        String stored = sharedPreferences.getString(name, null);
        if (stored == null) {
            return "";
        }
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A changed value or a different key fails the tag check, and that failure is rethrown
            // as IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, bytes, 0, IV_LENGTH));
            return new String(cipher.doFinal(bytes, IV_LENGTH, bytes.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
