/*
 * Holds a draw callback that draws nothing, for places that require a lambda.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope as DrawBlockScope

private val NoOpDrawBlock: (DrawBlockScope) -> Unit = {}
