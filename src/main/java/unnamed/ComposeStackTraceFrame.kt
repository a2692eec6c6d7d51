package unnamed

/**
 * Represents a group and the SourceInformation associated with the group in the stack trace.
 */
data class ComposeStackTraceFrame(
    val groupKey: Int,
    val sourceInfo: SourceInformation?,
    val groupOffset: Int?
)
