/*
 * Holds the arguments for one of several composable content blocks and renders the chosen block
 * when called with a composer and its change flags. Each constructor stores its arguments in five
 * shared untyped fields and fixes variant. invoke then casts those fields back to the types the
 * chosen branch expects, so a constructor and its branch must agree on which field carries which
 * value. Variants 0 and 5 emit their node trees directly through the composer, 1 and 3 wrap an
 * image with an overlay lambda, and 2, 4 and the fallback branch hand off to other screen
 * renderers. All fields are vals set once by a constructor.
 */
package unnamed

import com.app.beenoor.data.network.models.CommunityButton
import com.app.beenoor.data.network.models.CommunityPopup
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.DepositItem
import com.app.beenoor.data.network.models.SecurityWarning
import com.app.beenoor.data.network.models.UserData
import androidx.compose.material3.Typography

/**
 * Implements BinaryFunction so an instance can be stored and later called with a composer and
 * change flags; both arguments arrive untyped and each branch casts them to UiComposer and Int, so
 * any other argument types fail with a cast exception.
 */
class DashboardContent : BinaryFunction {
    // Selects which content block invoke() renders
    @JvmField
    val variant: Int
    /**
     * The five fields are slots whose meaning depends on variant. getFormatted holds the dismiss,
     * click or confirm callback, the image, or the selected value. destination holds the popup,
     * brush, image, query, warning or onChange. pendingHeight holds the buttons, deposit item,
     * overlay brush, callback, cancel callback or item list. theme holds RankColors (variants 0,
     * 1, 3 and 5), the loaded state (2 and 4) or the title (fallback). text holds the click or
     * change handler, a label, or the UserData.
     */
    @JvmField
    val getFormatted: Any?
    @JvmField
    val destination: Any?
    @JvmField
    val pendingHeight: Any?
    @JvmField
    val theme: Any?
    @JvmField
    val text: Any?

    constructor(
        theme: RankColors,
        warning: SecurityWarning,
        onConfirm: NoArgFunction<*>,
        onCancel: NoArgFunction<*>,
        buttonLabel: String
    ) {
        // Always selects variant 5; each assignment below must line up with the matching cast in
        // branch 5 of invoke, or that branch throws when it renders.
        variant = 5
        this.theme = theme
        this.destination = warning
        this.getFormatted = onConfirm
        this.pendingHeight = onCancel
        text = buttonLabel
    }

