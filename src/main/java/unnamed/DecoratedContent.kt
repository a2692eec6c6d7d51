/*
 * Draws content through Decoration inside a centered Box, with the layer alpha read from
 * animatable.value so the whole decorated block fades with that state.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

@Composable
fun DecoratedContent(
    animatable: ReadableState<Float>,
    packedColor: Long,
    shape: TextInfo,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier2.graphicsLayer { 
            alpha = animatable.value
        },
        contentAlignment = Alignments.Center,
        content = {
            Decoration(packedColor, shape, content)
        }
    )
}
