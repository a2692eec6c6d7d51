/*
 * Pairs a list of ComposeStackTraceFrame items with an enabled flag.
 */
package unnamed

class ItemsWithFlag(
    val items: List<ComposeStackTraceFrame>,
    val enabled: Boolean
)
