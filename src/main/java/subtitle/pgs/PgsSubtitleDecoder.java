/*
 * Decodes one sample of bitmap subtitle data into cues. The sample is inflated if it starts with a
 * zlib header, then read as a run of segments, each a type byte and a 16-bit length. A shared
 * CueBuilder gathers the plane size and position, the palette and the run-length pixel data from
 * those segments, and an end segment turns that state into a bitmap Cue. Every cue found is
 * returned in a StaticSubtitle.
 */
package subtitle.pgs;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class PgsSubtitleDecoder extends SimpleSubtitleDecoder {

  /**
   * Reset onto each new sample, and pointed at inflatedBuffer's bytes when the sample was
   * compressed.
   */
  private final ParsableByteArray  buffer;
  private final ParsableByteArray  inflatedBuffer;
  private final CueBuilder cueBuilder;

  /**
   * Created lazily on the first compressed sample and reused for later ones.
   */
  @Nullable
  private Inflater inflater;

  public PgsSubtitleDecoder() {
    super("PgsDecoder");
    buffer = new ParsableByteArray();
    inflatedBuffer = new ParsableByteArray();
    cueBuilder = new CueBuilder();
  }

  @Override
  protected Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
    buffer.reset(data, size);

    // Must run before segment parsing so that the parser reads uncompressed bytes.
    inflatePayload(buffer);
    // Clears builder state left by an earlier sample that never reached an end segment.
    cueBuilder.reset();
    List<Cue> cues = new ArrayList<>();
    // Three bytes is the smallest segment header (type plus length), so fewer left cannot start
    // another segment.
    while (buffer.bytesLeft() >= 3) {
      Cue cue = parseSegment(buffer, cueBuilder);
      if (cue != null) {
        cues.add(cue);
      }
    }

    return new StaticSubtitle(Collections.unmodifiableList(cues));
  }

  @Nullable
  private static Cue parseSegment(ParsableByteArray buffer, CueBuilder cueBuilder) {
    int limit = buffer.limit();
    int segmentType = buffer.readUnsignedByte();
    int segmentLength = buffer.readUnsignedShort();
    // Example: header read ending at position 10 with segmentLength 20 gives 30 as the start of
    // the next segment.
    int nextSegmentStartPosition = buffer.getPosition() + segmentLength;

    // A segment longer than the remaining data is dropped; jumping to the limit makes the loop in
    // decode stop.
    if (nextSegmentStartPosition > limit) {
      buffer.setPosition(limit);
      return null;
    }

    Cue cue = null;
    switch (segmentType) {
      case CueBuilder.SECTION_PALETTE:
        cueBuilder.parsePaletteDefinition(buffer, segmentLength);
        break;
      case CueBuilder.SECTION_BITMAP_PICTURE:
        cueBuilder.parseBitmapDefinition(buffer, segmentLength);
        break;
      case CueBuilder.SECTION_IDENTIFIER:
        cueBuilder.parseIdentifier(buffer, segmentLength);
        break;
      case CueBuilder.SECTION_END:
        cue = cueBuilder.buildCue();
        // Reset after building so the next display set in the same sample starts with no plane,
        // bitmap or palette.
        cueBuilder.reset();
        break;
      default:
        break;
    }

    // Jumping to the computed start skips any bytes the handler left unread, including all of an
    // unknown or too-short segment.
    buffer.setPosition(nextSegmentStartPosition);
    return cue;
  }

  private void inflatePayload(ParsableByteArray buffer) {
    // 0x78 marks a zlib-compressed payload
    if (buffer.bytesLeft() <= 0 || buffer.peekUnsignedByte() != 0x78) {
      return;
    }
    if (inflater == null) {
      inflater = new Inflater();
    }

    // If inflation fails, the buffer keeps the original bytes and they are parsed as they are.
    if (Util.inflate(buffer, inflatedBuffer, inflater)) {
      buffer.reset(inflatedBuffer.getData(), inflatedBuffer.limit());
    }
  }

  /**
   * Holds state that builds up across segments until an end segment consumes it through buildCue.
   */
  private static final class CueBuilder {

    private static final int SECTION_PALETTE = 0x14;
    private static final int SECTION_BITMAP_PICTURE = 0x15;
    private static final int SECTION_IDENTIFIER = 0x16;
    private static final int SECTION_END = 0x80;

    private final ParsableByteArray bitmapData;
    /**
     * Indexed directly by the unsigned palette byte, so 256 entries cover every index.
     */
    private final int[] colors;

    private boolean colorsSet;
    private int planeWidth;
    private int planeHeight;
    private int bitmapX;
    private int bitmapY;
    private int bitmapWidth;
    private int bitmapHeight;

    public CueBuilder() {
      bitmapData = new ParsableByteArray();
      colors = new int[256];
    }

    private void parseIdentifier(ParsableByteArray buffer, int length) {
      // The reads below take 2 + 2 + 11 + 2 + 2 = 19 bytes, so shorter segments are ignored.
      if (length < 19) {
        return;
      }

      planeWidth = buffer.readUnsignedShort();
      planeHeight = buffer.readUnsignedShort();
      buffer.skipBytes(11);
      bitmapX = buffer.readUnsignedShort();
      bitmapY = buffer.readUnsignedShort();
    }

    private void parseBitmapDefinition(ParsableByteArray buffer, int length) {
      if (length < 4) {
        return;
      }
      buffer.skipBytes(3);
      int flags = buffer.readUnsignedByte();
      // Only the first fragment of a bitmap carries its size; later fragments append pixel data
      // only.
      boolean isFirstInSequence = (flags & 0x80) != 0;
      length -= 4;
      if (isFirstInSequence) {
        // The first fragment needs 7 more bytes: a 3-byte total length plus 2 for width and 2 for
        // height.
        if (length < 7) {
          return;
        }

        int totalLength = buffer.readUnsignedInt24();
        if (totalLength < 4) {
          return;
        }
        bitmapWidth = buffer.readUnsignedShort();
        bitmapHeight = buffer.readUnsignedShort();
        // The total length counts the 4 size bytes, so totalLength 104 leaves 100 bytes for
        // pixels.
        bitmapData.reset(totalLength - 4);
        length -= 7;
      }

      // Appends this fragment after the bytes already stored; bytes past the declared size are
      // dropped.
      int position = bitmapData.getPosition();
      int limit = bitmapData.limit();
      if (position < limit && length > 0) {
        int bytesToRead = Math.min(length, limit - position);
        buffer.readBytes(bitmapData.getData(), position, bytesToRead);
        bitmapData.setPosition(position + bytesToRead);
      }
    }

    private void parsePaletteDefinition(ParsableByteArray buffer, int length) {
      // Two header bytes plus 5 per entry; for length 12, the integer division length / 5 gives 2
      // entries.
      if (length % 5 != 2) {
        return; // not length of palette
      }
      buffer.skipBytes(2);

      // Clearing first leaves every index this palette does not define as 0, fully transparent.
      Arrays.fill(colors, 0);
      int entryCount = length / 5;

      for (int i = 0; i < entryCount; i++) {
        int index = buffer.readUnsignedByte();
        int y = buffer.readUnsignedByte();
        int cr = buffer.readUnsignedByte();
        int cb = buffer.readUnsignedByte();
        int a = buffer.readUnsignedByte();

        // YCrCb to RGB conversion; y = 128 with cr = cb = 128 gives grey 128, and results are
        // clamped to 0 to 255 before packing with alpha in the top byte.
        double r = (y + (1.402 * (cr - 128)));
        double g = (y - (0.34414 * (cb - 128)) - (0.71414 * (cr - 128)));
        double b = (y + (1.772 * (cb - 128)));
        colors[index] =
            (a << 24)
                | (Util.constrainValue((int) r, 0, 255) << 16)
                | (Util.constrainValue((int) g, 0, 255) << 8)
                | Util.constrainValue((int) b, 0, 255);
      }
      colorsSet = true;
    }

    @Nullable
    public Cue buildCue() {
      // A cue needs a nonzero plane and bitmap, all declared pixel bytes received (position equal
      // to limit) and a palette.
      if (planeWidth == 0
          || planeHeight == 0
          || bitmapWidth == 0
          || bitmapHeight == 0
          || bitmapData.limit() == 0
          || bitmapData.getPosition() != bitmapData.limit()
          || !colorsSet) {
        return null;
      }

      // Rewinds the stored pixel data, whose position was left at the end by
      // parseBitmapDefinition.
      bitmapData.setPosition(0);
      int[] argbBitmapData = new int[bitmapWidth * bitmapHeight];
      int argbBitmapOffset = 0;
      while (argbBitmapOffset < argbBitmapData.length) {
        int colorIndex = bitmapData.readUnsignedByte();
        // A nonzero byte is a single pixel of that palette color; a zero byte starts a run code.
        if (colorIndex != 0) {
          argbBitmapData[argbBitmapOffset++] = colors[colorIndex];
        } else {
          int switchBits = bitmapData.readUnsignedByte();
          // A zero byte after the zero writes no pixels; rows are set only by bitmapWidth when the
          // Bitmap is made.
          if (switchBits != 0) {
            int runLength;
            int color;
            if ((switchBits & 0xC0) == 0) {
              // 00xxxxxx = run of (xxxxxx) pixels of color 0
              runLength = (switchBits & 0x3F);
              color = 0;
            } else if ((switchBits & 0xC0) == 0x40) {
              // 01xxxxxx xxxxxxxx = run of (xxxxxxxxxxxxxx) pixels of color 0
              runLength = ((switchBits & 0x3F) << 8) | bitmapData.readUnsignedByte();
              color = 0;
            } else if ((switchBits & 0xC0) == 0x80) {
              // 10xxxxxx cccccccc = run of (xxxxxx) pixels of color (cccccccc)
              runLength = (switchBits & 0x3F);
              color = colors[bitmapData.readUnsignedByte()];
            } else {
              // 11xxxxxx xxxxxxxx cccccccc = run of (xxxxxxxxxxxxxx) pixels of color (cccccccc)
              runLength = ((switchBits & 0x3F) << 8) | bitmapData.readUnsignedByte();
              color = colors[bitmapData.readUnsignedByte()];
            }
            // Clamps a run that would pass the end of the bitmap, which also ends the loop.
            int endOffset = Math.min(argbBitmapOffset + runLength, argbBitmapData.length);
            Arrays.fill(argbBitmapData, argbBitmapOffset, endOffset, color);
            argbBitmapOffset = endOffset;
          }
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, bitmapWidth, bitmapHeight,
          Bitmap.Config.ARGB_8888);
      // Positions and sizes are fractions of the plane; bitmapX 480 on a 1920-wide plane gives
      // position 0.25.
      return new Cue.Builder()
          .setBitmap(bitmap)
          .setPosition((float) bitmapX / planeWidth)
          .setPositionAnchor(Cue.ANCHOR_TYPE_START)
          .setLine((float) bitmapY / planeHeight, Cue.LINE_TYPE_FRACTION)
          .setLineAnchor(Cue.ANCHOR_TYPE_START)
          .setSize((float) bitmapWidth / planeWidth)
          .setBitmapHeight((float) bitmapHeight / planeHeight)
          .build();
    }

    /**
     * The colors array is kept; clearing colorsSet is enough, since parsePaletteDefinition clears
     * the array before filling it.
     */
    public void reset() {
      planeWidth = 0;
      planeHeight = 0;
      bitmapX = 0;
      bitmapY = 0;
      bitmapWidth = 0;
      bitmapHeight = 0;
      bitmapData.reset(0);
      colorsSet = false;
    }
  }
}
