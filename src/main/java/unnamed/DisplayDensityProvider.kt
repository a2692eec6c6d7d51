/*
 * A singleton ConfigHolder that reads density from the current window metrics of the context's
 * WindowManager. It also has a static helper that asks whether an accessibility request came from
 * an accessibility tool.
 */
package unnamed

import android.content.Context
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager

object DisplayDensityProvider : ConfigHolder {
    @JvmStatic
    fun isAccessibilityToolRequest(accessibilityManager: AccessibilityManager): Boolean {
        return accessibilityManager.isRequestFromAccessibilityTool()
    }

    override fun getDensity(context: Context): Float {
        val windowManager = context.getSystemService(WindowManager::class.java)
        val currentWindowMetrics = windowManager.currentWindowMetrics
        return currentWindowMetrics.getDensity()
    }
}
