package unnamed

import androidx.compose.ui.layout.AlignmentLine as AlignmentMarker

/**
 * Resolves an index for a given [AlignmentMarker].
 */
interface IndexResolver {
    /**
     * Returns the index associated with [alignmentLine].
     */
    fun resolveIndex(alignmentLine: AlignmentMarker): Int

    /**
     * Returns null unless overridden.
     */
    fun fallbackValue(): Any? = null
}
