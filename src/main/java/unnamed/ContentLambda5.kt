/*
 * Packs many small Compose content lambdas into one class: `kind` picks the branch that invoke
 * runs, and `first` and `second` hold that branch's captured values, which are cast back to the
 * types it needs. In the UI branches p1 is the ComposerState and p2 the changed-flags int. Kind 1
 * takes two ints instead, and kind 20 and the fallback branch take floats to move an offset.
 * Branches that draw their own UI check shouldRun and otherwise skip the group; the rest forward
 * to another composable. A kind paired with arguments of the wrong type fails with
 * ClassCastException at its first cast.
 */
package unnamed

import com.app.beenoor.data.network.models.CommunityButton
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.ReferralLinkData
import com.app.beenoor.data.network.models.ReferralMember
import com.app.beenoor.data.network.models.UserData
import com.app.beenoor.data.network.models.WithdrawalChannel
import java.util.Locale
import androidx.compose.material3.Typography

/**
 * Every constructor sets all three fields. The three differ only in argument order and in which
 * slot receives the action.
 */
class ContentLambda5 : TwoArgFunction {
    /**
     * Selects the branch of invoke. Values 0 to 19 render or forward UI content, 20 eases an
     * offset, and any other value goes to the final branch.
     */
    @JvmField
    val kind: Int

    /**
     * Whether `first` may be null depends on `kind`: only kinds 4 and 16 cast it to a nullable
     * type, and every other branch casts it to a non-null type.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Puts the action in `second` and the handle in `first`, the slots from which action-taking
     * branches such as 0, 4 and 5 read their Action0.
     */
    constructor(onClick: Action0<*>, handle: UiHandle, flags: Int, kind: Int) {
        this.kind = kind
        this.second = onClick
        this.first = handle
    }

