/*
 * Renders one of four screen bodies from a single Function3 whose invoke receives a scope, a
 * Composer and a changed-flags Int as untyped arguments. The variant field picks the body: 0
 * builds notifications content, 1 a scratch card, 2 a filter panel, and any other value a submit
 * button with an error hint. Each body casts first, second and third to the types it expects, so a
 * variant paired with the wrong values fails with a ClassCastException. Every body calls the
 * composer in the same order: a p check, node setup through A, x or o and the dx5 writes, its
 * content, then r, or only C when p fails.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.c
import androidx.compose.ui.text.font.FontWeight
import kotlin.reflect.KFunction

/**
 * Composable content shared by several screens; [variant] selects which one is rendered
 * from the three captured values.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reads the shared alignments, the marker and the root modifier once, then returns Unit from
     * whichever branch runs; the Any? return type exists only to satisfy Function3.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val topStartAlignment = Alignment.a.a
        val startAlignment = Alignment.a.m
        val emptyMarker = Composer.a.a
        val modifierRoot = Modifier.a.v
        return when (variant) {
            0 -> {
                // The three captured values must be a NotificationsViewModel, a Context and a
                // MutableState whose value is a NotificationsUiState; scope must be an mt3 and is
                // used as padding.
                val viewModel = first as NotificationsViewModel
                val context = second as Context
                val uiState = third as MutableState<Any?><*>
                val padding = scope as mt3
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                // When both bits under mask 6 are clear, one of them is filled in from J(padding):
                // 4 when it returns true, 2 otherwise. Example: changed 16 with J false gives 18,
                // and 18 and 0x13 is 18, so p gets false; with J true it gives 20, 20 and 0x13 is
                // 16, and p gets true.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.J(padding)) 4 else 2
                }
                // The content runs only when p returns true. The second argument is false only
                // when the masked flags equal 18 exactly; otherwise C is called and nothing is
                // built.
                if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
                    val traceMarker = jp0.a_4
                    // The outer node fills the available size after the padding is applied through
                    // kt3.f, with topStartAlignment passed to iz.c for its policy.
                    val boxModifier = n05.fillMaxSize(kt3.f(modifierRoot, padding))
                    val boxPolicy = iz.c(topStartAlignment, false)
                    // The key hash, the locals and the materialized modifier are gathered before
                    // the node is opened, because the dx5 writes below need them.
                    val keyHash = composer.l().hashCode()
                    val locals = composer.n()
                    val materialized = gp0.c(composer, boxModifier)
                    val constructor = c.a.b_3
                    // A null j() stops composition here: bo0.a() runs, then a NullPointerException
                    // is thrown, so nothing below executes.
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    // After A, exactly one of two calls runs on each pass: x with the constructor
                    // when f() is true, o otherwise.
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    // Five writes follow in a fixed order: boxPolicy, the locals, keyHash, the
                    // c.a.h entry through dx5.a, then the materialized modifier.
                    dx5.b(composer, c.a.f_3, boxPolicy)
                    dx5.b(composer, c.a.e_2, locals)
                    dx5.b(composer, c.a.g, keyHash)
                    dx5.a(composer, c.a.h)
                    dx5.b(composer, c.a.d_3, materialized)
                    // The state is read from uiState on every pass; a value that is not a
                    // NotificationsUiState makes the cast throw.
                    val state = uiState.value as NotificationsUiState
                    // Each state branch places its content between a K call with its own constant
                    // key and a matching E call.
                    if (state is NotificationsUiState.Loading) {
                        composer.K(-1845105195)
                        LoadingStates.fullScreenLoading(0, 0, composer, null)
                        composer.E()
                    } else if (state is NotificationsUiState.Error) {
                        composer.K(-1845103001)
                        val message = state.message
                        // The retry callback is a bound reference to viewModel::refresh. It is
                        // rebuilt and handed to q only when w reports that viewModel changed or v
                        // returns emptyMarker; otherwise the value from v is reused.
                        val viewModelChanged = composer.w(viewModel)
                        var retry = composer.v()
                        if (viewModelChanged || retry === emptyMarker) {
                            val reference = viewModel::refresh
                            composer.q(reference)
                            retry = reference
                        }
                        ErrorStates.errorState(message, (retry as KFunction<*>) as () -> Unit, null, composer, 0)
                        composer.E()
                    } else {
                        // Any state other than Loading, Error or Loaded is rejected by throwing
                        // the error that ComposeOutlines.unexpectedStateError returns.
                        if (state !is NotificationsUiState.Loaded) {
                            throw ComposeOutlines.unexpectedStateError(composer, -1845105955)
                        }
                        // This is the outer group for the Loaded case. The inner empty-or-list
                        // group is closed first, and the E after it then closes this one.
                        composer.K(-1363394981)
                        val loaded = state
                        // With no items, a message with fixed text is shown and none of the list
                        // callbacks are created.
                        if (loaded.data.items.isEmpty()) {
                            composer.K(-1363377838)
                            EmptyStates.emptyState(
                                NotificationIcons.emptyIcon(),
                                "Nothing yet",
                                "Deposits, profits and account alerts will appear here.",
                                composer,
                                54
                            )
                            composer.E()
                        } else {
                            composer.K(-1363047657)
                            // The click handler captures both viewModel and context, so it is
                            // rebuilt when w reports that either changed. The infix or does not
                            // short-circuit, so both w calls always run.
                            val clickChanged = composer.w(viewModel) or composer.w(context)
                            var clickAction = composer.v()
                            if (clickChanged || clickAction === emptyMarker) {
                                clickAction = NotificationClickLambda(12, viewModel, context)
                                composer.q(clickAction)
                            }
                            val onItemClick = clickAction as (Any?) -> Unit
                            // The mark-all and page callbacks depend only on viewModel. Each is
                            // cached the same way through its own v call.
                            val markAllChanged = composer.w(viewModel)
                            var markAll = composer.v()
                            if (markAllChanged || markAll === emptyMarker) {
                                val reference = viewModel::markAllAsRead
                                composer.q(reference)
                                markAll = reference
                            }
                            val onMarkAllAsRead = (markAll as KFunction<*>) as () -> Unit
                            val pageChanged = composer.w(viewModel)
                            var goToPage = composer.v()
                            if (pageChanged || goToPage === emptyMarker) {
                                val reference = viewModel::goToPage
                                composer.q(reference)
                                goToPage = reference
                            }
                            // The whole loaded state goes to notificationList with the three
                            // callbacks; the goToPage reference is cast to take the page Int.
                            NotificationsContent.notificationList(
                                loaded,
                                onItemClick,
                                onMarkAllAsRead,
                                (goToPage as KFunction<*>) as (Int) -> Unit,
                                composer,
                                0
                            )
                            composer.E()
                        }
                        composer.E()
                    }
                    // r follows the node setup above and runs after whichever state branch
                    // rendered.
                    composer.r()
                } else {
                    // Reached when p returns false: C is called and none of the content above is
                    // built.
                    composer.C()
                }
                Unit
            }
            1 -> {
                // Here the captured values must be a ScratchCardViewModel, a ScratchCardSession
                // and a MutableState that holds a ScratchCardUiState.
                val viewModel = first as ScratchCardViewModel
                val session = second as ScratchCardSession
                val uiState = third as MutableState<Any?><*>
                val padding = scope as mt3
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                // Same flag completion as the notifications branch: when mask 6 is clear,
                // J(padding) decides between 4 and 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.J(padding)) 4 else 2
                }
                if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
                    val traceMarker = jp0.a_4
                    val boxModifier = n05.fillMaxSize(kt3.f(modifierRoot, padding))
                    val boxPolicy = iz.c(topStartAlignment, false)
                    val keyHash = composer.l().hashCode()
                    val locals = composer.n()
                    val materialized = gp0.c(composer, boxModifier)
                    val constructor = c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, c.a.f_3, boxPolicy)
                    dx5.b(composer, c.a.e_2, locals)
                    dx5.b(composer, c.a.g, keyHash)
                    dx5.a(composer, c.a.h)
                    dx5.b(composer, c.a.d_3, materialized)
                    // The Loading and Error branches mirror the notifications branch, except that
                    // retry binds viewModel::load.
                    val state = uiState.value as ScratchCardUiState
                    if (state is ScratchCardUiState.Loading) {
                        composer.K(-897051474)
                        LoadingStates.fullScreenLoading(0, 0, composer, null)
                        composer.E()
                    } else if (state is ScratchCardUiState.Error) {
                        composer.K(-897049443)
                        val message = state.message
                        val viewModelChanged = composer.w(viewModel)
                        var retry = composer.v()
                        if (viewModelChanged || retry === emptyMarker) {
                            val reference = viewModel::load
                            composer.q(reference)
                            retry = reference
                        }
                        ErrorStates.errorState(message, (retry as KFunction<*>) as () -> Unit, null, composer, 0)
                        composer.E()
                    } else {
                        if (state !is ScratchCardUiState.Loaded) {
                            throw ComposeOutlines.unexpectedStateError(composer, -897053158)
                        }
                        composer.K(-897043562)
                        val loaded = state
                        // Scratching is allowed only when account is non-null and accountId is
                        // neither null nor blank; for example, an accountId of only spaces gives
                        // false even when account is set.
                        val canScratch = session.account != null && !session.accountId.isNullOrBlank()
                        // session.loading must hold a Boolean; its current value is passed on as
                        // the loading flag.
                        val loading = session.loading.value as Boolean
                        // The tap handler is rebuilt when J reports a change in session or w
                        // reports a change in viewModel; or evaluates both calls.
                        val tapChanged = composer.J(session) or composer.w(viewModel)
                        var tapAction = composer.v()
                        if (tapChanged || tapAction === emptyMarker) {
                            tapAction = ScratchCardTapLambda(9, session, viewModel)
                            composer.q(tapAction)
                        }
                        val onCardTap = tapAction as (Any?) -> Unit
                        // viewModel::scratch is cached against viewModel alone and is later cast
                        // to take a String.
                        val scratchChanged = composer.w(viewModel)
                        var scratch = composer.v()
                        if (scratchChanged || scratch === emptyMarker) {
                            scratch = viewModel::scratch
                            composer.q(scratch)
                        }
                        ScratchCardContent.scratchCardScreen(
                            loaded,
                            canScratch,
                            loading,
                            onCardTap,
                            (scratch as KFunction<*>) as (String) -> Unit,
                            composer,
                            0
                        )
                        // Closes the Loaded group; unlike the notifications branch, there is no
                        // nested group here.
                        composer.E()
                    }
                    composer.r()
                } else {
                    composer.C()
                }
                Unit
            }
            2 -> {
                // Variant 2 expects an apply callback, AppColors and a MutableState holding a
                // HistoryFilter; scope is cast to kf0 only to check its type.
                val onApply = first as (Any?) -> Unit
                val colors = second as AppColors
                val filterState = third as MutableState<Any?><*>
                scope as kf0
                val composer = composerArg as Composer
                val dirty = changedArg as Int
                // The flags are used as given here: the second argument is false only when the
                // value under mask 0x11 is exactly 16. For example, changed 16 gives false, while
                // 17 or 0 give true.
                if (composer.p(dirty and 1, (dirty and 0x11) != 16)) {
                    val traceMarker = jp0.a_4
                    val dpCompanion = qe1.w
                    // The outer node uses kt3.h with 20 and 4 on the root modifier, and a policy
                    // from hf0.a with startAlignment.
                    val columnModifier = kt3.h(modifierRoot, 20.0f, 4.0f)
                    val columnPolicy = hf0.a(zl.c, startAlignment, composer, 0)
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocals = composer.n()
                    val columnMaterialized = gp0.c(composer, columnModifier)
                    val constructor = c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    // The c.a keys are kept in locals because the inner node below writes them
                    // again.
                    val setMeasurePolicy = c.a.f_3
                    dx5.b(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = c.a.e_2
                    dx5.b(composer, setLocals, columnLocals)
                    val setKeyHash = c.a.g
                    dx5.b(composer, setKeyHash, columnKeyHash)
                    val applyKeyHash = c.a.h
                    dx5.a(composer, applyKeyHash)
                    val setModifier = c.a.d_3
                    dx5.b(composer, setModifier, columnMaterialized)
                    // The inner node holds the title and the optional reset button. It reuses the
                    // same constructor and the same null check on j() before A.
                    val rowPolicy = nk4.a(zl.a, Alignment.a.k, composer, 48)
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocals = composer.n()
                    val rowMaterialized = gp0.c(composer, modifierRoot)
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, setMeasurePolicy, rowPolicy)
                    dx5.b(composer, setLocals, rowLocals)
                    // NodeOutlines.setKeyHashAndApply replaces the separate keyHash and apply
                    // writes used for the outer node.
                    NodeOutlines.setKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    dx5.b(composer, setModifier, rowMaterialized)
                    // The title style is property h of the Typography read through k(xu5.a); the
                    // cast fails if that value is not a Typography.
                    val titleStyle = (composer.k(xu5.a) as Typography).h
                    val titleWeight = FontWeight.Bold
                    val titleColor = colors.textPrimary
                    // weight(1.0f) lets the "Filters" title take the width left over next to the
                    // reset button.
                    bk5.b(
                        "Filters", with(rk4.a) { modifierRoot.weight(1.0f) }, titleColor, 0L, null, titleWeight, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131000
                    )
                    // The reset button appears only while the current filter isActive. The other
                    // branch still calls K with a different key, so the E below closes either
                    // case.
                    if ((filterState.value as HistoryFilter).isActive()) {
                        composer.K(-329337424)
                        var resetAction = composer.v()
                        // Only the marker check guards this value, so the first ResetFiltersLambda
                        // built is reused on later passes.
                        if (resetAction === emptyMarker) {
                            resetAction = ResetFiltersLambda(filterState, 5)
                            composer.q(resetAction)
                        }
                        h20.c(
                            resetAction as () -> Unit, null, false, null, null, null,
                            im0.b(775003494, ResetLabelLambda(colors, 6), composer), composer, 805306374, 510
                        )
                    } else {
                        composer.K(-337156988)
                    }
                    composer.E()
                    // This r follows the inner node's content; the r at the end of this branch
                    // pairs with the outer node.
                    composer.r()
                    ym3.d(composer, n05.d(modifierRoot, 10.0f))
                    // WalletOption.entries supplies every wallet choice in declaration order. The
                    // label and select lambdas are each built once behind the marker check.
                    val walletOptions = WalletOption.entries
                    var walletLabel = composer.v()
                    if (walletLabel === emptyMarker) {
                        walletLabel = WalletLabelLambda(6)
                        composer.q(walletLabel)
                    }
                    val walletLabelOf = walletLabel as (Any?) -> Any?
                    val selectedWallet = (filterState.value as HistoryFilter).wallet
                    var walletSelect = composer.v()
                    if (walletSelect === emptyMarker) {
                        walletSelect = WalletSelectLambda(filterState, 1)
                        composer.q(walletSelect)
                    }
                    FilterOptions.optionRow(
                        "Wallet", walletOptions, walletLabelOf, selectedWallet, walletSelect as (Any?) -> Unit,
                        composer, 24966
                    )
                    ym3.d(composer, n05.d(modifierRoot, 16.0f))
                    // The period row repeats the wallet pattern with PeriodOption entries,
                    // PeriodLabelLambda and PeriodSelectLambda.
                    val periodOptions = PeriodOption.entries
                    var periodLabel = composer.v()
                    if (periodLabel === emptyMarker) {
                        periodLabel = PeriodLabelLambda(9)
                        composer.q(periodLabel)
                    }
                    val periodLabelOf = periodLabel as (Any?) -> Any?
                    val selectedPeriod = (filterState.value as HistoryFilter).period
                    var periodSelect = composer.v()
                    if (periodSelect === emptyMarker) {
                        periodSelect = PeriodSelectLambda(filterState, 8)
                        composer.q(periodSelect)
                    }
                    FilterOptions.optionRow(
                        "Period", periodOptions, periodLabelOf, selectedPeriod, periodSelect as (Any?) -> Unit,
                        composer, 24966
                    )
                    ym3.d(composer, n05.d(modifierRoot, 22.0f))
                    // The apply handler captures onApply and filterState and is rebuilt when J
                    // reports that onApply changed.
                    val applyChanged = composer.J(onApply)
                    var applyAction = composer.v()
                    if (applyChanged || applyAction === emptyMarker) {
                        applyAction = ApplyFiltersLambda(11, onApply, filterState)
                        composer.q(applyAction)
                    }
                    val onApplyClick = applyAction as () -> Unit
                    // The apply button is full width, then n05.d with 48, with a dk4.b(13) shape
                    // and colors from y10.a built from primary and onPrimary.
                    val buttonModifier = n05.d(n05.fillMaxWidth(modifierRoot), 48.0f)
                    val buttonShape = dk4.b(13.0f)
                    val buttonDefaults = y10.a
                    h20.a(
                        onApplyClick, buttonModifier, false, buttonShape,
                        y10.a(colors.primary, colors.onPrimary, 0L, 0L, composer, 12), null, null, null,
                        FilterSheetSingletons.applyLabel, composer, 805306416, 484
                    )
                    // Trailing spacing after the button, before the outer node is finished by r.
                    ym3.d(composer, n05.d(modifierRoot, 16.0f))
                    composer.r()
                } else {
                    composer.C()
                }
                Unit
            }
            else -> {
                // Any variant other than 0, 1 or 2 lands here, negatives included. It expects a
                // SubmitForm.State, AppColors and a zero-argument submit callback, with scope cast
                // to es2.
                val form = first as SubmitForm.State
                // submitting is read once and used for both the enabled flag and the hint, so the
                // two agree within a pass.
                val submitting = form.submitting
                val colors = second as AppColors
                val onSubmit = third as () -> Unit
                scope as es2
                val composer = composerArg as Composer
                val dirty = changedArg as Int
                if (composer.p(dirty and 1, (dirty and 0x11) != 16)) {
                    val traceMarker = jp0.a_4
                    // A single outer node on the plain root modifier, set up in the same order as
                    // the other branches.
                    val columnPolicy = hf0.a(zl.c, startAlignment, composer, 0)
                    val keyHash = composer.l().hashCode()
                    val locals = composer.n()
                    val materialized = gp0.c(composer, modifierRoot)
                    val constructor = c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, c.a.f_3, columnPolicy)
                    dx5.b(composer, c.a.e_2, locals)
                    dx5.b(composer, c.a.g, keyHash)
                    dx5.a(composer, c.a.h)
                    dx5.b(composer, c.a.d_3, materialized)
                    // The button is enabled only without an error and while nothing is being submitted.
                    val enabled = form.errorMessage() == null && !submitting
                    val fullWidth = n05.fillMaxWidth(modifierRoot)
                    val dpCompanion = qe1.w
                    val buttonModifier = n05.d(fullWidth, 50.0f)
                    val buttonShape = dk4.b(14.0f)
                    val buttonDefaults = y10.a
                    // onSubmit is passed straight through without caching, and the label comes
                    // from a SubmitLabelLambda wrapping form.
                    h20.a(
                        onSubmit, buttonModifier, enabled, buttonShape,
                        y10.a(colors.primary, colors.onPrimary, 0L, 0L, composer, 12), null, null, null,
                        im0.b(-990656997, SubmitLabelLambda(form, 7), composer), composer, 805306416, 480
                    )
                    // The hint is the error message only while not submitting. An error with
                    // submitting true gives null, as does no error at all. errorMessage() is
                    // called a second time here.
                    var hint = form.errorMessage()
                    if (hint == null || submitting) {
                        hint = null
                    }
                    // With no hint, K is called with 1591586748; otherwise groupedSpacer receives
                    // 1591586749 and a 7.0 gap. The E below closes either path.
                    if (hint == null) {
                        composer.K(1591586748)
                    } else {
                        ComposeOutlines.groupedSpacer(composer, 1591586749, modifierRoot, 7.0f, composer)
                        val hintStyle = (composer.k(xu5.a) as Typography).o
                        val hintColor = colors.textSecondary
                        // The hint text spans the full width in textSecondary, using Typography
                        // property o.
                        bk5.b(
                            hint, n05.fillMaxWidth(modifierRoot), hintColor, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 131064
                        )
                    }
                    composer.E()
                    composer.r()
                } else {
                    composer.C()
                }
                Unit
            }
        }
    }
}
