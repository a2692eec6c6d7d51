/*
 * Runs one of four Compose UI bodies chosen by caseIndex, and each body reads the four captured
 * values by casting them to the types that case expects. Cases 0, 1 and the default take a scope
 * or padding, the Composer and a change bitmask, and they run only when the composer allows it.
 * Otherwise they skip to the group end. Case 2 takes a Modifier and returns one. Case 0 draws a
 * promo banner row, case 1 shows the promo code screen's loading, error or content state, and the
 * default does the same for the withdraw form.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.PayoutAccount
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.background
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Typography
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Lambda body shared by several screens; [caseIndex] selects which one runs.
 */
class ScreenLambda2(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val caseIndex: Int
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each case casts captured0 to captured3 and p1 to p3 with no further check. A caseIndex
     * paired with values of other types therefore fails with ClassCastException at the first cast
     * that does not match. The three cases that return Unit all start the same way: a bitmask
     * check, then either the body or skipToGroupEnd.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The code only checks whether preview is null. Null draws the white glow
                // background; any image leaves that spot empty.
                val preview = captured0 as DashboardImage?
                val colors = captured1 as RankColors
                val progress = captured2 as ReadableState<Float>
                val alpha = captured3 as ReadableState<Float>
                val stackScope = p1 as StackScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 2 and 4 of changed are both clear, the caller gave no information
                // about stackScope, so the composer is asked: 4 if it changed, 2 if not. Example:
                // changed 0 with an unchanged scope becomes 2. Then 2 and 0x13 is 2, which is not
                // 18, so the second test passes.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(stackScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Without an image, a soft glow fills the background
                    if (preview == null) {
                        // Both branches open a replace group under different keys, even though the
                        // image branch adds nothing. Switching preview between null and an image
                        // therefore swaps the group instead of reusing the glow's slots. The
                        // single endReplaceGroup after the if closes whichever group was opened.
                        composer.startReplaceGroup(-781216655)
                        GlowBackground(Color.White, stackScope.fillModifier(), 26.0f, 0.0f, 0.06f, composer, 24966, 8)
                    } else {
                        composer.startReplaceGroup(-805313823)
                    }
                    composer.endReplaceGroup()
                    // Shimmer band whose position follows the progress value
                    val shimmerModifier = stackScope.fillModifier()
                    // The band spans 340 units to the right of progress.value. It is transparent
                    // at both ends, with the glow color at 16% alpha in between. For example,
                    // progress 100 places it from x 100 to x 440. The brush is rebuilt on every
                    // run, so a new progress value moves the band.
                    val shimmer = Brush.linearGradient(
                        listOf(Color.Transparent, colors.glow.copy(alpha = 0.16f), Color.Transparent),
                        Offset(progress.value, 0.0f),
                        Offset(progress.value + 340.0f, 0.0f)
                    )
                    Box(0, composer, shimmerModifier.background(shimmer))
                    // The row node is emitted by hand. Its measure policy, composition locals, key
                    // hash and materialized modifier are computed before startReusableNode, then
                    // written to the new or reused node. Everything emitted up to the matching
                    // endNode at the end of this branch becomes a child of the row.
                    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 13.dp)
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val rowKeyHash = composer.currentKeyHash().hashCode()
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = materializeModifier(composer, rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // A node cannot be emitted without an applier, so invalidApplier runs first
                    // when none is present.
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition inserting is true and a new node is built from the
                    // constructor. On later passes the node already in place is reused.
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
                    updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocals)
                    updateNode(composer, ComposeUiNode.SetCompositeKeyHash, rowKeyHash)
                    reconcileNode(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    updateNode(composer, ComposeUiNode.SetModifier, rowMaterialized)
                    // The badge fades with alpha.value and draws its inner content through a
                    // remembered ContentLambda built from colors.
                    GlowBadge(
                        colors.glow, Modifier.alpha(alpha.value), 38.0f, false,
                        rememberComposableLambda(-1478252860, ContentLambda(colors, 5), composer), composer, 24960, 8
                    )
                    Spacer(composer, Modifier.width(12.dp))
                    // Weight 1 gives the text column all the row width left after the badge, the
                    // two spacers and the 20 dp icon.
                    val columnModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.currentKeyHash().hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = materializeModifier(composer, columnModifier)
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
                    applyKeyHash(
                        columnKeyHash, composer, ComposeUiNode.SetCompositeKeyHash, composer,
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    )
                    updateNode(composer, ComposeUiNode.SetModifier, columnMaterialized)
                    // Both text styles come from the Typography provided through LocalTypography,
                    // read with composer.consume.
                    val titleStyle = (composer.consume(LocalTypography) as Typography).titleMedium
                    Text(
                        "Today's Promo Code", null, Color.White, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0,
                        false, 1, 0, null, titleStyle, composer, 1573254, 24576, 114618
                    )
                    val subtitleStyle = (composer.consume(LocalTypography) as Typography).bodySmall
                    Text(
                        "Redeem one a day, or share your own", null, Color.White.copy(alpha = 0.62f), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 1, 0, null, subtitleStyle, composer, 390, 24576, 114682
                    )
                    // Closes the column node. The spacer and icon that follow belong to the row,
                    // which the last endNode closes.
                    composer.endNode()
                    Spacer(composer, Modifier.width(8.dp))
                    val icon = trailingIcon()
                    Icon(icon, null, Modifier.size(20.dp), colors.glow, composer, 432, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // showConfetti holds this screen's PromoCodeUiState, and its value decides which
                // of the three groups is emitted inside the box.
                val viewModel = captured0 as PromoCodeViewModel
                val screenState = captured1 as PromoCodeScreenState
                val displayState = captured2 as ReadableState<String>
                val showConfetti = captured3 as MutableState<PromoCodeUiState>
                val boxScope = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The padding from p1 is applied before fillMaxSize, so the box fills only the
                    // space inside that padding.
                    val boxModifier = Modifier.padding(boxScope).fillMaxSize()
                    val boxPolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.currentKeyHash().hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = materializeModifier(composer, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                    updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                    updateNode(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    reconcileNode(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    updateNode(composer, ComposeUiNode.SetModifier, materialized)
                    val currentState = showConfetti.value
                    if (currentState is PromoCodeUiState.Loading) {
                        composer.startReplaceGroup(-1926887139)
                        FullScreenLoader(0, 0, composer, null)
                        composer.endReplaceGroup()
                    } else if (currentState is PromoCodeUiState.Error) {
                        composer.startReplaceGroup(-1926885172)
                        val message = currentState.message
                        val loadChanged = composer.changedInstance(viewModel)
                        // Each rememberedValue call reads the next slot in the current group, so
                        // these remember steps must stay in the same order. load is rebuilt only
                        // when viewModel is a different instance; otherwise ErrorContent receives
                        // the same function object.
                        var load = composer.rememberedValue()
                        if (loadChanged || load === Composer.Empty) {
                            load = viewModel::load
                            composer.updateRememberedValue(load)
                        }
                        ErrorContent(message, load as () -> Unit, null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // Any state other than Loading, Error or Content reaches this line and is
                        // thrown through unmatchedBranch.
                        if (currentState !is PromoCodeUiState.Content) {
                            throw unmatchedBranch(composer, -1926888260)
                        }
                        composer.startReplaceGroup(-1926878850)
                        // revealed is true when either the state or screenState.revealed says so.
                        // For example, a Content state with revealed false and
                        // screenState.revealed true is shown revealed, while the stored state
                        // stays as it is.
                        val shown = currentState.copy(
                            revealed = currentState.revealed || screenState.revealed.value
                        )
                        val input = displayState.value
                        val inputChanged = composer.changedInstance(viewModel)
                        var onInputChange = composer.rememberedValue()
                        if (inputChanged || onInputChange === Composer.Empty) {
                            onInputChange = viewModel::onInputChange
                            composer.updateRememberedValue(onInputChange)
                        }
                        // This uses or rather than || so that all three changed calls run every
                        // time. Each call records its argument in its own slot, and skipping one
                        // would shift the slots read later. ActionLambda captures all three
                        // values, so a change in any of them rebuilds onRedeem.
                        val redeemChanged = composer.changed(displayState) or
                            composer.changedInstance(viewModel) or
                            composer.changed(screenState)
                        var onRedeem = composer.rememberedValue()
                        if (redeemChanged || onRedeem === Composer.Empty) {
                            onRedeem = ActionLambda(viewModel, screenState, displayState, 3)
                            composer.updateRememberedValue(onRedeem)
                        }
                        val createChanged = composer.changedInstance(viewModel)
                        var createCode = composer.rememberedValue()
                        if (createChanged || createCode === Composer.Empty) {
                            createCode = viewModel::createCode
                            composer.updateRememberedValue(createCode)
                        }
                        PromoCodeContent(
                            shown, input, onInputChange as (String) -> Unit, onRedeem as () -> Unit,
                            createCode as () -> Unit, composer, 0
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // The four captured values are a Brush, a GestureState, a TextFieldValue and an
                // OffsetMapping, and all four feed the cursor drawing below.
                val interactionSource = captured0 as Brush
                val panState = captured1 as GestureState
                val gestureOffset = captured2 as TextFieldValue
                val viewportScope = captured3 as OffsetMapping
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // This case makes no bitmask check. Its whole body runs inside one replace group,
                // which closes just before result is returned.
                composer.startReplaceGroup(-84507373)
                val blinkEnabled = composer.consume(LocalCursorBlinkEnabled) as Boolean
                // The CursorAnimationState is kept across recompositions and replaced only when
                // the blink setting read from LocalCursorBlinkEnabled changes.
                val blinkChanged = composer.changedFlag(blinkEnabled)
                var remembered = composer.rememberedValue()
                if (blinkChanged || remembered === Composer.Empty) {
                    remembered = CursorAnimationState(blinkEnabled)
                    composer.updateRememberedValue(remembered)
                }
                val cursorState = remembered as CursorAnimationState
                // A solid brush with an unspecified color draws no cursor
                val brushSpecified = interactionSource !is SolidColor || interactionSource.value != Color.Unspecified
                // result stays the empty Modifier unless all four conditions below hold. In that
                // case it becomes the incoming modifier with the drawing step added.
                var result: Modifier = Modifier
                // All four must hold: the window has focus, panState has focus, the selection is
                // collapsed (for example 4..4 rather than 2..5), and the brush is specified.
                if ((composer.consume(LocalWindowInfo) as WindowInfo).isWindowFocused() &&
                    panState.hasFocus() &&
                    gestureOffset.selection.collapsed &&
                    brushSpecified
                ) {
                    composer.startReplaceGroup(-707487962)
                    val text = gestureOffset.annotatedString
                    val selection = gestureOffset.selection
                    val effectChanged = composer.changedInstance(cursorState)
                    var blinkEffect = composer.rememberedValue()
                    if (effectChanged || blinkEffect === Composer.Empty) {
                        blinkEffect = CursorBlinkEffect(cursorState, null)
                        composer.updateRememberedValue(blinkEffect)
                    }
                    // The effect is keyed on text and selection, so the blink effect restarts
                    // whenever the text or the selection changes.
                    LaunchedEffect(text, selection, blinkEffect as Function2<Any?, Any?, Any?>, composer)
                    // DrawLambda captures all five of these inputs, so a change in any of them
                    // rebuilds the draw block. Using or instead of || keeps every changed call
                    // running and its slot in step.
                    val drawChanged = composer.changedInstance(cursorState) or
                        composer.changedInstance(viewportScope) or
                        composer.changed(gestureOffset) or
                        composer.changedInstance(panState) or
                        composer.changed(interactionSource)
                    var drawBlock = composer.rememberedValue()
                    if (drawChanged || drawBlock === Composer.Empty) {
                        val block = DrawLambda(cursorState, viewportScope, gestureOffset, panState, interactionSource, 1)
                        composer.updateRememberedValue(block)
                        drawBlock = block
                    }
                    result = modifier.drawWithContent(drawBlock as ContentDrawScope.() -> Unit)
                    composer.endReplaceGroup()
                } else {
                    // An empty group stands in for the drawing branch's group, so both branches
                    // open and close one group.
                    composer.startReplaceGroup(-705473241)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                result
            }
            else -> {
                // onCancel and onOpenSupport go to the form unchanged; the view model supplies the
                // other four callbacks.
                val withdrawViewModel = captured0 as WithdrawViewModel
                val onCancel = captured1 as () -> Unit
                val onOpenSupport = captured2 as () -> Unit
                val withdrawState = captured3 as MutableState<WithdrawState>
                val boxScope = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val boxModifier = Modifier.padding(boxScope).fillMaxSize()
                    val boxPolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.currentKeyHash().hashCode()
                    val locals = composer.currentLocalMap()
                    val materialized = materializeModifier(composer, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                    updateNode(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                    updateNode(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    reconcileNode(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    updateNode(composer, ComposeUiNode.SetModifier, materialized)
                    val currentState = withdrawState.value
                    if (currentState is WithdrawState.Loading) {
                        composer.startReplaceGroup(1253453118)
                        OrbLoader(0, 0, 3, composer, null)
                        composer.endReplaceGroup()
                    } else if (currentState is WithdrawState.Ready) {
                        composer.startReplaceGroup(594626871)
                        // Each of the four callbacks is remembered, keyed only on the view model
                        // instance, in a fixed slot order. A new view model rebuilds all four,
                        // while an unchanged one hands the form the same function objects.
                        val selectChanged = composer.changedInstance(withdrawViewModel)
                        var selectAccount = composer.rememberedValue()
                        if (selectChanged || selectAccount === Composer.Empty) {
                            selectAccount = withdrawViewModel::selectAccount
                            composer.updateRememberedValue(selectAccount)
                        }
                        val amountChanged = composer.changedInstance(withdrawViewModel)
                        var setAmount = composer.rememberedValue()
                        if (amountChanged || setAmount === Composer.Empty) {
                            setAmount = withdrawViewModel::setAmount
                            composer.updateRememberedValue(setAmount)
                        }
                        val maximumChanged = composer.changedInstance(withdrawViewModel)
                        var useMaximum = composer.rememberedValue()
                        if (maximumChanged || useMaximum === Composer.Empty) {
                            useMaximum = withdrawViewModel::useMaximum
                            composer.updateRememberedValue(useMaximum)
                        }
                        val submitChanged = composer.changedInstance(withdrawViewModel)
                        var submit = composer.rememberedValue()
                        if (submitChanged || submit === Composer.Empty) {
                            submit = withdrawViewModel::submit
                            composer.updateRememberedValue(submit)
                        }
                        WithdrawFormContent(
                            currentState, selectAccount as (PayoutAccount) -> Unit, onCancel, onOpenSupport,
                            setAmount as (String) -> Unit, useMaximum as () -> Unit, submit as () -> Unit, composer, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Any state other than Loading, Ready or Error reaches this line and is
                        // thrown through unmatchedBranch.
                        if (currentState !is WithdrawState.Error) {
                            throw unmatchedBranch(composer, 594621542)
                        }
                        composer.startReplaceGroup(594641585)
                        val message = currentState.message
                        val refreshChanged = composer.changedInstance(withdrawViewModel)
                        var refresh = composer.rememberedValue()
                        if (refreshChanged || refresh === Composer.Empty) {
                            // The error view retries through refresh, which is remembered the same
                            // way as the form's callbacks.
                            refresh = withdrawViewModel::refresh
                            composer.updateRememberedValue(refresh)
                        }
                        ErrorContent(message, refresh as () -> Unit, null, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
