/*
 * Implements one two-argument function object whose behaviour is picked by an integer index, so
 * many small callbacks share one class. Each index casts the captured value and both arguments to
 * the types that branch needs. It then renders a composable, forwards to a view model, function or
 * coroutine, or computes a layout value such as bottom-sheet anchors or an aligned offset.
 * Composable branches share one skip rule on the changed flags and emit layout nodes by pairing
 * every start call with an end call. A wrong captured or argument type for the chosen index throws
 * ClassCastException at the first cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.app.RemoteAction
import android.content.Context
import androidx.compose.ui.node.ComposeUiNode
import com.app.beenoor.MainActivity
import com.app.beenoor.MainActivity.ConsentAcceptedAction
import com.app.beenoor.data.network.models.AppConfigData
import com.app.beenoor.data.network.models.AppTheme
import com.app.beenoor.data.network.models.CommissionItem
import com.app.beenoor.data.network.models.CommunityChannel
import com.app.beenoor.data.network.models.LevelSummary
import com.app.beenoor.data.network.models.PromoCodeInfo
import com.app.beenoor.data.network.models.PromoToday
import com.app.beenoor.data.network.models.RankLadder
import com.app.beenoor.data.network.models.TeamDetailData
import com.app.beenoor.data.network.models.TeamLevel
import java.util.Arrays
import java.util.LinkedHashMap
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/**
 * Holds a captured value and a branch index; the index fixes both the type the captured value must
 * have and the meaning of the two invoke arguments.
 */
