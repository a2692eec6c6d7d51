package unnamed

import androidx.compose.ui.Modifier

fun Modifier.focusable(
    enabled: Boolean = true,
    interactionSource: pc3? = null
): Modifier {
    // When disabled, Modifier.a.v is chained instead of xy1, and interactionSource is ignored.
    return l(if (enabled) xy1(interactionSource) else Modifier.a.v)
}
