package za.co.immedia.commonresourcekit.utils.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import za.co.immedia.helperkit.constant.Constants;

/**
 * Holds the key and IV with which downloaded media is encrypted on disk, and hands out ciphers
 * for writing ({@link #getEncryptionCipher()}) and reading ({@link #getDecryptionCipher()}) it.
 *
 * <p>The cipher is AES-256 in CTR mode without padding ({@link #TRANSFORMATION}): the encrypted
 * file is exactly as long as the plain one, and a reader can start at any byte by advancing the
 * counter, which is what {@link EncryptedFileDataSourceFactory} does when the player seeks.
 *
 * <p>The key and IV are generated at random on first use and kept, Base64-encoded, in the app's
 * private preferences file {@link #PREFERENCES_NAME} under the aliases of
 * {@link Constants#KEYSTORE_ALIAS_FILE_ENCRYPTION_KEY} and
 * {@link Constants#KEYSTORE_ALIAS_FILE_ENCRYPTION_IV_KEY}. Clearing app data loses them, and with
 * them every file encrypted so far.
 */
public final class FileEncryptionProvider {

    public static final String TRANSFORMATION = "AES/CTR/NoPadding";

    private static final String ALGORITHM = Constants.AES;
    private static final String PREFERENCES_NAME = "file_encryption";
    private static final int KEY_BYTES = 32;
    private static final int IV_BYTES = 16;

    private static volatile FileEncryptionProvider instance;

    private final SecretKeySpec secretKeySpec;
    private final IvParameterSpec ivParameterSpec;

    private FileEncryptionProvider(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        byte[] key = read(preferences, Constants.KEYSTORE_ALIAS_FILE_ENCRYPTION_KEY, KEY_BYTES);
        byte[] iv = read(preferences, Constants.KEYSTORE_ALIAS_FILE_ENCRYPTION_IV_KEY, IV_BYTES);
        if (key == null || iv == null) {
            // Key and IV are made and stored together, so a file is never written with one old
            // and one new value.
            SecureRandom random = new SecureRandom();
            key = new byte[KEY_BYTES];
            iv = new byte[IV_BYTES];
            random.nextBytes(key);
            random.nextBytes(iv);
            preferences.edit()
                    .putString(Constants.KEYSTORE_ALIAS_FILE_ENCRYPTION_KEY, Base64.encodeToString(key, Base64.NO_WRAP))
                    .putString(Constants.KEYSTORE_ALIAS_FILE_ENCRYPTION_IV_KEY, Base64.encodeToString(iv, Base64.NO_WRAP))
                    .commit();
        }
        this.secretKeySpec = new SecretKeySpec(key, ALGORITHM);
        this.ivParameterSpec = new IvParameterSpec(iv);
    }

    public static FileEncryptionProvider getInstance(Context context) {
        FileEncryptionProvider provider = instance;
        if (provider == null) {
            synchronized (FileEncryptionProvider.class) {
                provider = instance;
                if (provider == null) {
                    provider = new FileEncryptionProvider(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                    instance = provider;
                }
            }
        }
        return provider;
    }

    /**
     * @return a new cipher set to encrypt from the start of a file; use one per file
     */
    public Cipher getEncryptionCipher() {
        return newCipher(Cipher.ENCRYPT_MODE);
    }

    /**
     * @return a new cipher set to decrypt from the start of a file; use one per file
     */
    public Cipher getDecryptionCipher() {
        return newCipher(Cipher.DECRYPT_MODE);
    }

    public SecretKeySpec getSecretKeySpec() {
        return secretKeySpec;
    }

    public IvParameterSpec getIvParameterSpec() {
        return ivParameterSpec;
    }

    private Cipher newCipher(int mode) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, secretKeySpec, ivParameterSpec);
            return cipher;
        } catch (GeneralSecurityException e) {
            // AES/CTR is available on every supported Android version.
            throw new IllegalStateException("Unable to create " + TRANSFORMATION + " cipher", e);
        }
    }

    /**
     * @return the stored bytes, or null when absent, unreadable or of the wrong length
     */
    private static byte[] read(SharedPreferences preferences, String alias, int length) {
        String encoded = preferences.getString(alias, null);
        if (encoded == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            return bytes.length == length ? bytes : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
