package unnamed

/**
 * A snapshot opened inside parent. Applying it merges its changes into parent, not globally.
 */
internal class NestedSnapshot(
    id: Long,
    invalid: SnapshotIdSet,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    private val parent: BaseSnapshot
) : BaseSnapshot(id, invalid, readObserver, writeObserver) {
    /**
     * Makes sure parent.nestedDeactivated runs at most once, whether dispose or apply comes first.
     */
    private var deactivated = false

    init {
        // Tell the parent that a nested snapshot is now active.
        parent.nestedActivated(this)
    }

    override fun dispose() {
        if (!disposed) {
            super.dispose()
            if (!deactivated) {
                deactivated = true
                parent.nestedDeactivated(this)
            }
        }
    }

    override fun apply(): SnapshotApplyResult {
        val parent = parent
        // A parent that is already applied or disposed cannot take these changes.
        if (parent.applied || parent.disposed) {
            return SnapshotApplyResult.Failure(this)
        }

        // If there is no modified set then it is read-only and apply has no effect.
        val modified = modified

        val id = id

        // Merges are computed before taking the lock; validateOpen rechecks inside it.
        val optimisticMerges =
            if (modified != null) {
                optimisticMerges(parent.current(), this, parent.invalid)
            } else {
                null
            }

        synchronized(sync) {
            // Recheck that we can still apply.
            validateOpen(this)
            if (modified != null && modified.size != 0) {
                val result = applyRecords(parent.current(), modified, optimisticMerges, parent.invalid)
                if (result != SnapshotApplyResult.Success) return result
                val previousModified = parent.takeModified()
                if (previousModified != null) {
                    previousModified.addAll(modified)
                } else {
                    parent.removeModified(modified)
                    this.modified = null
                }
            } else {
                // Nothing was modified, so this snapshot is only closed.
                closeLocked()
            }

            if (parent.current() < id) {
                parent.advance()
            }

            // The parent stops treating this id, and the ids it absorbed, as invalid, so it sees
            // these writes.
            parent.invalid = parent.invalid.clear(id).andNot(previousIds)

            parent.setId(id)

            // Hand this snapshot's pinning handle over to the parent.
            val pinningHandle = pinningHandle
            // -1 means this snapshot no longer holds a handle; ownership passes to the parent.
            this.pinningHandle = -1
            if (pinningHandle >= 0) {
                parent.pinnedHandles = parent.pinnedHandles + pinningHandle
            }

            synchronized(sync) {
                parent.previousIds = parent.previousIds.or(previousIds)
            }

            val pinnedHandles = pinnedHandles
            if (pinnedHandles.isNotEmpty()) {
                val parentHandles = parent.pinnedHandles
                parent.pinnedHandles =
                    if (parentHandles.isEmpty()) pinnedHandles else parentHandles + pinnedHandles
            }
        }
        // Set only after every record and handle has moved to the parent.
        applied = true

        // Since we are applying a nested snapshot we must notify our parent we are complete.
        if (!deactivated) {
            deactivated = true
            parent.nestedDeactivated(this)
        }
        return SnapshotApplyResult.Success
    }
}
