/*
 * Renders one of nine composable bodies through a single two-argument function that receives a
 * Composer and an Int, choosing the body by caseIndex and reading its inputs from the four stored
 * Any? slots. Each branch casts those slots to its own types, so a caller must pair a caseIndex
 * with matching objects or invoke fails with ClassCastException. Cases 1, 3, 4, 7 and the default
 * branch hand everything straight to another composable. Cases 0, 2, 5 and 6 first test bits of
 * the Int through composer.p and run only composer.C() when it returns false. Cases 0 and 2 also
 * build layout nodes inline, each with the same fixed sequence of ComposeUpdater calls.
 */
package unnamed

import com.app.beenoor.data.network.models.CommunityPopup
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.LifetimeTotals
import com.app.beenoor.data.network.models.PayoutAccount
import com.app.beenoor.data.network.models.ScratchPrize
import com.app.beenoor.data.network.models.UserData

import java.util.ArrayList
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// Composable bodies of several screens; [caseIndex] selects which one runs.
class ComposeContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Builds case 7, but reorders the arguments so the modifier is stored in first and options in
     * second, which is the layout branch 7 casts back from; the trailing Int is ignored.
     */
    constructor(options: TabOptions, onSelect: Function1<Any?, Unit>, onDismiss: Function0<Unit>, modifier: Modifier2, unused: Int)
            : this(modifier, options, onSelect, onDismiss, 7)
    /**
     * Drops the fifth Int and passes caseIndex through unchanged; third is typed as Function1 here
     * but is stored as Any? like the other slots.
     */
    constructor(first: Any?, second: Any?, third: Function1<Any?, Unit>, fourth: Any?, unused: Int, caseIndex: Int)
            : this(first, second, third, fourth, caseIndex)

    /**
     * Every branch treats p1 as a Composer and p2 as an Int, and invoke returns Unit whichever
     * body ran.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val modifier = first as Modifier2
                val pickerState = second as MutableState
                val content = third as ComposableContent
                val slot = fourth as ContentSlot
                val composer = p1 as Composer
                val changed = p2 as Int
                // Both arguments are derived from changed: changed = 2 gives 0 and false, changed
                // = 3 gives 1 and true, and changed = 0 gives 0 and true. When composer.p returns
                // false, only the composer.C() in the else branch runs and no node below is built.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // A new ValueSetter over pickerState is made only when composer.v() returns
                    // the Composer.a.a marker, and it is then passed to composer.q. Any other
                    // returned object is reused as the setter, so it has to be a Function1 for the
                    // cast below.
                    var setter = composer.v()
                    if (setter == Composer.a.a) {
                        setter = ValueSetter(pickerState, 1)
                        composer.q(setter)
                    }
                    // The box's modifier is the caller's modifier with that setter attached
                    // through ModifierHelpers.withCallback.
                    val boxModifier = ModifierHelpers.withCallback(modifier, setter as Function1<Any?, Unit>)
                    // topStart alignment with true as the second flag, where every box in case 2
                    // passes false.
                    val measurePolicy = BoxFactory.measurePolicy(Alignments.AlignmentCompanion.topStart, true)
                    val keyHash = java.lang.Long.hashCode(composer.l())
                    val locals = composer.n()
                    val materialized = ComposeModifierKt.materialize(composer, boxModifier)
                    val constructor = androidx.compose.ui.node.c.a.b_3
                    // When composer.j() is null, throwInvalidApplier is called and a
                    // NullPointerException follows, so none of the node setup after this check
                    // runs.
                    if (composer.j() == null) {
                        ComposeNodeKt.throwInvalidApplier()
                        throw NullPointerException()
                    }
                    // Each composer.A() in this method is paired with a later composer.r().
                    // Between them composer.f() chooses composer.x(constructor) or composer.o(),
                    // and the ComposeUpdater calls after that run on both paths.
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    // Values are applied in a fixed order: measure policy, locals, key hash, the
                    // reconcile call, then the materialized modifier. Case 2 repeats this order
                    // for every node it builds.
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.e_2, locals)
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.g, keyHash)
                    ComposeUpdater.reconcile(composer, androidx.compose.ui.node.c.a.h)
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // content is invoked with 0 as its flags before slot.render, so the slot's
                    // output comes after the content inside the same box.
                    content.invoke(composer, 0)
                    // OpenPicker over pickerState goes through the same marker check as the
                    // setter, using the next value composer.v() returns, and it becomes the action
                    // handed to the slot.
                    var openAction = composer.v()
                    if (openAction == Composer.a.a) {
                        openAction = OpenPicker(pickerState, 0)
                        composer.q(openAction)
                    }
                    slot.render(openAction as Function0<Unit>, composer, 6)
                    // Pairs with the composer.A() of this box, after both content and slot have
                    // run.
                    composer.r()
                } else {
                    composer.C()
                }
            }
            1 -> {
                val popup = first as CommunityPopup
                val items = second as List<*>
                val onSelect = third as Function1<Any?, Unit>
                val onDismiss = fourth as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                // Forwards the four slots in stored order. p2 is cast only for its type check, and
                // the flags come from BitMaskUtil.updateChangedFlags(1) rather than from p2.
                CommunityComposablesKt.CommunityPopupDialog(popup, items, onSelect, onDismiss, composer, BitMaskUtil.updateChangedFlags(1))
            }
            2 -> {
                val state = first as PhotoSheetState.Content
                val onPickPhoto = second as Function0<Unit>
                val colors = third as ThemeColors2
                val onRemovePhoto = fourth as Function0<Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same bit test as case 0. When it fails, the whole photo section below is
                // skipped.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val outerPolicy = BoxFactory.measurePolicy(Alignments.AlignmentCompanion.topStart, false)
                    val outerKeyHash = java.lang.Long.hashCode(composer.l())
                    val outerLocals = composer.n()
                    // Outermost node: a topStart box with the bare Modifier2.Companion that holds
                    // the glow box and the column as siblings.
                    val outerModifier = ComposeModifierKt.materialize(composer, Modifier2.Companion)
                    val constructor = androidx.compose.ui.node.c.a.b_3
                    if (composer.j() == null) {
                        ComposeNodeKt.throwInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    // The five constants are held in locals because every nested node below reuses
                    // them, together with constructor.
                    val setMeasurePolicy = androidx.compose.ui.node.c.a.f_3
                    ComposeUpdater.set(composer, setMeasurePolicy, outerPolicy)
                    val setLocals = androidx.compose.ui.node.c.a.e_2
                    ComposeUpdater.set(composer, setLocals, outerLocals)
                    val setKeyHash = androidx.compose.ui.node.c.a.g
                    ComposeUpdater.set(composer, setKeyHash, outerKeyHash)
                    val reuse = androidx.compose.ui.node.c.a.h
                    ComposeUpdater.reconcile(composer, reuse)
                    val setModifier = androidx.compose.ui.node.c.a.d_3
                    ComposeUpdater.set(composer, setModifier, outerModifier)

                    // First child: a box sized by HeaderLayout.instance.modifier() whose only
                    // content is a white SoftGlow, with 22 and 0.06 among its arguments.
                    val glowModifier = HeaderLayout.instance.modifier()
                    val glowPolicy = BoxFactory.measurePolicy(Alignments.AlignmentCompanion.topStart, false)
                    val glowKeyHash = java.lang.Long.hashCode(composer.l())
                    val glowLocals = composer.n()
                    val glowMaterialized = ComposeModifierKt.materialize(composer, glowModifier)
                    if (composer.j() == null) {
                        ComposeNodeKt.throwInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    ComposeUpdater.set(composer, setMeasurePolicy, glowPolicy)
                    ComposeUpdater.set(composer, setLocals, glowLocals)
                    // ComposeSkippable.updateKeyHash takes both setKeyHash and reuse in one call,
                    // in place of the separate set and reconcile calls used for the outer node.
                    ComposeSkippable.updateKeyHash(glowKeyHash, composer, setKeyHash, composer, reuse)
                    ComposeUpdater.set(composer, setModifier, glowMaterialized)
                    SoftGlow.render(ColorValue.white, null, 22.0f, 0.0f, 0.06f, composer, 24966, 10)
                    // Pairs with the glow box's composer.A() before the column starts, so the
                    // column becomes the glow's sibling rather than its child.
                    composer.r()

                    // The column fills the width and gets 20 as its vertical padding; the
                    // horizontal value is left at its default through mask 1.
                    val columnModifier = PaddingKt.`padding_VpY3zN4$default`(
                        DpUnits.`fillMaxWidth$default`(Modifier2.Companion, 0.0f, 1, null), 0.0f, 20.0f, 1, null
                    )
                    // Children stack from the top and are centered horizontally.
                    val columnPolicy = ColumnFactory.measurePolicy(Arrangements.top, Alignments.AlignmentCompanion.centerHorizontally, composer, 48)
                    val columnKeyHash = java.lang.Long.hashCode(composer.l())
                    val columnLocals = composer.n()
                    val columnMaterialized = ComposeModifierKt.materialize(composer, columnModifier)
                    if (composer.j() == null) {
                        ComposeNodeKt.throwInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    ComposeUpdater.set(composer, setLocals, columnLocals)
                    ComposeSkippable.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, reuse)
                    ComposeUpdater.set(composer, setModifier, columnMaterialized)

                    // A centered box holds the avatar card and, while loading, an overlay of the
                    // same 96 size. Because both are centered in the same box, the overlay lines
                    // up with the card.
                    val center = Alignments.AlignmentCompanion.center
                    val avatarBoxPolicy = BoxFactory.measurePolicy(center, false)
                    val avatarBoxKeyHash = java.lang.Long.hashCode(composer.l())
                    val avatarBoxLocals = composer.n()
                    val avatarBoxMaterialized = ComposeModifierKt.materialize(composer, Modifier2.Companion)
                    if (composer.j() == null) {
                        ComposeNodeKt.throwInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    ComposeUpdater.set(composer, setMeasurePolicy, avatarBoxPolicy)
                    ComposeUpdater.set(composer, setLocals, avatarBoxLocals)
                    ComposeSkippable.updateKeyHash(avatarBoxKeyHash, composer, setKeyHash, composer, reuse)
                    ComposeUpdater.set(composer, setModifier, avatarBoxMaterialized)

                    // The avatar is 96 by 96 and clipped to ShapeFactory.circle, and the same
                    // shape is reused for the card and the overlay.
                    val avatarSize = DpUnits.size(Modifier2.Companion, 96.0f)
                    val avatarShape = ShapeFactory.circle
                    val avatarModifier = ShapeModifiers.clip(avatarSize, avatarShape)
                    val isLoading = state.isLoading
                    val user: UserData = state.user
                    // enabled is the inverse of state.isLoading and is shared by the avatar click
                    // and both action buttons, so none of them react while isLoading is true.
                    val enabled = !isLoading
                    // The card's fill is white at 0.12 alpha and its border is colors.accent at
                    // 0.7 alpha, 2 wide. Its inner content comes from ContentLambda(state, 2)
                    // under a fixed lambda key.
                    CardSurface.render(
                        ClickModifiers.`clickable_oSLSa3U$default`(avatarModifier, enabled, null, null, null, onPickPhoto, 14, null),
                        avatarShape,
                        ColorValue.`copy_wmQWz5c$default`(ColorValue.white, 0.12f, 0.0f, 0.0f, 0.0f, 14, null),
                        0L, 0.0f, 0.0f,
                        ShapeModifiers.borderStroke(ColorValue.`copy_wmQWz5c$default`(colors.accent, 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 2.0f),
                        ComposableLambdas.rememberLambda(1483030724, ContentLambda(state, 2), composer),
                        composer, 12583296, 56
                    )
                    // Each branch calls composer.K with a different constant, and both then reach
                    // the single composer.E() after the if.
                    if (isLoading) {
                        composer.K(-1632657015)
                        // The overlay is the same 96 circle filled with colors.surface at 0.6
                        // alpha. It comes after the card inside the box, so it draws over it.
                        val overlayModifier = BackgroundKt.`background_bw27NRU$default`(
                            ShapeModifiers.clip(DpUnits.size(Modifier2.Companion, 96.0f), avatarShape),
                            ColorValue.`copy_wmQWz5c$default`(colors.surface, 0.6f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null
                        )
                        val overlayPolicy = BoxFactory.measurePolicy(center, false)
                        val overlayKeyHash = java.lang.Long.hashCode(composer.l())
                        val overlayLocals = composer.n()
                        val overlayMaterialized = ComposeModifierKt.materialize(composer, overlayModifier)
                        if (composer.j() == null) {
                            ComposeNodeKt.throwInvalidApplier()
                            throw NullPointerException()
                        }
                        composer.A()
                        if (composer.f()) {
                            composer.x(constructor)
                        } else {
                            composer.o()
                        }
                        ComposeUpdater.set(composer, setMeasurePolicy, overlayPolicy)
                        ComposeUpdater.set(composer, setLocals, overlayLocals)
                        ComposeSkippable.updateKeyHash(overlayKeyHash, composer, setKeyHash, composer, reuse)
                        ComposeUpdater.set(composer, setModifier, overlayMaterialized)
                        // A 24-size circular indicator in the accent color with stroke 2 sits
                        // centered in the overlay.
                        ProgressIndicators.circular(DpUnits.size(Modifier2.Companion, 24.0f), colors.accent, 2.0f, 0L, 0, 0.0f, composer, 390, 56)
                        composer.r()
                    } else {
                        composer.K(-1644443463)
                    }
                    composer.E()
                    // Pairs with the avatar box's composer.A() once the card and the optional
                    // overlay are done.
                    composer.r()
                    // A space 14 high separates the avatar from the button row.
                    Spacers.space(composer, DpUnits.height(Modifier2.Companion, 14.0f))

                    // Buttons are spaced 8 apart and centered vertically.
                    val rowPolicy = RowFactory.measurePolicy(Arrangements.spacedBy(8.0f), Alignments.AlignmentCompanion.centerVertically, composer, 6)
                    val rowKeyHash = java.lang.Long.hashCode(composer.l())
                    val rowLocals = composer.n()
                    val rowMaterialized = ComposeModifierKt.materialize(composer, Modifier2.Companion)
                    if (composer.j() == null) {
                        ComposeNodeKt.throwInvalidApplier()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy)
                    ComposeUpdater.set(composer, setLocals, rowLocals)
                    ComposeSkippable.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, reuse)
                    ComposeUpdater.set(composer, setModifier, rowMaterialized)
                    // avatarUrl decides both this label and, further down, whether the Remove
                    // button appears. A null avatarUrl gives "Add photo" and no Remove button; any
                    // non-null value gives "Change" plus Remove.
                    val label = if (user.avatarUrl == null) "Add photo" else "Change"
                    // The paths below run only while CameraIcon.cached is null. Once stored, the
                    // cached vector is reused.
                    var cameraIcon = CameraIcon.cached
                    if (cameraIcon == null) {
                        // Camera icon vector, built once and cached
                        val builder = VectorImage.Builder("Rounded.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null)
                        val fillType = VectorDefaults.fillType
                        val lensFill = SolidFill(ColorValue.black, null)
                        val lensCap = LineCap.`access$getButt$cp`()
                        val lensJoin = LineJoin.bevel
                        val lensNodes = ArrayList<VectorPathNode>(32)
                        // Lens: from (12,12) a relative move of -3 reaches (9,12). An arc of
                        // radius 3 then goes 6 right to (15,12), and a second arc returns to
                        // (9,12), closing a circle of radius 3 around (12,12).
                        lensNodes.add(VectorPathNode.MoveTo(12.0f, 12.0f))
                        lensNodes.add(VectorPathNode.RelativeMoveTo(-3.0f, 0.0f))
                        lensNodes.add(VectorPathNode.RelativeArcTo(3.0f, 3.0f, 0.0f, true, true, 6.0f, 0.0f))
                        lensNodes.add(VectorPathNode.RelativeArcTo(3.0f, 3.0f, 0.0f, true, true, -6.0f, 0.0f))
                        VectorImage.Builder.`addPath_oIyEayM$default`(
                            builder, lensNodes, fillType, "", lensFill, 1.0f, null, 1.0f, 1.0f, lensCap, lensJoin, 1.0f,
                            0.0f, 0.0f, 0.0f, 14336, null
                        )
                        val bodyFill = SolidFill(ColorValue.black, null)
                        val bodyCap = LineCap.`access$getButt$cp`()
                        val bodyJoin = LineJoin.bevel
                        // Body outline: a rectangle with rounded corners spanning x 2 to 22 and y
                        // 4 to 20, with a raised top part between x 7.17 and 16.83 that reaches y
                        // 2. It is closed before the next subpath starts.
                        val path = VectorPathBuilder()
                        path.moveTo(20.0f, 4.0f)
                        path.horizontalLineToRelative(-3.17f)
                        path.lineToRelative(-1.24f, -1.35f)
                        path.curveToRelative(-0.37f, -0.41f, -0.91f, -0.65f, -1.47f, -0.65f)
                        path.lineTo(9.88f, 2.0f)
                        path.curveToRelative(-0.56f, 0.0f, -1.1f, 0.24f, -1.48f, 0.65f)
                        path.lineTo(7.17f, 4.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        // Second subpath: from (12,17), four curves of ±5 pass through (7,12),
                        // (12,7) and (17,12) back to the start, tracing a circle of radius 5
                        // around (12,12).
                        path.moveTo(12.0f, 17.0f)
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                        path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
                        path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                        path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
                        path.close()
                        // The finished vector holds the lens path and the body path, and it is
                        // cached before the button below uses it.
                        cameraIcon = VectorImage.Builder.`addPath_oIyEayM$default`(
                            builder, path.nodes, fillType, "", bodyFill, 1.0f, null, 1.0f, 1.0f, bodyCap, bodyJoin, 1.0f,
                            0.0f, 0.0f, 0.0f, 14336, null
                        ).build()
                        CameraIcon.cached = cameraIcon
                    }
                    // The pick button always shows and calls the same onPickPhoto as the avatar
                    // click.
                    PhotoActions.ActionButton(0, composer, onPickPhoto, cameraIcon, label, enabled)
                    // Remove appears only when the user already has an avatarUrl. It uses
                    // onRemovePhoto and DeleteIcon.get() and shares the same enabled flag.
                    if (user.avatarUrl != null) {
                        composer.K(-1734376851)
                        PhotoActions.ActionButton(6, composer, onRemovePhoto, DeleteIcon.get(), "Remove", enabled)
                    } else {
                        composer.K(-1747304037)
                    }
                    composer.E()
                    // These three composer.r() calls pair with the composer.A() of the row, the
                    // column and the outer box, innermost first.
                    composer.r()
                    composer.r()
                    composer.r()
                } else {
                    composer.C()
                }
            }
            3 -> {
                val images = first as List<*>
                val selected = second as List<*>
                val onSelect = third as Function1<Any?, Unit>
                val image = fourth as DashboardImage
                val composer = p1 as Composer
                p2 as Int
                // Forwards the image list, the selected list, the callback and one DashboardImage
                // to PickerComposables.ImagePicker; p2 is only type-checked.
                PickerComposables.ImagePicker(images, selected, onSelect, image, composer, BitMaskUtil.updateChangedFlags(1))
            }
            4 -> {
                val state = first as PanelState.Content
                val onDismiss = second as Function0<Unit>
                val onChange = third as Function1<Any?, Unit>
                val onSubmit = fourth as Function1<Any?, Unit>
                val composer = p1 as Composer
                p2 as Int
                // Same delegation shape for the panel: state, then the dismiss, change and submit
                // callbacks in the order they were stored.
                PanelComposables.Panel(state, onDismiss, onChange, onSubmit, composer, BitMaskUtil.updateChangedFlags(1))
            }
            5 -> {
                val image = first as DashboardImage
                val section = second as CardSection
                val secondSection = third as CardSection
                val totals = fourth as LifetimeTotals
                val composer = p1 as Composer
                val changed = p2 as Int
                // Behind the same bit test, the card fills the width, and its extra content is
                // TotalsLambda(4, image, totals) under a fixed lambda key.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    DashboardCard.Card(
                        image, section, DpUnits.`fillMaxWidth$default`(Modifier2.Companion, 0.0f, 1, null), secondSection,
                        ComposableLambdas.rememberLambda(-2002786451, TotalsLambda(4, image, totals), composer), composer, 24960
                    )
                } else {
                    composer.C()
                }
            }
            6 -> {
                val colors = first as ThemeColors2
                val prize = second as ScratchPrize
                val onAction = third as Function0<Unit>
                val scratchState = fourth as ScratchState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // A card with corner radius 22 and a border 1 wide in colors.border.
                    // PrizeCardLambda receives prize, colors, onAction and scratchState, so the
                    // prize content renders inside the card.
                    CardSurface.render(
                        null, ShapeFactory.rounded(22.0f), colors.surface, 0L, 0.0f, 0.0f, ShapeModifiers.borderStroke(colors.border, 1.0f),
                        ComposableLambdas.rememberLambda(195684104, PrizeCardLambda(prize, colors, onAction, scratchState), composer),
                        composer, 12582912, 57
                    )
                } else {
                    composer.C()
                }
            }
            7 -> {
                val options = second as TabOptions
                val onSelect = third as Function1<Any?, Unit>
                val onDismiss = fourth as Function0<Unit>
                // modifier is read from first because the case-7 constructor stored it there,
                // ahead of options.
                val modifier = first as Modifier2
                val composer = p1 as Composer
                p2 as Int
                OptionComposables.OptionTabs(options, onSelect, onDismiss, modifier, composer, BitMaskUtil.updateChangedFlags(3457))
            }
            else -> {
                val accounts = first as List<*>
                val account = second as PayoutAccount
                val onSelect = third as Function1<Any?, Unit>
                val onDismiss = fourth as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                PayoutAccountScreen.AccountPicker(accounts, account, onSelect, onDismiss, composer, BitMaskUtil.updateChangedFlags(3073))
            }
        }
        return Unit
    }
}
