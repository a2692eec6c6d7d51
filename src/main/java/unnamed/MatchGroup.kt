package unnamed

/**
 * A matched substring paired with the index range it covers.
 */
data class MatchGroup(val value: String, val range: IndexRange)