    /**
     * Dispatches on variant, casts the stored fields and both arguments, then emits or delegates
     * the UI, returning UnitValue.INSTANCE from every branch. Branches 0, 1, 3 and 5 first call
     * shouldExecute with (changed and 1) and whether (changed and 3) differs from 2, and call
     * skipToGroupEnd when it returns false. For example, changed = 2 passes 0 and false, while
     * changed = 3 passes 1 and true. Branches 2, 4 and the fallback cast the flags but pass fixed
     * values from ChangedFlags.update instead.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        // Read once per call and shared by the branches: iconAlignment is the box alignment for
        // the header and icon circles, and columnAlignment is used by the inner content columns.
        val iconAlignment = AlignmentProvider.defaults.iconAlignment
        val columnAlignment = AlignmentProvider.defaults.columnAlignment
        // Empty base that every size, padding, background and click chain below starts from, so
        // each chain carries only its own settings.
        val modifier = ViewModifier.Empty.INSTANCE
        when (variant) {
            0 -> {
                val rankColors = theme as RankColors
                val onDismiss = getFormatted as NoArgFunction<*>
                val popup = destination as CommunityPopup
                val buttons = pendingHeight as List<*>
                val onButtonClick = text as UnaryFunction<*, *>
                val composer = composerObject as UiComposer
                val changed = changedObject as Int
                // Only when this check passes does the branch emit nodes; otherwise the matching
                // else calls skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val columnArrangement = Arrangements.columnArrangement
                    // The outer column uses outerColumnAlignment, unlike the inner content column,
                    // which uses columnAlignment.
                    val columnPolicy = ColumnLayout.measurePolicy(
                        columnArrangement, AlignmentProvider.defaults.outerColumnAlignment, composer, 0
                    )
                    // Long.hashCode folds the 64-bit key into an Int by XOR-ing its high and low
                    // halves; for example, a key of 1L gives 1.
                    val keyHash = java.lang.Long.hashCode(composer.currentKeyHash())
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = androidx.compose.ui.node.c.a.b_3
                    // Every node below follows the same order: check the applier,
                    // startReusableNode, create a node when inserting or reuse the existing one,
                    // then set the measure policy, locals, key hash and modifier. Each
                    // startReusableNode must be closed by exactly one endNode.
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.c.a.f_3
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = androidx.compose.ui.node.c.a.e_2
                    NodeUpdater.set(composer, setLocals, locals)
                    val setKeyHash = androidx.compose.ui.node.c.a.g
                    NodeUpdater.set(composer, setKeyHash, keyHash)
                    val reuse = androidx.compose.ui.node.c.a.h
                    // Runs right after the key hash is set; later nodes perform this
                    // set-and-reconcile pair in a single Outlined.updateKeyHash call.
                    NodeUpdater.reconcile(composer, reuse)
                    val setModifier = androidx.compose.ui.node.c.a.d_3
                    NodeUpdater.set(composer, setModifier, materialized)

                    // Header box
                    val headerModifier = BackgroundModifiers.`background_bw27NRU$default`(
                        SizeModifiers.height(SizeModifiers.`fillMaxWidth$default`(modifier, 0.0f, 1, null), 96.0f),
                        rankColors.background, null, 2, null
                    )
                    val headerPolicy = BoxLayout.measurePolicy(iconAlignment, false)
                    val headerKeyHash = java.lang.Long.hashCode(composer.currentKeyHash())
                    val headerLocals = composer.currentLocals()
                    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, headerPolicy)
                    NodeUpdater.set(composer, setLocals, headerLocals)
                    // Passes both setKeyHash and reuse, taking the place of the separate set and
                    // reconcile calls used for the outer column.
                    Outlined.updateKeyHash(headerKeyHash, composer, setKeyHash, composer, reuse)
                    NodeUpdater.set(composer, setModifier, headerMaterialized)
                    val decorationColor = ColorValue.white
                    val boxScope = BoxScopeImpl.INSTANCE
                    // Draws a white decoration across the whole header through the box scope's
                    // fill modifier before the icon and close button are laid on top.
                    BackgroundDecoration.render(decorationColor, boxScope.fillModifier(), 0.0f, 0.0f, 0.1f, composer, 24582, 12)

                    // Icon circle
                    val iconBoxModifier = BackgroundModifiers.background(
                        SizeModifiers.size(modifier, 52.0f),
                        ColorValue.`copy_wmQWz5c$default`(ColorValue.white, 0.14f, 0.0f, 0.0f, 0.0f, 14, null),
                        Shapes.circle
                    )
                    val iconBoxPolicy = BoxLayout.measurePolicy(iconAlignment, false)
                    val iconBoxKeyHash = java.lang.Long.hashCode(composer.currentKeyHash())
                    val iconBoxLocals = composer.currentLocals()
                    val iconBoxMaterialized = ModifierMaterializer.materialize(composer, iconBoxModifier)
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, iconBoxPolicy)
                    NodeUpdater.set(composer, setLocals, iconBoxLocals)
                    Outlined.updateKeyHash(iconBoxKeyHash, composer, setKeyHash, composer, reuse)
                    NodeUpdater.set(composer, setModifier, iconBoxMaterialized)
                    val icon = PopupIcon.get()
                    val iconTint = ColorValue.white
                    IconView.render(icon, null, SizeModifiers.size(modifier, 26.0f), iconTint, composer, 3504, 0)
                    // Closes the icon circle; the header box stays open so the close button below
                    // becomes its child.
                    composer.endNode()
                    // The close button is aligned inside the header through the box scope, padded
                    // by 4, and calls onDismiss.
                    IconButtonView.render(
                        onDismiss,
                        PaddingModifiers.padding(
                            boxScope.align(modifier, AlignmentProvider.defaults.closeButtonAlignment), 4.0f
                        ),
                        false, null, null, null, CloseButtonContent.lambda, composer, 1572864, 60
                    )
                    // Closes the header box, so the content column that follows is its sibling
                    // inside the outer column.
                    composer.endNode()

                    // Text and buttons column
                    val contentModifier = PaddingModifiers.padding(modifier, 20.0f)
                    val contentPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 48)
                    val contentKeyHash = java.lang.Long.hashCode(composer.currentKeyHash())
                    val contentLocals = composer.currentLocals()
                    val contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, contentPolicy)
                    NodeUpdater.set(composer, setLocals, contentLocals)
                    Outlined.updateKeyHash(contentKeyHash, composer, setKeyHash, composer, reuse)
                    NodeUpdater.set(composer, setModifier, contentMaterialized)
                    val title = popup.title
                    val typography = TypographyLocals.current
                    val titleStyle = (composer.consume(typography) as Typography).title
                    val bold = FontWeightValue.BOLD
                    TextView.render(
                        title, null, rankColors.titleText, 0L, null, bold, null, 0L, null,
                        TextAlignBoxes.centered(TextAlignValue.Companion), 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 1572864, 0, 129978
                    )
                    // A body made only of whitespace counts as blank. The else path opens an empty
                    // replace group so the single endReplaceGroup below has a group to close on
                    // both paths; the body path calls startGroupWithSpacer with its own group key
                    // and an 8 spacing.
                    if (!TextChecks.isBlank(popup.body)) {
                        ComposeOutlines.startGroupWithSpacer(composer, -1166537824, modifier, 8.0f, composer)
                        val body = popup.body
                        val bodyStyle = (composer.consume(typography) as Typography).body
                        val bodyColor = rankColors.bodyText
                        val bodyAlign = TextAlignValue.center
                        // Body text is centred with a 19 sp line height.
                        val bodyLineHeight = TextUnits.sp(19)
                        TextView.render(
                            body, null, bodyColor, 0L, null, null, null, 0L, null,
                            TextAlignValue.box_impl(bodyAlign), bodyLineHeight, 0, false, 0, 0,
                            null, bodyStyle, composer, 0, 48, 127994
                        )
                    } else {
                        composer.startReplaceGroup(-1177944088)
                    }
                    composer.endReplaceGroup()
                    SpacerView.render(composer, SizeModifiers.height(modifier, 18.0f))
                    // The button loop has its own replace group; with an empty button list the
                    // group is opened and closed with nothing inside.
                    composer.startReplaceGroup(-1700170766)
                    for (entry in buttons) {
                        val button = entry as CommunityButton
                        // Uses or rather than || so both changed calls run on every iteration,
                        // keeping the composer's recorded values for onButtonClick and button in
                        // step even when the first one reports a change.
                        val changedAny = composer.changed(onButtonClick) or composer.changed(button)
                        var handler = composer.rememberedValue()
                        // EMPTY means nothing has been remembered yet. A new ClickHandler is built
                        // only on that first pass or when the callback or button changes;
                        // otherwise the same handler is reused across recompositions.
                        if (changedAny || handler === UiComposer.Defaults.EMPTY) {
                            handler = ClickHandler(3, onButtonClick, button)
                            composer.updateRememberedValue(handler)
                        }
                        CommunityButtonView.render(button, handler as NoArgFunction<*>, composer, 0)
                        // The 9 spacer follows every button, including the last, so with the extra
                        // 2 spacer below there are 11 between the last button and "Maybe later".
                        SpacerView.render(composer, SizeModifiers.height(modifier, 9.0f))
                    }
                    composer.endReplaceGroup()
                    SpacerView.render(composer, SizeModifiers.height(modifier, 2.0f))
                    val labelStyle = (composer.consume(TypographyLocals.current) as Typography).label
                    val laterColor = rankColors.bodyText
                    // "Maybe later" uses the same onDismiss callback as the close button, made
                    // clickable and padded by 12 and 6.
                    TextView.render(
                        "Maybe later",
                        PaddingModifiers.padding(
                            ClickModifiers.`clickable_oSLSa3U$default`(modifier, false, null, null, null, onDismiss, 15, null),
                            12.0f, 6.0f
                        ),
                        laterColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 6, 0, 131064
                    )
                    // The first endNode closes the content column and the second closes the outer
                    // column, in the reverse order of opening.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            // Deposit card: an image with a translucent overlay and deposit details on top.
            1 -> {
                val rankColors = theme as RankColors
                val image = getFormatted as DashboardImage
                val brush = destination as PaintBrush
                val item = pendingHeight as DepositItem
                val label = text as String
                val composer = composerObject as UiComposer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A vertical gradient from rankColors.background at 0.88 alpha to the same
                    // colour at 0.8 alpha, used as the image overlay.
                    val gradient = PaintBrush.Companion.`verticalGradient_8A_3gB4$default_2`(
                        PaintBrush.Companion,
                        ListBuilder.of(
                            arrayOf(
                                ColorValue.box_impl(
                                    ColorValue.`copy_wmQWz5c$default`(rankColors.background, 0.88f, 0.0f, 0.0f, 0.0f, 14, null)
                                ),
                                ColorValue.box_impl(
                                    ColorValue.`copy_wmQWz5c$default`(rankColors.background, 0.8f, 0.0f, 0.0f, 0.0f, 14, null)
                                )
                            )
                        ),
                        0.0f, 0.0f, 0, 14, null
                    )
                    // The overlay content is built from the image, colours, deposit item and
                    // label, and is handed to DashboardImageContent along with the gradient and a
                    // full-width modifier.
                    DashboardImages.DashboardImageContent(
                        image, brush, SizeModifiers.`fillMaxWidth$default`(modifier, 0.0f, 1, null), gradient,
                        ComposableLambdas.remember(-517503377, DepositOverlayContent(image, rankColors, item, label), composer),
                        composer, 24960
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                val state = theme as TeamUiState.Loaded
                val image = destination as DashboardImage
                val onChange = text as UnaryFunction<*, *>
                val onClick = getFormatted as NoArgFunction<*>
                val callback = pendingHeight as UnaryFunction<*, *>
                val composer = composerObject as UiComposer
                // The cast fails unless the flags are an Int, but their value is not used; the
                // renderer receives ChangedFlags.update(1) instead.
                changedObject as Int
                // Forwards the state, image, change handler, click callback and the extra callback
                // in the order TeamContent expects.
                TeamContent.renderTeamContent(state, image, onChange, onClick, callback, composer, ChangedFlags.update(1))
                return UnitValue.INSTANCE
            }
            3 -> {
                val image = getFormatted as DashboardImage
                val brush = destination as PaintBrush
                val overlayBrush = pendingHeight as PaintBrush
                val rankColors = theme as RankColors
                val data = text as UserData
                val composer = composerObject as UiComposer
                val changed = changedObject as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same layout as variant 1, except that the caller supplies the overlay brush
                    // and the overlay content is UserOverlayContent built from the user data.
                    DashboardImages.DashboardImageContent(
                        image, brush, SizeModifiers.`fillMaxWidth$default`(modifier, 0.0f, 1, null), overlayBrush,
                        ComposableLambdas.remember(-1475726841, UserOverlayContent(image, rankColors, data, 1), composer),
                        composer, 24960
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                val state = theme as SearchScreenState.Loaded
                val query = destination as String
                val onChange = text as UnaryFunction<*, *>
                val onClick = getFormatted as NoArgFunction<*>
                val callback = pendingHeight as NoArgFunction<*>
                val composer = composerObject as UiComposer
                // Flags are cast but not forwarded; PromoContent receives ChangedFlags.update(1).
                changedObject as Int
                PromoContent.showPromoContent(state, query, onChange, onClick, callback, composer, ChangedFlags.update(1))
                return UnitValue.INSTANCE
            }
            5 -> {
                val rankColors = theme as RankColors
                val warning = destination as SecurityWarning
                val onConfirm = getFormatted as NoArgFunction<*>
                val onCancel = pendingHeight as NoArgFunction<*>
                val buttonLabel = text as String
                val composer = composerObject as UiComposer
                val changed = changedObject as Int
                // Warning dialog: an icon circle, a headline, the warning text, then the confirm
                // and cancel buttons, all in one column.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The column is padded by 24 on every side.
                    val columnModifier = PaddingModifiers.padding(modifier, 24.0f)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnArrangement, columnAlignment, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.currentKeyHash())
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val constructor = androidx.compose.ui.node.c.a.b_3
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.c.a.f_3
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = androidx.compose.ui.node.c.a.e_2
                    NodeUpdater.set(composer, setLocals, locals)
                    val setKeyHash = androidx.compose.ui.node.c.a.g
                    NodeUpdater.set(composer, setKeyHash, keyHash)
                    val reuse = androidx.compose.ui.node.c.a.h
                    NodeUpdater.reconcile(composer, reuse)
                    val setModifier = androidx.compose.ui.node.c.a.d_3
                    NodeUpdater.set(composer, setModifier, materialized)

                    // Warning icon circle
                    val iconBoxModifier = BackgroundModifiers.background(
                        SizeModifiers.size(modifier, 56.0f),
                        ColorValue.`copy_wmQWz5c$default`(rankColors.accent, 0.14f, 0.0f, 0.0f, 0.0f, 14, null),
                        Shapes.circle
                    )
                    val iconBoxPolicy = BoxLayout.measurePolicy(iconAlignment, false)
                    val iconBoxKeyHash = java.lang.Long.hashCode(composer.currentKeyHash())
                    val iconBoxLocals = composer.currentLocals()
                    val iconBoxMaterialized = ModifierMaterializer.materialize(composer, iconBoxModifier)
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, iconBoxPolicy)
                    NodeUpdater.set(composer, setLocals, iconBoxLocals)
                    Outlined.updateKeyHash(iconBoxKeyHash, composer, setKeyHash, composer, reuse)
                    NodeUpdater.set(composer, setModifier, iconBoxMaterialized)
                    val icon = WarningIcon.get()
                    val iconTint = rankColors.accent
                    IconView.render(icon, null, SizeModifiers.size(modifier, 27.0f), iconTint, composer, 432, 0)
                    // Closes only the icon circle; the column stays open until the single endNode
                    // at the end of the branch.
                    composer.endNode()
                    SpacerView.render(composer, SizeModifiers.height(modifier, 16.0f))
                    // With hours at 0 or below, for example 0 or -1, the fixed "Withdrawals will
                    // be paused" is shown. A positive count is joined with the two text pieces by
                    // Outlined.joinNumber.
                    val headline = if (warning.hours > 0)
                        Outlined.joinNumber(warning.hours, "Withdrawals pause for ", " hours")
                    else
                        "Withdrawals will be paused"
                    val typography = TypographyLocals.current
                    val titleStyle = (composer.consume(typography) as Typography).title
                    val bold = FontWeightValue.BOLD
                    val titleColor = rankColors.titleText
                    val titleAlign = TextAlignValue.center
                    // The headline is bold, centred and uses a 25 sp line height; the warning text
                    // below uses 20 sp.
                    val titleLineHeight = TextUnits.sp(25)
                    TextView.render(
                        headline, null, titleColor, 0L, null, bold, null, 0L, null,
                        TextAlignValue.box_impl(titleAlign), titleLineHeight, 0, false, 0, 0, null, titleStyle,
                        composer, 1572864, 48, 127930
                    )
                    SpacerView.render(composer, SizeModifiers.height(modifier, 10.0f))
                    val warningText = warning.warning
                    val bodyStyle = (composer.consume(typography) as Typography).body
                    val bodyColor = rankColors.bodyText
                    val bodyAlign = TextAlignValue.center
                    val bodyLineHeight = TextUnits.sp(20)
                    TextView.render(
                        warningText, null, bodyColor, 0L, null, null, null, 0L, null,
                        TextAlignValue.box_impl(bodyAlign), bodyLineHeight, 0, false, 0, 0,
                        null, bodyStyle, composer, 0, 48, 127994
                    )
                    SpacerView.render(composer, SizeModifiers.height(modifier, 22.0f))
                    val buttonModifier = SizeModifiers.`fillMaxWidth$default`(modifier, 0.0f, 1, null)
                    val buttonShape = Shapes.rounded(14.0f)
                    // The confirm button fills the width, has corners rounded by 14, takes its
                    // container and content colours from rankColors, and shows buttonLabel.
                    ButtonViews.filledButton(
                        onConfirm, buttonModifier, false, buttonShape,
                        ButtonColorDefaults.colors(rankColors.buttonContainer, rankColors.buttonContent, 0L, 0L, composer, 12),
                        null, null, null,
                        ComposableLambdas.remember(478395030, LabelContent(buttonLabel, 6), composer),
                        composer, 805306416, 484
                    )
                    SpacerView.render(composer, SizeModifiers.height(modifier, 4.0f))
                    // The cancel button's label comes from ThemedContent built with rankColors,
                    // not from the text field, so the constructor only sets the confirm label.
                    ButtonViews.textButton(
                        onCancel, SizeModifiers.`fillMaxWidth$default`(modifier, 0.0f, 1, null), false, null, null, null,
                        ComposableLambdas.remember(786232169, ThemedContent(rankColors, 3), composer),
                        composer, 805306416, 508
                    )
                    // The only endNode left open here closes the column opened at the start of
                    // this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Reached for variant 6 from the title constructor and for any value outside 0–5;
                // it reads theme as a String.
                val title = theme as String
                val items = pendingHeight as List<*>
                val onSelect = text as UnaryFunction<*, *>
                val onChange = destination as UnaryFunction<*, *>
                val composer = composerObject as UiComposer
                changedObject as Int
                // Passes fixed flags rather than the incoming ones, which are cast but otherwise
                // ignored.
                val flags = ChangedFlags.update(24967)
                // getFormatted is forwarded uncast as the selected value, so OptionRows decides
                // how to read it.
                OptionRows.renderOptionRow(title, items, onSelect, this.getFormatted, onChange, composer, flags)
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * General constructor that copies each argument into the field of the same name and takes
     * variant from the caller. Because theme is typed RankColors, it suits the branches that read
     * theme as RankColors: 0, 1, 3 and 5.
     */
    constructor(
        theme: RankColors,
        getFormatted: Any?,
        destination: Any?,
        pendingHeight: Any?,
        text: Any?,
        variant: Int
    ) {
        this.variant = variant
        this.theme = theme
        this.getFormatted = getFormatted
        this.destination = destination
        this.pendingHeight = pendingHeight
        this.text = text
    }

