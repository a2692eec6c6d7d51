/*
 * Supplies default padding, size limits and color sets for a button. Color sets are built from the
 * current color scheme's tokens once, stored on that scheme object and reused on later calls. The
 * composable variants read the scheme from LocalColors, so they must run inside composition, while
 * defaultColors is an extension called directly on a Colors instance.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ColonyDefaults {

    val contentPadding: PaddingValues = PaddingValues(
        start = ButtonPaddingTokens.start,
        top = 8.dp,
        end = ButtonPaddingTokens.end,
        bottom = 8.dp,
    )

    val compactContentPadding: PaddingValues

    init {
        PaddingValues(start = 16.dp, top = 8.dp, end = ButtonPaddingTokens.end, bottom = 8.dp)
        // The compact padding reuses the 8.dp top and bottom of contentPadding, so both variants
        // keep the same height and only the sides narrow to 12.dp.
        val top = contentPadding.calculateTopPadding()
        val bottom = contentPadding.calculateBottomPadding()
        compactContentPadding = PaddingValues(start = 12.dp, top = top, end = 12.dp, bottom = bottom)
        PaddingValues(start = 12.dp, top = top, end = 16.dp, bottom = bottom)
    }

    val minWidth = 58.dp

    val minHeight = ButtonSizeTokens.containerHeight

    @Composable
    fun colors(
        containerColor: Color,
        contentColor: Color,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors {
        val scheme = LocalColors.current
        // The cache is a field on the scheme, so switching to another Colors instance builds a
        // fresh set; the disabled entries get their token alpha applied.
        val cached = scheme.colorsCached ?: ButtonColors(
            scheme.fromToken(ButtonColorTokens.container),
            scheme.fromToken(ButtonColorTokens.content),
            scheme.fromToken(ButtonColorTokens.disabledContainer)
                .copy(alpha = ButtonColorTokens.disabledContainerAlpha),
            scheme.fromToken(ButtonColorTokens.disabledContent)
                .copy(alpha = ButtonColorTokens.disabledContentAlpha),
        ).also { scheme.colorsCached = it }
        return cached.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    }

    fun Colors.defaultColors(): ButtonColors {
        return defaultButtonColorsCached ?: ButtonColors(
            Color.Transparent,
            fromToken(ColorKeyTokens.Primary),
            Color.Transparent,
            fromToken(PlainButtonTokens.disabledContent).copy(alpha = PlainButtonTokens.disabledContentAlpha),
        )
            .also { defaultButtonColorsCached = it }
    }

    @Composable
    fun disabledColors(contentColor: Color): ButtonColors {
        val scheme = LocalColors.current
        // This set has its own cache slot on the scheme, separate from the one colors() uses, so
        // the two sets never overwrite each other.
        val cached = scheme.disabledColorsCached ?: ButtonColors(
            Color.Transparent,
            scheme.fromToken(AccentButtonTokens.content),
            Color.Transparent,
            scheme.fromToken(AccentButtonTokens.disabledContent)
                .copy(alpha = AccentButtonTokens.disabledContentAlpha),
        ).also { scheme.disabledColorsCached = it }
        return cached.copy(Color.Unspecified, contentColor, Color.Unspecified, Color.Unspecified)
    }
}
