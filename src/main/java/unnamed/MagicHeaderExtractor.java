/*
 * Recognizes a stream by a magic value at its start, then passes all remaining input through as
 * one sample on a single track. e peeks headerLength bytes and compares them with magicNumber. f
 * must run next: it creates the track, publishes a format built from mimeType, ends the tracks,
 * sets a seek map and sets state to 1. After that, c appends up to 1024 bytes per call until the
 * input ends. state is 0 before f, 1 while reading and 2 once the sample is committed.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class MagicHeaderExtractor implements kh6 {
    public final int headerLength;
    public final int magicNumber;
    public ExtractorOutput2 output;
    public int sampleCount;
    public int state;
    public final String mimeType;
    public TrackOutput2 trackOutput;

    public MagicHeaderExtractor(int i, String str, int i2) {
        this.magicNumber = i;
        this.headerLength = i2;
        this.mimeType = str;
    }

    @Override
    public final kh6 zzc() {
        return this;
    }

    @Override
    public final List zzd() {
        ListCursor unused = ItemList.EMPTY_CURSOR;
        return ArrayItemList.EMPTY;
    }

    @Override
    public final void f(ExtractorOutput2 extractorOutput) {
        this.output = extractorOutput;
        TrackOutput2 track = this.trackOutput = extractorOutput.createTrack(1024, 4);
        MediaFormatBuilder mediaFormatBuilder = new MediaFormatBuilder();
        String str = this.mimeType;
        mediaFormatBuilder.setContainerType(str);
        mediaFormatBuilder.setSampleType(str);
        track.setFormat(mediaFormatBuilder.build());
        this.output.endTracks();
        this.output.setSeekMap(new SeekMap2());
        this.state = 1;
    }

    @Override
    public final int c(lh6 extractorInput, ExtractorResult extractorResult) throws IOException {
        int i = this.state;
        if (i != 1) {
            if (i == 2) {
                return -1;
            }
            // Calling c before f leaves state at 0 and reaches this branch.
            MultiAdapter.throwState();
            return 0;
        }
        TrackOutput2 track = this.trackOutput;
        track.getClass();
        int read = track.appendData(extractorInput, 1024, true);
        if (read == -1) {
            this.state = 2;
            // At end of input, every byte read so far becomes one sample at time 0, and the count
            // is cleared for the next pass.
            this.trackOutput.commitSample(0L, 1, this.sampleCount, 0, null);
            this.sampleCount = 0;
            return 0;
        }
        this.sampleCount += read;
        return 0;
    }

    @Override
    public final void d(long j, long j2) {
        // A seek resets to reading only when its first argument is 0 or reading is already under
        // way; otherwise a finished extractor stays finished.
        if (j != 0 && this.state != 1) {
            return;
        }
        this.state = 1;
        this.sampleCount = 0;
    }

    @Override
    public final boolean e(lh6 extractorInput) throws IOException {
        int length = this.headerLength;
        int magic = this.magicNumber;
        fv6.A(magic != -1 && length != -1);
        ep9 parsableByteArray = new ep9(length);
        byte[] bArr = parsableByteArray.a;
        ((ExtractorInputStream) extractorInput).peek(bArr, 0, length, false);
        return parsableByteArray.D() == magic;
    }
}
