/*
 * Acts as one three-argument callback whose behavior is picked by the index given at construction,
 * so a single class serves several screen pieces. Index 0 treats the arguments as a layout scope,
 * a measurable and constraints, and returns the layout result. Every other index treats the second
 * and third arguments as a composer and a changed-bits Int, and returns Unit. Each of those
 * composable branches asks composer.shouldExecute whether to emit its content and calls
 * skipToGroupEnd otherwise. Callers must pass argument types that match the chosen index, because
 * every branch casts its arguments and a mismatch makes the cast throw.
 */
package unnamed

class ScreenActionLambda(val index: Int) : ThreeArgFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(
        componentScope: Any?,
        rawMeasure: Any?,
        rawRemeasure: Any?,
    ): Any? {
        // Serves as the base modifier for the 15-size icons in branches 3 and 7.
        val emptyModifier = Modifier2.Empty.instance
        when (index) {
            0 -> {
                val scope = componentScope as LayoutScope
                val measurable = rawMeasure as MeasurableNode
                val constraints = rawRemeasure as PackedConstraints
                // gutterPx is the gutter rounded to whole pixels, and the child is measured with
                // constraints offset horizontally by twice that; the reported width then subtracts
                // the doubled inset again. For example, a gutter of 8 px gives a totalInset of 16,
                // so a placeable 376 wide yields a layout 360 wide with the placeable's height.
                val gutterPx = scope.roundToPx(LayoutDimens.gutter)
                val totalInset = gutterPx * 2
                val placeable = measurable.measure(ConstraintsMath.offset(constraints, totalInset, 0))
                val height = placeable.height
                // Placement is handed to GutterPlacement with the placeable and a single gutter
                // width, not the doubled inset.
                return scope.layout(
                    placeable.width - totalInset,
                    height,
                    placementBlock = GutterPlacement(placeable, gutterPx),
                )
            }
            // Index 1 wraps another composable: componentScope is the content lambda, which is
            // invoked with the composer and a masked changed value.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val content = componentScope as TwoArgFunction<Any?, Any?, Any?>
                val composer = rawMeasure as ComposerHandle
                var changed = rawRemeasure as Int
                // When both bits under mask 6 are clear, the composer is asked instead, and the
                // code sets 4 if changedInstance is true and 2 otherwise. For example, changed 0
                // with a new instance becomes 4; then 4 and 0x13 is 4, which is not 18, so
                // shouldExecute gets true as its second argument.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(content)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val marker = ComposeTracing.marker
                    // Only the bits under 0xe are passed on, so bit 0 and bits 4 and up are
                    // dropped; for example, changed 5 reaches the content as 4.
                    content.invoke(composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Indexes 2 to 10 and the fallback branch ignore componentScope and share one gate.
            // The second argument to shouldExecute is false only when changed and 0x11 equals 16,
            // as with changed 16; changed 0 or 17 gives true.
            2 -> {
                val composer = rawMeasure as ComposerHandle
                val changed = rawRemeasure as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val marker = ComposeTracing.marker
                    // The style is read from the typography local the composer currently provides,
                    // so the title follows whichever TypographySet is supplied above it.
                    val style = (composer.consume(TypographyLocals.localTypography) as TypographySet).titleStyle
                    TextWidget.text(
                        "Colonies", null, 0L, 0L, null, TextWeight.boldWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, style, composer, 1572870, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = rawMeasure as ComposerHandle
                val changed = rawRemeasure as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val marker = ComposeTracing.marker
                    val style = (composer.consume(TypographyLocals.localTypography) as TypographySet).labelStyle
                    TextWidget.text(
                        "Browse Colonies", null, 0L, 0L, null, TextWeight.boldWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, composer, 1572870, 0, 131006,
                    )
                    val units = DpUnit.units
                    // Emits the text, then a width-5 spacer, then a 15-size icon, in that order;
                    // index 7 puts the icon first and the text last.
                    SpacerWidget.spacer(composer, SizeModifiers.width(5.0f))
                    IconWidget.icon(
                        BrowseIcon.vector(),
                        null,
                        SizeModifiers.size(emptyModifier, 15.0f),
                        0L,
                        composer,
                        432,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = rawMeasure as ComposerHandle
                val changed = rawRemeasure as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val marker = ComposeTracing.marker
                    // Shows an empty-state notice built from the deposits icon, a heading and a
                    // hint line.
                    EmptyNotice.show(
                        DepositsIcon.vector(),
                        "No deposits yet",
                        "Add funds from the dashboard to get started.",
                        composer,
                        54,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = rawMeasure as ComposerHandle
                val changed = rawRemeasure as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val marker = ComposeTracing.marker
                    SectionLabel.show("Signed in", composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = rawMeasure as ComposerHandle
                val changed = rawRemeasure as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val marker = ComposeTracing.marker
                    TextWidget.text(
                        "Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = rawMeasure as ComposerHandle
                val changed = rawRemeasure as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val marker = ComposeTracing.marker
                    val image = CopyLinkIcon.vector()
                    val units = DpUnit.units
                    IconWidget.icon(image, null, SizeModifiers.size(emptyModifier, 15.0f), 0L, composer, 432, 8)
                    SpacerWidget.spacer(composer, SizeModifiers.width(5.0f))
                    val style = (composer.consume(TypographyLocals.localTypography) as TypographySet).labelStyle
                    TextWidget.text(
                        "Copy link", null, 0L, 0L, null, TextWeight.boldWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, style, composer, 1572870, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Gives the same output as index 6: a plain "Retry" text.
            8 -> {
                val composer = rawMeasure as ComposerHandle
                val changed = rawRemeasure as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val marker = ComposeTracing.marker
                    TextWidget.text(
                        "Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = rawMeasure as ComposerHandle
                val changed = rawRemeasure as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val marker = ComposeTracing.marker
                    SectionBody.render(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Gives the same output as index 2: the bold "Colonies" title.
            10 -> {
                val composer = rawMeasure as ComposerHandle
                val changed = rawRemeasure as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val marker = ComposeTracing.marker
                    val style = (composer.consume(TypographyLocals.localTypography) as TypographySet).titleStyle
                    TextWidget.text(
                        "Colonies", null, 0L, 0L, null, TextWeight.boldWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, style, composer, 1572870, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any index other than 0 to 10, negative ones included, lands here and shows a
                // medium-weight "View history" with no explicit style.
                val composer = rawMeasure as ComposerHandle
                val changed = rawRemeasure as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val marker = ComposeTracing.marker
                    TextWidget.text(
                        "View history", null, 0L, 0L, null, TextWeight.mediumWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1572870, 0, 262078,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Only index 0 returns early, so every composable branch ends here with Unit.
        return Unit
    }
}
