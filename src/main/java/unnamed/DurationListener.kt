/*
 * Listener that is told a delay length in nanoseconds, extending BaseListener.
 */
package unnamed

public interface DurationListener : BaseListener {
    public fun onDelay(durationNanos: Long)
}
