/*
 * Finds the word range around the selection, maps its ends back to offsets in the original text,
 * and sets that range as the new selection.
 */
package unnamed

import androidx.compose.ui.text.TextRange

internal suspend fun TextFieldSelectionManager.maybeSuggestSelection(
    layoutProvider: LayoutProvider,
    text: String,
    selection: TextRange,
    previousSuggestion: TextRange?,
    mapping: TextOffsetMapping,
) {
    val range = layoutProvider.wordRangeAt(text, selection) ?: return
    val suggestedRange = TextRange(
        start = mapping.originalOffset(
            index = range.start
        ),
        end = mapping.originalOffset(
            index = range.end
        ),
    )
    // The suggestion is skipped if it equals the previous one, or if the text or the offset
    // mapping has changed since this call started.
    if (suggestedRange != previousSuggestion
        && currentInput().annotatedString.text == text
        && mapping === offsetMapping
    ) {
        onValueChange(
            createTextFieldValue(
                annotatedString = currentInput().annotatedString,
                selection = suggestedRange
            )
        )
        previousSelection = suggestedRange
    }
}
