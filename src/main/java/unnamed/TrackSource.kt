/*
 * A concrete TrackSourceBase holding a track's source reference, its duration in milliseconds and
 * its owner.
 */
package unnamed

class TrackSource(
    override val source: TrackSourceRef,
    override val durationMs: Long,
    override val owner: TrackOwner,
) : TrackSourceBase()
