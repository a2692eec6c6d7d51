/*
 * Read-only snapshot nested inside a parent. Construction registers it with the parent through
 * nestedActivated, and c unregisters it through nestedDeactivated before the base close runs.
 * Snapshots taken from it reuse its b and a, merge the new read observer with its own, and attach
 * to the same parent rather than to this one. Writes and nesting callbacks go to error reporters
 * instead of being recorded.
 */
package unnamed

class NestedReadonlySnapshot(
    id: Long,
    invalid: SnapshotIdSet,
    override val readObserver: Function1<Any, Unit>?,
    @JvmField val parent: Snapshot
) : Snapshot(id, invalid) {

    init {
        parent.nestedActivated(this)
    }

    override fun e(): Boolean = true

    override fun h(): Function1<Any, Unit>? = null

    override fun j() {}

    override fun c() {
        if (!c) {
            // Close this snapshot first when its id no longer matches the parent's.
            if (b != parent.f()) a()
            parent.nestedDeactivated(this)
            super.c()
        }
    }

    override fun takeNestedSnapshot(readObserver: Function1<Any, Unit>?): Snapshot {
        // Registered snapshot observers may replace the read observer before it is merged with ours.
        val observers = SnapshotObservers.observers
        val actualReadObserver = if (observers != null) {
            (SnapshotObservers.mergeObservers(observers, readObserver, null).first as MergedObservers).readObserver
        } else {
            readObserver
        }

        // Passing parent rather than this keeps nesting one level deep, so this snapshot's
        // nestedActivated, which is unsupported, is never reached.
        val result = NestedReadonlySnapshot(
            b,
            a,
            mergedReadObserver(
                actualReadObserver, this.readObserver
            ),
            parent
        )
        if (observers != null) SnapshotObservers.dispatchCreated(observers, null)
        return result
    }

    override fun nestedActivated(snapshot: Snapshot) {
        unsupported()
    }

    override fun nestedDeactivated(snapshot: Snapshot) {
        unsupported()
    }

    override fun recordModified(state: StateObject) {
        reportReadonlySnapshotWrite()
    }

}
