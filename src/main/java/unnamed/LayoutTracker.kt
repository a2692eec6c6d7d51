/*
 * Tracks layout-bounds callbacks as Entry objects linked through their next field. Entries sit
 * either in per-id chains in entriesById or in one global list starting at head. update stores the
 * current window geometry and reports changes. dispatch and dispatchIfDue decide per entry whether
 * to fire now, applying throttle and debounce times. remove unlinks an entry from whichever
 * structure holds it.
 */
package unnamed

/**
 * Keeps layout-bounds callbacks, by node id and in a global list, and dispatches them
 * with throttling and debouncing.
 */
class LayoutTracker {
    /**
     * First entry of the global list; further entries follow through Entry.next.
     */
    var head: Entry? = null
    var windowSize: Long = 0L
    var matrix: FloatArray? = null
    /**
     * Maps an id to the first Entry of its chain; further entries with the same id follow through
     * next.
     */
    val entriesById: IntKeyedMap<Entry> = intKeyedMapOf()
    /**
     * Earliest pending debounce deadline recorded by dispatch, or -1 when none has been recorded.
     */
    var minDebounceDeadline: Long = -1L
    var windowOffset: IntPoint = IntPoint.Zero
    var screenOffset: IntPoint = IntPoint.Zero

    companion object {
        /**
         * Fires [entry] once its debounce delay has passed since its last update and returns
         * the earliest deadline still pending.
         */
        fun dispatchIfDue(
            entry: Entry,
            windowOffset: IntPoint,
            screenOffset: IntPoint,
            matrix: FloatArray?,
            now: Long,
            nextDeadline: Long,
        ): Long {
            // Only debounced entries with a pending update (lastUpdateMillis above zero) are
            // checked; all others pass nextDeadline through unchanged.
            val debounce = entry.debounceMillis
            if (debounce > 0L) {
                val lastUpdate = entry.lastUpdateMillis
                if (lastUpdate > 0L) {
                    // Example: debounce 100 and last update at 1000. At now 1050 the result is
                    // min(nextDeadline, 1100). From 1100 on, the entry fires, its update is marked
                    // consumed with -1, and nextDeadline is returned as is.
                    if (now - lastUpdate >= debounce) {
                        entry.lastInvokeMillis = now
                        entry.lastUpdateMillis = -1L
                        entry.fire(entry.topLeft, entry.bottomRight, windowOffset, screenOffset, matrix)
                        return nextDeadline
                    }
                    return minOf(nextDeadline, lastUpdate + debounce)
                }
            }
            return nextDeadline
        }
    }

    /**
     * Unlinks entry from the chain under key. Returns false when the key is absent or the entry is
     * not in that chain, so the caller can fall back to the global list.
     */
    private fun multiRemove(map: IntKeyedMap<Entry>, key: Int, entry: Entry): Boolean {
        val first = map.remove(key)
        if (first != null) {
            if (first !== entry) {
                // Put the chain back and unlink the entry from inside it.
                map[key] = first
                var current: Entry = first
                while (true) {
                    val next = current.next ?: return false
                    if (next === entry) {
                        current.next = entry.next
                        entry.next = null
                        return true
                    }
                    current = next
                }
            }
            val next = entry.next
            entry.next = null
            if (next != null) {
                map[key] = next
                return true
            }
            // The last callback for this node is gone.
            val layoutNode = entry.modifierNode.node.requireLayoutNode()
            if (layoutNode.B) {
                layoutNode.requireOwner().rectManager.rects.setCallbackFlag(layoutNode.w, false)
            }
            return true
        }
        return false
    }

    /**
     * Walks the global list from head while tracking the previous entry, and unlinks the match.
     * Returns false when the entry is not found, including when the list is empty.
     */
    private fun removeFromGlobalEntries(entry: Entry): Boolean {
        var current = head
        if (current === entry) {
            head = current.next
            entry.next = null
            return true
        }
        var next = current?.next
        while (true) {
            val previous = current
            current = next
            if (current == null) {
                return false
            }
            if (current === entry) {
                if (previous != null) {
                    previous.next = current.next
                }
                entry.next = null
                return true
            }
            next = current.next
        }
    }

