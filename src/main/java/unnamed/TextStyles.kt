/*
 * Defines thirty text styles. Each is a copy of DefaultTextStyles.baseStyle with font family, line
 * height, font size, font weight and letter spacing replaced by the matching numbered entries of
 * TypeScaleValues. Every other property keeps the base style's value. Because these are properties
 * of an object, all thirty are computed together, in declaration order, the first time TextStyles
 * is accessed. So baseStyle and all 150 TypeScaleValues entries must be readable by then, and
 * afterwards the values stay fixed even if those sources change.
 */
package unnamed

/**
 * As an object it has exactly one shared instance, and callers read the styles as
 * TextStyles.styleN with nothing to construct.
 */
object TextStyles {
    /**
     * The copy takes the five style1 entries, so it differs from baseStyle only in font family,
     * line height, size, weight and letter spacing.
     */
    val style1 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style1FontFamily,
        lineHeight = TypeScaleValues.style1LineHeight,
        fontSize = TypeScaleValues.style1FontSize,
        fontWeight = TypeScaleValues.style1FontWeight,
        letterSpacing = TypeScaleValues.style1LetterSpacing
    )

    /**
     * Overrides the same five properties from the style2 entries, and everything else comes from
     * baseStyle.
     */
    val style2 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style2FontFamily,
        lineHeight = TypeScaleValues.style2LineHeight,
        fontSize = TypeScaleValues.style2FontSize,
        fontWeight = TypeScaleValues.style2FontWeight,
        letterSpacing = TypeScaleValues.style2LetterSpacing
    )

    /**
     * Built from baseStyle with the style3 family, line height, size, weight and spacing.
     */
    val style3 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style3FontFamily,
        lineHeight = TypeScaleValues.style3LineHeight,
        fontSize = TypeScaleValues.style3FontSize,
        fontWeight = TypeScaleValues.style3FontWeight,
        letterSpacing = TypeScaleValues.style3LetterSpacing
    )

    /**
     * Uses the five style4 values, and all unlisted properties are inherited from the base.
     */
    val style4 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style4FontFamily,
        lineHeight = TypeScaleValues.style4LineHeight,
        fontSize = TypeScaleValues.style4FontSize,
        fontWeight = TypeScaleValues.style4FontWeight,
        letterSpacing = TypeScaleValues.style4LetterSpacing
    )

    /**
     * Same pattern with the style5 entries, and the copy leaves baseStyle itself unchanged.
     */
    val style5 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style5FontFamily,
        lineHeight = TypeScaleValues.style5LineHeight,
        fontSize = TypeScaleValues.style5FontSize,
        fontWeight = TypeScaleValues.style5FontWeight,
        letterSpacing = TypeScaleValues.style5LetterSpacing
    )

    /**
     * Takes its font family, line height, size, weight and letter spacing from the style6 entries.
     */
    val style6 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style6FontFamily,
        lineHeight = TypeScaleValues.style6LineHeight,
        fontSize = TypeScaleValues.style6FontSize,
        fontWeight = TypeScaleValues.style6FontWeight,
        letterSpacing = TypeScaleValues.style6LetterSpacing
    )

    /**
     * Built from baseStyle with the five style7 overrides, so any other base property carries
     * through.
     */
    val style7 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style7FontFamily,
        lineHeight = TypeScaleValues.style7LineHeight,
        fontSize = TypeScaleValues.style7FontSize,
        fontWeight = TypeScaleValues.style7FontWeight,
        letterSpacing = TypeScaleValues.style7LetterSpacing
    )

    /**
     * Copies baseStyle and applies the style8 family, line height, size, weight and spacing.
     */
    val style8 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style8FontFamily,
        lineHeight = TypeScaleValues.style8LineHeight,
        fontSize = TypeScaleValues.style8FontSize,
        fontWeight = TypeScaleValues.style8FontWeight,
        letterSpacing = TypeScaleValues.style8LetterSpacing
    )

    /**
     * Replaces the same five properties with the style9 values and keeps the rest.
     */
    val style9 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style9FontFamily,
        lineHeight = TypeScaleValues.style9LineHeight,
        fontSize = TypeScaleValues.style9FontSize,
        fontWeight = TypeScaleValues.style9FontWeight,
        letterSpacing = TypeScaleValues.style9LetterSpacing
    )

    /**
     * Uses the style10 entries for the five overridden properties, and everything else comes from
     * baseStyle.
     */
    val style10 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style10FontFamily,
        lineHeight = TypeScaleValues.style10LineHeight,
        fontSize = TypeScaleValues.style10FontSize,
        fontWeight = TypeScaleValues.style10FontWeight,
        letterSpacing = TypeScaleValues.style10LetterSpacing
    )

    /**
     * Same construction with style11 values, and an entry changed in TypeScaleValues only affects
     * this style.
     */
    val style11 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style11FontFamily,
        lineHeight = TypeScaleValues.style11LineHeight,
        fontSize = TypeScaleValues.style11FontSize,
        fontWeight = TypeScaleValues.style11FontWeight,
        letterSpacing = TypeScaleValues.style11LetterSpacing
    )

    /**
     * Copies baseStyle with the style12 font family, line height, size, weight and letter spacing.
     */
    val style12 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style12FontFamily,
        lineHeight = TypeScaleValues.style12LineHeight,
        fontSize = TypeScaleValues.style12FontSize,
        fontWeight = TypeScaleValues.style12FontWeight,
        letterSpacing = TypeScaleValues.style12LetterSpacing
    )

    /**
     * Built from the base with the five style13 overrides.
     */
    val style13 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style13FontFamily,
        lineHeight = TypeScaleValues.style13LineHeight,
        fontSize = TypeScaleValues.style13FontSize,
        fontWeight = TypeScaleValues.style13FontWeight,
        letterSpacing = TypeScaleValues.style13LetterSpacing
    )

    /**
     * Takes the style14 entries for family, line height, size, weight and spacing.
     */
    val style14 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style14FontFamily,
        lineHeight = TypeScaleValues.style14LineHeight,
        fontSize = TypeScaleValues.style14FontSize,
        fontWeight = TypeScaleValues.style14FontWeight,
        letterSpacing = TypeScaleValues.style14LetterSpacing
    )

    /**
     * Applies the five style15 values to a copy of baseStyle, and all other properties are
     * inherited.
     */
    val style15 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style15FontFamily,
        lineHeight = TypeScaleValues.style15LineHeight,
        fontSize = TypeScaleValues.style15FontSize,
        fontWeight = TypeScaleValues.style15FontWeight,
        letterSpacing = TypeScaleValues.style15LetterSpacing
    )

    /**
     * Same five overrides, taken from the style16 entries.
     */
    val style16 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style16FontFamily,
        lineHeight = TypeScaleValues.style16LineHeight,
        fontSize = TypeScaleValues.style16FontSize,
        fontWeight = TypeScaleValues.style16FontWeight,
        letterSpacing = TypeScaleValues.style16LetterSpacing
    )

    /**
     * Copies baseStyle with the style17 family, line height, size, weight and letter spacing.
     */
    val style17 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style17FontFamily,
        lineHeight = TypeScaleValues.style17LineHeight,
        fontSize = TypeScaleValues.style17FontSize,
        fontWeight = TypeScaleValues.style17FontWeight,
        letterSpacing = TypeScaleValues.style17LetterSpacing
    )

    /**
     * Uses the style18 values for the overridden properties and keeps the rest of baseStyle.
     */
    val style18 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style18FontFamily,
        lineHeight = TypeScaleValues.style18LineHeight,
        fontSize = TypeScaleValues.style18FontSize,
        fontWeight = TypeScaleValues.style18FontWeight,
        letterSpacing = TypeScaleValues.style18LetterSpacing
    )

    /**
     * Built from the base with the five style19 entries.
     */
    val style19 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style19FontFamily,
        lineHeight = TypeScaleValues.style19LineHeight,
        fontSize = TypeScaleValues.style19FontSize,
        fontWeight = TypeScaleValues.style19FontWeight,
        letterSpacing = TypeScaleValues.style19LetterSpacing
    )

    /**
     * Takes its five overridden properties from the style20 entries of TypeScaleValues.
     */
    val style20 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style20FontFamily,
        lineHeight = TypeScaleValues.style20LineHeight,
        fontSize = TypeScaleValues.style20FontSize,
        fontWeight = TypeScaleValues.style20FontWeight,
        letterSpacing = TypeScaleValues.style20LetterSpacing
    )

    /**
     * Copies baseStyle with the style21 family, line height, size, weight and spacing.
     */
    val style21 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style21FontFamily,
        lineHeight = TypeScaleValues.style21LineHeight,
        fontSize = TypeScaleValues.style21FontSize,
        fontWeight = TypeScaleValues.style21FontWeight,
        letterSpacing = TypeScaleValues.style21LetterSpacing
    )

    /**
     * Same pattern with the style22 values, and unlisted properties match baseStyle.
     */
    val style22 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style22FontFamily,
        lineHeight = TypeScaleValues.style22LineHeight,
        fontSize = TypeScaleValues.style22FontSize,
        fontWeight = TypeScaleValues.style22FontWeight,
        letterSpacing = TypeScaleValues.style22LetterSpacing
    )

    /**
     * Applies the five style23 entries to a copy of the base.
     */
    val style23 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style23FontFamily,
        lineHeight = TypeScaleValues.style23LineHeight,
        fontSize = TypeScaleValues.style23FontSize,
        fontWeight = TypeScaleValues.style23FontWeight,
        letterSpacing = TypeScaleValues.style23LetterSpacing
    )

    /**
     * Uses the style24 family, line height, size, weight and letter spacing.
     */
    val style24 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style24FontFamily,
        lineHeight = TypeScaleValues.style24LineHeight,
        fontSize = TypeScaleValues.style24FontSize,
        fontWeight = TypeScaleValues.style24FontWeight,
        letterSpacing = TypeScaleValues.style24LetterSpacing
    )

    /**
     * Built from baseStyle with the five style25 overrides.
     */
    val style25 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style25FontFamily,
        lineHeight = TypeScaleValues.style25LineHeight,
        fontSize = TypeScaleValues.style25FontSize,
        fontWeight = TypeScaleValues.style25FontWeight,
        letterSpacing = TypeScaleValues.style25LetterSpacing
    )

    /**
     * Takes the style26 entries for the same five properties and inherits the rest.
     */
    val style26 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style26FontFamily,
        lineHeight = TypeScaleValues.style26LineHeight,
        fontSize = TypeScaleValues.style26FontSize,
        fontWeight = TypeScaleValues.style26FontWeight,
        letterSpacing = TypeScaleValues.style26LetterSpacing
    )

    /**
     * Copies baseStyle with the style27 values for family, line height, size, weight and spacing.
     */
    val style27 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style27FontFamily,
        lineHeight = TypeScaleValues.style27LineHeight,
        fontSize = TypeScaleValues.style27FontSize,
        fontWeight = TypeScaleValues.style27FontWeight,
        letterSpacing = TypeScaleValues.style27LetterSpacing
    )

    /**
     * Same five overrides, taken from the style28 entries.
     */
    val style28 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style28FontFamily,
        lineHeight = TypeScaleValues.style28LineHeight,
        fontSize = TypeScaleValues.style28FontSize,
        fontWeight = TypeScaleValues.style28FontWeight,
        letterSpacing = TypeScaleValues.style28LetterSpacing
    )

    /**
     * Applies the style29 family, line height, size, weight and letter spacing to a base copy.
     */
    val style29 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style29FontFamily,
        lineHeight = TypeScaleValues.style29LineHeight,
        fontSize = TypeScaleValues.style29FontSize,
        fontWeight = TypeScaleValues.style29FontWeight,
        letterSpacing = TypeScaleValues.style29LetterSpacing
    )

    /**
     * The last style, computed after the others, with its five overridden properties taken from
     * the style30 entries.
     */
    val style30 = DefaultTextStyles.baseStyle.copy(
        fontFamily = TypeScaleValues.style30FontFamily,
        lineHeight = TypeScaleValues.style30LineHeight,
        fontSize = TypeScaleValues.style30FontSize,
        fontWeight = TypeScaleValues.style30FontWeight,
        letterSpacing = TypeScaleValues.style30LetterSpacing
    )
}
