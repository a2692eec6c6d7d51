/*
 * Four immutable review states: waiting, with a progress fraction, and pending, approved and
 * rejected, each carrying title text.
 */
package unnamed

/**
 * Status of a submitted review.
 */
sealed interface ReviewStatus {

    data class Waiting(val elapsedFraction: Float) : ReviewStatus

    data class StillPending(val title: String, val detail: String?) : ReviewStatus

    data class Approved(val title: String, val detail: String?) : ReviewStatus

    data class Rejected(val title: String, val reason: String?) : ReviewStatus
}
