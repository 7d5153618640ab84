/*
 * Builds a Glide Key from the app version signature plus the current night-mode bits, so cached
 * images differ between light and dark themes. obtain reads both from the Context, and the digest,
 * equals and hashCode all combine the same two fields.
 */
package app.key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/*
 * 类说明: 它是一个保存 Key 值的类，主要用来在 Cache 中取值
 *
 */
public final class UiModeKey implements Key {

    private final int uiMode;
    private final Key signature;

    private UiModeKey(int uiMode, Key signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    @NonNull
    public static Key obtain(@NonNull Context context) {
        Key key = ApplicationVersionSignature.obtain(context);
        int nightMode =
                context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeKey(nightMode, key);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        signature.updateDiskCacheKey(messageDigest);
        // The mode is written as four big-endian bytes after the signature's bytes; changing
        // either order changes every digest.
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeKey) {
            UiModeKey other = (UiModeKey) o;
            return uiMode == other.uiMode && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(signature, uiMode);
    }
}
