/*
 * A four-int callback that copies the bounds into the holder's shared rect, then hands that rect
 * and the holder's view to the platform autofill request.
 */
package unnamed

import android.graphics.Rect
import android.view.View

internal class AutofillRectRequester(
    private val holder: AutofillHolder,
    private val layoutNode: androidx.compose.ui.node.f,
) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        holder.rect.set(left, top, right, bottom)
        holder.autofillManager.platformManager.requestAutofill(
            holder.view,
            layoutNode.w,
            holder.rect,
        )
    }
}
