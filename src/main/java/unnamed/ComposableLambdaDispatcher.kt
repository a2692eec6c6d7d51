/*
 * Runs one of many small bodies from a single two-argument function object, chosen by the integer
 * variant fixed at construction. Variants 0 to 5 and the fallback take a composer and a
 * changed-flags integer and emit UI: an icon, text labels, a screen header, a column of rank rules
 * or a section. Variant 6 pulls an id from colony details, variant 7 writes navigation controller
 * state into a Bundle, and variant 8 does an indexed lookup. Variants 9 to 21 turn values into
 * saveable forms under a saver scope. Each body casts p1 and p2 to the types it expects, so
 * pairing a variant with other argument types throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.os.Bundle
import androidx.compose.ui.node.ComposeUiNode
import com.app.beenoor.data.network.models.UserColonyDetails

/**
 * The variant never changes after construction, so one instance always runs the same body; any
 * value outside 0 to 21, negatives included, falls to the else branch.
 */
class ComposableLambdaDispatcher(val variant: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored; only the variant selects the lambda body.
    constructor(ignored: Int, variant: Int) : this(variant)

    /**
     * Returns Unit for the composable variants and a plain value, list, Bundle, false or null for
     * the others; variant 7 returns null when no part of the controller state needed saving.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The empty modifier companion is the starting point that variants 0 and 4 extend with a
        // size or padding.
        val modifier = UiModifier.Companion
        // Only variant 7 assigns this; it stays null until the first non-empty piece of navigation
        // state needs somewhere to go.
        var bundle: Bundle? = null
        when (variant) {
            0 -> {
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                // Bit 0 of changed is passed first, and the second argument is true unless the low
                // two bits equal 2; for example changed = 2 gives (0, false) and changed = 3 gives
                // (1, true), and the body runs only when shouldExecute returns true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val icon = CloseIcon.get()
                    // The tint is the base colour at 75% opacity, applied to a 19-unit close icon.
                    val tint = UiColor.base.copy(alpha = 0.75f)
                    IconView.icon(icon, "Close", SizeModifiers.size(modifier, 19.0f), tint, composer, 3504, 0)
                } else {
                    // Taken when shouldExecute returns false, so nothing in this group is emitted
                    // on this pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Only the label is supplied; the other parameters are passed as null, zero or
                    // false, followed by the composer and the trailing integers.
                    TextComposable.text(
                        "Email (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.text(
                        "Six digit code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Renders the colonies title with its subtitle; the remaining parameters are
                    // null or zero.
                    ScreenHeader.render("My Colonies", null, "Your hive and its earnings", null, 0, null, composer, 390, 58)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Pads the column by 16 units on every side; this padded modifier is the one
                    // materialized below and set on the node.
                    val paddedModifier = PaddingModifiers.padding(modifier, 16.0f)
                    val measurePolicy =
                        ColumnLayout.measurePolicy(Arrangements.top, Alignments.Companion.start, composer, 0)
                    // The key hash, locals map and materialized modifier are all gathered before
                    // the node is started, so the setters after createNode or useNode can write
                    // them into it.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.localMap()
                    val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                    val factory = ComposeUiNode.Constructor
                    // A null applier stops the body: invalidApplier is called, and if it returns,
                    // a NullPointerException is thrown before any node is started.
                    if (composer.applier() == null) {
                        ApplierErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    // Emits a column layout node and fills in its properties.
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting; otherwise the
                    // node already at this position is reused.
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These writes target the node just created or reused, so they must follow
                    // createNode or useNode; the modifier is set last, after the update call.
                    NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, keyHash)
                    NodeUpdater.update(composer, ComposeUiNode.h)
                    NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                    // Five rule items follow, with a divider between each pair, all emitted as
                    // children of the column before endNode closes it.
                    RankRules.ruleItem(
                        DirectInviteIcon.get(), "Only people you invite directly",
                        "Members who join through your link count. People they go on to invite do not \u2014 those earn you team commission instead.",
                        composer, 48
                    )
                    RankRules.ruleDivider(composer, 0)
                    RankRules.ruleItem(
                        PurchaseIcon.get(), "Colony purchases are what count",
                        "Your rank follows the total value of the colonies your direct team has bought. Deposits sitting in a wallet do not count until a colony is purchased.",
                        composer, 48
                    )
                    RankRules.ruleDivider(composer, 0)
                    RankRules.ruleItem(
                        RankKeptIcon.get(), "A rank is never lost",
                        "Once your team reaches a milestone it stays reached, even after their colonies complete their term. What you have earned cannot go backwards.",
                        composer, 48
                    )
                    RankRules.ruleDivider(composer, 0)
                    RankRules.ruleItem(
                        RewardIcon.get(), "Every reward is 5% of the milestone",
                        "Reach a milestone and the reward is five percent of it \u2014 so a larger milestone always pays proportionally more.",
                        composer, 48
                    )
                    RankRules.ruleDivider(composer, 0)
                    RankRules.ruleItem(
                        ClaimIcon.get(), "Claimed once, paid to your referral wallet",
                        "Each milestone can be claimed a single time. The reward lands in your referral wallet straight away and can be withdrawn from there.",
                        composer, 48
                    )
                    // Closes the node opened by startReusableNode, keeping start and end paired on
                    // the executing path.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as ComposerHandle
                // The changed value is discarded: ChangedFlags.update(7) is always passed on, and,
                // unlike variants 0 to 4, this body never skips.
                p2 as Int
                SectionContent.render(composer, ChangedFlags.update(7))
                return Unit
            }
            6 -> {
                // The first argument is only checked as an Int and then ignored; the result comes
                // from the details alone.
                p1 as Int
                val details = p2 as UserColonyDetails
                return details.id
            }
            7 -> {
                // The scope is unused; everything saved is read from the controller and its impl.
                p1 as StateSaverScope
                val navController = p2 as NavigationHostController
                val state = navController.impl
                val backStackStates = state.backStackStates
                val backQueue = state.backQueue
                val backStackMap = state.backStackMap
                val navigatorNames = ArrayList<String>()
                val navigatorState = BundleBuilder.bundleOf()
                // Navigators whose onSaveState returns null are left out of both the name list and
                // the state bundle, so the two always hold the same names.
                for (entry in MapUtils.toMap(state.navigatorProvider.navigators).entries) {
                    val name = entry.key as String
                    val savedState = (entry.value as NavigatorHandle).onSaveState()
                    if (savedState != null) {
                        navigatorNames.add(name)
                        navigatorState.putBundle(name, savedState)
                    }
                }
                // The names list is written inside navigatorState, which is then nested under its
                // own key in the outer bundle; with no saved navigator states neither key is
                // written.
                if (!navigatorNames.isEmpty()) {
                    bundle = BundleBuilder.bundleOf()
                    SavedStateWriter.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    bundle.putBundle("android-support-nav:controller:navigatorState", navigatorState)
                }
                if (!backQueue.isEmpty()) {
                    // Each section creates the outer bundle only when it first has something to
                    // write, so the result is null exactly when all five sections are empty or
                    // false.
                    if (bundle == null) {
                        bundle = BundleBuilder.bundleOf()
                    }
                    val entryBundles = ArrayList<Bundle>()
                    // Each back-stack entry becomes a bundle holding its id, destination id, args
                    // (an empty bundle when args are null) and saved state.
                    for (backStackEntry in backQueue) {
                        val destinationId = backStackEntry.impl.destination.id
                        val entryState = SavedEntryState(backStackEntry, destinationId)
                        val entryBundle = BundleBuilder.bundleOf()
                        entryBundle.putString("nav-entry-state:id", entryState.id)
                        entryBundle.putInt("nav-entry-state:destination-id", destinationId)
                        entryBundle.putBundle("nav-entry-state:args", entryState.args ?: BundleBuilder.bundleOf())
                        entryBundle.putBundle("nav-entry-state:saved-state", entryState.savedState)
                        entryBundles.add(entryBundle)
                    }
                    bundle.putParcelableArrayList("android-support-nav:controller:backStack", entryBundles)
                }
                if (!backStackMap.isEmpty()) {
                    if (bundle == null) {
                        bundle = BundleBuilder.bundleOf()
                    }
                    // The id array and the string list are filled in the same order, so position i
                    // in one pairs with position i in the other; a null back-stack id is stored as
                    // an empty string to keep them aligned, so {3 to "a", 7 to null} gives [3, 7]
                    // and ["a", ""].
                    val destinationIds = IntArray(backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for (entry in backStackMap.entries) {
                        val destinationId = (entry.key as Number).toInt()
                        val backStackId = entry.value as String?
                        destinationIds[index] = destinationId
                        backStackIds.add(backStackId ?: "")
                        index++
                    }
                    bundle.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds)
                    SavedStateWriter.putStringList(bundle, "android-support-nav:controller:backStackIds", backStackIds)
                }
                if (!backStackStates.isEmpty()) {
                    if (bundle == null) {
                        bundle = BundleBuilder.bundleOf()
                    }
                    val stateIds = ArrayList<String>()
                    // Each state id gets its own list under the prefix key plus that id, and the
                    // list of ids written afterwards is what lets those keys be rebuilt.
                    for (entry in backStackStates.entries) {
                        val stateId = entry.key as String
                        val states = entry.value as ArrayDeque<SavedEntryStateHolder>
                        stateIds.add(stateId)
                        val stateBundles = ArrayList<Bundle>()
                        for (holder in states) {
                            val entryState = holder.state
                            val entryBundle = BundleBuilder.bundleOf()
                            entryBundle.putString("nav-entry-state:id", entryState.id)
                            entryBundle.putInt("nav-entry-state:destination-id", entryState.destinationId)
                            entryBundle.putBundle("nav-entry-state:args", entryState.args ?: BundleBuilder.bundleOf())
                            entryBundle.putBundle("nav-entry-state:saved-state", entryState.savedState)
                            stateBundles.add(entryBundle)
                        }
                        bundle.putParcelableArrayList("android-support-nav:controller:backStackStates:" + stateId, stateBundles)
                    }
                    SavedStateWriter.putStringList(bundle, "android-support-nav:controller:backStackStates", stateIds)
                }
                // The flag is written only when true, so an absent key stands for false.
                if (navController.deepLinkHandled) {
                    if (bundle == null) {
                        bundle = BundleBuilder.bundleOf()
                    }
                    bundle.putBoolean("android-support-nav:controller:deepLinkHandled", navController.deepLinkHandled)
                }
                return bundle
            }
            8 -> {
                // Delegates straight to the lookup with the second argument as the index.
                return (p1 as IndexedLookup).lookup(p2 as Int)
            }
            9 -> {
                p1 as StateSaverScope
                // The value is returned unchanged as its own saved form.
                return p2
            }
            10 -> {
                val scope = p1 as StateSaverScope
                val part = p2 as AnnotatedText.Part
                // A part is saved as a two-element list: its name, then its content saved with
                // partSaver under the same scope.
                return ListFactory.listOf(part.name, Savers.save(part.content, Savers.partSaver, scope))
            }
            11 -> {
                p1 as StateSaverScope
                return (p2 as CompactValue).packedValue
            }
            12 -> {
                val scope = p1 as StateSaverScope
                val size = p2 as MeasuredUnit?
                return if (size == MeasuredUnit.unspecified) {
                    false
                } else {
                    ListFactory.listOf(size!!.value, Savers.save(size.type, Savers.unitTypeSaver, scope))
                }
            }
            13 -> {
                p1 as StateSaverScope
                val point = p2 as PackedPoint?
                // The two coordinates are stored as float bits in the high and low 32 bits.
                return if (point == PackedPoint.unspecified) {
                    false
                } else {
                    // For a packedValue of 0x3F80000040000000 the list is [1.0, 2.0]: the high
                    // word gives the first float and the low word the second.
                    ListFactory.listOf(
                        Float.fromBits((point!!.packedValue shr 32).toInt()),
                        Float.fromBits((point.packedValue and 0xffffffffL).toInt())
                    )
                }
            }
            14 -> {
                p1 as StateSaverScope
                // A locale is saved as its language tag string.
                return (p2 as LocaleWrapper).platformLocale.toLanguageTag()
            }
            15 -> {
                p1 as StateSaverScope
                return (p2 as LineSpacing.Placement).value
            }
            16 -> {
                p1 as StateSaverScope
                return (p2 as LineSpacing.Trimming).value
            }
            17 -> {
                p1 as StateSaverScope
                return (p2 as WrappedValue).value
            }
            18 -> {
                val scope = p1 as StateSaverScope
                val styles = p2 as LinkStyles
                val saver = Savers.styleSaver
                // The four styles are saved in a fixed order, primary to quaternary, all with the
                // same saver, so list position identifies each one.
                return ListFactory.listOf(
                    Savers.save(styles.primary, saver, scope),
                    Savers.save(styles.secondary, saver, scope),
                    Savers.save(styles.tertiary, saver, scope),
                    Savers.save(styles.quaternary, saver, scope)
                )
            }
            19 -> {
                p1 as StateSaverScope
                return (p2 as PackedOption).value
            }
            20 -> {
                p1 as StateSaverScope
                return (p2 as ValueProvider).current()
            }
            21 -> {
                val scope = p1 as StateSaverScope
                val editable = p2 as EditableText
                // Content is saved before selection, giving a two-element list in that order.
                return ListFactory.listOf(
                    Savers.save(editable.content, Savers.contentSaver, scope),
                    Savers.save(editable.selection, Savers.selectionSaver, scope)
                )
            }
            else -> {
                // The fallback mirrors variant 5, discarding changed and always passing
                // ChangedFlags.update(7) to the secondary section without skipping.
                val composer = p1 as ComposerHandle
                p2 as Int
                SecondarySectionContent.render(composer, ChangedFlags.update(7))
                return Unit
            }
        }
    }
}
