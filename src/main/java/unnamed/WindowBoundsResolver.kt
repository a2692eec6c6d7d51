/*
 * Computes an activity's window bounds by reading Configuration's hidden windowConfiguration field
 * through reflection, taking its bounds in multi-window mode and its app bounds otherwise. Outside
 * multi-window mode the result is then widened on edges that fall exactly a navigation bar or
 * cutout inset short of the real display size.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import java.lang.reflect.InvocationTargetException

object WindowBoundsResolver : WindowBoundsProvider {
	override fun getWindowBounds(activity: Activity): Rect {
		val bounds = Rect()
		val config = activity.resources.configuration

		try {
			val windowConfigurationField = Configuration::class.java.getDeclaredField("windowConfiguration")
				.apply { isAccessible = true }
			val windowConfiguration = windowConfigurationField.get(config)

			if (activity.isInMultiWindowMode) {
				val getBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
				bounds.set(getBounds.invoke(windowConfiguration) as Rect)
			} else {
				val getAppBounds = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds")
				bounds.set(getAppBounds.invoke(windowConfiguration) as Rect)
			}
		} catch (e: Exception) {
			// Only these four reflection failures fall back to DisplayHelper; any other exception
			// is rethrown.
			when (e) {
				is NoSuchFieldException,
				is NoSuchMethodException,
				is IllegalAccessException,
				is InvocationTargetException -> {
					Log.w(WindowBoundsProvider.TAG, e)
					@Suppress("DEPRECATION")
					DisplayHelper.getRectSizeFromDisplay(activity, bounds)
				}
				else -> throw e
			}
		}

		val display = activity.windowManager.defaultDisplay
		val realSize = Point()
		display.getRealSize(realSize)

		// Add the navigation bar back when the reported bounds leave it out
		if (!activity.isInMultiWindowMode) {
			val navBarHeight = DisplayHelper.getNavigationBarHeight(activity)
			when {
				// Only the first matching case applies; e.g. bottom 2280 plus a 120 bar equals
				// real height 2400, so bottom becomes 2400.
				bounds.bottom + navBarHeight == realSize.y -> bounds.bottom += navBarHeight
				bounds.right + navBarHeight == realSize.x -> bounds.right += navBarHeight
				bounds.left == navBarHeight -> bounds.left = 0
			}
		}

		// Add the display cutout insets back when the bounds were shrunk by them
		if ((bounds.width() < realSize.x || bounds.height() < realSize.y) && !activity.isInMultiWindowMode) {
			// Each side is restored on its own when its gap to the display edge equals that side's
			// safe inset; a null cutout changes nothing.
			DisplayHelper.getCutoutForDisplay(display)?.let { cutout ->
				if (bounds.left == cutout.safeInsetLeft) bounds.left = 0
				if (realSize.x - bounds.right == cutout.safeInsetRight) bounds.right += cutout.safeInsetRight
				if (bounds.top == cutout.safeInsetTop) bounds.top = 0
				if (realSize.y - bounds.bottom == cutout.safeInsetBottom) bounds.bottom += cutout.safeInsetBottom
			}
		}

		return bounds
	}
}
