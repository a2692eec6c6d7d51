/*
 * Runs one of many composable bodies, or one slot-release step, chosen by the integer selector
 * fixed at construction, using the two captured values as that branch's inputs. For most selectors
 * invoke treats p1 as the Composer and p2 as the Int change flags, casts firstArg and secondArg to
 * the types that branch expects, then either emits UI or skips its group. Some branches only
 * forward both captured values to a screen-level composable, and selector 9 instead takes a slot
 * index and a slot value. A selector paired with arguments of the wrong types fails with
 * ClassCastException inside invoke, not at construction. The file-level suppression lets the code
 * reference declarations that Kotlin visibility checks would otherwise reject.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.net.Uri
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.ui.node.ComposeUiNode
import com.app.beenoor.MainActivity
import com.app.beenoor.MainActivity.DeepLinkNavigation
import com.app.beenoor.MainActivity.ExternalLinkOpener
import com.app.beenoor.data.network.models.CommunityMusic
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.LevelSummary
import com.app.beenoor.data.network.models.PayoutAccount
import com.app.beenoor.data.network.models.PromoReward
import com.app.beenoor.data.network.models.SalaryStatus
import com.app.beenoor.data.network.models.TeamData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.compose.runtime.key

/** Several composable bodies sharing one class; [selector] picks which one runs. */
class ComposeContentLambda(
    val selector: Int,
    val firstArg: Any,
    val secondArg: Any?,
) : Function2<Any, Any?, Any> {

    /**
     * Overload that takes the colors first and selector last and hands them to the primary
     * constructor in its order; the stored secondArg is still typed Any?.
     */
    constructor(
        secondArg: ThemeColors2,
        firstArg: Any,
        selector: Int,
    ) : this(selector, firstArg, secondArg)

    /**
     * Overload whose secondArg must be non-null; it hands selector, firstArg and secondArg to the
     * primary constructor, and its second Int parameter is not stored.
     */
    constructor(
        firstArg: Any,
        unused: Int,
        selector: Int,
        secondArg: Any,
    ) : this(selector, firstArg, secondArg)

    /**
     * Every branch returns Unit; the Any return type only exists to satisfy Function2. In the
     * composable branches p1 must be a Composer and p2 an Int, and in selector 9 p1 must be an
     * Int.
     */
    override fun invoke(p1: Any, p2: Any?): Any {
        // Sentinel that rememberedValue returns when nothing has been stored at the current slot
        // yet; the branches compare against it by identity to decide whether to build a value.
        val empty = Composer.Empty
        val baseModifier = Modifier2.Companion
        // Selectors 0 through 19 have their own branch; any other value, negatives included, falls
        // through to the withdrawal layout at the end.
        when (selector) {
            0 -> {
                // Selector 0 draws a compact row with a skip icon, a small gap and a vote count
                // for one community song.
                val music = firstArg as CommunityMusic
                val colors = secondArg as ThemeColors2
                var countColor = colors.activeColor
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low bit of changed and whether its two low bits differ from 2 go to
                // shouldExecute; changed = 2 passes (0, false) and changed = 3 passes (1, true).
                // When it returns false, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = PaddingModifiers.symmetric(baseModifier, 10.0f, 5.0f)
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                    // Key hash, composition locals and the materialized modifier are gathered
                    // before the node exists so they can be written into it right after creation.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, rowModifier)
                    val nodeFactory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                    // Without an applier the node cannot be emitted, so the error helper is called
                    // and a NullPointerException stops this branch before startReusableNode runs.
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    // emit the row node and apply its settings
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting; on recomposition
                    // the node already at this position is reused, and the setters below then
                    // update it.
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Each setter writes one property of the current node; the modifier is written
                    // last, after the measure policy, locals and key hash.
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.update(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    // The icon vector is built on first use and stored in SkipNextIcon.cached, so
                    // later invocations of this branch, from any instance, reuse the same object.
                    var icon = SkipNextIcon.cached
                    if (icon == null) {
                        // Builder for a 24 by 24 viewport carrying the name "Rounded.SkipNext".
                        val builder = VectorImage.Builder("Rounded.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidBrush(Palette.black, null)
                        val cap = StrokeCaps.butt()
                        val join = StrokeJoins.defaultJoin
                        // The commands form two closed subpaths, each begun by moveTo and ended by
                        // close, and both go into a single path below.
                        val path = PathCommands()
                        path.moveTo(7.58f, 16.89f)
                        path.lineToRelative(5.77f, -4.07f)
                        path.curveToRelative(0.56f, -0.4f, 0.56f, -1.24f, 0.0f, -1.63f)
                        path.lineTo(7.58f, 7.11f)
                        path.curveTo(6.91f, 6.65f, 6.0f, 7.12f, 6.0f, 7.93f)
                        path.verticalLineToRelative(8.14f)
                        path.curveToRelative(0.0f, 0.81f, 0.91f, 1.28f, 1.58f, 0.82f)
                        path.close()
                        path.moveTo(16.0f, 7.0f)
                        path.verticalLineToRelative(10.0f)
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
                        path.verticalLineTo(7.0f)
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
                        path.close()
                        // The path nodes are added with the black solid fill and full alpha, and
                        // build() produces the finished vector that gets cached.
                        icon = VectorImage.Builder.`addPath_oIyEayM$default`(
                            builder, path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f,
                            0.0f, 0.0f, 0.0f, 14336, null,
                        ).build()
                        SkipNextIcon.cached = icon
                    }
                    // hasVoted picks both the accessibility description and the icon tint:
                    // activeColor once the user has voted, otherwise accent.
                    val description = if (music.hasVoted) "You voted to skip" else "Vote to skip this song"
                    // This tint reads countColor before the reassignment below, so a voted icon
                    // always gets activeColor.
                    val tint = if (music.hasVoted) countColor else colors.accent
                    IconView.icon(icon, description, SizeModifiers.size(baseModifier, 16.0f), tint, composer, 384, 0)
                    LayoutUtils.spacer(composer, SizeModifiers.width(4.0f))
                    // Count text shows votes over the threshold, for example votes = 3 and
                    // votesNeeded = 5 gives "3/5".
                    val votes = "${music.votes}/${music.votesNeeded}"
                    val fontSize = TextUnits.sp(11)
                    val fontWeight = FontWeights.strong
                    // Before a vote the count text is drawn in the neutral color while the icon
                    // uses accent; after a vote both use activeColor.
                    if (!music.hasVoted) {
                        countColor = Palette.neutral
                    }
                    TextView.text(
                        votes, null, countColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1597440, 0, 262058,
                    )
                    // Closes the row opened by startReusableNode; the icon, spacer and text
                    // emitted between the two calls become its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val image = firstArg as DashboardImage
                val onClick = secondArg as Function0<*>
                // Like selectors 2, 3, 5, 13, 15, 16, 17 and the final branch, this one ignores p2
                // and passes ChangedFlags.update(1) as the flags of the forwarded call.
                BannerCard(image, onClick, p1 as Composer, ChangedFlags.update(1))
                return Unit
            }

            2 -> {
                val data = firstArg as TeamData
                val title = secondArg as String
                TeamStats(data, title, p1 as Composer, ChangedFlags.update(1))
                return Unit
            }

            3 -> {
                // Selector 3 invokes a composable slot with its scope, so the rendered content
                // belongs entirely to the captured action.
                val action = firstArg as ComposableSlot
                val arg = secondArg as SlotScope
                action.render(arg, p1 as Composer, ChangedFlags.update(1))
                return Unit
            }

            4 -> {
                // Selector 4 shows a text context menu whose data is read through a remembered
                // derived state built from the provider.
                val provider = firstArg as ContextMenuDataSource
                val session = secondArg as ContextMenuSession
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The derived state is rebuilt when a different provider arrives or on first
                    // composition; otherwise the remembered one is reused, so provider::data stays
                    // bound to the provider it was created from.
                    val invalid = composer.changed(provider)
                    var menuData = composer.rememberedValue()
                    if (invalid || menuData === empty) {
                        menuData = StateFactories.derived(provider::data)
                        composer.updateRememberedValue(menuData)
                    }
                    // The state's value must be a TextContextMenuData, otherwise the cast throws
                    // before the popup is shown.
                    ContextMenuPopup.show(
                        session,
                        (menuData as ObservableState<*>).value as TextContextMenuData,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val text = firstArg as String
                val modifier = secondArg as Modifier2
                InfoLabel(text, modifier, p1 as Composer, ChangedFlags.update(1))
                return Unit
            }

            6 -> {
                // Selector 6 draws a button that calls onDismiss, with its content supplied by a
                // themed lambda.
                val onDismiss = firstArg as Function0<*>
                val colors = secondArg as ThemeColors2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The content lambda is wrapped by rememberLambda under a fixed key, so the
                    // same wrapper instance is kept at this call site across recompositions.
                    ButtonViews.button(
                        onDismiss, null, false, null, null, null,
                        ComposableLambdas.rememberLambda(-1989874823, ThemedContentLambda(colors, 2), composer),
                        composer, 805306368, 510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                // Selector 7 draws an icon button whose click handler toggles the captured
                // MutableState.
                val state = firstArg as MutableState<*>
                val colors = secondArg as ThemeColors2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.rememberedValue()
                    // Only the Empty check guards creation here, so the handler built on the first
                    // composition at this position is kept on later recompositions.
                    if (onClick === empty) {
                        onClick = StateToggleLambda(state, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    // The button content lambda captures both the colors and the state, so its
                    // appearance can follow the same state that the click changes.
                    IconButtonViews.iconButton(
                        onClick as Function0<*>, null, false, null, null, null,
                        ComposableLambdas.rememberLambda(-1707090678, StateContentLambda(6, colors, state), composer),
                        composer, 1572870, 62,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // Selector 8 draws a padded row with a leading icon and text, both in the
                // highlight color.
                val colors = secondArg as ThemeColors2
                val text = firstArg as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val rowModifier = PaddingModifiers.symmetric(baseModifier, 14.0f, 12.0f)
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, rowModifier)
                    val nodeFactory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.update(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    val icon = LeadingIcon.vector()
                    val tint = colors.highlight
                    // Unlike selector 0, the icon here has no content description.
                    IconView.icon(icon, null, SizeModifiers.size(baseModifier, 18.0f), tint, composer, 432, 0)
                    LayoutUtils.spacer(composer, SizeModifiers.width(10.0f))
                    // The body style comes from the typography composition local, which must hold
                    // an AppTypography or the cast throws.
                    val style = (composer.consume(AppTypographyLocal.local) as AppTypography).body
                    TextView.text(
                        text, null, colors.highlight, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 0, 0, 131066,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                // releases one slot: node callbacks are queued, observers forgotten, scopes released
                val tracker = firstArg as RememberDispatcher
                // Here p1 is the slot index, not a Composer, and p2 is the value stored in that
                // slot.
                val writer = secondArg as SlotTableWriter
                val slotIndex = p1 as Int
                // A value that is both a NodeCallback and anything else is only queued, because
                // the first match wins. A ReuseObserver is neither forgotten nor released, and
                // values of any other type are left alone.
                if (p2 is NodeCallback) {
                    (tracker.pendingCallbacks as CallbackBuffer).add(p2)
                } else if (p2 !is ReuseObserver) {
                    if (p2 is ObserverEntry) {
                        // The slot check runs before forget or release, so if it throws, the
                        // tracker and the scope are left unchanged.
                        SlotChecks.checkSlot(writer, slotIndex, p2)
                        tracker.forget(p2)
                    } else if (p2 is ScopeEntry) {
                        SlotChecks.checkSlot(writer, slotIndex, p2)
                        p2.release()
                    }
                }
                return Unit
            }

            10 -> {
                // Selector 10 composes one lazy-list item, keeping its position in step with its
                // key when the list changes.
                val items = firstArg as ItemContentFactory
                val state = secondArg as ItemContentFactory.CachedItem
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val provider = items.itemProvider.invoke() as ItemProvider
                    var index = state.lastIndex
                    val key = state.key
                    // The cached index is trusted only if it is in range and still maps to the
                    // same key; with lastIndex = 5 and itemCount = 5 the key is searched for
                    // again. The || keeps getKey from seeing an out-of-range index.
                    if (index >= provider.itemCount() || provider.getKey(index) != key) {
                        index = provider.indexOf(key)
                        // indexOf returns -1 for a key no longer in the list; that value is not
                        // stored, so lastIndex keeps the last position that was found.
                        if (index != -1) {
                            state.lastIndex = index
                        }
                    }
                    if (index != -1) {
                        // The found and missing cases use replace groups with different keys, so
                        // moving between them replaces the group's contents instead of matching
                        // old slots against new ones; the missing case emits an empty group.
                        composer.startReplaceGroup(-1664741271)
                        ItemContent.skippableItem(provider, items.stateHolder, index, state.key, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1664505826)
                        composer.endReplaceGroup()
                    }
                    // A new CachedItem instance forces a new effect lambda, so it never holds an
                    // older item state.
                    val invalid = composer.changedInstance(state)
                    var effect = composer.rememberedValue()
                    if (invalid || effect === empty) {
                        effect = ItemStateLambda(state, 9)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect is registered with the item key, which ties its lifetime to that
                    // key at this position.
                    Effects.disposable(key, effect as Function1<*, *>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                // Selector 11 is the activity's root: it hosts the navigation graph and then runs
                // the pending deep-link and external-link handlers.
                val activity = firstArg as MainActivity
                val navController = secondArg as NavController
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The start route is Dashboard when the stored preferences hold a non-null
                    // "auth_token" string, and Login otherwise.
                    val repository = activity.authRepository
                    NavRoutesHost(
                        navController,
                        if (repository.store.preferences().getString("auth_token", null) != null) {
                            Route.Dashboard.route
                        } else {
                            Route.Login.route
                        },
                        composer,
                        0,
                    )
                    val pending = activity.pendingDeepLinkHost.value
                    // The non-short-circuit or makes all three change checks run on every pass, so
                    // each records its value in its own slot; with || a true first result would
                    // skip the rest and shift the slots read on later passes.
                    val deepLinkChanged = composer.changed(pending) or composer.changedInstance(activity) or
                        composer.changedInstance(navController)
                    var deepLinkEffect = composer.rememberedValue()
                    if (deepLinkChanged || deepLinkEffect === empty) {
                        // The navigation effect captures the pending host, the activity and the
                        // controller, and it is rebuilt whenever any of them changes.
                        deepLinkEffect = DeepLinkNavigation(pending, activity, navController, null)
                        composer.updateRememberedValue(deepLinkEffect)
                    }
                    // The pending host is passed as the effect's key as well as captured, so a new
                    // deep link gives a new key.
                    Effects.launched(composer, deepLinkEffect as Function2<*, *, *>, pending)
                    val uri: Uri? = activity.pendingExternalUri.value
                    // Same pattern for the external URI: both checks always run, and a new URI
                    // instance or activity rebuilds the opener.
                    val uriChanged = composer.changedInstance(uri) or composer.changedInstance(activity)
                    var uriEffect = composer.rememberedValue()
                    if (uriChanged || uriEffect === empty) {
                        uriEffect = ExternalLinkOpener(uri, activity, null)
                        composer.updateRememberedValue(uriEffect)
                    }
                    Effects.launched(composer, uriEffect as Function2<*, *, *>, uri)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                // Selector 12 draws a small padded level label in the accent color, built by
                // prefixing the level with "L".
                val summary = firstArg as LevelSummary
                val colors = secondArg as ThemeColors2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val label = TextFormat.prefixed(summary.level, "L")
                    val style = (composer.consume(AppTypographyLocal.local) as AppTypography).label
                    val fontWeight = FontWeights.strong
                    val color = colors.accent
                    TextView.text(
                        label, PaddingModifiers.symmetric(baseModifier, 7.0f, 3.0f), color, 0L, null, fontWeight, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 1572912, 0, 131000,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                // Selector 13 forwards the current account-type selection and its callback to the
                // picker.
                val selection = firstArg as AccountTypeSelection
                val onSelect = secondArg as Function1<Any, Unit>
                WithdrawalScreens.AccountTypePicker(selection, onSelect, p1 as Composer, ChangedFlags.update(1))
                return Unit
            }

            14 -> {
                // Selector 14 builds the note shown for a payout account, as a single text in the
                // secondary color.
                val account = firstArg as PayoutAccount
                val colors = secondArg as ThemeColors2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // For example channelLabel "Bank" and accountNumber "123" give "Bank - 123", a
                    // blank line, then the fixed sentence about earlier withdrawals.
                    val text = account.channelLabel + " - " + account.accountNumber +
                        "\n\nWithdrawals already sent to this account are not affected."
                    val style = (composer.consume(AppTypographyLocal.local) as AppTypography).body
                    TextView.text(
                        text, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, composer, 0, 0, 131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                // Selector 15 forwards the main screen state and its action callback.
                val state = firstArg as MainScreenState
                val onAction = secondArg as Function1<Any, Unit>
                MainScreenContent(state, onAction, p1 as Composer, ChangedFlags.update(1))
                return Unit
            }

            16 -> {
                // Selector 16 forwards a promo reward and its completion callback to the
                // celebration view.
                val reward = firstArg as PromoReward
                val onDone = secondArg as Function0<*>
                PromoRewardCelebration(reward, onDone, p1 as Composer, ChangedFlags.update(1))
                return Unit
            }

            17 -> {
                // Selector 17 forwards a salary status and its action callback to the detail
                // sheet.
                val status = firstArg as SalaryStatus
                val onAction = secondArg as Function0<*>
                SalaryDetailSheet(status, onAction, p1 as Composer, ChangedFlags.update(1))
                return Unit
            }

            18 -> {
                // Selector 18 draws the empty state for cards: a padded, horizontally centered
                // column with an animated accent circle, a title and an explanation.
                val colors = secondArg as ThemeColors2
                val animatedValue = firstArg as ObservableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val columnModifier = PaddingModifiers.all(baseModifier, 24.0f)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, columnModifier)
                    val nodeFactory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.update(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    BadgeViews.circle(
                        colors.accent,
                        LayoutUtils.animated(baseModifier, (animatedValue.value as Number).toFloat()),
                        56.0f,
                        false,
                        ComposableLambdas.rememberLambda(2064183112, ColorContentLambda(colors, 7), composer),
                        composer,
                        24960,
                        8,
                    )
                    // Fixed gap between the circle and the title.
                    LayoutUtils.spacer(composer, SizeModifiers.height(baseModifier, 14.0f))
                    val typographyLocal = AppTypographyLocal.local
                    val titleStyle = (composer.consume(typographyLocal) as AppTypography).title
                    val fontWeight = FontWeights.strong
                    TextView.text(
                        "No cards right now", null, colors.textPrimary, 0L, null, fontWeight, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002,
                    )
                    // The body text's style comes from spacedLocal, which receives the 6-unit
                    // spacing and the typography local; its result must be an AppTypography.
                    val bodyStyle = (SpacerOutlines.spacedLocal(baseModifier, 6.0f, composer, typographyLocal) as AppTypography).body
                    // The explanation is centered through TextAlignBox and drawn in the secondary
                    // text color.
                    TextView.text(
                        "Earn one by holding a colony, buying a plan, or having somebody you invited buy one.",
                        null, colors.textSecondary, 0L, null, null, null, 0L, null, TextAlignBox.of(TextAlignKind.base),
                        0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 130042,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                // Selector 19 draws the filter icon inside a box that centers its content.
                val flag = firstArg as FilterState
                val colors = secondArg as ThemeColors2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The box policy takes no composer, unlike the row and column policies in the
                    // other branches, and the box uses the plain base modifier.
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, baseModifier)
                    val nodeFactory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.update(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    // Same caching pattern as the skip icon: the filter vector is built once and
                    // then read from FilterListIcon.cached.
                    var icon = FilterListIcon.cached
                    if (icon == null) {
                        val builder = VectorImage.Builder("Rounded.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidBrush(Palette.black, null)
                        val cap = StrokeCaps.butt()
                        val join = StrokeJoins.defaultJoin
                        // Three closed subpaths, each begun by moveTo and ended by close, make up
                        // this icon.
                        val path = PathCommands()
                        path.moveTo(11.0f, 18.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
                        path.close()
                        path.moveTo(3.0f, 7.0f)
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                        path.lineTo(4.0f, 6.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.close()
                        path.moveTo(7.0f, 13.0f)
                        path.horizontalLineToRelative(10.0f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                        path.lineTo(7.0f, 11.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
                        path.close()
                        icon = VectorImage.Builder.`addPath_oIyEayM$default`(
                            builder, path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f,
                            0.0f, 0.0f, 0.0f, 14336, null,
                        ).build()
                        FilterListIcon.cached = icon
                    }
                    // The tint shows whether the filter state reports itself active: primary when
                    // it does, secondary text color when it does not.
                    val tint = if (flag.isActive()) colors.primary else colors.textSecondary
                    IconView.icon(icon, "Filters", SizeModifiers.size(baseModifier, 19.0f), tint, composer, 432, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Reached for every selector outside 0 to 19; it forwards the action and the
                // withdrawal form state to the withdrawal layout.
                val action = firstArg as Function0<*>
                val extra = secondArg as WithdrawalFormState
                WithdrawalLayout(action, extra, p1 as Composer, ChangedFlags.update(1))
                return Unit
            }
        }
    }
}