    /**
     * Records now as the latest update. An entry with no debounce fires at once if its throttle
     * window has passed. A debounced entry only lowers minDebounceDeadline to now plus its
     * debounce.
     */
    fun dispatch(entry: Entry, windowOffset: IntPoint, screenOffset: IntPoint, matrix: FloatArray?, now: Long) {
        val lastInvoke = entry.lastInvokeMillis
        val debounce = entry.debounceMillis
        // Example: throttle 50 and last fire at 1000. At 1050 nothing fires, and at 1051 it fires.
        // Long.MIN_VALUE marks an entry that never fired, which always passes whatever the
        // overflowing subtraction gives.
        val throttleElapsed = !(now - lastInvoke <= entry.throttleMillis && lastInvoke != Long.MIN_VALUE)
        val notDebounced = debounce == 0L
        entry.lastUpdateMillis = now
        if (throttleElapsed && notDebounced) {
            entry.lastInvokeMillis = now
            entry.fire(entry.topLeft, entry.bottomRight, windowOffset, screenOffset, matrix)
        }
        if (!notDebounced) {
            val currentDeadline = minDebounceDeadline
            val deadline = now + debounce
            if (currentDeadline < 0L || deadline < currentDeadline) {
                minDebounceDeadline = deadline
            }
        }
    }

    /**
     * Stores the new geometry and returns true if any of it changed. A non-null matrix always
     * counts as a change because it is not compared.
     */
    fun update(
        screenOffset: IntPoint,
        windowOffset: IntPoint,
        matrix: FloatArray?,
        width: Int,
        height: Int,
    ): Boolean {
        var changed: Boolean
        if (windowOffset != this.windowOffset) {
            this.windowOffset = windowOffset
            changed = true
        } else {
            changed = false
        }
        if (screenOffset != this.screenOffset) {
            this.screenOffset = screenOffset
            changed = true
        }
        if (matrix != null) {
            this.matrix = matrix
            changed = true
        }
        // Width in the high 32 bits, height in the low 32 bits.
        val size = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
        if (size != windowSize) {
            windowSize = size
            return true
        }
        return changed
    }

    /**
     * One registered callback with its throttle and debounce settings, last corners, and fire and
     * update times. It is an inner class so it can read the tracker's window size and structures.
     */
    inner class Entry(
        val id: Int,
        val throttleMillis: Long,
        val debounceMillis: Long,
        val modifierNode: NodeModifier.Node,
        val callback: (LayoutBounds) -> Unit,
    ) {
        var next: Entry? = null
        var topLeft: IntPoint = IntPoint.Zero
        var bottomRight: IntPoint = IntPoint.Zero
        var lastInvokeMillis: Long = Long.MIN_VALUE
        var lastUpdateMillis: Long = -1L

        /**
         * Builds LayoutBounds and passes them to the callback. Nothing is delivered when the
         * layout node's g() result is false.
         */
        fun fire(
            topLeft: IntPoint,
            bottomRight: IntPoint,
            windowOffset: IntPoint,
            screenOffset: IntPoint,
            matrix: FloatArray?,
        ) {
            val windowSize = this@LayoutTracker.windowSize
            val node = modifierNode
            val coordinator = node.requireCoordinator(2)
            val layoutNode = node.requireLayoutNode()
            val attached = layoutNode.g()
            val nodes = layoutNode.a0
            val bounds = if (!attached) {
                null
            } else if (nodes.outer !== coordinator) {
                // Express the bounds relative to the outer coordinator.
                val size = coordinator.x
                // Only topLeft is mapped through M; the bottom-right corner comes from adding the
                // coordinator's x size, so the bottomRight argument is not used on this path.
                val position = nodes.outer
                    .M(coordinator, FloatPoint(topLeft.x.toFloat(), topLeft.y.toFloat()), true)
                    .round()
                LayoutBounds(position, position + size, windowOffset, screenOffset, windowSize, matrix, node)
            } else {
                LayoutBounds(topLeft, bottomRight, windowOffset, screenOffset, windowSize, matrix, node)
            }
            if (bounds == null) {
                return
            }
            callback(bounds)
        }

        /**
         * Tries the per-id chain first and falls back to the global list only when the entry is
         * not found there.
         */
        fun remove() {
            val tracker = this@LayoutTracker
            if (!tracker.multiRemove(tracker.entriesById, id, this)) {
                tracker.removeFromGlobalEntries(this)
            }
        }
    }
}
