/*
 * Resolves a text style against defaults and a layout direction, so that each unset span and
 * paragraph attribute gets a concrete value. The span fields are resolved first into
 * SpanAttributes, then the paragraph fields into ParagraphAttributes, and both are combined with
 * the unchanged platform style. createPlatformTextStyleInternal wraps the platform span and
 * paragraph parts and returns null when both are absent.
 */
package unnamed

object TextStyleMerger {
    @JvmStatic
    fun mergeTextStyle(style: AnnotatedText, direction: LayoutDirectionKind): AnnotatedText? {
        val styleCompanion = AnnotatedText.companion
        val span = style.spanStyle
        val defaultForeground = SpanDefaults.foreground
        // A missing foreground is filled from a DefaultValueLambda through orElse rather than from
        // a constant.
        val foreground = span.foreground.orElse(DefaultValueLambda(11))
        val fontSize = span.fontSize
        val textUnitCompanion = TextUnits.companion
        // A zero type mask marks an unspecified text unit.
        val resolvedFontSize = if ((fontSize and 0xff00000000L) == 0L) SpanDefaults.fontSize else fontSize
        val fontWeight = span.fontWeight ?: TextWeight.normal
        val fontStyle = span.fontStyle ?: FontSlant.Normal
        val fontSynthesis = span.fontSynthesis ?: FontSynthesisMode.all
        val fontFamily = span.fontFamily ?: FontFamilyRef.Default
        val fontFeatureSettings = span.fontFeatureSettings ?: ""
        val letterSpacing = span.letterSpacing
        val resolvedLetterSpacing =
            if ((letterSpacing and 0xff00000000L) == 0L) SpanDefaults.letterSpacing else letterSpacing
        var baselineShift = span.baselineShift ?: BaselineOffset.None
        // A NaN shift is treated like a missing one. The check uses isNaN because NaN never
        // compares equal, even to itself.
        if (baselineShift.value.isNaN()) {
            baselineShift = BaselineOffset.None
        }
        val geometricTransform = span.geometricTransform ?: TextTransform.identity
        // A missing locale list takes the platform's current locales at call time, so the result
        // can vary by device settings.
        val localeList = span.localeList ?: PlatformLocales.instance.current()
        val background = span.background
        // 16 is the unspecified colour value.
        val resolvedBackground = if (background == 16L) SpanDefaults.background else background
        val textDecoration = span.textDecoration ?: TextDecorationKind.none
        val shadow = span.shadow ?: TextShadow.none
        val platformSpan = span.platformStyle
        val drawStyle = span.drawStyle ?: FillStyle.instance
        val resolvedSpan = SpanAttributes(
            foreground,
            resolvedFontSize,
            fontWeight,
            fontStyle,
            fontSynthesis,
            fontFamily,
            fontFeatureSettings,
            resolvedLetterSpacing,
            baselineShift,
            geometricTransform,
            localeList,
            resolvedBackground,
            textDecoration,
            shadow,
            platformSpan,
            drawStyle
        )

        val paragraph = style.paragraphStyle
        val paragraphDefaultsMode = ParagraphDefaults.mode
        val textAlign = paragraph.textAlign
        val hyphens = paragraph.hyphens
        val lineBreak = paragraph.lineBreak
        val resolvedTextAlign =
            if (textAlign == TextAlignment.Unspecified) TextAlignment.start else paragraph.textAlign
        var textDirection = paragraph.textDirection
        // A content direction becomes contentOrLtr or contentOrRtl, and an Unspecified one becomes
        // ltr or rtl, chosen by ordinal 0 or 1. Any other explicit direction is kept. For example,
        // Unspecified with ordinal 1 gives rtl.
        if (textDirection == TextFlow.content) {
            textDirection = when (direction.ordinal) {
                0 -> TextFlow.contentOrLtr
                1 -> TextFlow.contentOrRtl
                else -> {
                    WhenErrors.noBranchMatched()
                    // If noBranchMatched returns, the whole merge yields null instead of a style.
                    return null
                }
            }
        } else if (textDirection == TextFlow.Unspecified) {
            textDirection = when (direction.ordinal) {
                0 -> TextFlow.ltr
                1 -> TextFlow.rtl
                else -> {
                    WhenErrors.noBranchMatched()
                    return null
                }
            }
        }
        var lineHeight = paragraph.lineHeight
        // An unspecified line height, found by the same zero type mask, takes the paragraph
        // default.
        if ((lineHeight and 0xff00000000L) == 0L) {
            lineHeight = ParagraphDefaults.lineHeight
        }
        val textIndent = paragraph.textIndent ?: TextIndentation.none
        val platformParagraph = paragraph.platformStyle
        val lineHeightStyle = paragraph.lineHeightStyle
        // Unspecified line break becomes simple and unspecified hyphens become none; set values
        // pass through unchanged.
        val resolvedLineBreak = if (lineBreak == LineBreakMode.Unspecified) LineBreakMode.simple else lineBreak
        val resolvedHyphens = if (hyphens == HyphenMode.Unspecified) HyphenMode.none else hyphens
        val textMotion = paragraph.textMotion ?: TextMotionMode.staticMotion
        val resolvedParagraph = ParagraphAttributes(
            resolvedTextAlign,
            textDirection,
            lineHeight,
            textIndent,
            platformParagraph,
            lineHeightStyle,
            resolvedLineBreak,
            resolvedHyphens,
            textMotion
        )
        // style.platformStyle is passed through as given and is not merged with defaults.
        return AnnotatedText(resolvedSpan, resolvedParagraph, style.platformStyle)
    }

    @JvmStatic
    fun createPlatformTextStyleInternal(
        platformSpan: PlatformSpanAttributes?,
        platformParagraph: PlatformParagraphAttributes?
    ): PlatformAttributes? {
        // If either part is present, a wrapper is built and the other part may stay null.
        if (platformSpan == null && platformParagraph == null) {
            return null
        }
        return PlatformAttributes(platformSpan, platformParagraph)
    }
}
