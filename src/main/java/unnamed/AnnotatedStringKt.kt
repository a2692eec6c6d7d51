package unnamed

import java.util.ArrayList
import unnamed.AnnotatedString.Annotation
import unnamed.AnnotatedString.Range

/**
 * The empty AnnotatedString.
 */
val EMPTY: AnnotatedString = AnnotatedString("")

/**
 * Returns an AnnotatedString with a single [SpanStyle] applied to its entire text.
 *
 * @param text the text
 * @param spanStyle the span style applied to the whole text.
 * @param paragraphStyle the paragraph style applied to the whole text, if any.
 */
fun AnnotatedString(
    text: String,
    spanStyle: SpanStyle,
    paragraphStyle: ParagraphStyle? = null
) = AnnotatedString(
    text = text,
    spanStyles = listOf(Range(spanStyle, start = 0, end = text.length)),
    paragraphStyles = if (paragraphStyle != null) {
        // The paragraph range spans the whole text as well; for "abc" both ranges are 0..3.
        listOf(Range(paragraphStyle, start = 0, end = text.length))
    } else {
        emptyList()
    }
)

/**
 * If empty, returns null because we do not have any annotations. Otherwise, filter the
 * current list of annotations based on the given start and end.
 * We will need to: 1. Take annotations that overlap [start] and [end],
 * and include zero-width annotation whose starts and ends are at [start]. and,
 * 2. Adjust to the corresponding coordinates.
 */
internal fun getLocalAnnotations(
    group: AnnotatedString,
    start: Int,
    end: Int,
    filter: ((Annotation) -> Boolean)? = null
): List<Range<out Annotation>>? {
    // An empty interval gives null, even for zero-width annotations at start.
    if (start == end) return null
    val annotations = group.annotations ?: return null
    // When the request covers the whole text, ranges are already in local coordinates, so none are
    // clamped or shifted.
    if (start == 0 && end >= group.text.length) {
        if (filter == null) {
            // in this special case, we can just return the original annotations
            return annotations
        }
        val result = ArrayList<Range<out Annotation>>(annotations.size)
        for (i in 0 until annotations.size) {
            val range = annotations[i]
            if (filter(range.item)) {
                result.add(range)
            }
        }
        return result
    }
    val result = ArrayList<Range<out Annotation>>(annotations.size)
    for (i in 0 until annotations.size) {
        val range = annotations[i]
        // Overlapping ranges are clamped to start..end and shifted. For example, start 2 and end 5
        // turn the range 1..4 into 0..2.
        if ((filter == null || filter(range.item)) && rangesOverlap(
                start, end, range.start, range.end
            )
        ) {
            result.add(
                Range(
                    range.tag,
                    range.start.coerceIn(start, end) - start,
                    range.end.coerceIn(start, end) - start,
                    range.item
                )
            )
        }
    }
    return result
}

internal fun constructAnnotationsFromSpansAndParagraphs(
    spanStyles: List<Range<out Annotation>>,
    paragraphStyles: List<Range<out Annotation>>
): List<Range<out Annotation>>? {
    // Null when both lists are empty. When only one is empty, the other list itself is returned,
    // not a copy.
    if (spanStyles.isEmpty() && paragraphStyles.isEmpty()) return null
    if (paragraphStyles.isEmpty()) return spanStyles
    if (spanStyles.isEmpty()) return paragraphStyles
    // Span styles always come before paragraph styles in the result.
    val result = ArrayList<Range<out Annotation>>(spanStyles.size + paragraphStyles.size)
    for (i in 0 until spanStyles.size) {
        result.add(spanStyles[i])
    }
    for (i in 0 until paragraphStyles.size) {
        result.add(paragraphStyles[i])
    }
    return result
}

/**
 * Keeps the ranges that overlap [start] and [end], shifted to the coordinates of that interval.
 * Returns null when nothing is left.
 */
internal fun <T> filterRanges(ranges: List<Range<out T>>?, start: Int, end: Int): List<Range<T>>? {
    if (start > end) {
        throwIllegalArgument("start ($start) should be less than or equal to end ($end)")
    }
    if (ranges != null) {
        val result = ArrayList<Range<T>>(ranges.size)
        for (i in 0 until ranges.size) {
            val range = ranges[i]
            if (rangesOverlap(start, end, range.start, range.end)) {
                result.add(
                    Range(
                        range.tag,
                        maxOf(start, range.start) - start,
                        minOf(end, range.end) - start,
                        range.item
                    )
                )
            }
        }
        // An empty result becomes null, so callers see no ranges and no overlaps the same way.
        if (result.isNotEmpty()) return result
    }
    return null
}

internal fun substringWithoutParagraphStyles(group: AnnotatedString, start: Int, end: Int): AnnotatedString {
    return AnnotatedString(
        if (start != end) group.text.substring(start, end) else "",
        getLocalAnnotations(group, start, end, AnnotationFilter(1)) ?: emptyList()
    )
}

internal fun rangesOverlap(s1: Int, s2: Int, s3: Int, s4: Int): Boolean {
    // True when the intervals share a position, or when either is zero-width and both start at the
    // same index. For example, (2,5) and (5,7) do not overlap, but (5,5) and (5,7) do.
    return s1 < s4 && s3 < s2 || (s1 == s2 || s3 == s4) && s1 == s3
}

/**
 * Returns a [AnnotatedString] with the exact same content but with every first character of every
 * word titlecase.
 */
fun capitalize(text: AnnotatedString, localeList: LocaleSet = LocaleSet.current): AnnotatedString {
    return transform(text, CapitalizeTransform(localeList, 0))
}

/**
 * Returns a [AnnotatedString] with the exact same content but with every first character of every
 * word decapitalized.
 */
fun decapitalize(text: AnnotatedString, localeList: LocaleSet = LocaleSet.current): AnnotatedString {
    return transform(text, DecapitalizeTransform(localeList, 0))
}

/**
 * Returns a [AnnotatedString] with the exact same content but all lowercase.
 * This is an `AnnotatedString` version for String.toLowerCase().
 *
 * @see [toUpperCase]
 */
fun toLowerCase(text: AnnotatedString, localeList: LocaleSet = LocaleSet.current) = transform(
    text, LowercaseTransform(localeList, 0)
)

/**
 * Returns a [AnnotatedString] with the exact same content but all uppercase.
 * This is an `AnnotatedString` version for String.toUpperCase().
 *
 * @see [toLowerCase]
 */
fun toUpperCase(text: AnnotatedString, localeList: LocaleSet = LocaleSet.current) = transform(
    text, UppercaseTransform(localeList, 0)
)
