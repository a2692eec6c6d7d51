/*
 * Declares, without implementing, an input session contract: an active flag, selection and
 * composition ranges, Android CursorAnchorInfo and tokened ExtractedText updates, plus restart and
 * dismiss.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText

interface InputSessionCallbacks {
    val isActive: Boolean

    fun updateSelection(start: Int, end: Int, compositionStart: Int, compositionEnd: Int)

    fun restartInput()

    fun dismissInput()

    fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo)

    fun updateExtractedText(
        token: Int,
        extractedText: ExtractedText,
    )
}
