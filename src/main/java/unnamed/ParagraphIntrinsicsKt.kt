package unnamed

/**
 * Create a [ParagraphIntrinsicsInfo] whose font family resolver is built from a resource loader.
 *
 * @param text the text to be computed.
 * @param style the [TextStyle] to be applied to the whole text.
 * @param spanStyles the [SpanStyle]s to be applied to the [AnnotatedText].
 * @param placeholders the list of [Placeholder]s laid out inline to the text.
 * @param density the density or object for measurement.
 * @param resourceLoader the loader the font family resolver is created from.
 */
fun ParagraphIntrinsics(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedText.Range<SpanStyle>> = emptyList(),
    placeholders: List<AnnotatedText.Range<Placeholder>> = emptyList(),
    density: Density,
    resourceLoader: FontResource.Loader,
): ParagraphIntrinsicsInfo {
    // Each call builds a new font family resolver from the loader, so no resolver is shared
    // between calls.
    return ParagraphIntrinsicsImpl(
        text = text,
        style = style,
        spanStyles = spanStyles,
        placeholders = placeholders,
        fontResolver = createFontFamilyResolver(resourceLoader),
        density = density,
    )
}

/**
 * Create [ParagraphIntrinsics] with the given font family resolver.
 *
 * @param text the text to be computed.
 * @param style the [TextStyle] to be applied to the whole text.
 * @param spanStyles the [SpanStyle]s to be applied to the [AnnotatedText].
 * @param placeholders a list of [Placeholder] objects that specifies ranges of text that
 * should be treated as inline blocks.
 * @param density the density or object for measurement.
 * @param fontFamilyResolver [FontFamilyDefaults.Resolver] to be used to load the font given in [SpanStyle].
 */
fun ParagraphIntrinsics(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedText.Range<SpanStyle>> = emptyList(),
    placeholders: List<AnnotatedText.Range<Placeholder>> = emptyList(),
    density: Density,
    fontFamilyResolver: FontFamilyDefaults.Resolver,
): ParagraphIntrinsicsInfo {
    // All overloads build the same implementation. They differ only in how the resolver is
    // obtained and in parameter order.
    return ParagraphIntrinsicsImpl(
        text = text,
        style = style,
        spanStyles = spanStyles,
        placeholders = placeholders,
        fontResolver = fontFamilyResolver,
        density = density,
    )
}

/**
 * Create [ParagraphIntrinsics] with span styles given before the density.
 *
 * @param text the text to be computed.
 * @param style the [TextStyle] to be applied to the whole text.
 * @param spanStyles the [SpanStyle]s to be applied to the [AnnotatedText].
 * @param density the density or object for measurement.
 * @param fontFamilyResolver [FontFamilyDefaults.Resolver] to be used to load the font given in [SpanStyle].
 * @param placeholders a list of [Placeholder] objects that specifies ranges of text that
 * should be treated as inline blocks.
 */
fun ParagraphIntrinsics(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedText.Range<SpanStyle>>,
    density: Density,
    fontFamilyResolver: FontFamilyDefaults.Resolver,
    placeholders: List<AnnotatedText.Range<Placeholder>> = emptyList(),
): ParagraphIntrinsicsInfo {
    // Placeholders come last here. Positional calls passing text, style, spanStyles, density and
    // resolver reach this overload, because the previous one expects placeholders fourth.
    return ParagraphIntrinsicsImpl(
        text = text,
        style = style,
        spanStyles = spanStyles,
        placeholders = placeholders,
        fontResolver = fontFamilyResolver,
        density = density,
    )
}
