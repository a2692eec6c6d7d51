/*
 * Defines the app's colour set as an immutable data class with a dark and a light instance, a way
 * to overlay remote theme colours on either, and a static composition local that hands the chosen
 * set to composables. Light copies Dark and keeps Dark's primary, secondary, tertiary, accent and
 * chart roles. The constructor holds the base roles, and every other role name is a getter over
 * one of them, so a copy that changes a base role moves all its aliases with it. Type aliases,
 * holder objects and short extension properties expose the same set and local under further names.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.app.beenoor.data.network.models.AppTheme

/**
 * The app's colour set. The screens read it under several names (LocalColors, LocalAppColors,
 * LocalRankColors, ThemeColors, ThemeColors2, AppColors, ...), all this one set; the names of
 * its roles that the screens use beside the base ones are read-only views of those.
 */
@Immutable
data class RankColors(
    val primary: Color,
    val primaryDark: Color,
    val secondary: Color,
    val tertiary: Color,
    val accent: Color,
    val onAccent: Color,
    val onPrimary: Color,
    val background: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val card: Color,
    val border: Color,
    val borderStrong: Color,
    val divider: Color,
    val outline: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textMuted: Color,
    val success: Color,
    val warning: Color,
    val error: Color,
    val info: Color,
    val activation: Color,
    val colony: Color,
    val dailyProfit: Color,
) {
    // The same roles under the other names the screens use.
    val accentColor get() = accent
    /**
     * accentBlue follows info, not accent. Getters are not constructor properties, so none of them
     * take part in equals, hashCode, toString or copy.
     */
    val accentBlue get() = info
    val activeColor get() = accent
    val highlight get() = accent
    val glow get() = accent
    val badge get() = accent
    val badgeColor get() = accent
    val indicatorColor get() = accent
    val buttonContainer get() = accent
    /**
     * Text and icons on an accent fill use onAccent, so buttonContent pairs with buttonContainer.
     */
    val buttonContent get() = onAccent
    val brand get() = primary
    val brandDark get() = primaryDark
    val header get() = primaryDark
    val content get() = onPrimary
    val gradientStart get() = primary
    val gradientEnd get() = primaryDark
    val cardBackground get() = card
    val chip get() = surfaceVariant
    val elevatedSurface get() = surfaceVariant
    val bubble get() = primaryDark
    val cardBorder get() = border
    val dividerColor get() = divider
    val lineColor get() = divider
    val text get() = textPrimary
    val onSurface get() = textPrimary
    val onSurfaceVariant get() = textSecondary
    val textColor get() = textPrimary
    val titleText get() = textPrimary
    val titleColor get() = textPrimary
    val heading get() = textPrimary
    val title get() = textPrimary
    val bannerText get() = textPrimary
    val fPrimary get() = textPrimary
    /**
     * ContentColor reads accent while content reads onPrimary; the two are distinct roles.
     */
    val ContentColor get() = accent
    val bodyText get() = textSecondary
    // The dashboard's wallet cards (DashboardPalette): gradient start, end and icon accent.
    val mainWalletStart get() = primary
    val mainWalletEnd get() = primaryDark
    val mainWalletAccent get() = accent
    /**
     * The profit and referral cards start from success and info, but all three wallets end on
     * primaryDark.
     */
    val profitWalletStart get() = success
    val profitWalletEnd get() = primaryDark
    val profitWalletAccent get() = dailyProfit
    val referralWalletStart get() = info
    val referralWalletEnd get() = primaryDark
    val referralWalletAccent get() = tertiary
    val secondaryText get() = textSecondary
    val subtitleColor get() = textSecondary
    val labelColor get() = textSecondary
    val muted get() = textMuted
    val mutedTextColor get() = textMuted
    val hint get() = textMuted
    val danger get() = error
    /**
     * ink matches buttonContent, since both read onAccent.
     */
    val ink get() = onAccent
    val primaryText get() = textPrimary
    val rim get() = textPrimary
    val profitTint get() = dailyProfit
    val cycleTint get() = info
    val scratchCardBackground get() = card
    val scratchCardBorder get() = borderStrong
    val primaryColor get() = primary
    val successColor get() = success
    val pausedColor get() = warning
    val chatColor get() = accent
    val iconColor get() = accent
    val removeColor get() = error

    companion object {
        /** The local the screens read the colour set from. */
        val local get() = LocalColors
        val LOCAL get() = LocalColors
        /** The composition's colour set. */
        val current: RankColors @Composable @ReadOnlyComposable get() = LocalColors.current
        val black = Color.Black
        val neutral = Color(0xFF9AA1AC)

        /** Dark: light text on dark surfaces, the app's default look. */
        val Dark = RankColors(
            primary = Color(0xFFF5B82E), primaryDark = Color(0xFF8A5A00), secondary = Color(0xFF4FC3F7),
            tertiary = Color(0xFFB39DDB), accent = Color(0xFFFFC83D), onAccent = Color(0xFF1B1400),
            onPrimary = Color(0xFF1B1400), background = Color(0xFF0F1115), surface = Color(0xFF181B21),
            surfaceVariant = Color(0xFF22262E), card = Color(0xFF1D2027), border = Color(0xFF2E333D),
            borderStrong = Color(0xFF454C59), divider = Color(0xFF2A2E36), outline = Color(0xFF5A6270),
            textPrimary = Color(0xFFF3F4F6), textSecondary = Color(0xFFB6BCC6), textMuted = Color(0xFF8A919C),
            success = Color(0xFF3DD68C), warning = Color(0xFFFFB547), error = Color(0xFFFF6B6B),
            info = Color(0xFF5AB2FF), activation = Color(0xFF5AB2FF), colony = Color(0xFFFFC83D),
            dailyProfit = Color(0xFF3DD68C),
        )

        /** Light: dark text on light surfaces. */
        val Light = Dark.copy(
            primaryDark = Color(0xFF6B4600), onPrimary = Color(0xFF1B1400), background = Color(0xFFF6F7F9),
            surface = Color(0xFFFFFFFF), surfaceVariant = Color(0xFFEEF0F3), card = Color(0xFFFFFFFF),
            border = Color(0xFFDDE1E7), borderStrong = Color(0xFFC3C9D2), divider = Color(0xFFE6E9EE),
            outline = Color(0xFF9AA1AC), textPrimary = Color(0xFF14171C), textSecondary = Color(0xFF4A515C),
            textMuted = Color(0xFF6E7581), success = Color(0xFF1E9E63), warning = Color(0xFFB86E00),
            error = Color(0xFFD93636), info = Color(0xFF1F7ACC),
        )

        /** [base] with the colours the remote theme sets; colours missing or not parseable keep [base]'s. */
        fun from(theme: AppTheme?, base: RankColors): RankColors {
            // A null theme returns base itself, not a copy.
            if (theme == null) return base
            // A null hex skips parsing. Otherwise the text is trimmed and passed to Android's
            // parseColor, and runCatching turns its exception on bad input into null. So " #FF0000
            // " parses, while "#12" keeps the fallback.
            fun parse(hex: String?, fallback: Color) =
                hex?.let { runCatching { Color(android.graphics.Color.parseColor(it.trim())) }.getOrNull() } ?: fallback
            // Only these five roles come from the theme; primaryDark, surface, card, textSecondary
            // and the rest stay base's. Aliases such as brand or text follow the new values
            // through their getters.
            return base.copy(
                primary = parse(theme.primaryColor, base.primary),
                secondary = parse(theme.secondaryColor, base.secondary),
                accent = parse(theme.accentColor, base.accent),
                background = parse(theme.backgroundColor, base.background),
                textPrimary = parse(theme.textColor, base.textPrimary),
            )
        }
    }
}

