/*
 * Lazily splits the text around pattern matches, yielding the pieces between matches and then the
 * tail after the last split.
 */
package unnamed

import kotlin.text.Regex as RegexPattern

fun splitToSequence(pattern: RegexPattern, sequence: CharSequence, limit: Int): Sequence<String> = sequence {
    val matcher = pattern.toPattern().matcher(sequence)

    // A limit of 1, or no match at all, yields the whole text as the only piece.
    if (limit == 1 || !matcher.find()) {
        yield(sequence.toString())
        return@sequence
    }

    var splitCount = 0
    var nextStart = 0

    // For example, "a,b,c" split on "," with limit 2 gives "a", then "b,c".
    do {
        yield(sequence.subSequence(nextStart, matcher.start()).toString())
        nextStart = matcher.end()
    } while (++splitCount != limit - 1 && matcher.find())

    yield(sequence.subSequence(nextStart, sequence.length).toString())
}
