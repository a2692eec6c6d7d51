/*
 * Composes the body of a scratch-card tile: a full-width box 150 units tall, a backdrop, and a
 * centered column of texts (source label, prompt, reward range, optional thanks line). Once
 * progress is positive it adds a scratch surface with pointer handling, plus a reveal button if
 * the card is also enabled. All inputs come in through the constructor and are read inside invoke,
 * which receives the composer and a change mask. Nodes and groups are opened and closed in matched
 * pairs, and every conditional branch opens exactly one group before the shared endGroup.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import com.app.beenoor.data.network.models.ScratchCard
import com.app.beenoor.data.network.models.ScratchIndex
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

class ScratchCardRewardContent(
    val scratchState: SnapshotStateList<Offset>,
    val brushWidth: Float,
    val scratchCard: ScratchCard,
    val enabled: Boolean,
    val onRevealChange: NoArgFunction<Unit>,
    val pointerState: MutableHolder,
    val onClick: NoArgFunction<Unit>,
    val clickState: MutableHolder,
    val buttonActive: Boolean,
    val colors: AppColors,
    val scratchIndex: ScratchIndex,
    val progress: ValueState<Float>
) : TwoArgFunction<Any?, Any?, Any?> {

    /**
     * Casts its two untyped arguments to the composer and the change mask, then either emits the
     * whole tile or skips it.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposeContext
        val changed = changedArg as Int
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed = 6 gives 6 and 3 = 2, so it is false; changed = 1 gives true.
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            val root = UiModifier.Companion.INSTANCE
            val fullWidth = Sizing.`fillMaxWidth$default`(root, 0.0f, 1, null)
            val cardModifier = Sizing.height(fullWidth, 150.0f)
            val boxPolicy = BoxLayouts.boxPolicy(Alignments.Companion.topStart, false)
            val keyHash = composer.keyHash().hashCode()
            val locals = composer.localMap()
            val boxModifier = ModifierComposing.materialize(composer, cardModifier)
            val createNode = androidx.compose.ui.node.c.a.b_3
            // A node cannot be emitted without an applier, so this path calls the error helper and
            // throws before startNode is reached.
            if (composer.applier() == null) {
                ComposeErrors.missingApplier()
                throw NullPointerException()
            }
            composer.startNode()
            // A new node is created only while inserting; on later passes the existing node is
            // reused and only updated.
            if (composer.isInserting()) {
                composer.createNode(createNode)
            } else {
                composer.reuseNode()
            }
            // The layout policy, locals and key hash are set and the update is run before the
            // modifier is set. The same setters are reused for the column node below.
            val setPolicy = androidx.compose.ui.node.c.a.f_3
            NodeUpdates.set(composer, setPolicy, boxPolicy)
            val setLocals = androidx.compose.ui.node.c.a.e_2
            NodeUpdates.set(composer, setLocals, locals)
            val setKeyHash = androidx.compose.ui.node.c.a.g
            NodeUpdates.set(composer, setKeyHash, keyHash)
            val applyNodeUpdate = androidx.compose.ui.node.c.a.h
            NodeUpdates.run(composer, applyNodeUpdate)
            val setModifier = androidx.compose.ui.node.c.a.d_3
            NodeUpdates.set(composer, setModifier, boxModifier)

            val light = ColorValues.light
            val stackScope = BoxScopeHolder.instance
            // The backdrop is the box's first child and fills the parent, so the column and
            // overlays are emitted after it.
            CardBackdrop.draw(light, stackScope.fillParent(), 24.0f, 0.0f, 0.06f, composer, 24966, 8)

            // Centered column holding the card texts
            val columnModifier = Paddings.`padding_VpY3zN4$default`(stackScope.fillParent(), 18.0f, 0.0f, 2, null)
            // Centers the texts on both axes inside the horizontally padded area.
            val columnPolicy = ColumnLayouts.columnPolicy(
                Arrangements.centered,
                Alignments.Companion.centerHorizontally,
                composer,
                54
            )
            val columnKeyHash = composer.keyHash().hashCode()
            val columnLocals = composer.localMap()
            val materializedColumn = ModifierComposing.materialize(composer, columnModifier)
            if (composer.applier() == null) {
                ComposeErrors.missingApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.isInserting()) {
                composer.createNode(createNode)
            } else {
                composer.reuseNode()
            }
            NodeUpdates.set(composer, setPolicy, columnPolicy)
            NodeUpdates.set(composer, setLocals, columnLocals)
            // One helper performs the key-hash set and update run that the box node does as two
            // separate steps.
            NodeHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyNodeUpdate)
            NodeUpdates.set(composer, setModifier, materializedColumn)

            val card = scratchCard
            // Locale.ROOT keeps the uppercased label the same on every device locale.
            val sourceLabel = card.sourceLabel.uppercase(Locale.ROOT)
            val typeScaleKey = TypeScaleLocals.localTypeScale
            val labelStyle = (composer.readLocal(typeScaleKey) as TypeScale).labelSmall
            val emphasis = TextWeight.emphasis
            val appColors = colors
            TextViews.text(
                sourceLabel, null, appColors.accent, 0L, null, emphasis, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, labelStyle, composer, 1572864, 0, 131002
            )
            // The 8-unit spacer is emitted first, and the returned local is cast to TypeScale to
            // get the title style.
            val titleStyle = (LayoutHelpers.spacerThenRead(root, 8.0f, composer, typeScaleKey) as TypeScale).titleMedium
            TextViews.text(
                "Rub to reveal", null, ColorValues.light, 0L, null, TextWeight.emphasis, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 1573254, 0, 131002
            )
            Spacers.spacer(composer, Sizing.height(root, 4.0f))

            val index = scratchIndex
            // A zero bound is printed as a scale-0 zero, "0". Other bounds lose trailing zeros,
            // and toPlainString avoids exponent form, so 100.00 gives "100" and 12.50 gives
            // "12.5".
            val min = index.rewardRange.min
            val minText = (if (min.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else min.stripTrailingZeros())
                .toPlainString()
            val max = index.rewardRange.max
            // For example, min 10.00 and max 500 produce "Win Rs 10 - 500".
            val rangeText = Texts.concat(
                "Win Rs ", minText, " - ",
                (if (max.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else max.stripTrailingZeros()).toPlainString()
            )
            val bodyStyle = (composer.readLocal(typeScaleKey) as TypeScale).bodySmall
            TextViews.text(
                rangeText, null,
                ColorValues.`copy_wmQWz5c$default`(ColorValues.light, 0.6f, 0.0f, 0.0f, 0.0f, 14, null),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 384, 0, 131066
            )
            val fromName = card.fromName
            // Each branch opens its own keyed group so that the single endGroup below stays
            // balanced whether or not a name is present.
            if (fromName == null) {
                composer.startGroup(1301642409)
            } else {
                GroupHelpers.startGroupWithSpacer(composer, 1301642410, root, 6.0f, composer)
                val thanksText = "Thanks to $fromName"
                val thanksStyle = (composer.readLocal(typeScaleKey) as TypeScale).labelSmall
                TextViews.text(
                    thanksText, null,
                    ColorValues.`copy_wmQWz5c$default`(appColors.accent, 0.85f, 0.0f, 0.0f, 0.0f, 14, null),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, thanksStyle, composer, 0, 0, 131066
                )
            }
            composer.endGroup()
            // Closes the column node; the box node stays open until the end.
            composer.endNode()

            val progressState = progress
            val currentProgress = (progressState.value as Number).toFloat()
            val isEnabled = enabled
            val revealAction = onRevealChange
            // The progress value is read as a Number and converted to Float, so the surface is
            // emitted only when that value is greater than zero.
            if (currentProgress > 0.0f) {
                composer.startGroup(957839621)
                val sheenProgress = (progressState.value as Number).toFloat()
                val overlayBase = stackScope.fillParent()
                val uuid = card.uuid
                val enabledKey: Boolean? = isEnabled
                // The changed flags are combined with OR, so a change in enabled, the reveal
                // action, pointer state, click action or scratch state marks the handler stale.
                val revealChanged = composer.changedFlag(isEnabled) or composer.changed(revealAction)
                val pointer = pointerState
                val pointerChanged = revealChanged or composer.changed(pointer)
                val clickAction = onClick
                val clickChanged = pointerChanged or composer.changed(clickAction)
                val surfaceState = scratchState
                val handlerChanged = clickChanged or composer.changed(surfaceState)
                // The pointer handler is rebuilt only when one of its inputs changes
                var handlerValue = composer.remembered()
                val empty = ComposeContext.Defaults.empty
                // The empty sentinel means nothing has been remembered yet, so the first
                // composition always builds the handler.
                if (handlerChanged || handlerValue === empty) {
                    handlerValue = ScratchCardScreen.TapHandler(isEnabled, revealAction, clickAction, surfaceState, pointer)
                    composer.remember(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                // The pointer input element is keyed by the card uuid and the enabled flag and
                // carries the remembered handler.
                val overlayModifier = overlayBase.then(PointerInputElement(uuid, enabledKey, null, handler, 4, null))
                val click = clickState
                val clickStateChanged = composer.changed(click)
                var clickValue = composer.remembered()
                // The setter is remembered and rebuilt only when clickState changes.
                if (clickStateChanged || clickValue === empty) {
                    clickValue = StateSetter(click, 5)
                    composer.remember(clickValue)
                }
                val onSurfaceTap = clickValue as OneArgFunction<*, *>
                // The surface draws the scratch offsets with the given brush width, uses the
                // re-read progress, and receives the overlay modifier and tap callback.
                ScratchCardScreen.scratchSurface(surfaceState, brushWidth, sheenProgress, overlayModifier, onSurfaceTap, composer, 0)
            } else {
                composer.startGroup(941371367)
            }
            composer.endGroup()

            // The button appears only when the card is enabled and progress is positive. When
            // progress is zero, no surface and no button are shown, even if the card is enabled.
            if (isEnabled && (progressState.value as Number).toFloat() > 0.0f) {
                composer.startGroup(959806137)
                ScratchCardScreen.revealButton(
                    0, composer, revealAction, stackScope.align(root, Alignments.Companion.center), buttonActive
                )
            } else {
                composer.startGroup(941371367)
            }
            composer.endGroup()
            // Closes the outer box node opened at the start.
            composer.endNode()
        } else {
            // When shouldRun returns false, the composer skips the rest, and the tile is left as
            // previously emitted.
            composer.skipRest()
        }
        return EmptyResult.INSTANCE
    }
}
