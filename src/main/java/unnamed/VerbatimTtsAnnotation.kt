/*
 * Data class holding one verbatim string, whose generated equality compares only that field.
 */
package unnamed

data class VerbatimTtsAnnotation(
    val verbatim: String,
) : BaseRecord()
