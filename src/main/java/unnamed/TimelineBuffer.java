/*
 * Holds the state for a timeline: a listener, a source with a fresh builder, two queues, a ring
 * buffer of longs, and the current and last samples with their times. The constructor only sets
 * the starting values: empty queues, an empty ring, ResultWrapper.EMPTY as the current sample, and
 * a start time of -9223372036854775807, one above Long.MIN_VALUE.
 */
package unnamed;

public final class TimelineBuffer {
    public ResultWrapper lastSample;
    public long lastTimestamp;
    public final Host.Listener listener;
    public final Source source;
    public final Source.Builder builder;
    public final Queue2<ResultWrapper> pending;
    public final Queue2<Long> history;
    public final RingBuffer buffer;
    public ResultWrapper current;
    public long startTime;

    public TimelineBuffer(Host.Listener l, Source src) {
        this.listener = l;
        this.source = src;
        this.builder = new Source.Builder();
        this.pending = new Queue2<>();
        this.history = new Queue2<>();
        RingBuffer ring = new RingBuffer(1);
        // Capacity is rounded up to a power of two so that the mask works.
        int capacity = 16;
        // 16 already has one set bit, so the branch is skipped; capacity stays 16 and the mask is
        // 15, wrapping index 17 to 17 & 15 = 1.
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(15) << 1;
        }
        // Equal head and tail mark the ring as empty.
        ring.head = 0;
        ring.tail = 0;
        ring.values = new long[capacity];
        ring.mask = capacity - 1;
        this.buffer = ring;
        this.current = ResultWrapper.EMPTY;
        this.startTime = -9223372036854775807L;
    }
}
