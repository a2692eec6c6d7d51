/*
 * Draws one of five pieces of Compose UI, chosen by caseIndex: a dashboard image with an overlay,
 * a withdrawal channel section, a promo code card, a security warning card, or a wallet freeze
 * notice. Each case casts the four captured values to the types it expects, and every case takes
 * the Composer as p1 and an Int of changed flags as p2. Cases 0, 2 and the default read those
 * flags and may skip their group, while cases 1 and 3 hand off to another composable. Inline
 * layout nodes are opened, filled with their settings and children, and then closed by a matching
 * endNode in reverse order of opening.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.PromoCodeInfo
import com.app.beenoor.data.network.models.SecurityWarning
import com.app.beenoor.data.network.models.TeamDetailData
import com.app.beenoor.data.network.models.WalletFreeze
import com.app.beenoor.data.network.models.WithdrawalChannel
import java.math.BigDecimal
import java.math.BigInteger
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography

/**
 * The meaning of the four captured values depends on caseIndex, and a value of the wrong type
 * fails with ClassCastException at its cast in invoke. Values 0 to 3 select their own case, and
 * any other value falls to the wallet freeze branch.
 */
class ComposeContent2(
    val capturedW: Any?,
    val capturedX: Any?,
    val capturedY: Any?,
    val capturedZ: Any?,
    private val caseIndex: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Takes capturedZ typed as a three-argument function plus a flags value. The flags value is
     * dropped, and capturedZ is stored as Any? through the primary constructor.
     */
    constructor(
        capturedW: Any?,
        capturedX: Any?,
        capturedY: Any?,
        capturedZ: Function3<Any?, Any?, Any?, Any?>,
        flags: Int,
        caseIndex: Int,
    ) : this(capturedW, capturedX, capturedY, capturedZ, caseIndex)

    /**
     * p1 must be a Composer and p2 an Int; cases 1 and 3 never read p2.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // The empty Modifier2 companion is the base chain that every modifier in this method is
        // built on.
        val modifier = Modifier2.Companion
        when (caseIndex) {
            0 -> {
                val image = (capturedW as DashboardImage)
                val imageBrush = (capturedX as Brush2)
                val overlayBrush = (capturedY as Brush2)
                val team = (capturedZ as TeamDetailData)
                val composer = (p1 as Composer)
                val flags = (p2 as Int)
                // The first argument is bit 0 of flags, and the second is false only when the low
                // two bits equal 2. For example, flags 2 gives (0, false), flags 3 gives (1, true)
                // and flags 6 gives (0, false). When shouldExecute returns false, nothing is
                // emitted and the else branch runs instead.
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    val marker = ComposerConstants.marker
                    // The image fills the width. The overlay slot receives a DashboardImageOverlay
                    // that captures both the image and the team, wrapped by rememberLambda with a
                    // fixed key and the composer.
                    DashboardImageContent(
                        image,
                        imageBrush,
                        SizeModifiers.fillMaxWidth(modifier),
                        overlayBrush,
                        ComposableLambdas.rememberLambda(1075537315, DashboardImageOverlay(2, image, team), composer),
                        composer,
                        24960
                    )
                } else {
                    // Even when nothing is emitted, the composer still has to be moved past the
                    // content stored for this group.
                    composer.skipToGroupEnd()
                }
            }

            // Case 1 draws nothing itself and forwards its four captured values to
            // WithdrawalScreens.channelSection.
            1 -> {
                val holder = (capturedW as WithdrawalHolder)
                val accounts = (capturedX as List<*>)
                val channel = (capturedY as WithdrawalChannel)
                val onSelect = (capturedZ as Function1<Any?, Unit>)
                val composer = (p1 as Composer)
                // The mask comes from ChangedFlags.update(1), not from p2, so the flags the caller
                // passed are not forwarded.
                val mask = ChangedFlags.update(1)

                WithdrawalScreens.channelSection(
                    holder,
                    accounts,
                    channel,
                    onSelect,
                    composer,
                    mask
                )
            }

            // Case 2 builds a Box that holds a glow layer and a Column. The Column stacks a
            // caption, a bordered code surface, a full-width copy button and a Row of two
            // statistics, with spacers of 12, 14 and 16 between them.
            2 -> {
                val colors = (capturedW as RankColors)
                val clipboard = (capturedX as PointerInputListener)
                val promoInfo = (capturedY as PromoCodeInfo)
                val copiedCode = (capturedZ as MutableState<Boolean>)
                val composer = (p1 as Composer)
                val flags = (p2 as Int)
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    val marker = ComposerConstants.marker
                    // Children of the outer Box are aligned to its top start corner.
                    val boxPolicy = BoxKt.boxPolicy(Alignments.topStart, false)
                    // The key hash, locals and materialized modifier are gathered before
                    // startReusableNode and written into the node right after it exists.
                    val boxKeyHash = composer.compositeKeyHash().hashCode()
                    val boxLocals = composer.currentCompositionLocalMap()
                    val boxModifier = ComposeModifierKt.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor

                    // A UI node can only be emitted through an applier; without one, the build
                    // stops here with an exception before the node tree is touched.
                    if (composer.applier() == null) {
                        throwInvalidApplierException()
                    }

                    // While inserting, a fresh node is built from ComposeUiNode.Constructor.
                    // Otherwise the node already at this position is reused and only updated by
                    // the setters that follow.
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    // This outer node writes its key hash with a plain set and then runs
                    // ComposeUpdater.apply with applyNode. The nested nodes below do both steps in
                    // one LayoutHelpers.applyKeyHash call. In every node, the modifier is written
                    // last.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeUpdater.set(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeUpdater.set(composer, setLocals, boxLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    ComposeUpdater.set(composer, setKeyHash, boxKeyHash)
                    val applyNode = ComposeUiNode.h
                    ComposeUpdater.apply(composer, applyNode)
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeUpdater.set(composer, setModifier, boxModifier)

                    val glowColor = Color2.white
                    // The glow is emitted as the Box's first child, ahead of the Column, using
                    // white and the standard glow shape.
                    GlowBackground.draw(glowColor, GlowShapes.standard.shape(), 26f, 0f, 0.07f, composer, 24966, 8)

                    // The Column fills the width and gets symmetric padding of 20 and 20.
                    val columnModifier = KtPadding.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier), 20f, 20f)
                    val columnAlignment = Alignments.centerHorizontally
                    // Inside the Column, children are stacked from the top and centred
                    // horizontally.
                    val columnPolicy = BoxFactory.columnPolicy(Alignment2.top, columnAlignment, composer, 48)
                    val columnKeyHash = composer.compositeKeyHash().hashCode()
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnMaterialized = ComposeModifierKt.materialize(composer, columnModifier)

                    if (composer.applier() == null) {
                        throwInvalidApplierException()
                    }

                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    ComposeUpdater.set(composer, setLocals, columnLocals)
                    // applyKeyHash receives the composer twice, along with the key-hash setter and
                    // applyNode, and stands in for the set-then-apply pair used on the outer Box.
                    LayoutHelpers.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, applyNode)
                    ComposeUpdater.set(composer, setModifier, columnMaterialized)

                    // Typography is read from the ColonyStateKey composition local, and a value of
                    // any other type there throws at the cast.
                    val captionStyle = (composer.consume(ColonyStateKey) as Typography).caption
                    val codeColor = colors.primary
                    // The heading line uses the primary color, bold weight and the caption style.
                    TextButton.text(
                        "YOUR CODE FOR TODAY",
                        null,
                        codeColor,
                        0L,
                        null,
                        ColorPalette.bold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        captionStyle,
                        composer,
                        1572870,
                        0,
                        131002
                    )
                    SpacerKt.spacer(
                        composer,
                        SizeModifiers.height(modifier, 12f)
                    )

                    // A rounded surface with radius 14, filled with white at 7% alpha and given a
                    // 1-width border in colors.border, hosts PromoCodeContent, which receives
                    // promoInfo.
                    SurfaceKt.surface(
                        null,
                        RoundedCornerShape.rounded(14f),
                        Color2.white.copy(0.07f),
                        0L,
                        0f,
                        0f,
                        BackgroundKt2.stroke(colors.border, 1f),
                        ComposableLambdas.rememberLambda(327261216, PromoCodeContent(promoInfo, 13), composer),
                        composer,
                        12583296,
                        57
                    )
                    SpacerKt.spacer(
                        composer,
                        SizeModifiers.height(modifier, 14f)
                    )

                    // Both changed calls run on every pass because `or` does not short-circuit.
                    // Each call compares against a remembered value and stores a new one, so both
                    // must always run to keep those stored values in order.
                    val inputsChanged = composer.changed(clipboard) or composer.changed(promoInfo)
                    // On the first pass rememberedValue returns Composer.Empty, which forces a
                    // CopyCodeAction to be built and stored. Later passes reuse the stored action
                    // until clipboard or promoInfo changes.
                    var copyAction = composer.rememberedValue()
                    if (inputsChanged || copyAction == Composer.Empty) {
                        copyAction = CopyCodeAction(clipboard, promoInfo, copiedCode, 8)
                        composer.updateRememberedValue(copyAction)
                    }
                    // The remembered object is used as a no-argument function, which holds only if
                    // CopyCodeAction is one.
                    val onCopy = copyAction as () -> Unit
                    val buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier), 46f)
                    val buttonShape = RoundedCornerShape.rounded(12f)
                    val defaultPadding = ButtonStyles.defaultPadding
                    // The button fills the width at height 46, has corner radius 12 and uses the
                    // primary and onPrimary colors. Its label is CopyButtonLabel, which receives
                    // the same copiedCode state that the copy action holds.
                    Buttons.button(
                        onCopy,
                        buttonModifier,
                        false,
                        buttonShape,
                        ButtonStyles.colors(colors.primary, colors.onPrimary, 0L, 0L, composer, 12),
                        null,
                        null,
                        null,
                        ComposableLambdas.rememberLambda(-799644171, CopyButtonLabel(copiedCode, 3), composer),
                        composer,
                        805306416,
                        484
                    )
                    SpacerKt.spacer(
                        composer,
                        SizeModifiers.height(modifier, 16f)
                    )

                    val statsModifier = SizeModifiers.fillMaxWidth(modifier)
                    // Space-between arrangement pushes the two stat items to opposite ends of the
                    // full-width Row, with both aligned at the top.
                    val statsPolicy = RowMeasurePolicies.rowPolicy(Alignment2.spaceBetween, Alignments.top, composer, 6)
                    val statsKeyHash = composer.compositeKeyHash().hashCode()
                    val statsLocals = composer.currentCompositionLocalMap()
                    val statsMaterialized = ComposeModifierKt.materialize(composer, statsModifier)

                    if (composer.applier() == null) {
                        throwInvalidApplierException()
                    }

                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    ComposeUpdater.set(composer, setMeasurePolicy, statsPolicy)
                    ComposeUpdater.set(composer, setLocals, statsLocals)
                    LayoutHelpers.applyKeyHash(statsKeyHash, composer, setKeyHash, composer, applyNode)
                    ComposeUpdater.set(composer, setModifier, statsMaterialized)

                    PromoStats.statItem("Used", promoInfo.redemptionCount.toString(), composer, 6)
                    val totalRewarded = promoInfo.totalRewarded
                    // Zero is replaced by a new BigDecimal with scale 0, so any zero prints as "0"
                    // (for example 0.00 prints "0"). Other amounts drop trailing zeros and print
                    // without an exponent: 12.500 becomes "12.5", and 100.00 becomes "100" rather
                    // than "1E+2".
                    val earned = (if (totalRewarded.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                    else totalRewarded.stripTrailingZeros()).toPlainString()
                    PromoStats.statItem("You earned", earned, composer, 6)
                    // The three endNode calls close the stats Row, the Column and the outer Box,
                    // in reverse order of opening.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Case 3 forwards its captured values to SecurityWarningCard.card with a mask from
            // ChangedFlags.update(49) and ignores p2.
            3 -> {
                val warning = (capturedW as SecurityWarning)
                val message = (capturedX as String)
                val onDismiss = (capturedY as Function0<Unit>)
                val accountSettings = (capturedZ as Function0<Unit>)
                val composer = (p1 as Composer)
                val mask = ChangedFlags.update(49)

                SecurityWarningCard.card(warning, message, onDismiss, accountSettings, composer, mask)
            }

            else -> {
                // The first two captures are required. availableIn and resetCountdownText may be
                // null, and a null in either one hides part of the layout below.
                val freeze = (capturedW as WalletFreeze)
                val colors = (capturedX as RankColors)
                val availableIn = (capturedY as String?)
                val resetCountdownText = (capturedZ as String?)
                val composer = (p1 as Composer)
                val flags = (p2 as Int)
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    val marker = ComposerConstants.marker
                    val dpCompanion = Dp.Companion
                    val base = Modifier2.Companion
                    // The outer Column is padded 16 on every side, with children stacked from the
                    // top and aligned to the start.
                    val outerModifier = KtPadding.padding(base, 16f)
                    val columnArrangement = Alignment2.top
                    val columnAlignment = Alignments.start
                    val outerPolicy = BoxFactory.columnPolicy(columnArrangement, columnAlignment, composer, 0)
                    val outerKeyHash = composer.compositeKeyHash().hashCode()
                    val outerLocals = composer.currentCompositionLocalMap()
                    val outerMaterialized = ComposeModifierKt.materialize(composer, outerModifier)
                    val constructor = ComposeUiNode.Constructor

                    if (composer.applier() == null) {
                        throwInvalidApplierException()
                    }

                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeUpdater.set(composer, setMeasurePolicy, outerPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeUpdater.set(composer, setLocals, outerLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    ComposeUpdater.set(composer, setKeyHash, outerKeyHash)
                    val applyNode = ComposeUiNode.h
                    ComposeUpdater.apply(composer, applyNode)
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeUpdater.set(composer, setModifier, outerMaterialized)

                    val rowArrangement = Alignment2.start
                    val rowAlignment = Alignments.centerVertically
                    // In the header Row, children start at the leading edge and are centred
                    // vertically.
                    val headerPolicy = RowMeasurePolicies.rowPolicy(rowArrangement, rowAlignment, composer, 48)
                    val headerKeyHash = composer.compositeKeyHash().hashCode()
                    val headerLocals = composer.currentCompositionLocalMap()
                    val headerMaterialized = ComposeModifierKt.materialize(composer, base)

                    if (composer.applier() == null) {
                        throwInvalidApplierException()
                    }

                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    ComposeUpdater.set(composer, setMeasurePolicy, headerPolicy)
                    ComposeUpdater.set(composer, setLocals, headerLocals)
                    LayoutHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, applyNode)
                    ComposeUpdater.set(composer, setModifier, headerMaterialized)

                    // The icon holder is a 38-size circle tinted with the primary color at 14%
                    // alpha.
                    val iconBoxModifier = BackgroundKt.background(
                        SizeModifiers.size(base, 38f),
                        colors.primary.copy(0.14f),
                        RoundedCornerShape.circle
                    )
                    // The Box is centred, so the 19-size icon sits in the middle of the 38-size
                    // circle.
                    val iconBoxPolicy = BoxKt.boxPolicy(Alignments.center, false)
                    val iconBoxKeyHash = composer.compositeKeyHash().hashCode()
                    val iconBoxLocals = composer.currentCompositionLocalMap()
                    val iconBoxMaterialized = ComposeModifierKt.materialize(composer, iconBoxModifier)

                    if (composer.applier() == null) {
                        throwInvalidApplierException()
                    }

                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    ComposeUpdater.set(composer, setMeasurePolicy, iconBoxPolicy)
                    ComposeUpdater.set(composer, setLocals, iconBoxLocals)
                    LayoutHelpers.applyKeyHash(iconBoxKeyHash, composer, setKeyHash, composer, applyNode)
                    ComposeUpdater.set(composer, setModifier, iconBoxMaterialized)

                    val freezeIcon = FreezeIcon.get()
                    val iconTint = colors.primary
                    IconKt.icon(
                        freezeIcon,
                        null,
                        SizeModifiers.size(base, 19f),
                        iconTint,
                        composer,
                        432,
                        0
                    )
                    // This closes only the icon Box; the header Row stays open for the spacer and
                    // the text column that follow.
                    composer.endNode()

                    SpacerKt.spacer(
                        composer,
                        SizeModifiers.width(12f)
                    )

                    // Weight 1 inside the Row gives the text column all the width left after the
                    // icon and spacer. WeightModifier.instance supplies the scope that weight is
                    // called in.
                    val textColumnModifier = with(WeightModifier.instance) { base.weight(1f) }
                    val textColumnPolicy = BoxFactory.columnPolicy(columnArrangement, columnAlignment, composer, 0)
                    val textColumnKeyHash = composer.compositeKeyHash().hashCode()
                    val textColumnLocals = composer.currentCompositionLocalMap()
                    val textColumnMaterialized = ComposeModifierKt.materialize(composer, textColumnModifier)

                    if (composer.applier() == null) {
                        throwInvalidApplierException()
                    }

                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    ComposeUpdater.set(composer, setMeasurePolicy, textColumnPolicy)
                    ComposeUpdater.set(composer, setLocals, textColumnLocals)
                    LayoutHelpers.applyKeyHash(textColumnKeyHash, composer, setKeyHash, composer, applyNode)
                    ComposeUpdater.set(composer, setModifier, textColumnMaterialized)

                    val styleKey = ColonyStateKey
                    // The title uses the heading style in bold and is followed by a caption-styled
                    // line in the secondary text color.
                    val headingStyle = (composer.consume(styleKey) as Typography).heading
                    val titleWeight = ColorPalette.bold
                    TextButton.text(
                        "Withdrawals paused",
                        null,
                        colors.textPrimary,
                        0L,
                        null,
                        titleWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        headingStyle,
                        composer,
                        1572870,
                        0,
                        131002
                    )
                    val captionStyle = (composer.consume(styleKey) as Typography).caption
                    TextButton.text(
                        "Your balance is safe",
                        null,
                        colors.textSecondary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        captionStyle,
                        composer,
                        6,
                        0,
                        131066
                    )
                    // These two calls close the text column first and then the header Row.
                    composer.endNode()
                    composer.endNode()
                    SpacerKt.spacer(
                        composer,
                        SizeModifiers.height(base, 12f)
                    )

                    // The freeze reason is printed as given, in the body style, using the primary
                    // text color at 82% alpha and with a 19 sp value among its arguments.
                    val reason = freeze.reason
                    val reasonStyle = (composer.consume(styleKey) as Typography).body
                    TextButton.text(
                        reason,
                        null,
                        colors.textPrimary.copy(0.82f),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        IlluminateKt.sp(19),
                        0,
                        false,
                        0,
                        0,
                        null,
                        reasonStyle,
                        composer,
                        0,
                        48,
                        129018
                    )
                    // The banner appears only when the freeze is not indefinite and availableIn is
                    // not null. An indefinite freeze, or a null availableIn, takes the else
                    // branch, which opens an empty group. startGroupWithSpacer, given base and 12,
                    // opens the group on the banner side, and the single endReplaceGroup after the
                    // branch closes whichever group was opened.
                    if (!freeze.indefinite && availableIn != null) {
                        ComposeHelpers.startGroupWithSpacer(composer, 196345586, base, 12f, composer)
                        // The banner fills the width, is tinted primary at 10% alpha with corner
                        // radius 13, and gets symmetric padding of 13 and 11.
                        val bannerModifier = KtPadding.paddingSymmetric(
                            BackgroundKt.background(
                                SizeModifiers.fillMaxWidth(base),
                                colors.primary.copy(0.1f),
                                RoundedCornerShape.rounded(13f)
                            ),
                            13f,
                            11f
                        )
                        // The banner Row reuses the header's start arrangement and vertical
                        // centring.
                        val bannerPolicy = RowMeasurePolicies.rowPolicy(rowArrangement, rowAlignment, composer, 48)
                        val bannerKeyHash = composer.compositeKeyHash().hashCode()
                        val bannerLocals = composer.currentCompositionLocalMap()
                        val bannerMaterialized = ComposeModifierKt.materialize(composer, bannerModifier)

                        if (composer.applier() == null) {
                            throwInvalidApplierException()
                        }

                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }

                        ComposeUpdater.set(composer, setMeasurePolicy, bannerPolicy)
                        ComposeUpdater.set(composer, setLocals, bannerLocals)
                        LayoutHelpers.applyKeyHash(bannerKeyHash, composer, setKeyHash, composer, applyNode)
                        ComposeUpdater.set(composer, setModifier, bannerMaterialized)

                        val timerIcon = TimerIcon.get()
                        val timerTint = colors.primary
                        IconKt.icon(
                            timerIcon,
                            null,
                            SizeModifiers.size(base, 16f),
                            timerTint,
                            composer,
                            432,
                            0
                        )
                        SpacerKt.spacer(
                            composer,
                            SizeModifiers.width(10f)
                        )

                        // This is the text column inside the banner, with no modifier beyond base.
                        val bannerTextPolicy = BoxFactory.columnPolicy(columnArrangement, columnAlignment, composer, 0)
                        val bannerTextKeyHash = composer.compositeKeyHash().hashCode()
                        val bannerTextLocals = composer.currentCompositionLocalMap()
                        val bannerTextMaterialized = ComposeModifierKt.materialize(composer, base)

                        if (composer.applier() == null) {
                            throwInvalidApplierException()
                        }

                        composer.startReusableNode()
                        if (composer.inserting()) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }

                        ComposeUpdater.set(composer, setMeasurePolicy, bannerTextPolicy)
                        ComposeUpdater.set(composer, setLocals, bannerTextLocals)
                        LayoutHelpers.applyKeyHash(bannerTextKeyHash, composer, setKeyHash, composer, applyNode)
                        ComposeUpdater.set(composer, setModifier, bannerTextMaterialized)

                        // For an availableIn of "3 days", this line reads "Available again in 3
                        // days" in semi-bold.
                        val availableText = "Available again in ".plus(availableIn)
                        val availableStyle = (composer.consume(styleKey) as Typography).body
                        val availableWeight = ColorPalette.semiBold
                        TextButton.text(
                            availableText,
                            null,
                            colors.textPrimary,
                            0L,
                            null,
                            availableWeight,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            availableStyle,
                            composer,
                            1572864,
                            0,
                            131002
                        )
                        // Two keys that differ by one keep the empty group used when there is no
                        // countdown apart from the group that holds the countdown text. Switching
                        // between null and a text therefore replaces the group instead of reusing
                        // it.
                        if (resetCountdownText == null) {
                            composer.startReplaceGroup(-599960832)
                        } else {
                            composer.startReplaceGroup(-599960831)
                            val countdownStyle = (composer.consume(styleKey) as Typography).caption
                            TextButton.text(
                                resetCountdownText,
                                null,
                                colors.textSecondary,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                countdownStyle,
                                composer,
                                0,
                                0,
                                131066
                            )
                        }
                        // This closes whichever countdown group was opened, then the banner text
                        // column, then the banner Row.
                        composer.endReplaceGroup()
                        composer.endNode()
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(190636967)
                    }
                    // This ends the group opened by either branch of the banner check, and the
                    // next endNode closes the outer Column.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
