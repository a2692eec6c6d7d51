/*
 * Turns a small Markdown subset into a Compose AnnotatedString. Lines starting with one to six '#'
 * become bold, larger headings, and http or https URLs become underlined links in the given color,
 * with ** marking bold and * marking italic. format works line by line. appendInlineMarkdown scans
 * each line's characters left to right, pushing a style or link, recursing into the marked span,
 * then popping it.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object MarkdownRenderer {
    /**
     * A URL runs until whitespace, an angle bracket or a quote.
     */
    private val URL_PATTERN = Regex("https?://[^\\s<>\"']+", RegexOption.IGNORE_CASE)

    fun format(
        source: String,
        color: Color,
        baseSize: TextUnit = 14.sp
    ): AnnotatedString {
        val builder = AnnotatedString.Builder()
        val lines = source.split('\n')
        lines.forEachIndexed { index, line ->
            if (index > 0) builder.append('\n')
            val trimmed = line.trim()
            val hashes = trimmed.takeWhile { it == '#' }.length
            // A heading is 1 to 6 '#' followed by a space.
            val isHeading = hashes in 1..6 && trimmed.length > hashes && trimmed[hashes] == ' '
            // A non-heading line keeps its leading and trailing spaces; only heading text is
            // trimmed.
            val content = if (isHeading) trimmed.drop(hashes).trim() else line
            if (isHeading) {
                // With the default 14sp, levels 1 and 2 give 18.9sp and 16.8sp, and levels 3 to 6
                // share 15.4sp.
                val size = when (hashes) {
                    1 -> baseSize * 1.35f
                    2 -> baseSize * 1.2f
                    else -> baseSize * 1.1f
                }
                builder.pushStyle(SpanStyle(fontSize = size, fontWeight = FontWeight.Bold))
            }
            appendInlineMarkdown(builder, content, color)
            if (isHeading) builder.pop()
        }
        return builder.toAnnotatedString()
    }

    private fun appendInlineMarkdown(builder: AnnotatedString.Builder, source: String, color: Color) {
        var index = 0
        while (index < source.length) {
            // The match is used only when it begins exactly at index; otherwise the character is
            // handled by the checks below.
            val urlMatch = URL_PATTERN.find(source, index)
            if (urlMatch != null && urlMatch.range.first == index) {
                var rawUrl = urlMatch.value
                // Trailing punctuation is not part of the link.
                while (rawUrl.isNotEmpty() && rawUrl.last() in ".,;:!?)]}۔") {
                    rawUrl = rawUrl.dropLast(1)
                }
                if (rawUrl.isNotEmpty()) {
                    builder.pushLink(
                        LinkAnnotation.Url(
                            rawUrl,
                            TextLinkStyles(SpanStyle(color = color, textDecoration = TextDecoration.Underline))
                        )
                    )
                    builder.append(rawUrl)
                    builder.pop()
                    // Advancing by the trimmed length leaves the stripped punctuation to be
                    // appended as plain text on later passes.
                    index += rawUrl.length
                    continue
                }
            }
            if (source.startsWith("**", index)) {
                val end = source.indexOf("**", index + 2)
                // An empty or unclosed pair falls through. For "****" the closing search finds
                // index+2, so every star is written literally.
                if (end > index + 2) {
                    builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                    appendInlineMarkdown(builder, source.substring(index + 2, end), color)
                    builder.pop()
                    index = end + 2
                    continue
                }
            }
            if (source[index] == '*') {
                val end = source.indexOf('*', index + 1)
                if (end > index + 1) {
                    builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                    appendInlineMarkdown(builder, source.substring(index + 1, end), color)
                    builder.pop()
                    index = end + 1
                    continue
                }
            }
            builder.append(source[index])
            index++
        }
    }
}