    /**
     * Always selects variant 3. The image, brush and overlay brush fill getFormatted, destination
     * and pendingHeight, and theme and text take the colours and UserData, in the order branch 3
     * reads them.
     */
    constructor(
        image: DashboardImage,
        brush: PaintBrush,
        overlayBrush: PaintBrush,
        theme: RankColors,
        data: UserData
    ) {
        variant = 3
        this.getFormatted = image
        this.destination = brush
        this.pendingHeight = overlayBrush
        this.theme = theme
        text = data
    }

    /**
     * Shared by variants 2 and 4: the loaded state goes into theme, the image or query into
     * destination, and the three callbacks into text, getFormatted and pendingHeight.
     */
    constructor(
        state: Any?,
        value: Any?,
        onChange: UnaryFunction<*, *>,
        onClick: NoArgFunction<*>,
        callback: Callback,
        flags: Int,
        variant: Int
    ) {
        this.variant = variant
        theme = state
        destination = value
        text = onChange
        getFormatted = onClick
        pendingHeight = callback
    }

    /**
     * Always selects variant 6, which the fallback branch handles, storing the title in theme and
     * the selected value in getFormatted.
     */
    constructor(
        title: String,
        items: List<*>,
        onSelect: UnaryFunction<*, *>,
        selected: Any?,
        onChange: UnaryFunction<*, *>,
        flags: Int
    ) {
        variant = 6
        this.theme = title
        this.pendingHeight = items
        text = onSelect
        this.getFormatted = selected
        this.destination = onChange
    }
}
