/*
 * Holds a single shared ImageVector slot, null until something assigns it.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

object PayoutIconCache {

    @JvmField
    var cachedIcon: ImageVector? = null
}
