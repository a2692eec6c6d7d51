package unnamed

/**
 * Binary min-heap of [Timer]s ordered by deadline. Slot 0 is unused, the children of slot `k`
 * are at `2k` and `2k + 1`, and a timer's [Timer.index] is its slot (-1 when not queued).
 */
class TimerQueue {
    lateinit var timers: Array<Timer?>
    var size = 0

    /**
     * Removes this timer from the queue.
     */
    fun remove(timer: Timer) {
        val i = timer.index
        // Removing a timer that is not queued throws IllegalArgumentException.
        require(i != -1)
        // Take the last timer out, then put it into the removed timer's slot
        val s = size--
        val last = timers[s]!!
        timer.index = -1
        timers[s] = null
        if (timer === last) return // last timer was removed
        // Deadlines are compared through their difference, so ordering stays correct across Long
        // overflow while deadlines lie within half the Long range of each other.
        val order = 0L.compareTo(last.deadline - timer.deadline)
        when {
            order == 0 -> { // this timer has the same deadline as the last one -- place the last one here
                timers[i] = last
                last.index = i
            }
            // The last timer is later than the removed one, so it can only move down; an earlier
            // one moves up instead.
            order < 0 -> {
                // sift down
                var k = i
                while (true) {
                    // Example: slot 3 has its children in slots 6 and 7.
                    val first = k shl 1 // select left child
                    val second = first + 1
                    var child: Timer
                    if (second <= size) {
                        child = timers[first]!!
                        val right = timers[second]!!
                        if (0L.compareTo(right.deadline - child.deadline) >= 0) {
                            // change to right child if it is not later
                            child = right
                        }
                    } else {
                        if (first > size) break // all done -- no children left
                        child = timers[first]!!
                    }
                    if (0L.compareTo(child.deadline - last.deadline) <= 0) {
                        // not earlier than last timer -- no need to sift down anymore
                        break
                    }
                    val next = child.index
                    child.index = k // else swap
                    timers[k] = child
                    k = next
                }
                timers[k] = last
                last.index = k
            }
            else -> siftUp(last, k = i)
        }
    }

    fun siftUp(timer: Timer, k: Int) {
        var k = k
        // default sift up
        while (true) {
            val i = k shr 1
            // Slot 1 is the root, and only halving 1 gives 0.
            if (i == 0) break
            val parent = timers[i]!!
            if (0L.compareTo(timer.deadline - parent.deadline) <= 0) break // not earlier than the parent
            parent.index = k
            timers[k] = parent
            k = i
        }
        timers[k] = timer
        timer.index = k
    }
}
