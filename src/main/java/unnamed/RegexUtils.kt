package unnamed

import java.util.regex.Matcher

/**
 * Finds the next match starting at [from], or returns `null` if there is none.
 */
internal fun Matcher.findNext(from: Int, input: CharSequence): MatchResult? {
    // find(from) resets the matcher before searching from that index. An index outside the input
    // throws IndexOutOfBoundsException.
    if (!find(from)) {
        return null
    }
    return MatcherMatchResult(this, input)
}

/**
 * Matches the whole input, or returns `null` if it does not match.
 */
internal fun Matcher.matchEntire(input: CharSequence): MatchResult? {
    // matches() succeeds only if the whole input matches, unlike find, which accepts a match
    // anywhere.
    if (!matches()) {
        return null
    }
    return MatcherMatchResult(this, input)
}

/**
 * Range of the whole match.
 */
internal fun java.util.regex.MatchResult.range(): IntRange = start() until end()

/**
 * Combines the values of all flags into one int.
 */
internal fun Iterable<FlagEnum>.toInt(): Int {
    // OR-ing the flag values means an empty list gives 0 and repeated flags change nothing. For
    // example, values 2 and 8 give 10.
    var result = 0
    for (flag in this) {
        result = result or flag.value
    }
    return result
}

/**
 * Returns the enum constants whose value is fully set in this int.
 */
private inline fun <reified T> Int.fromInt(): Set<T> where T : Enum<T>, T : FlagEnum =
    enumValues<T>().filterTo(HashSet()) { (this and it.value) == it.value }

/**
 * Range of the given group of the match.
 */
internal fun java.util.regex.MatchResult.range(groupIndex: Int): IntRange =
    start(groupIndex) until end(groupIndex)