class ComposeLambda(
    @JvmField val captured: Any?,
    @JvmField val switchIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The middle integer is accepted and dropped, so objects built with the same captured value
     * and switchIndex behave the same whatever it was.
     */
    constructor(captured: Any?, i: Int, switchIndex: Int) : this(captured, switchIndex)

    /**
     * Most branches return Unit; index 9 returns an anchors-and-target pair, 15 returns Boolean
     * TRUE, 16 returns the action title as a String, and any unlisted index returns a packed
     * offset.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once up front because branches 6 and 7 both centre their rows vertically with it.
        val centerVertically = Alignments.centerVertically
        var theme: AppTheme? = null
        var result: Any? = null
        val fallback = false
        val captured = this.captured
        when (switchIndex) {
            // Delegating branches like this one only cast the incoming flags, so a non-Int second
            // argument still throws, and the callee receives ChangedFlags.update(1) rather than
            // the caller's flags.
            0 -> {
                val modifier = captured as Modifier2
                val composer = p1 as Composer
                (p2 as Int)
                ScratchTasksContent.render(ChangedFlags.update(1), composer, modifier)
                return Unit
            }
            // Purchase callback: the first string is required, the second may be null and is
            // passed on as it is.
            1 -> {
                val viewModel = captured as ColonyViewModel2
                val first = p1 as String
                val second = p2 as String?
                viewModel.purchase(first, second)
                return Unit
            }
            2 -> {
                val item = captured as CommissionItem
                val composer = p1 as Composer
                (p2 as Int)
                CommissionScreensKt.CommissionItemRow(item, composer, ChangedFlags.update(1))
                return Unit
            }
            3 -> {
                val channel = captured as CommunityChannel
                val composer = p1 as Composer
                (p2 as Int)
                CommunityChatScreenKt.channelStartMarker(channel, composer, ChangedFlags.update(1))
                return Unit
            }
            4 -> {
                val state = captured as ContentState
                val composer = p1 as Composer
                (p2 as Int)
                StateContent.render(state, composer, ChangedFlags.update(1))
                return Unit
            }
            5 -> {
                val content = captured as UiState2.Content
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs when shouldExecute approves, given the low bit of changed and
                // whether its low two bits differ from 2; otherwise skipToGroupEnd keeps the
                // earlier output and leaves the group balanced.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val marker = ComposerScope.marker
                    // When the content has no supporting text, the fixed sign-in and payout
                    // message is shown instead.
                    val text = content.supportingText()
                    TextButton.text(
                        text ?: "Used to sign in and to reach you about payouts", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Builds an outer box holding two children in order: an inner box with a circular
            // progress indicator of size 24, then a padded column with the title, a spacer and a
            // row of three equal-width stat cards.
            6 -> {
                val data = captured as TeamDetailData
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val marker = ComposerScope.marker
                    val topStart = Alignments.topStart
                    val boxPolicy = BoxFactory.measurePolicy(topStart, false)
                    // Long.hashCode folds the 64-bit key hash into an Int by xoring its two
                    // halves, e.g. 0x0000000100000002 becomes 3.
                    val keyHash = java.lang.Long.hashCode(composer.compositeKeyHash())
                    val localMap = composer.currentLocalMap()
                    val base = Modifier2
                    val materialized = ComposeModifierKt.materialize(composer, base)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emitting a node needs an applier; when none is present the helper reports an
                    // invalid applier before any node is started.
                    if (composer.applier() == null) {
                        ComposerExceptions.invalidApplier()
                    }
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and the setters below push policy, locals, key
                    // hash and modifier onto whichever node is current.
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                    ComposeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val keyHashBoxed = keyHash
                    ComposeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHashBoxed)
                    // The nested nodes below do the key hash and this on-device update step in a
                    // single setKeyHash call that receives ApplyOnDeviceUpdate as well.
                    ComposeUpdater.init(composer, ComposeUiNode.ApplyOnDeviceUpdate)
                    ComposeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    // The inner box takes the box scope's fill modifier and the same top-start
                    // measure policy as the outer box.
                    val innerModifier = BoxScopeDefaults.instance.fillModifier()
                    val innerPolicy = BoxFactory.measurePolicy(topStart, false)
                    val innerKeyHash = java.lang.Long.hashCode(composer.compositeKeyHash())
                    val innerLocalMap = composer.currentLocalMap()
                    val innerMaterialized = ComposeModifierKt.materialize(composer, innerModifier)
                    if (composer.applier() == null) {
                        ComposerExceptions.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, innerPolicy)
                    ComposeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, innerLocalMap)
                    ComposeSkippable.setKeyHash(innerKeyHash, composer, ComposeUiNode.SetCompositeKeyHash, composer, ComposeUiNode.ApplyOnDeviceUpdate)
                    ComposeUpdater.set(composer, ComposeUiNode.SetModifier, innerMaterialized)
                    val color = Color2.foreground
                    val sizeDefaults = SizeUnpack.defaults
                    ProgressIndicators.circular(color, null, 24.0F, 0.0F, 0.06F, composer, 24966, 10)
                    // Closes only the inner box, so the column started next becomes the outer
                    // box's second child.
                    composer.endNode()
                    // The column gets a padding of 14 on the plain modifier and stacks its
                    // children with start alignment.
                    val columnModifier = Paddings.padding(base, 14.0F)
                    val columnPolicy = ColumnPolicies.measurePolicy(Alignment2.columnArrangement, Alignments.start, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composer.compositeKeyHash())
                    val columnLocalMap = composer.currentLocalMap()
                    val columnMaterialized = ComposeModifierKt.materialize(composer, columnModifier)
                    if (composer.applier() == null) {
                        ComposerExceptions.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    ComposeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocalMap)
                    ComposeSkippable.setKeyHash(columnKeyHash, composer, ComposeUiNode.SetCompositeKeyHash, composer, ComposeUiNode.ApplyOnDeviceUpdate)
                    ComposeUpdater.set(composer, ComposeUiNode.SetModifier, columnMaterialized)
                    // The label style comes from the text styles composition local, read during
                    // composition of this group.
                    val labelStyle = (composer.consume(CompositionLocals.textStyles) as ColonyState2).labelStyle
                    // The title colour is the foreground colour at 72 percent alpha, with the
                    // label style applied.
                    TextButton.text(
                        "Your Team", null, Color2.foreground.copy(0.72F), 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 390, 0, 131066
                    )
                    Spacers.spacer(composer, DpUnits.height(base, 10.0F))
                    // Row children are spaced 10 apart and centred vertically; each card gets
                    // weight 1, so the three split the row width equally.
                    val rowPolicy = RowMeasurePolicies.measurePolicy(Alignment2.spacedBy(10.0F), centerVertically, composer, 6)
                    val rowKeyHash = java.lang.Long.hashCode(composer.compositeKeyHash())
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ComposeModifierKt.materialize(composer, base)
                    if (composer.applier() == null) {
                        ComposerExceptions.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
                    ComposeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocalMap)
                    ComposeSkippable.setKeyHash(rowKeyHash, composer, ComposeUiNode.SetCompositeKeyHash, composer, ComposeUiNode.ApplyOnDeviceUpdate)
                    ComposeUpdater.set(composer, ComposeUiNode.SetModifier, rowMaterialized)
                    // Member and active counts are turned into text with toString, the earnings
                    // amount with toPlainString.
                    val members = data.totalMembers.toString()
                    val membersIcon = CanvasPainter.icon()
                    val rowScope = WeightModifier
                    ReferralComposablesKt.statCard("Members", members, membersIcon, rowScope.weight(base, 1.0F), composer, 6)
                    ReferralComposablesKt.statCard("Active", data.activeMembers.toString(), ActiveIcon.icon(),
                        rowScope.weight(base, 1.0F), composer, 6)
                    val earned = data.totalEarnings.toPlainString()
                    ReferralComposablesKt.statCard("Earned", earned, EarnedIcon.icon(), rowScope.weight(base, 1.0F), composer, 6)
                    // These three endNode calls close the row, the column and the outer box in
                    // that order; every startReusableNode above needs exactly one matching
                    // endNode.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Renders one padded row of three equal-weight stat items for a level summary; its
            // single endNode closes that row.
            7 -> {
                val summary = captured as LevelSummary
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val marker = ComposerScope.marker
                    val sizeDefaults = SizeUnpack.defaults
                    val base = Modifier2
                    val rowModifier = Paddings.padding(base, 12.0F)
                    val rowPolicy = RowMeasurePolicies.measurePolicy(Alignment2.rowArrangement, centerVertically, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.compositeKeyHash())
                    val localMap = composer.currentLocalMap()
                    val materialized = ComposeModifierKt.materialize(composer, rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        ComposerExceptions.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
                    ComposeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val keyHashBoxed = keyHash
                    ComposeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHashBoxed)
                    ComposeUpdater.init(composer, ComposeUiNode.ApplyOnDeviceUpdate)
                    ComposeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    val active = summary.activeMembers.toString()
                    val rowScope = WeightModifier
                    ReferralComposablesKt.statItem("Active", active, rowScope.weight(base, 1.0F), composer, 6)
                    // Investment and earnings are shown through toPlainString, the active count
                    // through toString.
                    val invested = summary.investment.toPlainString()
                    ReferralComposablesKt.statItem("Invested", invested, rowScope.weight(base, 1.0F), composer, 6)
                    val earned = summary.earnings.toPlainString()
                    ReferralComposablesKt.statItem("Earned", earned, rowScope.weight(base, 1.0F), composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Root content for the activity: collects app config, theme mode, session, route and
            // consent flows as state, remembers a navigation controller, reads the current route,
            // starts the consent effect and renders the themed main content.
            8 -> {
                val activity = captured as MainActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val marker = ComposerScope.marker
                    val configState = FlowStates.collectAsState(activity.viewModel.appConfig, composer)
                    val themeController = activity.themeController
                    val modeState = FlowStates.collectAsState(themeController.mode, composer)
                    val sessionState = FlowStates.collectAsState(activity.viewModel.sessionState, composer)
                    val routeState = FlowStates.collectAsState(activity.viewModel.routeState, composer)
                    val consentState = FlowStates.collectAsState(activity.viewModel.consentState, composer)
                    val navigators = arrayOf<Navigator2>()
                    val context = composer.consume(AndroidLocals.localContext) as Context
                    val inputs = Arrays.copyOf(navigators, 0)
                    val dispatcher = ComposableLambdaDispatcher(7)
                    val action = SwitchedAction(context, 16)
                    val saver = LambdaDispatcher2(dispatcher, action)
                    // The controller factory is rebuilt only when the context instance changes or
                    // nothing has been remembered yet; otherwise the remembered factory is reused.
                    val contextChanged = composer.changedInstance(context)
                    var factory = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (contextChanged || factory === empty) {
                        factory = ComposeLayout(context, 1)
                        composer.updateRememberedValue(factory)
                    }
                    // Remembered through a saver built from the dispatcher and the action, with an
                    // empty inputs array so no input value forces a new controller.
                    val navController = SaveableState.remember(inputs, saver, factory as Function0<*>, composer, 0, 4) as NavigationController
                    val entryFlow = navController.navState.entryFlow
                    val entry = FlowStates.collectFlow(FlowWrapper(entryFlow, null), null, null, composer, 48, 2).getValue() as BackStackEntry?
                    val destination: Destination? = entry?.destination
                    // Route stays null until the back stack has an entry with a destination.
                    val route: String?
                    if (entry != null && destination != null) {
                        route = destination.info.route
                    } else {
                        route = null
                    }
                    val consent = consentState.getValue() as Boolean
                    // The effect object is rebuilt when the consent state, the controller or the
                    // activity instance changes, then launched keyed on the current consent value,
                    // so a new consent value starts it again.
                    val effectChanged = composer.changed(consentState) or composer.changedInstance(navController) or composer.changedInstance(activity)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = ConsentAcceptedAction(navController, activity, consentState, null)
                        composer.updateRememberedValue(effect)
                    }
                    Effects.launchedEffect(composer, effect as Function2<*, *, *>, consent)
                    // Theme stays null until config has loaded, and the themed content is then
                    // rendered with a null theme.
                    val config = configState.getValue() as AppConfigData?
                    if (config != null) {
                        theme = config.theme
                        result = theme
                    }
                    // The content lambda is remembered and captures the route, the state objects
                    // and the controller, so it reads current values through those states.
                    AppThemeContent.render(theme, modeState.getValue() as ModifierState,
                        ComposableLambdas.rememberLambda(1393077370, MainContentLambda(activity, route, routeState, configState, sessionState, navController), composer), composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Computes bottom-sheet anchors from the sheet's measured size and the maximum height
            // from the constraints, then picks the value the sheet should settle on.
            9 -> {
                val sheet = captured as ScreenLambda
                val size = p1 as PackedSize
                val fullHeight = (p2 as Constraints).maxHeight.toFloat()
                val config = ListIteratorBase(4)
                config.at(SheetValue.Hidden, fullHeight)
                // The sheet height is taken from the low 32 bits of the packed size.
                val height = (size.packedValue and 0xffffffffL).toInt().toFloat()
                val halfHeight = fullHeight / 2.0F
                // A half-height stop exists only when the sheet is taller than half the space and
                // partial expansion is allowed. Example: max height 2000 and sheet height 1500
                // give Hidden at 2000, PartiallyExpanded at 1000 and Expanded at 500; a sheet of
                // 800 gets only Hidden at 2000 and Expanded at 1200.
                if (height > halfHeight && !sheet.skipPartiallyExpanded) {
                    config.at(SheetValue.PartiallyExpanded, halfHeight)
                }
                // A zero-height sheet gets no Expanded anchor, leaving Hidden as its only stop;
                // the Expanded offset is clamped at 0 when the sheet is taller than the space.
                if ((size.packedValue and 0xffffffffL).toInt() != 0) {
                    config.at(SheetValue.Expanded, Math.max(0.0F, fullHeight - (size.packedValue and 0xffffffffL).toInt()))
                }
                val unit = Unit
                val anchorMap = config.anchors as LinkedHashMap<*, *>
                val anchors = MapAnchors(anchorMap)
                // The target falls back from the current value to the nearest anchor that exists:
                // ordinal 0 keeps Hidden, ordinal 1 tries Expanded then Hidden, and ordinal 2
                // tries PartiallyExpanded, then Expanded, then Hidden.
                val ordinal = (sheet.anchoredState.currentValue.getValue() as SheetValue).ordinal
                var target: SheetValue
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            ErrorUtils.noWhenBranchMatched()
                            return result
                        }
                        target = SheetValue.PartiallyExpanded
                        if (!anchorMap.containsKey(target)) {
                            target = SheetValue.Expanded
                            if (!anchorMap.containsKey(target)) {
                                target = SheetValue.Hidden
                            }
                        }
                    } else {
                        target = SheetValue.Expanded
                        if (!anchorMap.containsKey(target)) {
                            target = SheetValue.Hidden
                        }
                    }
                } else {
                    target = SheetValue.Hidden
                }
                return FloatPair(anchors, target)
            }
            10 -> {
                val viewModel = captured as ColonyViewModel
                val composer = p1 as Composer
                (p2 as Int)
                ColonyContent.render(viewModel, composer, ChangedFlags.update(1))
                return Unit
            }
            11 -> {
                val level = captured as TeamLevel
                val composer = p1 as Composer
                (p2 as Int)
                DashboardComposablesKt.teamLevelCard(level, composer, ChangedFlags.update(1))
                return Unit
            }
            12 -> {
                val today = captured as PromoToday
                val composer = p1 as Composer
                (p2 as Int)
                PromoCodeScreenKt.showEligibilityCard(today, composer, ChangedFlags.update(1))
                return Unit
            }
            // Shows the promo code centred in the headline style, with strong weight, the code
            // font family, 4 sp letter spacing and symmetric padding of 22 and 14, in the
            // foreground colour.
            13 -> {
                val info = captured as PromoCodeInfo
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val marker = ComposerScope.marker
                    val code = info.code
                    val style = (composer.consume(CompositionLocals.textStyles) as ColonyState2).headlineStyle
                    val weight = ColorPalette.strong
                    val fontFamily = FontFamilyDefaults.codeFont
                    val spacing = TextUnits.sp(4)
                    val color = Color2.foreground
                    val align = TextAlign.center
                    val sizeDefaults = SizeUnpack.defaults
                    TextButton.text(code, Paddings.paddingSymmetric(Modifier2, 22.0F, 14.0F), color, 0L, null, weight, fontFamily, spacing, null,
                        align, 0L, 0, false, 0, 0, null, style, composer, 102236592, 0, 129592)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val ladder = captured as RankLadder
                val composer = p1 as Composer
                (p2 as Int)
                RankScreensKt.rankLadder(ladder, composer, ChangedFlags.update(1))
                return Unit
            }
            // Launches a coroutine in the node's scope with the two floats and reports TRUE at
            // once, without waiting for that coroutine to finish.
            15 -> {
                val node = captured as LogEvent
                val x = p1 as Float
                val y = p2 as Float
                CoroutineLauncher.launch(node.coroutineScope(), block = SuspendLambda2(node, x, y, null))
                return java.lang.Boolean.TRUE
            }
            // Reads the action's title inside a replace group whose start and end must pair, and
            // returns the title text instead of Unit.
            16 -> {
                val action = captured as RemoteAction
                val composer = p1 as Composer
                (p2 as Int)
                composer.startReplaceGroup(-1376593684)
                val marker = ComposerScope.marker
                val title = action.title.toString()
                composer.endReplaceGroup()
                return title
            }
            // Forwards only the first argument to the captured one-argument function; the second
            // argument is ignored.
            17 -> {
                val block = captured as Function1<Any?, Unit>
                block.invoke(p1)
                return Unit
            }
            18 -> {
                val content = captured as WithdrawState.WithdrawContent
                val composer = p1 as Composer
                (p2 as Int)
                PayoutAccountScreen.withdrawContent(content, composer, ChangedFlags.update(1))
                return Unit
            }
            else -> {
                // Every index not listed above lands here, so its captured value must be an
                // alignment companion; the layout direction is cast but does not affect the
                // result.
                val alignment = captured as Alignments.AlignmentCompanion
                val size = p1 as PackedSize
                val direction = p2 as LayoutDirection
                // Offset with x = 0 and y aligned within the size's height
                return PackedOffset(alignment.align(0, (size.packedValue and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
            }
        }
    }
}
