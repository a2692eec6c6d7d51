/*
 * Runs one of four composable bodies chosen by id, reading captured values from first to fourth
 * and call arguments p1 to p3; in every branch p2 is the composer and p3 the change flags. Branch
 * 0 builds a subcomposing layout whose items come from an ItemContentFactory, with optional
 * prefetching. Branch 1 draws a row over a moving accent gradient, branch 2 renders an image card,
 * and the last branch switches on a load state. The branches read remembered slots in a fixed
 * order, end every group and node they open, and return UnitValue.INSTANCE.
 */
package unnamed

import android.view.View
import com.app.beenoor.data.network.models.DashboardImage
import kotlin.reflect.KFunction

/** Composable lambda bodies taking three arguments, selected by [id]. */
class ContentLambda3(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val id: Int
) : Lambda3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts its captured values and arguments before emitting anything, so a value of
     * the wrong type throws ClassCastException before any group or node is opened.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The empty-slot sentinel is compared by identity (===) with each rememberedValue result
        // to decide whether a value must be created and stored.
        val empty = UiComposer.Companion.Empty
        val modifierCompanion = UiModifier.Companion.INSTANCE
        when (id) {
            0 -> {
                // A null prefetcher skips the whole scheduler and effect setup below and leaves
                // the modifier without the visibility element.
                val prefetcher = first as PrefetchState?
                var modifier = second as UiModifier
                val measurePolicy = third as ItemMeasurePolicy?
                val itemProvider = fourth as ProviderState?
                val stateHolder = p1 as SaveableHolder?
                val composer = p2 as UiComposer
                p3 as Int
                // Each rememberedValue call reads the next slot, so the order factory, subcompose
                // state, scheduler, effect lambda, then measure lambda must stay the same on every
                // pass or slots would be mixed up.
                var factoryValue = composer.rememberedValue()
                if (factoryValue === empty) {
                    // The factory is created only once for this slot, because no change check
                    // guards it; later passes reuse it even if stateHolder or itemProvider differ.
                    factoryValue = ItemContentFactory(stateHolder, ValueLambda(itemProvider, 3))
                    composer.updateRememberedValue(factoryValue)
                }
                val factory = factoryValue as ItemContentFactory
                var subcomposeValue = composer.rememberedValue()
                if (subcomposeValue === empty) {
                    // The subcompose state is built on the factory remembered just above, so both
                    // share the same slot lifetime.
                    subcomposeValue = SubcomposeState(ItemReusePolicy(factory))
                    composer.updateRememberedValue(subcomposeValue)
                }
                val subcomposeState = subcomposeValue as SubcomposeState
                if (prefetcher != null) {
                    // Each side of the prefetcher check opens a replace group with its own key, so
                    // slots remembered on one side are never read by the other when prefetcher
                    // switches between null and non-null.
                    composer.startReplaceGroup(1743490539)
                    // The scheduler is chosen in this order: the prefetcher's own, then
                    // PrefetchDefaults.scheduler, then one tied to the current View.
                    var scheduler: PrefetchScheduler? = prefetcher.scheduler
                    if (scheduler == null) {
                        composer.startReplaceGroup(887527095)
                        scheduler = PrefetchDefaults.scheduler
                        if (scheduler != null) {
                            composer.startReplaceGroup(1345554384)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1345603457)
                            val view = composer.consume(AndroidLocals.localView) as View
                            // The View-based scheduler is looked up again whenever the consumed
                            // View instance changes, not only on first composition.
                            val changedInstance = composer.changed(view)
                            var value = composer.rememberedValue()
                            if (changedInstance || value === empty) {
                                // The scheduler is cached as a tag on the View, so compositions
                                // under the same View share one instance; a new
                                // ViewPrefetchScheduler is created and tagged only when the tag is
                                // absent or is not a PrefetchScheduler.
                                val tag = view.getTag(com.app.beenoor.R.id.compose_prefetch_scheduler)
                                val existing = if (tag is PrefetchScheduler) tag else null
                                if (existing == null) {
                                    value = ViewPrefetchScheduler(view)
                                    view.setTag(com.app.beenoor.R.id.compose_prefetch_scheduler, value)
                                } else {
                                    value = existing
                                }
                                composer.updateRememberedValue(value)
                            }
                            scheduler = value as PrefetchScheduler
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(887526010)
                    }
                    composer.endReplaceGroup()
                    // The disposable effect is keyed on all four inputs, so a change to any of
                    // them disposes the old effect and starts a new one.
                    val inputs = arrayOf<Any?>(prefetcher, factory, subcomposeState, scheduler)
                    // The checks are joined with a non-short-circuit or, so every changed call
                    // runs on every pass; with || a true first check would skip the rest and leave
                    // their slots unrecorded.
                    val hasher = composer.changed(prefetcher) or composer.changedInstance(factory) or
                        composer.changedInstance(subcomposeState) or composer.changedInstance(scheduler)
                    var value = composer.rememberedValue()
                    // The effect lambda is rebuilt whenever an input changed, so it never holds a
                    // stale prefetcher, factory, state or scheduler.
                    if (hasher || value === empty) {
                        value = PrefetchEffectLambda(prefetcher, factory, subcomposeState, scheduler, 1)
                        composer.updateRememberedValue(value)
                    }
                    Effects.disposableEffect(inputs, value as Lambda1<*, *>, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1744076749)
                    composer.endReplaceGroup()
                }
                if (prefetcher != null) {
                    // The visibility element is appended after the caller's modifier and is added
                    // only when a prefetcher exists.
                    val traced = modifier.then(PrefetchVisibilityElement(prefetcher))
                    if (traced != null) {
                        modifier = traced
                    }
                }
                // The measure lambda pairs factory with measurePolicy and is rebuilt only when
                // either one changes; otherwise the same instance is passed, so the layout sees no
                // change.
                val policyChanged = composer.changed(factory) or composer.changed(measurePolicy)
                var measure = composer.rememberedValue()
                if (policyChanged || measure === empty) {
                    measure = PairLambda(8, factory, measurePolicy)
                    composer.updateRememberedValue(measure)
                }
                // The remembered subcompose state is passed here, so it and its reuse policy
                // survive recomposition.
                SubcomposeLayouts.subcomposeLayout(subcomposeState, modifier, measure as Lambda2<*, *, *>, composer, 8)
                return UnitValue.INSTANCE
            }
            1 -> {
                // A null image adds the accent-colored glow behind the row; a non-null image skips
                // it.
                val image = first as DashboardImage?
                val palette = second as ThemeColors
                val shimmerOffset = third as ValueState
                val iconAngle = fourth as ValueState
                val scope = p1 as BoxContentScope
                val composer = p2 as UiComposer
                var dirtyFlags = p3 as Int
                // When bits 1 and 2 hold no known state for scope, 4 is added if scope changed and
                // 2 if not; for example, flags 0 become 4 after a change.
                if ((dirtyFlags and 0x6) == 0) {
                    dirtyFlags = dirtyFlags or if (composer.changed(scope)) 4 else 2
                }
                // The masked value (flags and 0x13) equals 18 only when bit 4 and the value 2 are
                // set and bit 0 is clear; for example, flags 18 give 18 and let the composer skip,
                // while flags 20 give 16 and force the body to run.
                if (composer.shouldExecute(dirtyFlags and 0x1, (dirtyFlags and 0x13) != 18)) {
                    if (image == null) {
                        // The two sides of the image check use different group keys, so the glow's
                        // slots never overlap the empty side.
                        composer.startReplaceGroup(-1369534474)
                        val glowColor = palette.accent
                        AmbientGlow.draw(glowColor, scope.matchParentSize(), 22.0F, 0.0F, 0.1F, composer, 24960, 8)
                    } else {
                        composer.startReplaceGroup(-1410300280)
                    }
                    composer.endReplaceGroup()
                    val parentModifier = scope.matchParentSize()
                    val brushCompanion = PaintBrush.Companion
                    // The gradient runs transparent, then accent at 20% alpha, then transparent
                    // again, giving a faint band of accent color with clear edges.
                    val gradientColors = Lists.listOf(
                        *arrayOf(
                            ColorValue.box_impl(ColorValue.transparent),
                            ColorValue.box_impl(ColorValue.`copy_wmQWz5c$default`(palette.accent, 0.2F, 0.0F, 0.0F, 0.0F, 14, null)),
                            ColorValue.box_impl(ColorValue.transparent)
                        )
                    )
                    // The start point packs x = shimmerOffset into the high 32 bits and y = 0 into
                    // the low bits, and the end point is 340 further right; with offset 100 the
                    // band runs from (100, 0) to (440, 0) and follows the offset as it changes.
                    val gradientStart = ((shimmerOffset.value as Number).toFloat().toRawBits().toLong() shl 32) or
                        (0.0F.toRawBits().toLong() and 0xffffffffL)
                    // The gradient box fills the parent and is emitted before the row, so it comes
                    // first among the scope's children.
                    BoxLayouts.box(
                        0, composer,
                        Backgrounds.`background$default`(
                            parentModifier,
                            PaintBrush.Gradients.`linearGradient_mHitzGk$default`(
                                brushCompanion, gradientColors, gradientStart,
                                (((shimmerOffset.value as Number).toFloat() + 340.0F).toRawBits().toLong() shl 32) or
                                    (0.0F.toRawBits().toLong() and 0xffffffffL),
                                0, 8, null
                            ),
                            null, 0.0F, 6, null
                        )
                    )
                    val fullWidth = Sizing.`fillMaxWidth$default`(modifierCompanion, 0.0F, 1, null)
                    val rowModifier = Paddings.paddingSymmetric(fullWidth, 14.0F, 13.0F)
                    val horizontal = Arrangements.start
                    val centerVertically = Alignments.Companion.centerVertically
                    // The row arranges children from the start and centers them vertically; the
                    // same policy is built again for the inner title row.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(horizontal, centerVertically, composer, 48)
                    // Despite its name, this holds the int hash of the composer's composite key
                    // hash, which is later set on the node.
                    val layoutDirection = java.lang.Long.hashCode(composer.compositeKeyHash())
                    // Despite its name, this holds the composer's current locals, not flags.
                    val runtimeDirtyFlags = composer.currentLocals()
                    val visibility = ComposedModifiers.materialize(composer, rowModifier)
                    val companion = androidx.compose.ui.node.c.a.b_3
                    // No node can be emitted without an applier; the throw after invalidApplier
                    // ensures control never continues.
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    // This opens the outer row node, which the last endNode in this branch closes
                    // after the arrow icon; the column and the inner row opened below nest inside
                    // it and close first.
                    composer.startReusableNode()
                    // A node is created on first composition, and the existing node is reused on
                    // later passes.
                    if (composer.inserting()) composer.createNode(companion) else composer.useNode()
                    val setMeasurePolicy = androidx.compose.ui.node.c.a.f_3
                    // The measure policy, locals, key hash, the run step and the materialized
                    // modifier are applied in this order; the column and the inner row repeat the
                    // same sequence.
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = androidx.compose.ui.node.c.a.e_2
                    NodeUpdater.set(composer, setLocals, runtimeDirtyFlags)
                    val setKeyHash = androidx.compose.ui.node.c.a.g
                    NodeUpdater.set(composer, setKeyHash, layoutDirection)
                    val applyOnAttach = androidx.compose.ui.node.c.a.h
                    NodeUpdater.run(composer, applyOnAttach)
                    val setModifier = androidx.compose.ui.node.c.a.d_3
                    NodeUpdater.set(composer, setModifier, visibility)
                    // The badge is 38 wide and rotated by the current iconAngle value, and its
                    // content lambda is remembered under a fixed key and captures the palette.
                    IconBadges.badge(
                        palette.accent,
                        LayoutHelpers.rotate(modifierCompanion, (iconAngle.value as Number).toFloat()),
                        38.0F, true,
                        ComposableLambdas.remember(-272197129, PaletteLambda(palette, 3), composer),
                        composer, 28032, 0
                    )
                    LayoutHelpers.spacer(composer, Sizing.width(12.0F))
                    // Weight 1 gives the column the row width left over after the 38 badge, the 12
                    // and 8 spacers and the 20 icon.
                    val padding = RowWeights.`weight$default`(RowScopeInstance.instance, modifierCompanion, 1.0F, false, 2, null)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.Companion.startHorizontal, composer, 0)
                    val m2 = java.lang.Long.hashCode(composer.compositeKeyHash())
                    val visibility2 = composer.currentLocals()
                    val vsync = ComposedModifiers.materialize(composer, padding)
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    // This opens the column holding the title row and the subtitle; the endNode
                    // after the subtitle closes it.
                    composer.startReusableNode()
                    if (composer.inserting()) composer.createNode(companion) else composer.useNode()
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy)
                    NodeUpdater.set(composer, setLocals, visibility2)
                    // Here one call receives the key hash and both updaters that the outer row
                    // passes in two separate calls.
                    NodeHelpers.setKeyHash(m2, composer, setKeyHash, composer, applyOnAttach)
                    NodeUpdater.set(composer, setModifier, vsync)
                    val row = RowPolicies.rowMeasurePolicy(horizontal, centerVertically, composer, 48)
                    val longName = java.lang.Long.hashCode(composer.compositeKeyHash())
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ComposedModifiers.materialize(composer, modifierCompanion)
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    // This opens the inner row holding the title and the badge text; the first
                    // endNode below closes it.
                    composer.startReusableNode()
                    if (composer.inserting()) composer.createNode(companion) else composer.useNode()
                    NodeUpdater.set(composer, setMeasurePolicy, row)
                    NodeUpdater.set(composer, setLocals, rowLocals)
                    NodeHelpers.setKeyHash(longName, composer, setKeyHash, composer, applyOnAttach)
                    NodeUpdater.set(composer, setModifier, rowMaterialized)
                    val typographyLocal = TypographyLocals.localTypography
                    val titleStyle = (composer.consume(typographyLocal) as TypeScale).titleStyle
                    val titleWeight = FontWeights.bold
                    TextComposables.text("Weekly Salary", null, ColorValue.white, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, composer, 1573254, 24576, 114618)
                    LayoutHelpers.spacer(composer, Sizing.width(8.0F))
                    val badgeFontSize = TextUnits.sp(9)
                    val badgeWeight = FontWeights.bold
                    val badgeSpacing = TextUnits.spFromDouble(0.8)
                    val badgeTextColor = palette.onAccent
                    // The badge text sits on an accent background clipped to a rounded shape of 6,
                    // padded by 5 and 1, and is set in 9 sp bold with 0.8 sp letter spacing in the
                    // palette's onAccent color.
                    TextComposables.text(
                        "EVERY WEEK",
                        Paddings.paddingSymmetric(
                            Backgrounds.`background_bw27NRU$default`(Clips.clip(modifierCompanion, Shapes.rounded(6.0F)), palette.accent, null, 2, null),
                            5.0F, 1.0F
                        ),
                        badgeTextColor, badgeFontSize, null, badgeWeight, null, badgeSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        102260742, 0, 261800
                    )
                    // This endNode closes the inner title row.
                    composer.endNode()
                    val typo2 = (composer.consume(typographyLocal) as TypeScale).bodyStyle
                    // The subtitle is drawn in white at 72% alpha with the body style.
                    TextComposables.text("Get paid every week for your team", null, ColorValue.`copy_wmQWz5c$default`(ColorValue.white, 0.72F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, typo2, composer, 390, 24576, 114682)
                    // This endNode closes the column.
                    composer.endNode()
                    LayoutHelpers.spacer(composer, Sizing.width(8.0F))
                    val icon = AppIcons.arrowIcon()
                    val iconTint = palette.accent
                    VectorIcons.icon(icon, null, Sizing.size(modifierCompanion, 20.0F), iconTint, composer, 432, 0)
                    // This endNode closes the outer row opened first in this branch.
                    composer.endNode()
                } else {
                    // A skipped body leaves the previous output in place.
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                val image = first as DashboardImage?
                val brush = second as PaintBrush?
                val placeholderBrush = third as PaintBrush?
                val palette = fourth as ThemeColors?
                p1 as SectionScope
                val composer = p2 as UiComposer
                val dirtyFlags = p3 as Int
                // p1 is never read, so no change check is folded in; the mask 0x11 tests only bits
                // 0 and 4, and skipping is possible only when the result is 16.
                if (composer.shouldExecute(dirtyFlags and 0x1, (dirtyFlags and 0x11) != 16)) {
                    // The overlay content is remembered under a fixed key and captures the image
                    // and the palette.
                    ImageCards.card(
                        image, brush, Sizing.`fillMaxWidth$default`(modifierCompanion, 0.0F, 1, null), placeholderBrush,
                        ComposableLambdas.remember(907840153, ImageOverlayLambda(image, palette), composer), composer, 24960
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val viewModel = first as ContentLoader?
                val primaryAction = second as Lambda0<*>?
                val secondaryAction = third as Lambda0<*>?
                val uiState = fourth as ValueState
                val innerPadding = p1 as InsetValues
                val composer = p2 as UiComposer
                var dirtyFlags = p3 as Int
                // innerPadding is read by the body, so its change state is folded into the flags
                // the same way branch 1 does for scope.
                if ((dirtyFlags and 0x6) == 0) {
                    dirtyFlags = dirtyFlags or if (composer.changed(innerPadding)) 4 else 2
                }
                if (composer.shouldExecute(dirtyFlags and 0x1, (dirtyFlags and 0x13) != 18)) {
                    // Despite its name, this holds a modifier: innerPadding is applied first and
                    // then fill max size, so the box fills the space the padding leaves.
                    val layoutDirection = Sizing.`fillMaxSize$default`(Paddings.padding(modifierCompanion, innerPadding), 0.0F, 1, null)
                    val boxPolicy = BoxLayouts.boxPolicy(Alignments.Companion.topStart, false)
                    val s = java.lang.Long.hashCode(composer.compositeKeyHash())
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, layoutDirection)
                    val companion = androidx.compose.ui.node.c.a.b_3
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) composer.createNode(companion) else composer.useNode()
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.f_3, boxPolicy)
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.e_2, locals)
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.g, s)
                    NodeUpdater.run(composer, androidx.compose.ui.node.c.a.h)
                    NodeUpdater.set(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // The state is checked as Loading, then Error, then Success; a null or any
                    // other state falls through to the throw below.
                    val state = uiState.value as LoadState?
                    if (state is LoadState.Loading) {
                        composer.startReplaceGroup(-208098960)
                        LoadingViews.loading(null, 180, 120, 3, composer, 3504, 1)
                        composer.endReplaceGroup()
                    } else if (state is LoadState.Error) {
                        composer.startReplaceGroup(-208095637)
                        val message = state.message
                        // The load reference is rebuilt when the viewModel instance changes, so
                        // the error view always calls load on the current loader.
                        val hasher = composer.changedInstance(viewModel)
                        var value = composer.rememberedValue()
                        if (hasher || value === empty) {
                            // This builds a function reference to load bound to viewModel, which
                            // is cast to a no-argument lambda and passed to the error view as its
                            // action.
                            val reference = LoadReference(0, viewModel, ContentLoader::class.java, "load", "load()V", 0)
                            composer.updateRememberedValue(reference)
                            value = reference
                        }
                        ErrorViews.errorView(message, (value as KFunction<*>) as Lambda0<*>, null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        if (state !is LoadState.Success) {
                            // A state that is not Loading, Error or Success, including null, ends
                            // composition here with an exception.
                            throw ComposeFailures.invalidBranch(composer, -208100650)
                        }
                        composer.startReplaceGroup(-208092294)
                        // The loaded data and both actions are passed on to the content screen
                        // unchanged.
                        ContentScreens.content(state.data, primaryAction, secondaryAction, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // This endNode closes the box node opened at the top of this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
