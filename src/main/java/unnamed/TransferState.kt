/*
 * A transfer is either Idle or InProgress, which holds the latest IntentContract event and an
 * integer direction. InProgress counts as equal only to an object of exactly its class with the
 * same direction and an equal event, and it hashes as the event's hash plus direction times 31.
 */
package unnamed

sealed class TransferState {
    companion object

    object Idle : TransferState() {
        override fun toString(): String = "Idle()"
    }

    class InProgress(val latestEvent: IntentContract, val direction: Int) : TransferState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || InProgress::class.java != other.javaClass) return false
            other as InProgress
            if (direction != other.direction) return false
            if (latestEvent != other.latestEvent) return false
            return true
        }

        override fun hashCode(): Int = latestEvent.hashCode() + direction * 31

        override fun toString(): String = "InProgress(latestEvent=$latestEvent, direction=$direction)"
    }
}
