/*
 * Builds one TextStyle between two endpoints at fraction t, field by field, through the span style
 * and then the paragraph style. Numeric fields such as weight, baseline shift, geometric
 * transform, colours and shadow are blended. Fields with no in-between value go through
 * lerpDiscrete. Many null fields are first replaced with a neutral default so they blend from it.
 * The fraction, colorState and overrideColorState values are read during composition, so a change
 * in any of them re-runs the blend.
 */
package unnamed

import androidx.compose.runtime.Composable

/**
 * Blends [startStyle] into [endStyle] by the current [fraction] and shows
 * [content] with the blended style.
 */
@Composable
internal fun StyleTransitionLerp(
    startStyle: TextStyle,
    endStyle: TextStyle,
    fraction: State<Float>,
    colorState: State<Color>,
    overrideColor: Boolean,
    overrideColorState: State<Color>,
    content: @Composable (LabelScope) -> Unit,
    labelScope: LabelScopeImpl,
) {
    val t = fraction.value
    val start = startStyle.spanStyle
    val end = endStyle.spanStyle

    val startForeground = start.textForegroundStyle
    val endForeground = end.textForegroundStyle
    val foreground: TextForegroundStyle = when {
        // 1. Plain colour <-> plain colour: blend the colours
        startForeground !is BrushStyle && endForeground !is BrushStyle -> {
            val color = lerp(startForeground.color, endForeground.color, t)
            // An Unspecified result becomes TextForegroundStyle.Unspecified rather than a
            // ColorStyle holding Unspecified.
            if (color != Color.Unspecified) {
                ColorStyle(color)
            } else TextForegroundStyle.Unspecified
        }
        // 2. Brush <-> brush: pick one brush, blend the alpha
        startForeground is BrushStyle && endForeground is BrushStyle -> {
            // lerpDiscrete chooses one of the two brushes, while the alpha is blended
            // continuously. For example, alpha going from 1.0 to 0.4 gives 0.7 at t = 0.5.
            val brush: Brush? = lerpDiscrete(t, startForeground.value, endForeground.value)
            val alpha = lerp(startForeground.alpha, endForeground.alpha, t)

            if (brush != null) {
                when (brush) {
                    is SolidColor -> {
                        // A solid brush collapses to a plain colour by folding the blended alpha
                        // into it with modulate.
                        val color = brush.value.modulate(alpha)
                        if (color != Color.Unspecified) ColorStyle(color) else TextForegroundStyle.Unspecified
                    }

                    is ShaderBrush -> {
                        // A shader cannot be mixed into a colour, so it stays a brush and carries
                        // the blended alpha separately.
                        BrushStyle(brush, alpha)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            } else TextForegroundStyle.Unspecified
        }
        // 3. Mixed kinds: switch discretely
        else -> lerpDiscrete(t, startForeground, endForeground)
    }

    val fontFamily = lerpDiscrete(t, start.fontFamily, end.fontFamily)
    val fontSize = lerpTextUnitInheritable(start.fontSize, end.fontSize, t)
    // A missing weight counts as Normal, so null to Bold blends from Normal. The result is clamped
    // to 1..1000, the range FontWeight accepts.
    val startWeight = start.fontWeight ?: FontWeight.Normal
    val endWeight = end.fontWeight ?: FontWeight.Normal
    val fontWeight = FontWeight(lerpInt(t, startWeight.weight, endWeight.weight).coerceIn(1, 1000))
    val fontStyle = lerpDiscrete(t, start.fontStyle, end.fontStyle)
    val fontSynthesis = lerpDiscrete(t, start.fontSynthesis, end.fontSynthesis)
    val fontFeatureSettings = lerpDiscrete(t, start.fontFeatureSettings, end.fontFeatureSettings)
    val letterSpacing = lerpTextUnitInheritable(start.letterSpacing, end.letterSpacing, t)

    // A missing shift counts as multiplier 0, so null to 0.5 gives 0.25 at t = 0.5, and the result
    // is never null.
    val baselineShift = BaselineShift(
        lerp(start.baselineShift?.multiplier ?: 0f, end.baselineShift?.multiplier ?: 0f, t)
    )
    // A missing transform counts as None, so scaleX and skewX blend from the identity values.
    val startTransform = start.textGeometricTransform ?: TextGeometricTransform.None
    val endTransform = end.textGeometricTransform ?: TextGeometricTransform.None
    val geometricTransform = TextGeometricTransform(
        lerp(startTransform.scaleX, endTransform.scaleX, t),
        lerp(startTransform.skewX, endTransform.skewX, t),
    )
    val localeList = lerpDiscrete(t, start.localeList, end.localeList)
    val background = lerp(start.background, end.background, t)
    val textDecoration = lerpDiscrete(t, start.textDecoration, end.textDecoration)

    // A missing shadow fades in or out from a transparent copy of the other one
    val startShadow = start.shadow
    val endShadow = end.shadow
    // Only the colour is made transparent in the copy, so offset and blur stay fixed while the
    // alpha fades.
    val shadow = when {
        startShadow == null && endShadow == null -> null
        startShadow == null -> lerp(
            endShadow!!.copy(color = endShadow.color.copy(alpha = 0f)), endShadow, t
        )
        endShadow == null -> lerp(
            startShadow, startShadow.copy(color = startShadow.color.copy(alpha = 0f)), t
        )
        else -> lerp(startShadow, endShadow, t)
    }

    // Platform
    val platformStyle = when {
        start.platformStyle == null && end.platformStyle == null -> null
        else -> start.platformStyle ?: PlatformSpanStyle.Default
    }

    val drawStyle = lerpDiscrete(t, start.drawStyle, end.drawStyle)

    // The arguments are positional, so their order must match the SpanStyle constructor being
    // called.
    val spanStyle = SpanStyle(
        foreground,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        geometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        platformStyle,
        drawStyle,
    )

    val startPs = startStyle.paragraphStyle
    val endPs = endStyle.paragraphStyle

    val textAlign = lerpDiscrete(t, startPs.textAlign, endPs.textAlign)
    val textDirection = lerpDiscrete(t, startPs.textDirection, endPs.textDirection)
    val lineHeight = lerpTextUnitInheritable(startPs.lineHeight, endPs.lineHeight, t)
    // Missing indents count as TextIndent.None, so the first-line and rest-line offsets blend from
    // zero indent.
    val startIndent = startPs.textIndent ?: TextIndent.None
    val endIndent = endPs.textIndent ?: TextIndent.None
    val textIndent = TextIndent(
        lerpTextUnitInheritable(startIndent.firstLine, endIndent.firstLine, t),
        lerpTextUnitInheritable(startIndent.restLine, endIndent.restLine, t),
    )
    val startPlatform = startPs.platformStyle
    val endPlatform = endPs.platformStyle
    // The result is null only when both sides are null. Otherwise a missing side counts as
    // PlatformParagraphStyle.Default.
    val paragraphPlatform = if (startPlatform == null && endPlatform == null) {
        null
    } else {
        val from = startPlatform ?: PlatformParagraphStyle.Default
        val to = endPlatform ?: PlatformParagraphStyle.Default
        // Only blended when the font padding setting differs
        if (from.includeFontPadding != to.includeFontPadding) {
            PlatformParagraphStyle(
                lerpDiscrete(t, from.emojiSupportMatch, to.emojiSupportMatch),
                lerpDiscrete(t, from.includeFontPadding, to.includeFontPadding),
            )
        } else from
    }
    val lineHeightStyle = lerpDiscrete(t, startPs.lineHeightStyle, endPs.lineHeightStyle)
    val lineBreak = lerpDiscrete(t, startPs.lineBreak, endPs.lineBreak)
    val hyphens = lerpDiscrete(t, startPs.hyphens, endPs.hyphens)
    // Text motion
    val textMotion = lerpDiscrete(t, startPs.textMotion, endPs.textMotion)

    // The arguments are positional, so their order must match the ParagraphStyle constructor being
    // called.
    val paragraphStyle = ParagraphStyle(
        textAlign,
        textDirection,
        lineHeight,
        textIndent,
        paragraphPlatform,
        lineHeightStyle,
        lineBreak,
        hyphens,
        textMotion,
    )

    val blended = TextStyle(spanStyle, paragraphStyle)
    // The colour override is applied after blending, so with overrideColor set, the blended
    // foreground colour is replaced by overrideColorState's value.
    val labelStyle = if (overrideColor) blended.copy(color = overrideColorState.value) else blended

    // colorState's value is handed to Decoration separately from the label style, and Decoration
    // wraps content called with labelScope.
    Decoration(colorState.value, labelStyle) {
        content(labelScope)
    }
}
