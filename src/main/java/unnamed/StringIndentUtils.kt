/*
 * String helpers for appending elements and reshaping line indentation. The margin and indent
 * functions split the text into lines and drop a blank first or last line. They run each kept line
 * through an indent-adding function chosen by whether newIndent is empty, then join with line
 * feeds into a builder pre-sized by estimateResultSize. A line falls back to its original text
 * when that function yields null.
 */
package unnamed

import java.io.IOException

@Throws(IOException::class)
fun Appendable.appendElement(element: Any?, transform: Function1<Any?, CharSequence>?) {
    // A transform, when given, is applied even to a null element; without one a null goes through
    // Appendable.append(null), which writes "null".
    when {
        transform != null -> append(transform.invoke(element))
        element == null -> append(null as CharSequence?)
        element is CharSequence -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

public fun String.trimMargin(marginPrefix: String = "|"): String {
    return replaceIndentByMargin(marginPrefix = marginPrefix)
}

public fun String.replaceIndentByMargin(newIndent: String = "", marginPrefix: String = "|"): String {
    // A blank prefix could not be found reliably at the first non-whitespace character, so it is
    // rejected up front.
    if (!marginPrefix.isBlank()) {
        val lines = lines()
        val resultSizeEstimate = estimateResultSize(lines, newIndent.length, length)
        val indentAddFunction: (String) -> Any? =
            if (newIndent.isEmpty()) LambdaGroup(10) else StringLambdaGroup(newIndent, 2)
        val lastIndex = lines.lastIndex

        return lines
            .mapIndexedNotNull { index, value ->
                if ((index == 0 || index == lastIndex) && value.isBlank()) {
                    null
                } else {
                    // The prefix counts only if it starts at the first non-whitespace character,
                    // e.g. "  |hello" with "|" keeps "hello", while a line that is all whitespace
                    // or lacks the prefix is kept unchanged.
                    val firstNonWhitespaceIndex = value.indexOfFirst { !it.isWhitespace() }
                    // Text after the margin prefix, or null when the line has no margin prefix.
                    val afterMargin =
                        if (firstNonWhitespaceIndex == -1 || !value.startsWith(marginPrefix, firstNonWhitespaceIndex)) {
                            null
                        } else {
                            value.substring(marginPrefix.length + firstNonWhitespaceIndex)
                        }
                    afterMargin?.let { indentAddFunction.invoke(it) as String? } ?: value
                }
            }
            .joinTo(StringBuilder(resultSizeEstimate), separator = "\n")
            .toString()
    } else {
        throw IllegalArgumentException("marginPrefix must be non-blank string.")
    }
}

/**
 * Joins the lines of this string, each transformed with [indent], using a line feed.
 */
@Throws(IOException::class)
public fun String.prependIndent(indent: String = "    "): String =
    TransformingSequence(LinesSequence(this), PrefixLambdaGroup(indent, 1))
        .joinToString("\n")

public fun String.replaceIndent(newIndent: String = ""): String {
    val lines = lines()

    // Find the minimal common indent of the non-blank lines.
    val minCommonIndent = lines
        .filter(String::isNotBlank)
        .map { line -> line.indexOfFirst { char -> !char.isWhitespace() }.let { if (it == -1) line.length else it } }
        .minOrNull() ?: 0

    val resultSizeEstimate = estimateResultSize(lines, newIndent.length, length)
    val indentAddFunction: (String) -> Any? =
        if (newIndent.isEmpty()) LambdaGroup(10) else StringLambdaGroup(newIndent, 2)
    val lastIndex = lines.lastIndex

    return lines
        .mapIndexedNotNull { index, value ->
            if ((index == 0 || index == lastIndex) && value.isBlank()) {
                null
            } else {
                indentAddFunction.invoke(value.drop(minCommonIndent)) as String? ?: value
            }
        }
        .joinTo(StringBuilder(resultSizeEstimate), separator = "\n")
        .toString()
}