/** The colour set of the composition, provided by AppThemeContent. */
val LocalColors = staticCompositionLocalOf { RankColors.Dark }
/**
 * Both return LocalColors itself, so a value provided through any of these names is seen by
 * readers of the others.
 */
val LocalAppColors get() = LocalColors
val LocalRankColors get() = LocalColors

/**
 * Type aliases add no new type; a value under any of these names is a RankColors and
 * interchangeable with it.
 */
typealias ThemeColors = RankColors
typealias ColonyPalette = RankColors
typealias ThemeColors2 = RankColors
typealias AppColors = RankColors
typealias AppPalette = RankColors
typealias Palette = RankColors
typealias RewardCardColors = RankColors
typealias DashboardPalette = RankColors

/** The colour set under its R8 name (xj) and local (le0.c), with its fields in that order. */
typealias xj = RankColors

/**
 * le0.c and AppColorsLocal.LOCAL are JvmField statics holding the same LocalColors instance, so
 * Java can read them as plain fields.
 */
object le0 {
    @JvmField val c = LocalColors
}

object AppColorsLocal {
    @JvmField val LOCAL = LocalColors
}

/**
 * Each single-letter extension reads one base role; e and k both read onAccent.
 */
val RankColors.a get() = primary
val RankColors.b get() = secondary
val RankColors.c get() = accent
val RankColors.d get() = background
val RankColors.e get() = onAccent
val RankColors.f get() = onPrimary
val RankColors.g get() = surface
val RankColors.h get() = textSecondary
val RankColors.i get() = textPrimary
val RankColors.j get() = error
val RankColors.k get() = onAccent