    constructor(first: Any?, flags: Int, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Reads `center` and `base` once up front, because several branches build box layouts and
     * modifiers from them.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val center = Alignments.Defaults.center
        val base = UiModifier.Base.INSTANCE
        val second = this.second
        val first = this.first
        return when (kind) {
            0 -> {
                val content = first as SlotContent
                val onClick = second as Action0<*>
                val composer = p1 as ComposerState
                // Forwards to SlotContent.render with the click action. The flags are computed by
                // ChangedFlags.update, not taken from p2.
                content.render(onClick, composer, ChangedFlags.update(7))
                UnitValue.INSTANCE
            }
            // p1 and p2 are two ints passed to RangeHandler.handle together with the target held
            // in `second`.
            1 -> {
                (first as RangeHandler).handle(second as RangeTarget, p1 as Int, p2 as Int)
                UnitValue.INSTANCE
            }
            2 -> {
                val rankColors = first as RankColors
                val label = second as String
                val composer = p1 as ComposerState
                val intValue = p2 as Int
                // The low bit of p2, and whether its low two bits differ from 2, decide whether
                // the body runs; otherwise the group is skipped instead of redrawn. For example,
                // p2 = 2 passes false as the second argument, and p2 = 3 passes true.
                if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
                    // The style comes from the Typography provided through the composition local,
                    // so the text follows the theme in effect.
                    val style = (composer.currentValue(TypeScaleLocals.LOCAL) as Typography).captionStyle
                    val weight = TextWeight.BOLD
                    val color = rankColors.labelColor
                    // Draws the label in bold, in the rank's label color, inside symmetric padding
                    // of 9 and 3.
                    TextLabel.show(label, PaddingModifiers.padSymmetric(base, 9.0f, 3.0f), color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 1572912, 0, 131000)
                } else {
                    composer.skipGroup()
                }
                UnitValue.INSTANCE
            }
            3 -> {
                val state = first as CommunityUi.State
                val rankColors = second as RankColors
                val composer = p1 as ComposerState
                val intValue = p2 as Int
                // Uses the same skip check as kind 2.
                if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
                    // Builds a box node by hand. The policy, compound key hash, local map and
                    // materialized modifier are gathered before startNode so they can be written
                    // to the node once it is created or reused.
                    val boxPolicy = BoxLayouts.boxPolicy(center, false)
                    val keyHash = composer.compoundKey().hashCode()
                    val locals = composer.localMap()
                    val modifier = ModifierMaterializer.materialize(composer, base)
                    val nodeFactory: Action0<androidx.compose.ui.node.c> = androidx.compose.ui.node.c.a.b_3
                    // A missing applier ends in ComposeErrors.invalidApplier followed by a
                    // NullPointerException, so no node is ever started without one.
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused, and the NodeUpdater calls below refresh it.
                    if (composer.isInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.f_3, boxPolicy)
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.e_2, locals)
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.g, keyHash)
                    NodeUpdater.init(composer, androidx.compose.ui.node.c.a.h)
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.d_3, modifier)
                    val sending = state.isSending
                    val countdown = state.countdown
                    // Sending takes precedence over the countdown. With isSending true, a spinner
                    // of size 17 shows whatever the countdown is. With isSending false and
                    // countdown 5, the text "5" appears. With a countdown of 0 or less, the send
                    // icon appears.
                    if (sending) {
                        // Each of the three branches opens its own group with a distinct key, so
                        // the composer can tell which content occupies the slot, and closes it
                        // before the node ends.
                        composer.beginGroup(-1907939526)
                        val spinnerModifier = SizeModifiers.size(base, 17.0f)
                        ProgressSpinner.show(spinnerModifier, ArgbColor.contrast, 2.0f, 0L, 0, 0.0f, composer, 438, 56)
                        composer.finishGroup()
                    } else if (countdown > 0) {
                        composer.beginGroup(983770240)
                        val text = countdown.toString()
                        val style = (composer.currentValue(TypeScaleLocals.LOCAL) as Typography).countStyle
                        val weight = TextWeight.BOLD
                        TextLabel.show(text, null, rankColors.mutedTextColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                                1572864, 0, 131002)
                        composer.finishGroup()
                    } else {
                        composer.beginGroup(984103366)
                        val icon = SendIcon.get()
                        val tint = ArgbColor.contrast
                        IconView.show(icon, "Send", SizeModifiers.size(base, 18.0f), tint, composer, 3504, 0)
                        composer.finishGroup()
                    }
                    // Closes the box node opened above. It must come after the branch groups so
                    // that their content lands inside the box.
                    composer.endNode()
                } else {
                    composer.skipGroup()
                }
                UnitValue.INSTANCE
            }
            4 -> {
                val state = first as CommunityUi.State?
                val onClick = second as Action0<*>
                val composer = p1 as ComposerState
                val intValue = p2 as Int
                if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
                    // Without a state or a channel name, the header falls back to "Community".
                    val name = state?.channel?.name ?: "Community"
                    val description: String?
                    if (state == null) {
                        description = null
                    } else {
                        val onlineCount = state.onlineCount
                        // An online count takes priority over the channel description; for
                        // example, 12 gives "12 online now". With no state at all, the description
                        // stays null.
                        description = if (onlineCount != null) "$onlineCount online now" else state.channel.description
                    }
                    HeaderBar.show(name, null, description, onClick, 0, null, composer, 0, 50)
                } else {
                    composer.skipGroup()
                }
                UnitValue.INSTANCE
            }
            5 -> {
                val button = first as CommunityButton
                val onClick = second as Action0<*>
                val composer = p1 as ComposerState
                // Forwards to CommunityButtons.show. Like the other forwarding branches, it does
                // not call shouldRun itself and does not read p2.
                CommunityButtons.show(button, onClick, composer, ChangedFlags.update(1))
                UnitValue.INSTANCE
            }
            // Forwards directly to the card renderer with the model from `second`.
            6 -> {
                (first as CardRenderer).render(second as CardModel, p1 as ComposerState, ChangedFlags.update(1))
                UnitValue.INSTANCE
            }
            7 -> {
                PairedContent.show(first as ContentModel, second as ContentStyle, p1 as ComposerState, ChangedFlags.update(1))
                UnitValue.INSTANCE
            }
            8 -> {
                LabelPair.show(first as String, second as String, p1 as ComposerState, ChangedFlags.update(55))
                UnitValue.INSTANCE
            }
            9 -> {
                MessageText.show(first as String, second as UiModifier, p1 as ComposerState, ChangedFlags.update(1))
                UnitValue.INSTANCE
            }
            10 -> {
                val content = first as DeviceListState.Content
                val onAction = second as Action1
                val composer = p1 as ComposerState
                DeviceList.show(content, onAction, composer, ChangedFlags.update(1))
                UnitValue.INSTANCE
            }
            11 -> {
                val onClick = second as Action0<*>
                val model = first as ScreenModel
                val composer = p1 as ComposerState
                ScreenContent.show(onClick, model, composer, ChangedFlags.update(1))
                UnitValue.INSTANCE
            }
            12 -> {
                val step = first as ResetStep
                val rankColors = second as RankColors
                val composer = p1 as ComposerState
                val intValue = p2 as Int
                if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
                    // Only ResetStep.DONE shows the check icon; every other step shows the circle.
                    // Both are size 24 and tinted with the accent color.
                    val icon = if (step == ResetStep.DONE) CheckIcon.get() else CircleIcon.get()
                    val tint = rankColors.accentColor
                    IconView.show(icon, null, SizeModifiers.size(base, 24.0f), tint, composer, 432, 0)
                } else {
                    composer.skipGroup()
                }
                UnitValue.INSTANCE
            }
            13 -> {
                val data = first as ReferralLinkData
                val rankColors = second as RankColors
                val composer = p1 as ComposerState
                val intValue = p2 as Int
                if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
                    // Shows the referral link text in the link style and muted color, inside
                    // padding of 10 and 9.
                    val referralLink = data.referralLink
                    val style = (composer.currentValue(TypeScaleLocals.LOCAL) as Typography).linkStyle
                    val color = rankColors.mutedTextColor
                    TextLabel.show(referralLink, PaddingModifiers.padSymmetric(base, 10.0f, 9.0f), color, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 1, 0, null, style, composer, 48, 24576, 114680)
                } else {
                    composer.skipGroup()
                }
                UnitValue.INSTANCE
            }
            14 -> {
                val member = first as ReferralMember
                val rankColors = second as RankColors
                val composer = p1 as ComposerState
                val intValue = p2 as Int
                if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
                    // The member row nests nodes in this order: the row, then the avatar box
                    // (closed by its own endNode), a fixed spacer of width 10, the weighted name
                    // column, and the end-aligned badge column. The two final endNode calls close
                    // the badge column and then the row.
                    val modifier = UiModifier.Base.INSTANCE
                    val rowModifier = PaddingModifiers.padAll(modifier, 11.0f)
                    val centerVertically = Alignments.Defaults.centerVertically
                    val rowPolicy = RowLayouts.policy(Arrangements.rowStart, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKey().hashCode()
                    val rowLocals = composer.localMap()
                    val rowNodeModifier = ModifierMaterializer.materialize(composer, rowModifier)
                    val nodeFactory: Action0<androidx.compose.ui.node.c> = androidx.compose.ui.node.c.a.b_3
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    // The node setter handles are read once into locals and reused for all four
                    // nodes built in this branch.
                    val setMeasurePolicy = androidx.compose.ui.node.c.a.f_3
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = androidx.compose.ui.node.c.a.e_2
                    NodeUpdater.set(composer, setLocals, rowLocals)
                    val setKeyHash = androidx.compose.ui.node.c.a.g
                    NodeUpdater.set(composer, setKeyHash, rowKeyHash)
                    val applyOnReuse = androidx.compose.ui.node.c.a.h
                    NodeUpdater.init(composer, applyOnReuse)
                    val setModifier = androidx.compose.ui.node.c.a.d_3
                    NodeUpdater.set(composer, setModifier, rowNodeModifier)
                    val rankColor: Long
                    // Active members use the active color and all others the muted text color.
                    // That one color drives the avatar letter, the avatar background and the badge
                    // background.
                    if (member.isActive) {
                        rankColor = rankColors.activeColor
                    } else {
                        rankColor = rankColors.mutedTextColor
                    }
                    // The avatar is a circle of size 34, filled with the rank color copied at
                    // alpha 0.14, so it shows a faint tint of the letter color.
                    val avatarModifier = BackgroundModifiers.background(SizeModifiers.size(modifier, 34.0f), ArgbColor.`copy_wmQWz5c$default`(rankColor, 0.14f, 0.0f, 0.0f, 0.0f, 14, null),
                            RoundedShapes.circle)
                    val boxPolicy = BoxLayouts.boxPolicy(center, false)
                    val boxKeyHash = composer.compoundKey().hashCode()
                    val boxLocals = composer.localMap()
                    val boxNodeModifier = ModifierMaterializer.materialize(composer, avatarModifier)
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, boxPolicy)
                    NodeUpdater.set(composer, setLocals, boxLocals)
                    // InlineHelpers.setKeyHash receives both the key-hash setter and the init
                    // handle, which the row node applied with separate NodeUpdater calls.
                    InlineHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyOnReuse)
                    NodeUpdater.set(composer, setModifier, boxNodeModifier)
                    // The initial is the first character of the trimmed name, upper-cased with
                    // Locale.ROOT so the device locale does not change the result. For example, "
                    // ana" becomes "A". A blank name yields an empty string, which falls back to
                    // "?".
                    val initial = TextOps.take(1, TextChecks.trimmed(member.name).toString()).uppercase(Locale.ROOT)
                    val initialText = if (TextChecks.isBlank(initial)) "?" else initial
                    val typeScaleLocal = TypeScaleLocals.LOCAL
                    val titleStyle = (composer.currentValue(typeScaleLocal) as Typography).titleStyle
                    TextLabel.show(initialText, null, rankColor, 0L, null, TextWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                            1572864, 0, 131002)
                    composer.endNode()
                    Spacers.spacer(composer, SizeModifiers.fixedWidth(10.0f))
                    // The name column gets weight 1.0, so it takes the width the row has left
                    // beside the avatar and the badge column.
                    val weightedModifier = RowScopeOps.`weight$default`(RowScopeValue.INSTANCE, modifier, 1.0f, false, 2, null)
                    val top = Arrangements.top
                    val namePolicy = ColumnLayouts.policy(top, Alignments.Defaults.start, composer, 0)
                    val nameKeyHash = composer.compoundKey().hashCode()
                    val nameLocals = composer.localMap()
                    val nameNodeModifier = ModifierMaterializer.materialize(composer, weightedModifier)
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, namePolicy)
                    NodeUpdater.set(composer, setLocals, nameLocals)
                    InlineHelpers.setKeyHash(nameKeyHash, composer, setKeyHash, composer, applyOnReuse)
                    NodeUpdater.set(composer, setModifier, nameNodeModifier)
                    val name = member.name
                    // A blank name is shown as "Member".
                    val shownName = if (TextChecks.isBlank(name)) "Member" else name
                    val nameStyle = (composer.currentValue(typeScaleLocal) as Typography).nameStyle
                    val nameWeight = TextWeight.SEMI_BOLD
                    TextLabel.show(shownName, null, rankColors.textColor, 0L, null, nameWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, nameStyle, composer,
                            1572864, 24576, 114618)
                    var username: String? = member.username
                    // Null and blank usernames are treated the same, so a username of spaces shows
                    // no handle line.
                    if (username == null || TextChecks.isBlank(username)) {
                        username = null
                    }
                    // Both branches open a group, with keys that differ by one, and the shared
                    // finishGroup below closes whichever was opened. A present username is shown
                    // as "@" followed by the username.
                    if (username == null) {
                        composer.beginGroup(-1241744273)
                    } else {
                        composer.beginGroup(-1241744272)
                        val handle = "@$username"
                        val captionStyle = (composer.currentValue(typeScaleLocal) as Typography).captionStyle
                        TextLabel.show(handle, null, rankColors.mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, captionStyle,
                                composer, 0, 24576, 114682)
                    }
                    composer.finishGroup()
                    composer.endNode()
                    // The badge column aligns its children to the end edge.
                    val badgePolicy = ColumnLayouts.policy(top, Alignments.Defaults.end, composer, 48)
                    val badgeKeyHash = composer.compoundKey().hashCode()
                    val badgeLocals = composer.localMap()
                    val badgeNodeModifier = ModifierMaterializer.materialize(composer, modifier)
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, badgePolicy)
                    NodeUpdater.set(composer, setLocals, badgeLocals)
                    InlineHelpers.setKeyHash(badgeKeyHash, composer, setKeyHash, composer, applyOnReuse)
                    NodeUpdater.set(composer, setModifier, badgeNodeModifier)
                    // The badge is a surface with corner radius 7, filled with the rank color at
                    // alpha 0.12. Its content is a ContentLambda2 built from the member and the
                    // rank color.
                    SurfaceBox.show(null, RoundedShapes.rounded(7.0f), ArgbColor.`copy_wmQWz5c$default`(rankColor, 0.12f, 0.0f, 0.0f, 0.0f, 14, null), 0L,
                            0.0f, 0.0f, null, LambdaHolders.composable(-640633227, ContentLambda2(member, rankColor), composer), composer, 12582912, 121)
                    // The amount line appears only when the invested amount is strictly positive.
                    // toPlainString avoids exponent notation, so 1.5E+3 prints as "1500". A zero
                    // or negative amount opens an empty group instead, and the finishGroup below
                    // runs after either branch.
                    if (member.investedAmount.signum() > 0) {
                        GroupHelpers.groupSpacer(composer, -510969931, modifier, 3.0f, composer)
                        val amount = member.investedAmount.toPlainString()
                        val captionStyle = (composer.currentValue(typeScaleLocal) as Typography).captionStyle
                        TextLabel.show(amount, null, rankColors.mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle,
                                composer, 0, 0, 131066)
                    } else {
                        composer.beginGroup(-544152238)
                    }
                    composer.finishGroup()
                    // Closes the badge column, then the row opened at the start of this branch.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipGroup()
                }
                UnitValue.INSTANCE
            }
            15 -> {
                val rankColors = first as RankColors
                val visible: ObservableValue = second as MutableValueHolder
                val composer = p1 as ComposerState
                val intValue = p2 as Int
                if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
                    // The holder's boolean is read twice, once for the icon and once for its
                    // description. True shows the visibility-off icon labelled "Hide password";
                    // false shows the visibility icon labelled "Show password".
                    IconView.show(if (visible.getValue() as Boolean) VisibilityOffIcon.get() else VisibilityIcon.get(),
                            if (visible.getValue() as Boolean) "Hide password" else "Show password", null,
                            rankColors.mutedTextColor, composer, 0, 4)
                } else {
                    composer.skipGroup()
                }
                UnitValue.INSTANCE
            }
            16 -> {
                val withdrawalChannel = first as WithdrawalChannel?
                val rankColors = second as RankColors
                val composer = p1 as ComposerState
                val intValue = p2 as Int
                if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
                    // With no withdrawal channel, the warning names "your bank" instead.
                    val name = withdrawalChannel?.name ?: "your bank"
                    val message = StringJoin.join("Check the number before saving. We cannot verify it with ", name,
                            ", so a payout to a wrong number fails and comes back to your balance.")
                    val style = (composer.currentValue(TypeScaleLocals.LOCAL) as Typography).captionStyle
                    // The warning is drawn in the text color at alpha 0.75, with the line height
                    // fixed at 17 sp.
                    val color = ArgbColor.`copy_wmQWz5c$default`(rankColors.textColor, 0.75f, 0.0f, 0.0f, 0.0f, 14, null)
                    val lineHeight = TextUnits.fromSp(17)
                    TextLabel.show(message, PaddingModifiers.padAll(base, 13.0f), color, 0L, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null,
                            style, composer, 48, 48, 129016)
                } else {
                    composer.skipGroup()
                }
                UnitValue.INSTANCE
            }
            17 -> {
                val onClick = second as Action0<*>
                val startOnce = first as StartOnceState
                val composer = p1 as ComposerState
                StartOnce.show(onClick, startOnce, composer, ChangedFlags.update(1))
                UnitValue.INSTANCE
            }
            18 -> {
                DashboardContent.show(first as UserData, second as DashboardImage, p1 as ComposerState, ChangedFlags.update(1))
                UnitValue.INSTANCE
            }
            19 -> {
                val onFocused = second as Action0<*>
                val focusState = first as FocusState
                val composer = p1 as ComposerState
                FocusableContent.show(onFocused, focusState, composer, ChangedFlags.update(1))
                UnitValue.INSTANCE
            }
            20 -> {
                // Moves the stored offset toward p1 through the ease. The gap between the two goes
                // to PopApproachEase.ease, and the result is added back to the old value. For
                // example, with offset 10 and p1 30, ease receives 20; if it returned 5, the new
                // offset would be 15.
                val offset = first as FloatBox
                val popApproachEase = second as PopApproachEase
                val floatValue = p1 as Float
                val previous = offset.value
                offset.value = popApproachEase.ease(floatValue - previous) + previous
                UnitValue.INSTANCE
            }
            else -> {
                // Every kind outside 0 to 20, negative values included, lands here. Both floats go
                // to EaseCallback.onValue, and the first is then stored as the new offset.
                val easeCallback = first as EaseCallback
                val offset = second as FloatBox
                val between = p1 as Float
                easeCallback.onValue(between, p2 as Float)
                offset.value = between
                UnitValue.INSTANCE
            }
        }
    }
}
