package app.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    /**
     * Digest of just the bytes the key feeds.
     */
    private static byte[] digest(Key key) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return md.digest();
    }

    @Test
    @Config(qualifiers = "night")
    public void keysCompareAndFeedTheirBytes() throws Exception {
        assertEquals(new ObjectKey("a1"), new ObjectKey("a1"));
        assertEquals(new ObjectKey("a1").hashCode(), new ObjectKey("a1").hashCode());
        assertNotEquals(new ObjectKey("a1"), new ObjectKey("a2"));
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // ObjectKey feeds its string's UTF-8 bytes. The empty signature feeds nothing, so it
        // equals the digest of no input, since digest() also reset md.
        assertArrayEquals(md.digest("a1".getBytes(StandardCharsets.UTF_8)), digest(new ObjectKey("a1")));
        assertArrayEquals(md.digest(), digest(EmptySignature.getInstance()));

        Context ctx = RuntimeEnvironment.getApplication();
        Key uiMode = UiModeKey.obtain(ctx);
        assertEquals(uiMode, UiModeKey.obtain(ctx));
        assertNotEquals(uiMode, new ObjectKey("a1"));
        // The ui-mode key feeds the app version signature, then the mode as 4 big-endian bytes.
        // The night qualifier makes that mode UI_MODE_NIGHT_YES.
        ApplicationVersionSignature.obtain(ctx).updateDiskCacheKey(md);
        md.update(ByteBuffer.allocate(4).putInt(Configuration.UI_MODE_NIGHT_YES).array());
        assertArrayEquals(md.digest(), digest(uiMode));
    }
}
