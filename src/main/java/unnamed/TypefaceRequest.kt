/*
 * Serves as a value key for a typeface lookup: data class equality compares family, weight, style,
 * synthesis and loader cache key, so equal requests match.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamily as FontFamilyDefaults
import androidx.compose.ui.text.font.FontWeight as ColorPalette
import androidx.compose.ui.text.font.FontStyle as TypefaceStyle
import androidx.compose.ui.text.font.FontSynthesis as TypefaceSynthesis

data class TypefaceRequest(
    val fontFamily: FontFamilyDefaults?,
    val fontWeight: ColorPalette,
    val fontStyle: TypefaceStyle,
    val fontSynthesis: TypefaceSynthesis,
    val resourceLoaderCacheKey: Any?
)
