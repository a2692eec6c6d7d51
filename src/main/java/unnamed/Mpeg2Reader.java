/*
 * Reads an MPEG-2 video elementary stream chunk by chunk. Every byte goes straight to the track
 * output, while the start codes found in the bytes drive three tasks. Until the format is known,
 * the sequence header and the extension after it are collected in SequenceHeaderBuffer and parsed
 * into a Format with size, pixel aspect and frame duration. Picture and header start codes close
 * and open samples, timed from packetStarted or extrapolated by the frame duration. Optional
 * user-data units go to the UserDataReader. createTracks must run before consume, and seek resets
 * the parse state.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2Reader implements ElementaryStreamReader {
    /**
     * Frame rates for codes 1 to 8 of the header's frame-rate nibble, stored at index code minus
     * one.
     */
    public static final double[] FRAME_RATES = {23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};

    /**
     * Collects user-data units for the UserDataReader; this and the scratch array are null when no
     * reader was given.
     */
    public final NalUnitTargetBuffer userDataBuffer;

    public final ParsableByteArray userDataScratch;

    /**
     * Set by createTracks and placed in the Format; consume throws NullPointerException if it is
     * still null when the header completes.
     */
    public String formatId;

    /**
     * Whether the last frame-boundary start code was a picture (value 0) rather than a header
     * (179); a sample is emitted only for a picture.
     */
    public boolean previousPictureStart;

    /**
     * Set once a frame has been opened; until then, any boundary start code opens one.
     */
    public boolean seenGroupStart;

    public TrackOutput output;

    public final UserDataReader userDataReader;
    /**
     * Carries partial start-code state between consume calls, so a code split across chunks is
     * still found.
     */
    public final boolean[] prefixFlags;
    public final SequenceHeaderBuffer sequenceHeaderBuffer;
    /**
     * Bytes sent to the output since the last seek; sample sizes are differences of this counter.
     */
    public long totalBytesWritten;
    /**
     * PES time from packetStarted, waiting for the next frame to open.
     */
    public long pendingTimeUs;
    /**
     * Time of the currently open frame, also passed with each user-data unit.
     */
    public long timeUs;
    /**
     * Value of totalBytesWritten at which the open frame began.
     */
    public long framePosition;
    public long frameDurationUs;
    public boolean sequenceHeaderParsed;
    public boolean pictureIsKeyframe;

    public Mpeg2Reader(UserDataReader userDataReader) {
        this.userDataReader = userDataReader;
        this.prefixFlags = new boolean[4];
        SequenceHeaderBuffer sequenceHeaderBuffer = new SequenceHeaderBuffer();
        sequenceHeaderBuffer.data = new byte[128];
        this.sequenceHeaderBuffer = sequenceHeaderBuffer;
        if (userDataReader != null) {
            // The buffer is set up for start-code value 178, the same value consume tests before
            // starting a unit.
            this.userDataBuffer = new NalUnitTargetBuffer(178, 0);
            this.userDataScratch = new ParsableByteArray();
        } else {
            this.userDataBuffer = null;
            this.userDataScratch = null;
        }
        // -9223372036854775807 marks a time as not known; consume tests against it before using a
        // time.
        this.pendingTimeUs = -9223372036854775807L;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void consume(ParsableByteArray data) {
        Checks.checkNotNull(this.output);
        int offset = data.position;
        int limit = data.limit;
        byte[] dataArray = data.data;
        // All bytes go to the output first; the rest of the loop only decides where samples begin
        // and end within them.
        this.totalBytesWritten += data.bytesLeft();
        this.output.sampleData(data.bytesLeft(), data);
        while (true) {
            // Returns limit when no further start code exists in this chunk.
            int nalOffset = NalUnitUtil.findNalUnit(dataArray, offset, limit, this.prefixFlags);
            SequenceHeaderBuffer sequenceHeaderBuffer = this.sequenceHeaderBuffer;
            NalUnitTargetBuffer userData = this.userDataBuffer;
            if (nalOffset == limit) {
                break;
            }
            // The byte after the 3-byte prefix is the start-code value that selects the branches
            // below.
            int startCodeValue = data.data[nalOffset + 3] & 255;
            int lengthToStartCode = nalOffset - offset;
            if (!this.sequenceHeaderParsed) {
                // Bytes up to this start code are offered to the header, which keeps them only
                // while it is filling.
                if (lengthToStartCode > 0) {
                    sequenceHeaderBuffer.appendData(dataArray, offset, nalOffset);
                }
                // A start code begun in the previous chunk yields a nalOffset before offset. For
                // example, -2 means two prefix bytes were already appended, and they are cut from
                // the header length.
                int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
                if (sequenceHeaderBuffer.isFilling) {
                    int newLength = sequenceHeaderBuffer.length - bytesAlreadyPassed;
                    sequenceHeaderBuffer.length = newLength;
                    // The first value-181 code after the header is kept: its offset is noted for
                    // the frame-rate extension byte, and filling goes on. Any other start code
                    // ends the header.
                    if (sequenceHeaderBuffer.startCodeOffset == 0 && startCodeValue == 181) {
                        sequenceHeaderBuffer.startCodeOffset = newLength;
                        sequenceHeaderBuffer.appendData(SequenceHeaderBuffer.START_CODE, 0, 3);
                    } else {
                        sequenceHeaderBuffer.isFilling = false;
                        String formatId = this.formatId;
                        formatId.getClass();
                        byte[] csdData = Arrays.copyOf(sequenceHeaderBuffer.data, sequenceHeaderBuffer.length);
                        // Width takes 12 bits from byte 4 and the high nibble of byte 5; height
                        // takes the low nibble of byte 5 and byte 6. Bytes 0x2D 0x02 0x40 give 720
                        // by 576.
                        int byte4 = csdData[4] & 255;
                        byte byte5 = csdData[5];
                        int byte6 = csdData[6] & 255;
                        int width = ((byte5 & 255) >> 4) | (byte4 << 4);
                        int height = ((byte5 & 15) << 8) | byte6;
                        // The high nibble of byte 7 selects the shape; codes 2, 3 and 4 become a
                        // pixel ratio and other codes leave 1. For example, 720 by 576 with code 3
                        // gives (576*16)/(720*9), about 1.42.
                        int aspectRatioCode = (csdData[7] & 240) >> 4;
                        float pixelWidthHeightRatio = 1.0f;
                        if (aspectRatioCode != 2) {
                            if (aspectRatioCode != 3) {
                                if (aspectRatioCode == 4) {
                                    pixelWidthHeightRatio = (float) (height * 121) / (width * 100);
                                }
                            } else {
                                pixelWidthHeightRatio = (float) (height * 16) / (width * 9);
                            }
                        } else {
                            pixelWidthHeightRatio = (float) (height * 4) / (width * 3);
                        }
                        Format.Builder builder = new Format.Builder();
                        builder.id = formatId;
                        builder.sampleMimeType = MimeTypes.normalize("video/mpeg2");
                        builder.width = width;
                        builder.height = height;
                        builder.pixelWidthHeightRatio = pixelWidthHeightRatio;
                        builder.initializationData = Collections.singletonList(csdData);
                        Format format = builder.build();
                        // The low nibble of byte 7, minus one, indexes FRAME_RATES, and
                        // out-of-range codes leave the duration at 0. Nibble 3 gives 25 frames per
                        // second and a duration of 40000 us.
                        int frameRateCode = (csdData[7] & 15) - 1;
                        long frameDurationUs = 0;
                        if (frameRateCode >= 0) {
                            double[] frameRates = FRAME_RATES;
                            if (frameRateCode < frameRates.length) {
                                double frameRate = frameRates[frameRateCode];
                                SequenceHeaderBuffer sequenceHeaderBuffer2 = sequenceHeaderBuffer;
                                // The byte 9 bytes after the noted offset scales the rate by
                                // (n+1)/(d+1), with n from bits 5-6 and d from bits 0-4. With n 1
                                // and d 0, 25 becomes 50 and the duration 20000 us.
                                byte frameRateExtension = csdData[sequenceHeaderBuffer2.startCodeOffset + 9];
                                int extensionN = (frameRateExtension & 96) >> 5;
                                int extensionD = frameRateExtension & 31;
                                if (extensionN != extensionD) {
                                    frameRate *= (extensionN + 1.0d) / (extensionD + 1);
                                }
                                frameDurationUs = (long) (1000000.0d / frameRate);
                            }
                        }
                        Pair result = Pair.create(format, Long.valueOf(frameDurationUs));
                        this.output.format((Format) result.first);
                        this.frameDurationUs = ((Long) result.second).longValue();
                        // From here on the header is not parsed again, even after seek.
                        this.sequenceHeaderParsed = true;
                    }
                } else {
                    // Only value 179 starts collecting. The 3-byte prefix appended next is kept
                    // only in that case, so the header begins with its own start code.
                    if (startCodeValue == 179) {
                        sequenceHeaderBuffer.isFilling = true;
                    }
                    sequenceHeaderBuffer.appendData(SequenceHeaderBuffer.START_CODE, 0, 3);
                }
            }
            if (userData != null) {
                if (lengthToStartCode > 0) {
                    userData.appendToNalUnit(dataArray, offset, nalOffset);
                }
                int userDataBytesPassed = lengthToStartCode > 0 ? 0 : -lengthToStartCode;
                // A finished user-data unit is unescaped in place and handed to the UserDataReader
                // with the time of the open frame.
                if (userData.endNalUnit(userDataBytesPassed)) {
                    int unescapedLength = NalUnitUtil.unescapeStream(userData.nalLength, userData.nalData);
                    int sdkInt = PlatformUtil.SDK_INT;
                    ParsableByteArray scratch = this.userDataScratch;
                    scratch.reset(unescapedLength, userData.nalData);
                    this.userDataReader.consume(this.timeUs, scratch);
                }
                // A new unit starts only for value 178, and only when the byte before the value is
                // 1.
                if (startCodeValue == 178 && data.data[nalOffset + 2] == 1) {
                    userData.startNalUnit(startCodeValue);
                }
            }
            // Values 0 and 179 mark frame boundaries. bytesWrittenPastPosition counts the bytes
            // from this start code to the chunk end, which are already written but belong to the
            // next frame.
            if (startCodeValue == 0 || startCodeValue == 179) {
                int bytesWrittenPastPosition = limit - nalOffset;
                // The previous frame is emitted only if it was a picture, the format is known and
                // it has a time. Its size excludes the trailing bytes, which become the offset
                // back from the write position. With 10000 written, the frame begun at 4000 and
                // 500 bytes past the code, size is 5500 and offset 500.
                if (this.previousPictureStart && this.sequenceHeaderParsed) {
                    long sampleTimeUs = this.timeUs;
                    if (sampleTimeUs != -9223372036854775807L) {
                        output.sampleMetadata(sampleTimeUs, this.pictureIsKeyframe ? 1 : 0, ((int) (this.totalBytesWritten - this.framePosition)) - bytesWrittenPastPosition, bytesWrittenPastPosition, null);
                    }
                }
                // A picture directly after a header does not open a new frame, so a header and the
                // picture that follows it share one sample.
                if (!this.seenGroupStart || this.previousPictureStart) {
                    this.framePosition = this.totalBytesWritten - bytesWrittenPastPosition;
                    long nextTimeUs = this.pendingTimeUs;
                    // A pending PES time takes priority. Otherwise the time advances by one frame
                    // duration, so 1000000 plus 40000 gives 1040000, and an unknown time stays
                    // unknown.
                    if (nextTimeUs == -9223372036854775807L && (nextTimeUs = this.timeUs) != -9223372036854775807L) {
                        nextTimeUs += this.frameDurationUs;
                    }
                    this.timeUs = nextTimeUs;
                    this.pictureIsKeyframe = false;
                    this.pendingTimeUs = -9223372036854775807L;
                    this.seenGroupStart = true;
                }
                this.previousPictureStart = startCodeValue == 0;
            } else if (startCodeValue == 184) {
                // Value 184 flags the open frame as a keyframe; the flag clears when the next
                // frame opens.
                this.pictureIsKeyframe = true;
            }
            // Searching resumes past the 3-byte prefix so the same code is not found again.
            offset = nalOffset + 3;
        }
        // Bytes after the last start code go to whichever buffers are still collecting, so a
        // header or user-data unit can span chunks.
        if (!this.sequenceHeaderParsed) {
            this.sequenceHeaderBuffer.appendData(dataArray, offset, limit);
        }
        if (this.userDataBuffer != null) {
            this.userDataBuffer.appendToNalUnit(dataArray, offset, limit);
        }
    }

    /**
     * Drops partial start codes, any half-collected header and user-data unit, the byte counter
     * and both times. A format already parsed is kept, because sequenceHeaderParsed stays true.
     */
    @Override
    public final void seek() {
        NalUnitUtil.clearPrefixFlags(this.prefixFlags);
        SequenceHeaderBuffer sequenceHeaderBuffer = this.sequenceHeaderBuffer;
        sequenceHeaderBuffer.isFilling = false;
        sequenceHeaderBuffer.length = 0;
        sequenceHeaderBuffer.startCodeOffset = 0;
        NalUnitTargetBuffer userData = this.userDataBuffer;
        if (userData != null) {
            userData.reset();
        }
        this.totalBytesWritten = 0L;
        this.seenGroupStart = false;
        this.pendingTimeUs = -9223372036854775807L;
        this.timeUs = -9223372036854775807L;
    }

    /**
     * At end of input, the open frame is written out with all bytes since its start and no
     * trailing offset; otherwise nothing happens.
     */
    @Override
    public final void packetFinished(boolean isEndOfInput) {
        Checks.checkNotNull(this.output);
        if (isEndOfInput) {
            this.output.sampleMetadata(this.timeUs, this.pictureIsKeyframe ? 1 : 0, (int) (this.totalBytesWritten - this.framePosition), 0, null);
        }
    }

    /**
     * Takes a new id for this track and lets the UserDataReader create its own tracks from the
     * same generator.
     */
    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        idGenerator.maybeThrowUninitializedError();
        this.formatId = idGenerator.formatId;
        idGenerator.maybeThrowUninitializedError();
        this.output = extractorOutput.track(idGenerator.trackId, 2);
        UserDataReader userDataReader = this.userDataReader;
        if (userDataReader != null) {
            userDataReader.createTracks(extractorOutput, idGenerator);
        }
    }

    /**
     * Only the time is kept; it becomes the time of the next frame that opens.
     */
    @Override
    public final void packetStarted(int flags, long pesTimeUs) {
        this.pendingTimeUs = pesTimeUs;
    }

    /**
     * Growable byte buffer for the sequence header and its extension; startCodeOffset stays 0
     * until a value-181 code is recorded.
     */
    public static final class SequenceHeaderBuffer {
        public static final byte[] START_CODE = {0, 0, 1};
        public boolean isFilling;
        public int length;
        public int startCodeOffset;
        public byte[] data;

        /**
         * Copies only while isFilling. When space is short, the buffer grows to twice the needed
         * size: 128 bytes with 120 used and 20 more to add become 280.
         */
        public final void appendData(byte[] newData, int offset, int limit) {
            if (this.isFilling) {
                int readLength = limit - offset;
                byte[] current = this.data;
                int capacity = current.length;
                int requiredLength = this.length + readLength;
                if (capacity < requiredLength) {
                    this.data = Arrays.copyOf(current, requiredLength * 2);
                }
                System.arraycopy(newData, offset, this.data, this.length, readLength);
                this.length += readLength;
            }
        }
    }
}
