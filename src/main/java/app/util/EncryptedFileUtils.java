package app.util;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Small text files kept encrypted: AES-GCM under a key derived from the app's package name (so a
 * copy on external storage still reads after a reinstall), a random IV before the ciphertext, the
 * whole in Base64.
 */
public final class EncryptedFileUtils {

    /**
     * 12 bytes is the IV length GCM uses directly.
     */
    private static final int IV_BYTES = 12;

    private EncryptedFileUtils() {
    }

    public static boolean writeEncrypted(Context context, String path, String text) {
        // Opening truncates the file, so a failure after this leaves it empty.
        try (OutputStream out = new FileOutputStream(path)) {
            byte[] iv = new byte[IV_BYTES];
            // A fresh IV each write, since GCM must not reuse an IV under the same key.
            new SecureRandom().nextBytes(iv);
            byte[] sealed = cipher(context, Cipher.ENCRYPT_MODE, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            // IV, then ciphertext with its 16-byte tag. For "hello": 12 + 5 + 16 = 33 bytes, which
            // is 44 Base64 chars.
            byte[] data = new byte[IV_BYTES + sealed.length];
            System.arraycopy(iv, 0, data, 0, IV_BYTES);
            System.arraycopy(sealed, 0, data, IV_BYTES, sealed.length);
            out.write(Base64.encode(data, Base64.NO_WRAP));
            return true;
        } catch (IOException | GeneralSecurityException e) {
            return false;
        }
    }

    /** The text, or "" when the file is missing, unreadable or not written by writeEncrypted. */
    public static String readEncrypted(Context context, String path) {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            // The whole file is read, with short reads looped until the buffer is full or the
            // stream ends.
            byte[] raw = new byte[(int) file.length()];
            int read = 0;
            for (int n; read < raw.length && (n = in.read(raw, read, raw.length - read)) > 0; ) {
                read += n;
            }
            // US_ASCII is enough because Base64 text is ASCII.
            byte[] data = Base64.decode(new String(raw, 0, read, StandardCharsets.US_ASCII), Base64.NO_WRAP);
            byte[] iv = new byte[IV_BYTES];
            // Data shorter than 12 bytes throws here and gives "".
            System.arraycopy(data, 0, iv, 0, IV_BYTES);
            // A wrong key or changed bytes fail the tag check with AEADBadTagException, which
            // gives "".
            byte[] text = cipher(context, Cipher.DECRYPT_MODE, iv).doFinal(data, IV_BYTES, data.length - IV_BYTES);
            return new String(text, StandardCharsets.UTF_8);
        } catch (IOException | GeneralSecurityException | IllegalArgumentException | IndexOutOfBoundsException e) {
            return "";
        }
    }

    private static Cipher cipher(Context context, int mode, byte[] iv) throws GeneralSecurityException {
        // A SHA-256 digest is 32 bytes, so this is AES-256; the key is the same on every install.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128-bit authentication tag.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
