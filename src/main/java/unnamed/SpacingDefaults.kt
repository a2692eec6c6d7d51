/*
 * Holds a 2 dp spacing that the text cursor drawing uses as its stroke width.
 */
package unnamed

import androidx.compose.ui.unit.dp

object SpacingDefaults {
    val defaultSpacing = 2.dp
}
