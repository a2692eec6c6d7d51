/*
 * Chooses light or dark from the mode and builds the colour set once per theme and mode. It then
 * maps that set onto the material3 scheme, so MaterialTheme and LocalColors agree. The object
 * gives the same function a form that can be called with a Composer.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.app.beenoor.data.network.models.AppTheme

/**
 * The app's theme: the colour set for [mode] with the remote [theme]'s colours over it, provided
 * as LocalColors and as the material3 colour scheme, around [content].
 */
@Composable
fun AppThemeContent(theme: AppTheme?, mode: ThemeMode, content: @Composable () -> Unit) {
    // SYSTEM follows the device setting and recomposes when that setting changes.
    val dark = when (mode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    // Keyed on theme and dark, so a new remote theme or a mode switch rebuilds the colours;
    // otherwise the same set is reused across recompositions.
    val colors = remember(theme, dark) { RankColors.from(theme, if (dark) RankColors.Dark else RankColors.Light) }
    // Both branches map the same fields: textPrimary serves as onBackground and onSurface, and
    // textSecondary as onSurfaceVariant.
    val scheme = if (dark) {
        darkColorScheme(
            primary = colors.primary, onPrimary = colors.onPrimary, secondary = colors.secondary,
            tertiary = colors.tertiary, background = colors.background, onBackground = colors.textPrimary,
            surface = colors.surface, onSurface = colors.textPrimary, surfaceVariant = colors.surfaceVariant,
            onSurfaceVariant = colors.textSecondary, outline = colors.outline, error = colors.error,
        )
    } else {
        lightColorScheme(
            primary = colors.primary, onPrimary = colors.onPrimary, secondary = colors.secondary,
            tertiary = colors.tertiary, background = colors.background, onBackground = colors.textPrimary,
            surface = colors.surface, onSurface = colors.textPrimary, surfaceVariant = colors.surfaceVariant,
            onSurfaceVariant = colors.textSecondary, outline = colors.outline, error = colors.error,
        )
    }
    MaterialTheme(colorScheme = scheme) {
        // LocalColors is provided inside MaterialTheme, so content can read both.
        CompositionLocalProvider(LocalColors provides colors, content = content)
    }
}

/** AppThemeContent in the compiled form the root calls it by. */
object AppThemeContent {
    /**
     * content is cast to a composable lambda without a check, and changed is ignored.
     */
    fun render(theme: AppTheme?, mode: ThemeMode, content: Any, composer: Composer, changed: Int) =
        composer.call { AppThemeContent(theme, mode, content as @Composable () -> Unit) }
}
