/*
 * Pulls ID3 tags out of stream packets and writes each tag as one sample on an "application/id3"
 * track. packetStarted begins a tag only on packets with the alignment flag. consume buffers the
 * 10-byte header into scratch to check the "ID3" marker and learn the tag size, then forwards tag
 * bytes to the track. packetFinished emits sample metadata once the whole tag has arrived.
 * createTracks must run before consume or packetFinished, and seek drops any tag in progress.
 */
package unnamed;

public final class Id3Reader implements ElementaryStreamReader {
    public final ByteBuffer2 scratch = new ByteBuffer2(10);
    public int bytesRead;

    public boolean writingId3;
    public int tagSize;
    /**
     * Sentinel for an unset time; packetFinished requires the time to differ from it before
     * writing metadata.
     */
    public long firstSampleTimeUs = -9223372036854775807L;
    
    public TrackOutput trackOutput;

    public Id3Reader() {
    }

    @Override
    public final void seek() {
        writingId3 = false;
        firstSampleTimeUs = -9223372036854775807L;
    }

    @Override
    public final void createTracks(
        ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        idGenerator.ensureInitialized();
        trackOutput = extractorOutput.track(idGenerator.trackId, 5);
        Format.Builder formatBuilder = new Format.Builder();
        idGenerator.ensureInitialized();
        formatBuilder.id = idGenerator.formatId;
        formatBuilder.sampleMimeType = MimeTypes.normalize("application/id3");
        trackOutput.format(formatBuilder.build());
        
    }

    @Override
    public final void packetStarted(int flags, long timeUs) {
    	
        // Only packets with the data alignment indicator start a new tag.
        if ((flags & 4) == 0) {
    
            return;
            
        }
        
        writingId3 = true;
        firstSampleTimeUs = timeUs;
        tagSize = 0;
        bytesRead = 0;
        
    }

    @Override
    public final void consume(ByteBuffer2 data) {
        Checks.checkNotNull(trackOutput);
        if (!writingId3) {
          return;
        }
        int bytesAvailable = data.remaining();
        if (bytesRead < 10) {
          // We're still reading the ID3 header.
          int headerBytesAvailable = Math.min(bytesAvailable, 10 - bytesRead);
          // The header is copied without moving data's position, so the same bytes are also
          // written to the track below and count toward the tag.
          System.arraycopy(data.bytes, data.position, scratch.bytes, bytesRead, headerBytesAvailable);
          if (bytesRead + headerBytesAvailable == 10) {
            // We've finished reading the ID3 header. Validate it and set the tag size.
            scratch.setPosition(0);
            if ('I' != scratch.readUnsignedByte()
                || 'D' != scratch.readUnsignedByte()
                || '3' != scratch.readUnsignedByte()) {
              Logger.w("Id3Reader", "Discarding invalid ID3 tag");
              writingId3 = false;
              return;
            }
            scratch.skip(3); // version, major version, flags
            // The synchsafe size leaves out the 10-byte header, so the header is added back; a
            // size of 100 gives a tagSize of 110.
            tagSize = 10 + scratch.readSynchSafeInt();
          }
        }

        // Write data to the output.
        int actualBytesToRead = Math.min(bytesAvailable, tagSize - bytesRead);
        trackOutput.sampleData(actualBytesToRead, data);
        bytesRead += actualBytesToRead;
    }

    @Override
    public final void packetFinished(boolean bool) {
    	
        Checks.checkNotNull(trackOutput);
        // A sample is emitted only when a tag is active and exactly tagSize bytes arrived; a zero
        // tagSize means the header was never completed.
        if (!writingId3
            || tagSize == 0
            || bytesRead != tagSize) {
        		
        		return;
        	
        }
        
        Checks.checkArgument(firstSampleTimeUs != -9223372036854775807L);
        trackOutput.sampleMetadata(firstSampleTimeUs, 1, 
        		/* sampleSize= */ tagSize, /* offset= */ 0, null);
        
        writingId3 = false;
    }
}
