/*
 * Lets subclasses draw into a DrawScope and report changes to one replaceable callback.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope as DrawScope2

abstract class CallbackHolder {
	open var callback: ((CallbackHolder) -> Unit)? = null

	fun notifyChanged() {
		callback?.invoke(this)
	}
	
	abstract fun dispatch(drawScope: DrawScope2)
}
