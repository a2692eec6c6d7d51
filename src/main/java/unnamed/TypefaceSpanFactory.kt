/*
 * Wraps a Typeface in a TypefaceSpan; that constructor needs Android API 28 or later.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.TypefaceSpan

object TypefaceSpanFactory {
    @JvmStatic
    fun create(typeface: Typeface): TypefaceSpan {
        return TypefaceSpan(typeface)
    }
}
