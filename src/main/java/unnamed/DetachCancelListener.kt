package unnamed

import android.view.View
import kotlinx.coroutines.Job

/**
 * Cancels the attached [Job] once the view is detached
 */
class DetachCancelListener(val scope: Job) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit
    override fun onViewDetachedFromWindow(v: View) {
        // Removes itself first, so later detaches of this view don't cancel again.
        v.removeOnAttachStateChangeListener(this)
        scope.cancel()
    }
}
