/*
 * A view translation callback for API 31 and up. The view passed in must be an AndroidComposeView.
 * Each callback records the new translation status on that view's content capture manager, then
 * visits the semantics nodes it currently knows and calls their translation actions where the
 * node's IsShowingTranslation value calls for it. Showing targets nodes whose value is exactly
 * false, and hiding targets nodes whose value is exactly true. Clearing calls ClearTranslation on
 * any node that has the property at all. Every callback returns true.
 */
package unnamed

import android.view.View
import android.view.translation.ViewTranslationCallback
import androidx.annotation.RequiresApi

@RequiresApi(31)
object TranslationCallback : ViewTranslationCallback {
    override fun onClearTranslation(view: View): Boolean {
        val contentCaptureSession = (view as AndroidComposeView).contentCaptureManager
        // Clearing and hiding both set the status to SHOW_ORIGINAL and differ only in which nodes
        // they act on.
        contentCaptureSession.translationStatus = ContentCaptureSession2.TranslationStatus.SHOW_ORIGINAL
        val knownNodes = contentCaptureSession.currentNodes()
        knownNodes.forEach { _, scatterEntry ->
            val config = scatterEntry.value.config
            // Any non-null value matches here, whether true or false. Only nodes without the
            // property are skipped.
            if (config.getOrNull(SemanticsPropertyKeys.IsShowingTranslation) != null) {
                config.getOrNull(SemanticsActionKeys.ClearTranslation)?.action?.invoke()
            }
        }
        return true
    }

    override fun onHideTranslation(view: View): Boolean {
        val contentCaptureSession = (view as AndroidComposeView).contentCaptureManager
        contentCaptureSession.translationStatus = ContentCaptureSession2.TranslationStatus.SHOW_ORIGINAL
        val knownNodes = contentCaptureSession.currentNodes()
        knownNodes.forEach { _, scatterEntry ->
            val config = scatterEntry.value.config
            // Hiding reverts only nodes that are showing a translation now, by calling
            // ShowTranslation with false.
            if (config.getOrNull(SemanticsPropertyKeys.IsShowingTranslation) == true) {
                config.getOrNull(SemanticsActionKeys.ShowTranslation)?.action?.invoke(false)
            }
        }
        return true
    }

    override fun onShowTranslation(view: View): Boolean {
        val contentCaptureSession = (view as AndroidComposeView).contentCaptureManager
        contentCaptureSession.translationStatus = ContentCaptureSession2.TranslationStatus.SHOW_TRANSLATED
        val knownNodes = contentCaptureSession.currentNodes()
        knownNodes.forEach { _, scatterEntry ->
            val config = scatterEntry.value.config
            // A node without the property reads as null, not false, so it is not asked to show a
            // translation.
            if (config.getOrNull(SemanticsPropertyKeys.IsShowingTranslation) == false) {
                config.getOrNull(SemanticsActionKeys.ShowTranslation)?.action?.invoke(true)
            }
        }
        return true
    }
}
