/*
 * Groups default indicator thicknesses and padding factories for text fields; each factory places
 * its four Dp values into PaddingValues in start, top, end, bottom order, and the indicatorLine
 * extensions append an IndicatorLineElement carrying the enabled, error, interaction, colors,
 * shape and width arguments.
 */
package unnamed

object TextFieldDefaults {

    /** Default thickness of the indicator line when the text field is not focused. */
    val UnfocusedIndicatorThickness: Dp = 1.dp

    /** Default thickness of the indicator line when the text field is focused. */
    val FocusedIndicatorThickness: Dp = 2.dp

    /**
     * The label variants declare end before top, so positional callers pass start, end, top,
     * bottom; named arguments avoid mixing this up with the variants without a label.
     */
    fun contentPaddingWithLabel(
        start: Dp = TextFieldPadding,
        end: Dp = TextFieldPadding,
        top: Dp = LabelVerticalPadding,
        bottom: Dp = LabelVerticalPadding
    ): PaddingValues = PaddingValues(start, top, end, bottom)

    fun contentPaddingWithoutLabel(
        start: Dp = TextFieldPadding,
        top: Dp = TextFieldPadding,
        end: Dp = TextFieldPadding,
        bottom: Dp = TextFieldPadding
    ): PaddingValues = PaddingValues(start, top, end, bottom)

    /**
     * Same order and defaults as contentPaddingWithoutLabel: TextFieldPadding on all four sides.
     */
    fun outlinedTextFieldPadding(
        start: Dp = TextFieldPadding,
        top: Dp = TextFieldPadding,
        end: Dp = TextFieldPadding,
        bottom: Dp = TextFieldPadding
    ): PaddingValues = PaddingValues(start, top, end, bottom)

    /**
     * Uses SupportingTextTopPadding above the supporting text and no bottom padding by default.
     */
    internal fun supportingTextPadding(
        start: Dp = TextFieldPadding,
        top: Dp = SupportingTextTopPadding,
        end: Dp = TextFieldPadding,
        bottom: Dp = 0.dp
    ): PaddingValues = PaddingValues(start, top, end, bottom)

    /**
     * Same parameter order and defaults as contentPaddingWithLabel.
     */
    fun textFieldWithLabelPadding(
        start: Dp = TextFieldPadding,
        end: Dp = TextFieldPadding,
        top: Dp = LabelVerticalPadding,
        bottom: Dp = LabelVerticalPadding
    ): PaddingValues = PaddingValues(start, top, end, bottom)

    /**
     * Same parameter order and defaults as contentPaddingWithoutLabel.
     */
    fun textFieldWithoutLabelPadding(
        start: Dp = TextFieldPadding,
        top: Dp = TextFieldPadding,
        end: Dp = TextFieldPadding,
        bottom: Dp = TextFieldPadding
    ): PaddingValues = PaddingValues(start, top, end, bottom)

    /**
     * Every argument, including null colors or shape, goes unchanged into IndicatorLineElement,
     * which is appended to this modifier chain with then.
     */
    fun Modifier.indicatorLine(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionTracker,
        colors: TextFieldColors? = null,
        textFieldShape: OutlineShape? = null,
        focusedWidth: Dp = FocusedIndicatorThickness,
        unfocusedWidth: Dp = UnfocusedIndicatorThickness
    ): Modifier = then(
        IndicatorLineElement(
            enabled, isError, interactionSource, colors, textFieldShape, focusedWidth, unfocusedWidth
        )
    )

    /**
     * Requires non-null colors and takes no shape, passing null as the shape; otherwise it matches
     * the overload above.
     */
    @LegacyApi
    fun Modifier.indicatorLine(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionTracker,
        colors: TextFieldColors,
        focusedWidth: Dp = FocusedIndicatorThickness,
        unfocusedWidth: Dp = UnfocusedIndicatorThickness
    ): Modifier = then(
        IndicatorLineElement(
            enabled, isError, interactionSource, colors, null, focusedWidth, unfocusedWidth
        )
    )
}
