/*
 * Wraps BoxWithConstraints so callers pass a modifier and alignment and get a
 * BoxWithConstraintsScope, letting content read incoming constraints such as maxWidth when
 * choosing its layout.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SectionContent(
    modifier: Modifier,
    alignment: Alignment,
    content: @Composable BoxWithConstraintsScope.() -> Unit
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = alignment, content = {
            content()
        })
}
