/*
 * Holds a text span's styling values with value equality: equals compares every constructor
 * property, and hashCode folds the same properties into one number.
 */
package unnamed

/**
 * Only parts and flags have no default, so every caller must pass them.
 */
class TextSpanStyle(
    val text: String = "",

    val parts: List<SpanPart>,

    val flags: Int,

    val background: Brush2 ?= null,
    val alpha: Float = 1F,

    val foreground: Brush2 ?= null,

    val letterSpacing: Float = 1f,

    val lineHeight: Float = 0f,

    val fontWeight: Int = TextSpanDefaults.defaultFontWeight,

    val fontStyle: Int = TextSpanDefaults.defaultFontStyle,

    val textIndent: Float = 4f,

    val shadowOffsetX: Float = 0f,

    val shadowOffsetY: Float = 1f,

    val shadowRadius: Float = 0f,
) : SpanStyleBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is means a subclass instance never equals a
        // plain TextSpanStyle; null also returns false here.
        if (other?.javaClass != javaClass) return false

        other as TextSpanStyle

        if (text != other.text) return false
        if (background != other.background) return false
        if (alpha != other.alpha) return false
        if (foreground != other.foreground) return false
        if (letterSpacing != other.letterSpacing) return false
        if (lineHeight != other.lineHeight) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (textIndent != other.textIndent) return false
        if (shadowOffsetX != other.shadowOffsetX) return false
        if (shadowOffsetY != other.shadowOffsetY) return false
        if (shadowRadius != other.shadowRadius) return false
        if (flags != other.flags) return false
        // List equality goes element by element in order, so the same parts in another order make
        // the styles unequal.
        if (parts != other.parts) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Each step is 31 * result + fieldHash; e.g. text "" (hash 0) then an empty parts list
        // (hash 1) gives 31 * 0 + 1 = 1.
        result = 31 * result + parts.hashCode()
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (foreground?.hashCode() ?: 0)
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + textIndent.hashCode()
        result = 31 * result + shadowOffsetX.hashCode()
        result = 31 * result + shadowOffsetY.hashCode()
        result = 31 * result + shadowRadius.hashCode()
        result = 31 * result + flags.hashCode()
        return result
    }
}
