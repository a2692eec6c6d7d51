/*
 * Passes the EditorInfo to EmojiCompat for updating, and does nothing while EmojiCompat is
 * unconfigured.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import androidx.emoji2.text.EmojiCompat

fun EditorInfo.updateWithEmojiCompat() {
    if (!EmojiCompat.isConfigured()) {
        return
    }
    EmojiCompat.get().updateEditorInfo(this)
}
