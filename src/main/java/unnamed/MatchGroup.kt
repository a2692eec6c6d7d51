/*
 * Holds a matched substring together with its index range in the input.
 */
package unnamed

import kotlin.ranges.IntRange as IndexRange

data class MatchGroup(val value: String, val range: IndexRange)
