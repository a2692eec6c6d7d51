/*
 * Material-style surface composables that paint a shaped, colored, optionally bordered and
 * shadowed container and track accumulated tonal elevation through a composition local. Both
 * public functions add their own elevation to the inherited value, provide it and the content
 * color to descendants, and delegate drawing to a lambda composable. surfaceColorAtElevation turns
 * an elevation into a tint over the theme surface color.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

/**
 * Defaults to 0.dp where no enclosing surface has provided a value.
 */
val LocalAbsoluteTonalElevation = compositionLocalOf { 0.dp }

@Composable
fun SurfaceWithInteractionSource (
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit
) {
    // Remembered, so the fallback source stays the same across recompositions.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    // Adds nothing, so a clickable surface passes the inherited elevation through unchanged.
    val absoluteElevation = 0.dp + LocalAbsoluteTonalElevation.current
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteTonalElevation provides absoluteElevation
    ) {
        SurfaceWithInteractionSourceLambda(
            modifier = modifier,
            shape = shape,
            color = color,
            absoluteElevation = absoluteElevation,
            border = border,
            interactionSource = source,
            enabled = enabled,
            onClick = onClick,
            shadowElevation = shadowElevation,
            content = content
        )
    }
}

@Composable
fun Surface (
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    // explicitly use current tonalElevation attribute for absoluteElevation, as tonalElevation only
    // affects elevation if color == surface in the Surface below.
    val absoluteElevation = tonalElevation + LocalAbsoluteTonalElevation.current
    // Nested surfaces accumulate: a 2.dp surface inside one providing 3.dp gives its descendants
    // 5.dp.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteTonalElevation provides absoluteElevation
    ) {
        SurfaceLambda(
            modifier = modifier,
            shape = shape,
            color = color,
            absoluteElevation = absoluteElevation,
            border = border,
            shadowElevation = shadowElevation,
            content = content
        )
    }
}

/**
 * Order matters: the shadow layer is outermost, then border, then background, with clip last so
 * the content is clipped to the shape.
 */
internal fun Modifier.surface(
    shape: Shape,
    backgroundColor: Color,
    border: BorderStroke?,
    shadowElevation: Float
): Modifier =
    this.then(
        if (shadowElevation > 0f) {
            // Added only for a positive elevation, with clip false so clipping is left to the
            // final clip.
            Modifier.graphicsLayer(shadowElevation = shadowElevation, shape = shape, clip = false)
        } else {
            Modifier
        }
    )
        .then(if (border != null) Modifier.border(border.width, border.brush, shape) else Modifier)
        .background(color = backgroundColor, shape = shape)
        .clip(shape)

@Composable
internal fun surfaceColorAtElevation(color: Color, elevation: Dp): Color {
    val colorScheme = MaterialTheme.colorScheme
    val tonalElevationEnabled = LocalTonalElevationEnabled.current
    val surface = colorScheme.surface
    if (color == surface && tonalElevationEnabled) {
        if (elevation == 0.dp) {
            // Zero elevation returns the plain surface; the formula would otherwise still give
            // alpha 0.02.
            return surface
        }
        // The tint grows logarithmically with the elevation
        val alpha = ((ln(elevation.value + 1f) * 4.5f) + 2f) / 100f
        return colorScheme.surfaceTint.copy(alpha = alpha).compositeOver(surface)
    }
    // Non-surface colors, or any color when tonal elevation is disabled, come back unchanged.
    return color
}
