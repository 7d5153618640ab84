package subtitle.pgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PgsSubtitleDecoderTest {

    /**
     * The values are narrowed to byte, so bytes above 127, such as 235 or 0x82, need no casts.
     */
    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }

    // palette (white at 1, red at 2), 8x4 plane with the 2x2 bitmap at (2,1), its run-length data, end
    private static final byte[] DISPLAY_SET = b(
            0x14, 0, 12, 0, 0, 1, 235, 128, 128, 255, 2, 81, 240, 90, 255,
            0x16, 0, 19, 0, 8, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 1,
            0x15, 0, 17, 0, 0, 0, 0x80, 0, 0, 10, 0, 2, 0, 2, 1, 0, 1, 0, 0x82, 2,
            0x80, 0, 0);

    @Test
    public void decodesDisplaySetIntoBitmapCue() throws Exception {
        PgsSubtitleDecoder decoder = new PgsSubtitleDecoder();
        try {
            Subtitle subtitle = decoder.decode(DISPLAY_SET, DISPLAY_SET.length, false);
            List<Cue> cues = subtitle.getCues(123);
            assertEquals(1, cues.size());
            Cue cue = cues.get(0);
            Bitmap bitmap = cue.bitmap;
            // The 2x2 object is cropped out of the 8x4 plane, so the bitmap is 2x2 and not 8x4.
            assertEquals(2, bitmap.getWidth());
            assertEquals(2, bitmap.getHeight());
            // Palette entry 1 is Y 235 with neutral chroma (128, 128), which gives gray 235 = 0xEB
            // on each channel, fully opaque.
            assertEquals(0xFFEBEBEB, bitmap.getPixel(0, 0));
            // The run-length data gives one pixel of entry 1, then a run of one transparent pixel
            // (0,1), then a run of two pixels of entry 2 (0,0x82,2) that fills row 1.
            assertEquals(0, bitmap.getPixel(1, 0));
            assertEquals(0xFFEE0E0D, bitmap.getPixel(0, 1));
            assertEquals(0xFFEE0E0D, bitmap.getPixel(1, 1));
            // The fractions come from the plane: x 2/8 = 0.25, y 1/4 = 0.25, width 2/8 = 0.25 and
            // height 2/4 = 0.5.
            assertEquals(0.25f, cue.position, 0);
            assertEquals(0.25f, cue.line, 0);
            assertEquals(0.25f, cue.size, 0);
            assertEquals(0.5f, cue.bitmapHeight, 0);

            // bitmap data cut short of its declared total: no cue
            byte[] cut = DISPLAY_SET.clone();
            // Byte 46 is the low byte of the object's 24-bit data length. It is 10: 4 size bytes
            // plus 6 run-length bytes. Setting 11 declares one byte more than follows.
            cut[46] = 11;
            assertTrue(decoder.decode(cut, cut.length, false).getCues(0).isEmpty());
        } finally {
            decoder.release();
        }
    }
}
