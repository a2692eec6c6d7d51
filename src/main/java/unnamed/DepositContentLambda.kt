/*
 * Packs the content blocks of the deposit and withdrawal screens into one three-argument function
 * object, and index picks which block invoke runs. Branch 0 and the fallback branch each open a
 * full-size box inside the scaffold padding. Depending on the current value of a state holder,
 * they show a loading indicator, a paged history list wired to the view model's loadPage and
 * refresh, or an error view with retry. Branch 1 draws a deposit card: optional decorations, a
 * header row with badge, prompt and reference, then a row with the label and the amount. Every
 * branch first records whether its first argument changed, then either emits nodes through the
 * composer or skips to the group end. Each node follows one order: start a reusable node, create
 * or reuse it, set its properties, emit its children, end it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.ViewModel
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.DepositItem

/**
 * invoke casts its arguments and the stored values to the types the chosen branch expects, so a
 * mismatch ends in a ClassCastException rather than a fallback.
 */
class DepositContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the invoke branch. The first constructor always sets 1, and the second passes its
     * argument through: 0 gives deposit history, and any value other than 0 or 1 gives withdrawal
     * history.
     */
    private val index: Int
    /**
     * Holds the dashboard image for the card branch, where null is allowed, or the view model for
     * the history branches.
     */
    private val owner: Any?
    private val colors: RankColors
    /**
     * Holds the deposit item for the card branch or the screen state holder for the history
     * branches; secondary likewise holds the label text or the images state holder.
     */
    private val primary: Any?
    private val secondary: Any?

    constructor(image: DashboardImage?, colors: RankColors, item: DepositItem, label: String) {
        index = 1
        owner = image
        this.colors = colors
        primary = item
        secondary = label
    }

    /**
     * The view model must be a DepositHistoryViewModel when index is 0 and a
     * WithdrawalHistoryViewModel for any index other than 0 or 1, because invoke casts it to that
     * type.
     */
    constructor(colors: RankColors, viewModel: ViewModel, state: State<*>, images: State<*>, index: Int) {
        this.index = index
        this.colors = colors
        owner = viewModel
        primary = state
        secondary = images
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared by every branch: the alignment for the history boxes, the empty modifier each
        // chain starts from, and the marker compared by identity to spot a remembered slot that is
        // not filled yet.
        val topStart = Alignments.Defaults.TOP_START
        val base = UiModifier.Empty.INSTANCE
        val empty = UiComposer.Defaults.EMPTY
        when (index) {
            0 -> {
                val viewModel = owner as DepositHistoryViewModel
                val state = primary as State<*>
                val images = secondary as State<*>
                val padding = p1 as PaddingValues
                val composer = p2 as UiComposer
                // The caller fills bits 2 and 4 of dirty; if it left both clear, this branch
                // checks padding itself and sets 4 if it changed or 2 if not.
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                // Example: dirty 16 with unchanged padding becomes 18, and 18 and 0x13 is 18, so
                // the second argument is false. The same 16 with changed padding becomes 20, and
                // 20 and 0x13 is 16, so it is true.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // Padding comes first, then fillMaxSize, then the background, so the color
                    // fills only the area inside the scaffold padding.
                    val modifier = Backgrounds.`background_bw27NRU$default`(
                        Sizes.`fillMaxSize$default`(Paddings.padding(base, padding), 0.0f, 1, null),
                        colors.background, null, 2, null
                    )
                    val measurePolicy = BoxPolicies.measurePolicy(topStart, false)
                    val keyHash = composer.compositeKeyHash().hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        Appliers.invalidApplier()
                    }
                    // Each startReusableNode must be matched by an endNode after the node's
                    // children. createNode runs only while inserting; otherwise the node from the
                    // earlier pass is reused.
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are set on the open node
                    // before any child is emitted, so the content below lands inside this box.
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.apply(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    // A null value or one that is not a DepositHistoryState fails this cast and
                    // stops the composition with an exception.
                    val value = state.value as DepositHistoryState
                    if (value is DepositHistoryState.Loading) {
                        // Each outcome runs in its own replace group under a distinct key, so
                        // switching between loading, content and error opens a different group.
                        composer.startReplaceGroup(-61018429)
                        LoadingIndicator.show(0, 0, composer, null)
                        composer.endReplaceGroup()
                    } else if (value is DepositHistoryState.Content) {
                        composer.startReplaceGroup(-60889996)
                        val page = value.page
                        // The background comes from the images map under the key history; a
                        // missing entry yields null, which historyList receives as is.
                        val image = (images.value as Map<*, *>)["history"] as DashboardImage?
                        val loadChanged = composer.changedInstance(viewModel)
                        var onLoadPage = composer.rememberedValue()
                        if (loadChanged || onLoadPage === empty) {
                            onLoadPage = viewModel::loadPage
                            composer.updateRememberedValue(onLoadPage)
                        }
                        // The refresh callback goes in the next remembered slot under the same
                        // rule, so these two blocks keep their order.
                        val refreshChanged = composer.changedInstance(viewModel)
                        var onRefresh = composer.rememberedValue()
                        if (refreshChanged || onRefresh === empty) {
                            onRefresh = viewModel::refresh
                            composer.updateRememberedValue(onRefresh)
                        }
                        DepositHistoryScreen.historyList(
                            page.items, page.currentPage, page.lastPage, page.total, page.from, page.to,
                            page.isLoading, page.error, image, onLoadPage as Function1<*, *>,
                            onRefresh as Function0<*>, composer, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Loading, Content and Error are the only handled outcomes; any other
                        // value throws instead of leaving the box empty.
                        if (value !is DepositHistoryState.Error) {
                            throw GroupErrors.unmatchedBranch(composer, -556159253)
                        }
                        composer.startReplaceGroup(-60150336)
                        val message = value.message
                        // Retry calls the same refresh method as the content branch, remembered in
                        // this group's own slot.
                        val retryChanged = composer.changedInstance(viewModel)
                        var onRetry = composer.rememberedValue()
                        if (retryChanged || onRetry === empty) {
                            onRetry = viewModel::refresh
                            composer.updateRememberedValue(onRetry)
                        }
                        ErrorView.show(message, onRetry as Function0<*>, null, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // The card branch needs a non-null item and label, while the image may be null.
                val image = owner as DashboardImage?
                val item = primary as DepositItem
                val label = secondary as String
                // Here the first argument is the card's box scope, not padding, and
                // matchParentSize on it sizes the decorations to the card.
                val scope = p1 as CardBoxScope
                val composer = p2 as UiComposer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    // Without a dashboard image the card gets drawn decorations instead
                    if (image == null) {
                        // Both arms open a group under their own key, so the single
                        // endReplaceGroup below closes whichever one was opened.
                        composer.startReplaceGroup(1989539709)
                        Decorations.radialGlow(0.0f, 0.2f, 24576, 12, colors.accent, 0L, composer, scope.matchParentSize())
                        Decorations.pattern(ColorValues.LIGHT, scope.matchParentSize(), 26.0f, 0.0f, 0.06f, composer, 24966, 8)
                    } else {
                        composer.startReplaceGroup(1959009235)
                    }
                    composer.endReplaceGroup()
                    // The card body is a column with 16 of padding on every side, built with the
                    // same node sequence as the history box.
                    val cardModifier = Paddings.paddingAll(base, 16.0f)
                    val topArrangement = Arrangements.TOP
                    val startAlignment = Alignments.Defaults.START
                    val columnPolicy = ColumnPolicies.measurePolicy(topArrangement, startAlignment, composer, 0)
                    val keyHash = composer.compositeKeyHash().hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, cardModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        Appliers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The setters and the apply action are kept in locals once and reused for the
                    // three nested nodes below.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(composer, setLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.set(composer, setKeyHash, keyHash)
                    val applyAction = ComposeUiNode.h
                    NodeUpdater.apply(composer, applyAction)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(composer, setModifier, materialized)

                    val startArrangement = Arrangements.START
                    // Header row: the 32-wide badge, a 10-wide spacer and then the text column,
                    // centered vertically.
                    val headerPolicy = RowPolicies.measurePolicy(startArrangement, Alignments.Defaults.CENTER_VERTICALLY, composer, 48)
                    val headerKeyHash = composer.compositeKeyHash().hashCode()
                    val headerLocals = composer.currentLocalMap()
                    val headerModifier = ModifierMaterializer.materialize(composer, base)
                    if (composer.applier() == null) {
                        Appliers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, headerPolicy)
                    NodeUpdater.set(composer, setLocals, headerLocals)
                    // For nested nodes this one call replaces the key-hash setter and apply step
                    // used on the card column.
                    NodeOutlines.setKeyHash(headerKeyHash, composer, setKeyHash, composer, applyAction)
                    NodeUpdater.set(composer, setModifier, headerModifier)
                    IconBadges.badge(
                        colors.accent, null, 32.0f, false,
                        ComposableLambdas.composable(-684834398, IconContent(colors, 6), composer),
                        composer, 24960, 10
                    )
                    Spacers.spacer(composer, Sizes.width(10.0f))

                    val textsPolicy = ColumnPolicies.measurePolicy(topArrangement, startAlignment, composer, 0)
                    val textsKeyHash = composer.compositeKeyHash().hashCode()
                    val textsLocals = composer.currentLocalMap()
                    val textsModifier = ModifierMaterializer.materialize(composer, base)
                    if (composer.applier() == null) {
                        Appliers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, textsPolicy)
                    NodeUpdater.set(composer, setLocals, textsLocals)
                    NodeOutlines.setKeyHash(textsKeyHash, composer, setKeyHash, composer, applyAction)
                    NodeUpdater.set(composer, setModifier, textsModifier)
                    val typography = Typographies.LOCAL
                    val labelStyle = (composer.consume(typography) as TypeScale).label
                    // The prompt is drawn in the light color at 70 percent alpha in the label
                    // style.
                    TextViews.text(
                        "Send this amount", null,
                        ColorValues.`copy_wmQWz5c$default`(ColorValues.LIGHT, 0.7f, 0.0f, 0.0f, 0.0f, 14, null),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 390, 0, 131066
                    )
                    val referenceCode = item.referenceCode
                    // A null reference code opens an empty group; otherwise a code of 4821 shows
                    // as Ref 4821 in the caption style at 50 percent alpha.
                    if (referenceCode == null) {
                        composer.startReplaceGroup(-1684857052)
                    } else {
                        composer.startReplaceGroup(-1684857051)
                        val referenceText = "Ref $referenceCode"
                        val captionStyle = (composer.consume(typography) as TypeScale).caption
                        TextViews.text(
                            referenceText, null,
                            ColorValues.`copy_wmQWz5c$default`(ColorValues.LIGHT, 0.5f, 0.0f, 0.0f, 0.0f, 14, null),
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 384, 0, 131066
                        )
                    }
                    composer.endReplaceGroup()
                    // The first endNode closes the text column and the second closes the header
                    // row, which returns to the card column.
                    composer.endNode()
                    composer.endNode()
                    Spacers.spacer(composer, Sizes.height(base, 10.0f))

                    // Bottom alignment lines up the accent label and the larger amount along their
                    // bottom edges.
                    val amountPolicy = RowPolicies.measurePolicy(startArrangement, Alignments.Defaults.BOTTOM, composer, 48)
                    val amountKeyHash = composer.compositeKeyHash().hashCode()
                    val amountLocals = composer.currentLocalMap()
                    val amountModifier = ModifierMaterializer.materialize(composer, base)
                    if (composer.applier() == null) {
                        Appliers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, amountPolicy)
                    NodeUpdater.set(composer, setLocals, amountLocals)
                    NodeOutlines.setKeyHash(amountKeyHash, composer, setKeyHash, composer, applyAction)
                    NodeUpdater.set(composer, setModifier, amountModifier)
                    val titleStyle = (composer.consume(typography) as TypeScale).title
                    val bold = FontWeights.BOLD
                    val accent = colors.accent
                    TextViews.text(
                        label, Paddings.`padding_qDBjuR0$default`(base, 0.0f, 0.0f, 4.0f, 3.0f, 3, null), accent,
                        0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131000
                    )
                    val amount = item.amount.toPlainString()
                    val headlineStyle = (composer.consume(typography) as TypeScale).headline
                    TextViews.text(
                        amount, null, ColorValues.LIGHT, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        headlineStyle, composer, 384, 0, 131066
                    )
                    // Closes the amount row and then the card column, the two nodes still open.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The withdrawal path mirrors branch 0: the view model must be a
                // WithdrawalHistoryViewModel and the state value a PageStateSuccess, and its
                // groups use their own keys.
                val viewModel = owner as WithdrawalHistoryViewModel
                val state = primary as State<*>
                val images = secondary as State<*>
                val padding = p1 as PaddingValues
                val composer = p2 as UiComposer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                    val modifier = Backgrounds.`background_bw27NRU$default`(
                        Sizes.`fillMaxSize$default`(Paddings.padding(base, padding), 0.0f, 1, null),
                        colors.background, null, 2, null
                    )
                    val measurePolicy = BoxPolicies.measurePolicy(topStart, false)
                    val keyHash = composer.compositeKeyHash().hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        Appliers.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.apply(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    val value = state.value as PageStateSuccess
                    if (value is PageStateSuccess.Loading) {
                        composer.startReplaceGroup(1148456780)
                        LoadingIndicator.show(0, 0, composer, null)
                        composer.endReplaceGroup()
                    } else if (value is PageStateSuccess.Content) {
                        composer.startReplaceGroup(1148588282)
                        val page = value.page
                        val image = (images.value as Map<*, *>)["history"] as DashboardImage?
                        val loadChanged = composer.changedInstance(viewModel)
                        var onLoadPage = composer.rememberedValue()
                        if (loadChanged || onLoadPage === empty) {
                            onLoadPage = viewModel::loadPage
                            composer.updateRememberedValue(onLoadPage)
                        }
                        val refreshChanged = composer.changedInstance(viewModel)
                        var onRefresh = composer.rememberedValue()
                        if (refreshChanged || onRefresh === empty) {
                            onRefresh = viewModel::refresh
                            composer.updateRememberedValue(onRefresh)
                        }
                        WithdrawalHistoryScreen.historyList(
                            page.items, page.currentPage, page.lastPage, page.total, page.from, page.to,
                            page.isLoading, page.error, image, onLoadPage as Function1<*, *>,
                            onRefresh as Function0<*>, composer, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        if (value !is PageStateSuccess.Error) {
                            throw GroupErrors.unmatchedBranch(composer, 1283971310)
                        }
                        composer.startReplaceGroup(1149333801)
                        val message = value.message
                        val retryChanged = composer.changedInstance(viewModel)
                        var onRetry = composer.rememberedValue()
                        if (retryChanged || onRetry === empty) {
                            onRetry = viewModel::refresh
                            composer.updateRememberedValue(onRetry)
                        }
                        ErrorView.show(message, onRetry as Function0<*>, null, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit, so the result carries no data.
        return Unit
    }
}
