/*
 * Resolves two text layout details: whether emoji span metadata allows emoji handling, and which
 * numeric direction code a text direction maps to.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import java.util.Locale

internal val TextInfo.hasEmojiCompat: Boolean
    get() {
        val emojiMatch = emojiSpanInfo?.metadata?.cardinality
        // True when there is no metadata or when its cardinality differs from the unspecified
        // marker.
        return !(emojiMatch != null && emojiMatch == UnspecifiedInt.unspecified)
    }

// Maps a text direction to the layout's numeric direction heuristic code.
internal fun resolveTextDirectionHeuristics(
    textDirection: CharsetHolder,
    localeList: LocaleHolder? = null
): Int {
    return when (textDirection) {
        CharsetHolder.CHARSET_FALLBACK -> 2
        CharsetHolder.CHARSET_LATIN -> 3
        CharsetHolder.CHARSET_LATIN_PERSIAN -> 0
        CharsetHolder.CHARSET_PERSIAN -> 1
        CharsetHolder.CHARSET_ARABIC, CharsetHolder.Unspecified -> {
            // These two use the locale's layout direction, taken from the primary locale if one is
            // given and otherwise the device default; RTL yields 3 and anything else yields 2.
            when (TextUtils.getLayoutDirectionFromLocale(localeList?.primaryLocale()?.platformLocale ?: Locale.getDefault())) {
                View.LAYOUT_DIRECTION_RTL -> 3
                else -> 2
            }
        }

        else -> {
            Log2.error("Invalid TextDirection.")
            0
        }
    }
}
