/*
 * Reads take one snapshot of the volatile array and return null for indexes past its end. Writes
 * inside the bounds go straight into the current array.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Holds elements in an [AtomicReferenceArray] that is replaced by a larger copy when an index
 * past its end is set.
 */
class GrowableArray<T>(initialSize: Int) {
    @Volatile
    private var array
            : AtomicReferenceArray<T>

    init {
        array = AtomicReferenceArray(initialSize)
    }

    fun currentLength(): Int {
        return array.length()
    }

    fun get(i: Int): T? {
        val current = array
        return if (i < current.length()) {
            current.get(i)
        } else {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun set(i: Int, value: WorkerScheduler.Worker) {
        val current = array
        val length = current.length()
        if (i < length) {
            current.set(i, value as T)
            return
        }
        // The array grows to double its length, or to i + 1 if that is larger. Length 4 with i = 5
        // gives 8, and with i = 10 gives 11.
        val size = if (i + 1 < length * 2) {
            length * 2
        } else {
            i + 1
        }
        val newArray = AtomicReferenceArray<T>(size)
        for (j in 0 until length) {
            newArray.set(j, current[j])
        }
        newArray.set(i, value as T)
        // The new array is published only after it is filled, so a reader sees either the old
        // array or a complete new one.
        array = newArray
    }
}
