/*
 * Builds one of several dashboard sections, or an animated modifier, inside a single function
 * object whose integer variant picks the branch and whose two payload slots carry that branch's
 * data. Each node-emitting branch follows the same steps: check the changed flags, open a layout
 * node (column, row or box), set its measure policy, composition locals, key hash and modifier,
 * emit child widgets, then close the node. When the flags allow skipping, the branch calls
 * skipToGroupEnd instead. The final branch emits no node; it remembers a derived state, an
 * animated value, a launched effect and a state reader, and returns the modifier built from them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import com.app.beenoor.data.network.models.DashboardData
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.LifetimeTotals
import com.app.beenoor.data.network.models.TeamData
import com.app.beenoor.data.network.models.TeamDetailData
import com.app.beenoor.data.network.models.UserData
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Composable content shared by several dashboard sections; [variant] selects
 * which section is emitted, [first] and [second] carry that section's data.
 */
class DashboardSectionLambda(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Casts each argument to the type its branch expects, so a payload of the wrong type fails
     * with a ClassCastException before anything is emitted. Variants 0 to 7 return Unit; any other
     * variant returns the UiModifier produced by its transform.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // Sentinel the composer returns from rememberedValue for an unfilled slot; each remember
        // step below compares against it by identity to decide whether to build a new value.
        val empty = UiComposer.Empty
        val rowTop = Alignments.top
        val columnStart = Alignments.start
        val boxTopStart = Alignments.topStart
        // Base modifier that each sized, padded or weighted modifier below is chained from.
        val root = UiModifier.Root
        when (variant) {
            0 -> {
                // Wallet overview: title and a row of three wallet cards
                val data = first as DashboardData
                val palette = second as DashboardPalette
                scopeArg as SectionScope
                val composer = composerArg as UiComposer
                val changed = flagsArg as Int
                // The branch runs when bit 0 of the flags is set or when the 0x11 bits are not
                // exactly 16. For example, flags 16 give 16 and 0x11 = 16, so the second argument
                // is false, while flags 17 give 17 and the second argument is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Each node-emitting variant asks IndexedModifiers for a different index (5,
                    // 3, 1, 0, 2), so each section gets its own outer modifier.
                    val modifier = IndexedModifiers.forIndex(5, composer, root)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnStart, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // With no applier, the code reports through ComposerErrors.invalidApplier and
                    // then throws, so no node is started and the start and end calls stay
                    // balanced.
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    // A new node is created only while the composer is inserting, as in the first
                    // composition; on later passes the existing node at this position is reused.
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash, init hook and modifier are applied in
                    // the same order for every node in this function; keep that order when adding
                    // nodes.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(composer, setLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.set(composer, setKeyHash, keyHash)
                    val onAttach = ComposeUiNode.h
                    NodeUpdater.init(composer, onAttach)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(composer, setModifier, materialized)
                    // The trailing 6 is the changed-flags value passed to the widget, like the
                    // other trailing integers on widget calls here.
                    DashboardWidgets.sectionTitle("Your Wallets", composer, 6)
                    Spacers.spacer(composer, Sizing.height(root, 8.0f))
                    // Children of this row sit 10.0f apart and are aligned to the top.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(10.0f), rowTop, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, root)
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
                    NodeUpdater.set(composer, setLocals, rowLocalMap)
                    // Nested nodes set their key hash through KeyHashUpdater.update, which also
                    // receives the init hook, instead of the plain NodeUpdater.set used for the
                    // outer node.
                    KeyHashUpdater.update(rowKeyHash, composer, setKeyHash, composer, onAttach)
                    NodeUpdater.set(composer, setModifier, rowModifier)
                    val main = data.wallets.main
                    val currencySymbol = data.wallets.currencySymbol
                    val walletIcon = WalletIcon.get()
                    val mainStart = palette.mainWalletStart
                    val mainEnd = palette.mainWalletEnd
                    val mainAccent = palette.mainWalletAccent
                    val rowScope = DefaultRowScope
                    // All three cards get weight 1.0f, so each takes an equal third of the row
                    // width left after the two 10.0f gaps.
                    DashboardWidgets.walletCard(
                        "Main Wallet", main, currencySymbol, walletIcon, mainStart, mainEnd, mainAccent,
                        with(rowScope) { root.weight(1.0f) }, composer, 6,
                    )
                    DashboardWidgets.walletCard(
                        "Profit Wallet", data.wallets.profit, data.wallets.currencySymbol,
                        EarningsIcon.get(), palette.profitWalletStart, palette.profitWalletEnd,
                        palette.profitWalletAccent, with(rowScope) { root.weight(1.0f) }, composer, 6,
                    )
                    DashboardWidgets.walletCard(
                        "Referral Wallet", data.wallets.referral, data.wallets.currencySymbol,
                        ReferralIcon.get(), palette.referralWalletStart, palette.referralWalletEnd,
                        palette.referralWalletAccent, with(rowScope) { root.weight(1.0f) }, composer, 6,
                    )
                    // The first endNode closes the wallet row and the second closes the outer
                    // column; removing either leaves the composer's node stack unbalanced.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // Skipping keeps the nodes and slots from the previous composition unchanged.
                    composer.skipToGroupEnd()
                }
                // Unit is returned explicitly because the function type's result is Any?.
                return Unit
            }
            1 -> {
                // Scratch card banner
                val images = first as Map<*, *>
                // The click callback is passed through unchanged to the scratch card widget.
                val onClick = second as Function0<*>
                scopeArg as SectionScope
                val composer = composerArg as UiComposer
                val changed = flagsArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = IndexedModifiers.forIndex(3, composer, root)
                    // A box with content at the top start; the false argument is passed as the box
                    // policy's second parameter.
                    val boxPolicy = BoxPolicies.boxPolicy(boxTopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.init(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    // When the map has no "scratch" entry, the lookup yields null and the card
                    // receives a null image. A value of another type fails the cast.
                    DashboardWidgets.scratchCard(images["scratch"] as DashboardImage?, onClick, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Team summary card: member count, activity and team totals
                val image = first as DashboardImage?
                val data = second as TeamDetailData
                // Unlike most variants, this one reads its scope, so the scope is included in the
                // changed check below.
                val scope = scopeArg as CardBoxScope
                val composer = composerArg as UiComposer
                var changed = flagsArg as Int
                // If neither bit 1 nor bit 2 is set, the scope's state is not yet known, so 4 is
                // added when the composer sees a changed scope and 2 otherwise. For example, flags
                // 0 with an unchanged scope become 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // With the scope bits included, the mask is 0x13 and the skip value is 18. For
                // example, flags 16 plus an unchanged scope give 18, so the second argument is
                // false; a changed scope gives 20, and 20 and 0x13 = 16, so the branch runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // A glow is drawn across the card's full area only when there is no background
                    // image. The two branches open replace groups with different keys so the
                    // composer can tell which one ran last time.
                    if (image == null) {
                        composer.startReplaceGroup(876163183)
                        val white = UiColor.White
                        val overlayModifier = scope.fillModifier()
                        PlaceholderGlow.draw(white, overlayModifier, 24.0f, 0.0f, 0.06f, composer, 24966, 8)
                    } else {
                        composer.startReplaceGroup(865250687)
                    }
                    // Closes whichever replace group was opened above, so both paths leave the
                    // same group structure.
                    composer.endReplaceGroup()
                    // Content column inset 18.0f on every side.
                    val modifier = Paddings.all(root, 18.0f)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnStart, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(composer, setLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.set(composer, setKeyHash, keyHash)
                    val onAttach = ComposeUiNode.h
                    NodeUpdater.init(composer, onAttach)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(composer, setModifier, materialized)
                    val typeScaleLocal = TypeScaleLocals.typeScale
                    // The text style is read from the composition's current type scale, so the
                    // label follows the active theme rather than a fixed size.
                    val labelStyle = (composer.consume(typeScaleLocal) as TypeScale).labelSmall
                    val boldWeight = FontWeights.Bold
                    TextViews.text(
                        "TOTAL TEAM", null, UiColor.White.copy(alpha = 0.55f),
                        0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                        1573254, 0, 131002,
                    )
                    Spacers.spacer(composer, Sizing.height(root, 6.0f))
                    // Bottom alignment lines up the large count and the small caption along their
                    // bottom edges, and the caption's 7.0f bottom padding lifts it from that edge.
                    val countRowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.bottom, composer, 48)
                    val countKeyHash = composer.compoundKeyHash.hashCode()
                    val countLocalMap = composer.currentLocalMap()
                    val countModifier = ModifierMaterializer.materialize(composer, root)
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, countRowPolicy)
                    NodeUpdater.set(composer, setLocals, countLocalMap)
                    KeyHashUpdater.update(countKeyHash, composer, setKeyHash, composer, onAttach)
                    NodeUpdater.set(composer, setModifier, countModifier)
                    // The count is shown as a plain integer string, such as 42 becoming "42".
                    val memberCount = data.totalMembers.toString()
                    val countStyle = (composer.consume(typeScaleLocal) as TypeScale).displayMedium
                    val countWeight = FontWeights.Bold
                    TextViews.text(
                        memberCount, null, UiColor.White, 0L, null, countWeight, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, countStyle, composer, 1573248, 0, 131002,
                    )
                    Spacers.spacer(composer, Sizing.width(10.0f))
                    // Only exactly 1 uses the singular: 1 gives "1 member", while 0 and 5 give "0
                    // members" and "5 members".
                    val membersLabel = if (data.totalMembers == 1) "member" else "members"
                    val captionStyle = (composer.consume(typeScaleLocal) as TypeScale).bodySmall
                    val captionColor = UiColor.White.copy(alpha = 0.5f)
                    TextViews.text(
                        membersLabel, root.padding(bottom = 7.0f.dp), captionColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 432, 0, 131064,
                    )
                    // Closes only the count row; the outer column stays open for the bar and stats
                    // row.
                    composer.endNode()
                    // The active-members bar is shown only for a non-empty team. With 0 members,
                    // an empty replace group with a different key is opened, so the bar is never
                    // handed a zero total.
                    if (data.totalMembers > 0) {
                        GroupSpacers.startGroupWithSpacer(composer, 1150136756, root, 12.0f, composer)
                        TeamWidgets.activeMembersBar(data.activeMembers, data.totalMembers, composer, 0)
                    } else {
                        composer.startReplaceGroup(1137815093)
                    }
                    // Closes the group opened by either path above.
                    composer.endReplaceGroup()
                    Spacers.spacer(composer, Sizing.height(root, 16.0f))
                    // Two equal-weight stat tiles 10.0f apart.
                    val statsRowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(10.0f), rowTop, composer, 6)
                    val statsKeyHash = composer.compoundKeyHash.hashCode()
                    val statsLocalMap = composer.currentLocalMap()
                    val statsModifier = ModifierMaterializer.materialize(composer, root)
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, statsRowPolicy)
                    NodeUpdater.set(composer, setLocals, statsLocalMap)
                    KeyHashUpdater.update(statsKeyHash, composer, setKeyHash, composer, onAttach)
                    NodeUpdater.set(composer, setModifier, statsModifier)
                    // toPlainString writes the amount without exponent notation, so a value of
                    // 1E+3 shows as "1000".
                    val investment = data.totalInvestment.toPlainString()
                    val investmentIcon = InvestmentIcon.get()
                    val rowScope = DefaultRowScope
                    TeamWidgets.statTile(
                        "Team investment", investment, investmentIcon,
                        with(rowScope) { root.weight(1.0f) }, composer, 6,
                    )
                    val earnings = data.totalEarnings.toPlainString()
                    TeamWidgets.statTile(
                        "Commission earned", earnings, CommissionIcon.get(),
                        with(rowScope) { root.weight(1.0f) }, composer, 6,
                    )
                    // The first endNode closes the stats row and the second closes the content
                    // column.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Team levels list with its header
                val list = first as ArrayList<*>
                val data = second as TeamDetailData
                scopeArg as SectionScope
                val composer = composerArg as UiComposer
                val changed = flagsArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = IndexedModifiers.forIndex(1, composer, root)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnStart, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.init(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    TeamWidgets.sectionHeader("Where your team sits", "Investment and commission by level", composer, 54)
                    Spacers.spacer(composer, Sizing.height(root, 10.0f))
                    val spacing = Arrangements.spacedBy(10.0f)
                    // Uses the non-short-circuit or, so both changedInstance calls run on every
                    // pass and the composer keeps its record of both inputs in step. With ||, the
                    // second check would be skipped whenever the first returned true.
                    val inputsChanged = composer.changedInstance(list) or composer.changedInstance(data)
                    // The item builder is rebuilt only when the list or team data object is a
                    // different instance, or when the slot is still empty; otherwise the
                    // remembered builder is reused.
                    var content = composer.rememberedValue()
                    if (inputsChanged || content === empty) {
                        // TeamLevelsContent receives the list and team data and builds the lazy
                        // column items.
                        content = TeamLevelsContent(list, data)
                        composer.updateRememberedValue(content)
                    }
                    // Only the arrangement and the content builder are supplied; null and false
                    // fill the other parameters, and the trailing integers are the changed flags
                    // and defaults mask for this call.
                    LazyLists.lazyColumn(
                        null, null, null, false, spacing, null, null, false, null,
                        content as Function1<*, *>, composer, 24576, 495,
                    )
                    // Closes the outer column that holds the header, spacer and list.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Lifetime totals card
                val image = first as DashboardImage?
                val totals = second as LifetimeTotals
                val scope = scopeArg as CardBoxScope
                val composer = composerArg as UiComposer
                var changed = flagsArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // With no image, this variant wraps the glow in its own box node that fills
                    // the card. The team card in variant 2 instead passes the fill modifier
                    // straight to the glow.
                    if (image == null) {
                        composer.startReplaceGroup(674703548)
                        val overlayModifier = scope.fillModifier()
                        val boxPolicy = BoxPolicies.boxPolicy(boxTopStart, false)
                        val keyHash = composer.compoundKeyHash.hashCode()
                        val localMap = composer.currentLocalMap()
                        val materialized = ModifierMaterializer.materialize(composer, overlayModifier)
                        val constructor = ComposeUiNode.Constructor
                        if (composer.applier() == null) {
                            ComposerErrors.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.isInserting()) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                        NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                        NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                        NodeUpdater.init(composer, ComposeUiNode.h)
                        NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                        val white = UiColor.White
                        // Here the glow gets a null modifier and relies on the enclosing full-size
                        // box for its bounds; the radius is 22.0f, compared with 24.0f in the team
                        // card.
                        PlaceholderGlow.draw(white, null, 22.0f, 0.0f, 0.06f, composer, 24966, 10)
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(655125653)
                    }
                    // Closes the replace group from either path before the content column starts.
                    composer.endReplaceGroup()
                    // Content column inset 14.0f, a tighter inset than the team card's 18.0f.
                    val modifier = Paddings.all(root, 14.0f)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnStart, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.set(composer, setLocals, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.set(composer, setKeyHash, keyHash)
                    val onAttach = ComposeUiNode.h
                    NodeUpdater.init(composer, onAttach)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.set(composer, setModifier, materialized)
                    val titleStyle = (composer.consume(TypeScaleLocals.typeScale) as TypeScale).labelMedium
                    val titleWeight = FontWeights.SemiBold
                    TextViews.text(
                        "Lifetime summary", null,
                        UiColor.White.copy(alpha = 0.7f), 0L, null, titleWeight, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1573254, 0, 131002,
                    )
                    Spacers.spacer(composer, Sizing.height(root, 11.0f))
                    // Three equal-weight stats 9.0f apart.
                    val statsRowPolicy = RowPolicies.rowPolicy(Arrangements.spacedBy(9.0f), rowTop, composer, 6)
                    val statsKeyHash = composer.compoundKeyHash.hashCode()
                    val statsLocalMap = composer.currentLocalMap()
                    val statsModifier = ModifierMaterializer.materialize(composer, root)
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, statsRowPolicy)
                    NodeUpdater.set(composer, setLocals, statsLocalMap)
                    KeyHashUpdater.update(statsKeyHash, composer, setKeyHash, composer, onAttach)
                    NodeUpdater.set(composer, setModifier, statsModifier)
                    // Each total is written without exponent notation, in the same way as the team
                    // amounts.
                    val deposited = totals.deposited.toPlainString()
                    val depositIcon = DepositIcon.get()
                    val rowScope = DefaultRowScope
                    SummaryWidgets.lifetimeStat(
                        "Deposited", deposited, depositIcon, with(rowScope) { root.weight(1.0f) }, composer, 6,
                    )
                    val earned = totals.earned.toPlainString()
                    SummaryWidgets.lifetimeStat(
                        "Earned", earned, EarningsIcon.get(), with(rowScope) { root.weight(1.0f) }, composer, 6,
                    )
                    val withdrawn = totals.withdrawn.toPlainString()
                    SummaryWidgets.lifetimeStat(
                        "Withdrawn", withdrawn, WithdrawIcon.get(), with(rowScope) { root.weight(1.0f) }, composer, 6,
                    )
                    // The first endNode closes the stats row and the second closes the content
                    // column.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Profile card
                val data = first as UserData
                val image = second as DashboardImage?
                scopeArg as SectionScope
                val composer = composerArg as UiComposer
                val changed = flagsArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = IndexedModifiers.forIndex(0, composer, root)
                    val boxPolicy = BoxPolicies.boxPolicy(boxTopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.init(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    // The box holds only the profile card, which receives the user data and an
                    // image that may be null.
                    SummaryWidgets.profileCard(data, image, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Team card
                val data = first as TeamData
                val image = second as DashboardImage?
                scopeArg as SectionScope
                val composer = composerArg as UiComposer
                val changed = flagsArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = IndexedModifiers.forIndex(2, composer, root)
                    val boxPolicy = BoxPolicies.boxPolicy(boxTopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        ComposerErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.init(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    // The box holds only the team card; its layout follows the profile card
                    // branch, with a different modifier index.
                    SummaryWidgets.teamCard(data, image, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Action panel branch: no layout node is opened here, so the panel is emitted straight
            // into the caller's column item scope.
            7 -> {
                val state = first as ActionState
                val onAction = second as Function1<*, *>
                scopeArg as ColumnItemScope
                val composer = composerArg as UiComposer
                val changed = flagsArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    SummaryWidgets.actionPanel(state, onAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Modifier factory driven by an animated offset that follows a derived state
                val source = first as Function0<*>
                val transform = second as Function1<Any?, Any?>
                val modifier = scopeArg as UiModifier
                val composer = composerArg as UiComposer
                flagsArg as Int
                // All remembered values below live inside this replace group, and their slots are
                // read in a fixed order. Reordering or conditionally skipping a rememberedValue
                // call would pair each value with the wrong slot.
                composer.startReplaceGroup(759876635)
                // The derived state is built from source only while the slot is empty, so later
                // passes keep the first source's derived state.
                var derived = composer.rememberedValue()
                if (derived === empty) {
                    derived = androidx.compose.runtime.derivedStateOf(source as () -> Any?)
                    composer.updateRememberedValue(derived)
                }
                val state = derived as ObservableState<*>
                var animated = composer.rememberedValue()
                if (animated === empty) {
                    // The animation starts at the derived state's current value; a value that is
                    // not an Offset fails the cast.
                    val created = AnimatedValue(
                        state.value as androidx.compose.ui.geometry.Offset, OffsetAnimDefaults.converter, OffsetAnimDefaults.threshold,
                    )
                    composer.updateRememberedValue(created)
                    animated = created
                }
                val animatedValue = animated as AnimatedValue<*, *>
                // With the constant key Unit, the effect is launched when this group enters
                // composition and is not restarted by ordinary recompositions.
                val key = Unit
                // The effect is rebuilt only when the animated value is a different instance or
                // the slot is empty, so it always refers to the current animation.
                val instanceChanged = composer.changedInstance(animatedValue)
                var effect = composer.rememberedValue()
                if (instanceChanged || effect === empty) {
                    effect = OffsetFollowEffect(state, animatedValue, null)
                    composer.updateRememberedValue(effect)
                }
                // The launched effect receives the derived state and the animated value; the null
                // argument is the effect's remaining constructor parameter.
                Effects.launched(composer, effect as Function2<*, *, *>, key)
                val animationState = animatedValue.animationState
                // A new reader is remembered whenever the animation state object changes, so
                // transform always receives a reader over the current state.
                val stateChanged = composer.changed(animationState)
                var reader = composer.rememberedValue()
                if (stateChanged || reader === empty) {
                    reader = StateReader(animationState, 0)
                    composer.updateRememberedValue(reader)
                }
                // The transform gets the reader as a function and must return a UiModifier; any
                // other result fails the cast.
                val result = transform.invoke(reader as Function0<*>) as UiModifier
                // The group is closed before returning, so the composer's group stack is balanced
                // for this branch just as for the others.
                composer.endReplaceGroup()
                return result
            }
        }
    }
}
