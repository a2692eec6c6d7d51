/*
 * Turns a byte payload into bitmap subtitle cues. parse inflates the payload when it starts with a
 * zlib header byte, and readPgsContent then walks it as a series of segments, each a type byte
 * plus a 16-bit length. Palette, object and dimension segments fill one shared DecoderState. Each
 * 0x80 segment asks that state to build a cue and then clears it. All cues found in one call go to
 * the output together in a single TimedCues.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

public final class BitmapSubtitleDecoder implements CueParser {

  /**
   * Collects the pieces of one cue between end segments. palette holds ARGB colors indexed by an
   * entry id byte, so every id from 0 to 255 fits. buffer gathers the run-length encoded pixel
   * data across object fragments.
   */
  public static final class DecoderState {
    public final ParsableBytes buffer = new ParsableBytes();
    public final int[] palette = new int[256];
    public boolean paletteReady;
    public int videoWidth;
    public int videoHeight;
    public int offsetX;
    public int offsetY;
    public int bitmapWidth;
    public int bitmapHeight;

    /**
     * Fragment layout: 3 skipped bytes, then a flag byte whose top bit marks the first fragment;
     * segments shorter than 4 bytes are ignored.
     */
    public static void readObjectData(DecoderState decoderState, ParsableBytes data, int segmentLength) {
      if (segmentLength < 4) {
        return;
      }
      data.skipBytes(3);
      boolean isFirstFragment = (data.readUnsignedByte() & 0x80) != 0;
      int remaining = segmentLength - 4;
      if (isFirstFragment) {
        if (remaining < 7) {
          return;
        }
        int declaredSize = data.readUnsignedInt24();
        if (declaredSize < 4) {
          return;
        }
        decoderState.bitmapWidth = data.readUnsignedShort();
        decoderState.bitmapHeight = data.readUnsignedShort();
        decoderState.buffer.resetTo(declaredSize - 4);
        // The 24-bit size counts the 4 width and height bytes, so the pixel target is size minus
        // 4, and 3 + 1 + 3 + 2 + 2 = 11 header bytes come off the segment. For example, size 104
        // and segment length 61 give a 100-byte target and 50 bytes copied.
        remaining = segmentLength - 11;
      }
      int pos = decoderState.buffer.position;
      int available = decoderState.buffer.limit;
      // Later fragments append at buffer.position, and the copy never goes past buffer.limit, so
      // extra bytes in a segment are dropped.
      if (pos < available && remaining > 0) {
        int take = Math.min(remaining, available - pos);
        data.readBytes(decoderState.buffer.data, pos, take);
        decoderState.buffer.setPosition(pos + take);
      }
    }

    /**
     * Needs 19 bytes: video width and height, 11 skipped bytes, then the cue offsets. A shorter
     * segment leaves the state unchanged.
     */
    public static void readDimensions(DecoderState decoderState, ParsableBytes data, int segmentLength) {
      if (segmentLength < 19) {
        return;
      }
      decoderState.videoWidth = data.readUnsignedShort();
      decoderState.videoHeight = data.readUnsignedShort();
      data.skipBytes(11);
      decoderState.offsetX = data.readUnsignedShort();
      decoderState.offsetY = data.readUnsignedShort();
    }

    public static void readPalette(DecoderState decoderState, ParsableBytes data, int segmentLength) {
      int[] paletteBuffer = decoderState.palette;
      // A valid segment is 2 header bytes plus 5 bytes per entry, so the length must leave
      // remainder 2. For 12 bytes that is 2 entries (2 + 2 × 5 = 12).
      int entryCount = segmentLength / 5;
      if (segmentLength % 5 != 2) {
        return;
      }
      data.skipBytes(2);
      // Clearing first makes any id not listed in this segment fully transparent black (0).
      Arrays.fill(paletteBuffer, 0);
      for (int i = 0; i < entryCount; i++) {
        int entryId = data.readUnsignedByte();
        int luma = data.readUnsignedByte();
        int cr = data.readUnsignedByte() - 128;
        int cb = data.readUnsignedByte() - 128;
        int alpha = data.readUnsignedByte();
        // YCrCb to RGB, with each channel clamped to 0..255 below. With luma 128, raw cr and cb
        // both 128 (centered to 0) and alpha 255, the entry becomes 0xFF808080.
        int r = (int) (luma + 1.402 * cr);
        int g = (int) (luma - 0.34414 * cb - 0.71414 * cr);
        int b = (int) (luma + 1.772 * cb);
        paletteBuffer[entryId] =
            (alpha << 24)
                | (MediaUtil.constrain(r, 0, 255) << 16)
                | (MediaUtil.constrain(g, 0, 255) << 8)
                | MediaUtil.constrain(b, 0, 255);
      }
      decoderState.paletteReady = true;
    }

    /**
     * Returns null unless dimensions, palette and a fully collected pixel buffer (position equal
     * to limit) are all present. A width times height above Integer.MAX_VALUE is also rejected
     * before any array is allocated.
     */
    private SubtitleCue build() {
      int frameWidth = this.videoWidth;
      int frameHeight = this.videoHeight;
      if (frameWidth == 0 || frameHeight == 0 || bitmapWidth == 0 || bitmapHeight == 0
          || buffer.limit == 0 || buffer.position != buffer.limit || !paletteReady) {
        return null;
      }
      long pixelCount = (long) bitmapWidth * bitmapHeight;
      if (pixelCount > Integer.MAX_VALUE) {
        return null;
      }
      // Rewinds so the collected bytes are decoded from the start.
      buffer.setPosition(0);
      int bitmapSize = (int) pixelCount;
      int[] decodedBitmap = new int[bitmapSize];
      int filled = 0;
      // Decoding stops when the bitmap is full or the input runs out; pixels never written stay 0.
      while (filled < bitmapSize && buffer.bytesLeft() > 0) {
        int marker = buffer.readUnsignedByte();
        // A nonzero byte is a single pixel of that palette entry.
        if (marker != 0) {
          decodedBitmap[filled++] = palette[marker];
          continue;
        }
        int extra = buffer.readUnsignedByte();
        // After a zero byte, a second 0 adds nothing. Otherwise bit 0x40 makes a 14-bit length
        // using the next byte, and bit 0x80 reads a color index, else palette[0] is used. Example:
        // 00 85 02 paints 5 pixels of palette[2]. Runs are clipped at the bitmap end.
        if (extra != 0) {
          int runLength = (extra & 0x40) == 0 ? (extra & 0x3F) : ((extra & 0x3F) << 8) | buffer.readUnsignedByte();
          int color = (extra & 0x80) == 0 ? palette[0] : palette[buffer.readUnsignedByte()];
          int end = Math.min(filled + runLength, bitmapSize);
          Arrays.fill(decodedBitmap, filled, end, color);
          filled = end;
        }
      }
      Bitmap bitmap =
          Bitmap.createBitmap(decodedBitmap, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
      SubtitleCue.Builder builder = new SubtitleCue.Builder();
      builder.bitmap = bitmap;
      // Offsets and sizes become fractions of the video frame; for example, offsetX 480 in a
      // 1920-wide frame gives position 0.25.
      builder.position = offsetX / (float) frameWidth;
      builder.positionAnchor = 0;
      builder.line = offsetY / (float) frameHeight;
      builder.lineType = 0;
      builder.lineAnchor = 0;
      builder.size = bitmapWidth / (float) frameWidth;
      builder.bitmapHeight = bitmapHeight / (float) frameHeight;
      return builder.build();
    }
  }

  /**
   * Created for the first compressed payload and reused by later calls.
   */
  public Inflater inflater;
  public final ParsableBytes inputBuffer = new ParsableBytes();
  public final ParsableBytes decodedBuffer = new ParsableBytes();
  public final DecoderState parserState = new DecoderState();

  @Override
  public final int cueReplacementBehavior() {
    return 2;
  }

  @Override
  public final void parse(
      byte[] data,
      int offset,
      int size,
      OutputOptions outputOptions,
      ValueConsumer<TimedCues> output) {

    // The limit is offset + size, so bytes after the payload are never read.
    inputBuffer.setData(offset + size, data);
    inputBuffer.setPosition(offset);
    // Peek at the first byte without consuming it: 0x78 marks compressed data
    if (inputBuffer.bytesLeft() > 0 && (inputBuffer.data[inputBuffer.position] & 0xFF) == 120) {
      if (inflater == null) {
        inflater = new Inflater();
      }
      // If inflation reports failure, the original bytes are parsed as they are.
      if (MediaUtil.inflate(inputBuffer, decodedBuffer, inflater)) {
        inputBuffer.setData(decodedBuffer.limit, decodedBuffer.data);
      }
    }

    readPgsContent(inputBuffer, parserState, output);
  }

  private static void readPgsContent(
      ParsableBytes data, DecoderState decoderState, ValueConsumer<TimedCues> output) {
    // Each call starts from empty state, so leftovers from an earlier payload never reach this
    // payload's cues.
    decoderState.videoWidth = 0;
    decoderState.videoHeight = 0;
    decoderState.offsetX = 0;
    decoderState.offsetY = 0;
    decoderState.bitmapWidth = 0;
    decoderState.bitmapHeight = 0;
    decoderState.buffer.resetTo(0);
    decoderState.paletteReady = false;

    ArrayList<SubtitleCue> cues = new ArrayList<>();
    // 3 bytes is the size of a segment header.
    while (data.bytesLeft() >= 3) {
      int limit = data.limit;
      int segmentType = data.readUnsignedByte();
      int segmentLength = data.readUnsignedShort();
      int nextPosition = data.position + segmentLength;
      SubtitleCue subtitle = null;
      // A segment that claims more bytes than remain ends the loop by jumping to the limit.
      if (nextPosition > limit) {
        data.setPosition(limit);
      } else {
        switch (segmentType) {
          case 0x14:
            DecoderState.readPalette(decoderState, data, segmentLength);
            break;
          case 0x15:
            DecoderState.readObjectData(decoderState, data, segmentLength);
            break;
          case 0x16:
            DecoderState.readDimensions(decoderState, data, segmentLength);
            break;
          // Builds the cue, then clears the state so the next cue starts empty. A null result adds
          // nothing to the list.
          case 0x80:
            subtitle = decoderState.build();
            decoderState.videoWidth = 0;
            decoderState.videoHeight = 0;
            decoderState.offsetX = 0;
            decoderState.offsetY = 0;
            decoderState.bitmapWidth = 0;
            decoderState.bitmapHeight = 0;
            decoderState.buffer.resetTo(0);
            decoderState.paletteReady = false;
            break;
          default:
            break;
        }
        // Parsing always resumes at the declared segment end, however much a handler consumed or
        // skipped.
        data.setPosition(nextPosition);
      }
      if (subtitle != null) {
        cues.add(subtitle);
      }
    }
    // Both time arguments are Long.MIN_VALUE + 1. An empty list is still delivered when no cue was
    // built.
    output.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
  }
}
