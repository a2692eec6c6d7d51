/*
 * Task queue built from a chain of nodes, reached through one atomically swapped reference to the
 * current node. Each operation works on the current node. When that node signals it is done
 * (addLast gives 1, close gives false, removeFirstOrNull gives FROZEN), the operation swaps the
 * reference to next() by compare-and-set and retries.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E> {
    @Volatile
    private var `_cur$volatile`: Any? = QueueNode<E>(8, false)

    /**
     * Returns true once the task is stored and false when the node refuses it with code 2; code 1
     * advances to the next node and retries.
     */
    fun addTask(runnable: Runnable): Boolean {
        while (true) {
            val cur = UPDATER.get(this) as QueueNode<Any?>
            when (cur.addLast(runnable)) {
                0 -> return true
                1 -> {
                    val next = cur.next()
                    // Move to the next node unless another thread already did
                    while (!UPDATER.compareAndSet(this, cur, next) && UPDATER.get(this) === cur) {
                    }
                }
                2 -> return false
            }
        }
    }

    fun close() {
        while (true) {
            val cur = UPDATER.get(this) as QueueNode<Any?>
            if (cur.close()) return
            val next = cur.next()
            while (!UPDATER.compareAndSet(this, cur, next) && UPDATER.get(this) === cur) {
            }
        }
    }

    /**
     * Counts only the node currently referenced, and the value may be outdated as soon as it
     * returns under concurrent use.
     */
    fun size(): Int = (UPDATER.get(this) as QueueNode<Any?>).size()

    fun removeFirst(): E {
        while (true) {
            val cur = UPDATER.get(this) as QueueNode<Any?>
            val result = cur.removeFirstOrNull()
            // Any value other than the FROZEN sentinel, null included, is returned as the element.
            if (result !== QueueNode.FROZEN) {
                return result as E
            }
            val next = cur.next()
            while (!UPDATER.compareAndSet(this, cur, next) && UPDATER.get(this) === cur) {
            }
        }
    }

    companion object {
        @JvmField
        val UPDATER: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater<LockFreeQueue<*>, Any>(
                LockFreeQueue::class.java,
                Any::class.java,
                "_cur\$volatile"
            )
    }
}
