/*
 * An immutable value that holds a text, a selected range and the platform's classification result
 * for it. It provides its own copy, equality, hash and string form.
 */
package unnamed

import android.view.textclassifier.TextClassification
import androidx.compose.ui.text.TextRange

internal class TextClassificationResult(
    val text: CharSequence,
    val selection: TextRange,
    val textClassification: TextClassification
) {
    fun copy(
        text: CharSequence = this.text,
        selection: TextRange = this.selection,
        textClassification: TextClassification = this.textClassification
    ): TextClassificationResult = TextClassificationResult(text, selection, textClassification)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextClassificationResult) return false

        // The texts are compared with CharSequence.equals, so a String never equals another
        // CharSequence type holding the same characters.
        if (!text.equals(other.text)) return false
        if (selection != other.selection) return false
        if (!textClassification.equals(other.textClassification)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // The hash combines the same three fields that equals compares, using the usual multiplier
        // 31, which keeps it consistent with equals.
        result = 31 * result + selection.hashCode()
        result = 31 * result + textClassification.hashCode()
        return result
    }

    override fun toString(): String =
        "TextClassificationResult(text=$text, selection=$selection, textClassification=$textClassification)"
}
