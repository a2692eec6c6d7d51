/*
 * Holds one shared ImageVector slot, null until something assigns it.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {

    @JvmField
    var cachedIcon: ImageVector? = null
}
