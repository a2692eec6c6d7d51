/*
 * Keeps a mutable value as a chain of records stamped with snapshot ids, starting from next. A
 * read takes the record that is readable for this object in the current snapshot. A write is
 * skipped when policy finds the value equal; otherwise a record is overwritten under lock and
 * notifyWrite is called. mergeRecords keeps the current record when the two candidate values are
 * equal and returns null otherwise.
 */
package unnamed

open class SnapshotStateHolder<T>(
    value: T,
    final override val policy: EqualityChecker<T>
) : StateObjectBase(), MutableStateValue<T> {

    /**
     * next heads the record chain, and reads, writes, prototype and toString all start from it.
     */
    var next: ValueStateRecord<T> =
        currentSnapshot().let { snapshot ->
            ValueStateRecord(snapshot.snapshotId, value).also { record ->
                // Outside the root snapshot, also chain a record for snapshot id 1
                if (snapshot !is RootSnapshot) {
                    record.nextRecord = ValueStateRecord(1L, value)
                }
            }
        }

    final override var value: T
        get() = next.readable(this).value
        set(value) {
            val currentRecord = current(next)
            if (!policy.areEqual(currentRecord.value, value)) {
                val record = next
                val snapshot: SnapshotScope
                // Reading the snapshot and overwriting the record share one lock, and notifyWrite
                // runs after the lock is released, with that same snapshot.
                synchronized(lock) {
                    snapshot = currentSnapshot()
                    record.overwritableRecord(this, snapshot, currentRecord).value = value
                }
                notifyWrite(snapshot, this)
            }
        }

    final override var prototype: Prototype
        get() = next
        set(value) {
            @Suppress("UNCHECKED_CAST")
            next = value as ValueStateRecord<T>
        }

    final override fun mergeRecords(
        stateRecord: Prototype,
        currentRecord: Prototype,
        proposedRecord: Prototype
    ): Prototype? {
        @Suppress("UNCHECKED_CAST")
        stateRecord as ValueStateRecord<T>
        @Suppress("UNCHECKED_CAST")
        currentRecord as ValueStateRecord<T>
        @Suppress("UNCHECKED_CAST")
        proposedRecord as ValueStateRecord<T>

        // stateRecord is only cast; the outcome depends on current versus proposed alone.
        when {
            policy.areEqual(currentRecord.value, proposedRecord.value) -> {
                // If nothing actually changed, just discard the write.
                return currentRecord
            }
            else -> return null
        }
    }

    final override fun toString(): String =
        "MutableState(value=${current(next).value})@${hashCode()}"

    /**
     * attachTo copies the value from previous, and both create overloads copy this value into a
     * fresh record, differing only in its id.
     */
    class ValueStateRecord<T>(snapshot: Long, var value: T) : Prototype(snapshot) {
        override fun attachTo(previous: Prototype) {
            @Suppress("UNCHECKED_CAST")
            value = (previous as ValueStateRecord<T>).value
        }

        override fun create(): Prototype = ValueStateRecord(
            currentSnapshot().snapshotId, value
        )

        // Uses the snapshot id passed in
        override fun create(snapshotId: Long): Prototype = ValueStateRecord(
            snapshotId, value
        )
    }
}
