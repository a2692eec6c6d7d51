/*
 * Clears or sets a View's translation callback, passing v9.a when setting; both calls require API
 * level 31.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

object ViewTranslator {
    @RequiresApi(Build.VERSION_CODES.S)
    fun clearTranslation(view: View) {
        view.clearViewTranslationCallback()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    fun setTranslation(view: View) {
        view.setViewTranslationCallback(v9.a)
    }
}
