/*
 * Builds the program's WindowMetrics on API 30 and above from the WindowManager's current window
 * bounds and density.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

object WindowMetricsCalculator2: WindowMetricsProvider{
    @RequiresApi(Build.VERSION_CODES.R)
    override fun computeMetrics(context: Context, configHolder: ConfigHolder): WindowMetrics {
        // A UI context supplies its own WindowManager; any other context falls back to the
        // application context's WindowManager.
        val windowManager =
            if (context.isUiContext) context.getSystemService(WindowManager::class.java)
            else context.applicationContext.getSystemService(WindowManager::class.java)

        return WindowMetrics(
            windowManager.currentWindowMetrics.bounds,
            windowManager.currentWindowMetrics.density
        )
    }
}
