/*
 * Implements one three-argument callback whose behaviour is picked by caseId. Each case casts the
 * three captured values and the call arguments to the types it needs, and every case returns
 * Unit.a. Case 0 forwards capture0 to nq3.a unless it is the f10.l marker. The other cases emit
 * Jetpack Compose content through the Composer passed as p2, and only when composer.p accepts bits
 * of the Int passed as p3. Cases 2, 3, 4 and 6 build a Box, read a screen state from a State
 * holder and show a placeholder, a content view or an ErrorMessage with a retry callback. Case 7
 * draws a progress bar with a shine and a knob, and the else case draws an outlined surface.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import com.app.beenoor.data.network.models.ColonyCatalogueData
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.LevelSummary

/**
 * Bodies of several merged lambdas; [caseId] selects which one runs.
 */
class ScreenContentLambda(
    @JvmField val capture0: Any?,
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
    @JvmField val caseId: Int,
) : c42 {
    /**
     * Dispatches on caseId, and any caseId outside 0 through 7 falls through to the else branch.
     * The captures are cast at the top of each case, so a capture of the wrong type throws
     * ClassCastException before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel compared by identity with values read back through composer.v. When a read
        // returns this same object, or the captured owner is reported changed, the branch builds a
        // new callback and stores it with composer.q.
        val empty = Composer.a.a
        // Base modifier that the layout cases extend. The alignment below goes into iz.c for each
        // Box measure policy.
        val modifier = Modifier.a.v
        val alignment = Alignment.a.a
        when (caseId) {
            0 -> {
                // The cast runs before the marker check, so a capture1 that is not a b10 throws
                // even when nq3.a would be skipped.
                val channel = capture1 as b10
                // When capture0 is the f10.l marker itself, nq3.a is never called. Either way the
                // result is Unit.a.
                if (capture0 !== f10.l) {
                    nq3.a(channel.w, capture0, null)
                }
                return Unit.a
            }
            1 -> {
                val form = capture0 as ChangePasswordState.Form
                val onValueChange = capture1 as m32
                val onToggleVisibility = capture2 as k32
                val composer = p2 as Composer
                val changed = p3 as Int
                // The field is drawn only when composer.p returns true. It receives the low bit of
                // changed and whether changed masked with 0x11 differs from 16. With changed = 16
                // the second argument is false; with changed = 17 it is true, because 17 and 0x11
                // is 17. Otherwise composer.C is called and passwordField is not called.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Only currentPassword and showCurrent are read from form. The label is fixed,
                    // and both callbacks come straight from the captures.
                    ChangePasswordScreen.passwordField(form.currentPassword, onValueChange, "Current password", form.showCurrent, onToggleVisibility, pe2.i, null, composer, 196992, 64)
                } else {
                    composer.C()
                }
                return Unit.a
            }
            2 -> {
                val viewModel = capture0 as ChatViewModel
                val draftCallbacks = capture1 as DraftCallbacks
                val chatState = capture2 as MutableState<Any?>
                val padding = p1 as mt3
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 2 and 4 of changed are both clear, composer.J(padding) decides whether
                // 4 or 2 is OR-ed in. Example: changed = 0 with J true gives 4; 4 and 0x13 is 0,
                // which differs from 18, so the body runs. With changed = 18, changed and 6 is 2,
                // so nothing is added, and 18 and 0x13 equals 18, so composer.C runs instead.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.J(padding)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // Only padding.d() reaches the padding call, in the second float position, and
                    // the other three positions are 0.0f. Cases 4 and 6 instead hand the whole
                    // padding object to kt3.f.
                    val topPadding = padding.d()
                    val boxModifier = n05.`fillMaxSize$default`(kt3.`padding_qDBjuR0$default`(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13, null), 0.0f, 1, null)
                    // Emit the Box layout node
                    val measurePolicy = iz.c(alignment, false)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = gp0.c(composer, boxModifier)
                    val factory = androidx.compose.ui.node.c.a.b_3
                    // bo0.a is called when composer.j() returns null, and the node setup continues
                    // afterwards either way.
                    if (composer.j() == null) {
                        bo0.a()
                    }
                    // composer.A opens a bracket that composer.r closes after the state branches.
                    // composer.f then picks between composer.x with factory and composer.o.
                    composer.A()
                    if (composer.f()) {
                        composer.x(factory)
                    } else {
                        composer.o()
                    }
                    // The five dx5 calls store, in this order, the measure policy, the local map,
                    // the key hash, entry h and the materialized modifier against the current
                    // node.
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, localMap)
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, compositeKeyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // The cast to ChatState throws ClassCastException if the holder holds any
                    // other type.
                    val state = chatState.value as ChatState
                    if (state is ChatState.Empty) {
                        // Each branch opens its own group with a distinct Int key through
                        // composer.K and closes it with composer.E, so the branches do not share a
                        // group.
                        composer.K(-1983204885)
                        Placeholders.EmptyChatPlaceholder(0, composer, null)
                        composer.E()
                    } else if (state is ChatState.Content) {
                        composer.K(-1983202803)
                        // The next four blocks repeat one pattern. If composer.w reports the
                        // captured owner as changed, or the stored read is empty, a fresh
                        // reference is made and stored with composer.q; otherwise the stored one
                        // is passed on.
                        val viewModelChanged = composer.w(viewModel)
                        var setDraft = composer.v()
                        if (viewModelChanged || setDraft === empty) {
                            setDraft = viewModel::setDraft
                            composer.q(setDraft)
                        }
                        val callbacksChanged = composer.w(draftCallbacks)
                        var onPickImage = composer.v()
                        if (callbacksChanged || onPickImage === empty) {
                            // The image picker callback is a ScreenActionLambda with case 4 built
                            // on draftCallbacks, not a reference into the view model.
                            onPickImage = ScreenActionLambda(draftCallbacks, 4)
                            composer.q(onPickImage)
                        }
                        val clearChanged = composer.w(viewModel)
                        var clearPendingImage = composer.v()
                        if (clearChanged || clearPendingImage === empty) {
                            clearPendingImage = viewModel::clearPendingImage
                            composer.q(clearPendingImage)
                        }
                        val sendChanged = composer.w(viewModel)
                        var send = composer.v()
                        if (sendChanged || send === empty) {
                            send = viewModel::send
                            composer.q(send)
                        }
                        // The stored values come back as Any?, so they are cast here: setDraft to
                        // m32 and the other three to k32.
                        ChatScreenKt.ChatContent(state, setDraft as m32, onPickImage as k32, clearPendingImage as k32, send as k32, composer, 0)
                        composer.E()
                    } else {
                        // A ChatState that is neither Empty, Content nor Error reaches
                        // noBranchMatched, and its result is thrown.
                        if (state !is ChatState.Error) {
                            throw ComposerGroups.noBranchMatched(composer, -1983206651)
                        }
                        composer.K(-1983191971)
                        val message = state.message
                        val loadChanged = composer.w(viewModel)
                        var load = composer.v()
                        if (loadChanged || load === empty) {
                            load = viewModel::load
                            composer.q(load)
                        }
                        // In the error state, viewModel::load is the retry action passed beside
                        // the message.
                        ErrorMessageKt.ErrorMessage(message, load as k32, null, composer, 0)
                        composer.E()
                    }
                    // Closes the bracket opened by composer.A, after whichever branch ran.
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit.a
            }
            3 -> {
                val viewModel = capture0 as ColonyViewModel2
                val catalogueState = capture1 as MutableState<Any?>
                val images = capture2 as State<Any?>
                val padding = p1 as mt3
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same bit merge as case 2: when changed and 6 is 0, it gains 4 or 2 depending on
                // composer.J(padding).
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.J(padding)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val topPadding = padding.d()
                    val boxModifier = n05.`fillMaxSize$default`(kt3.`padding_qDBjuR0$default`(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13, null), 0.0f, 1, null)
                    // Emit the Box layout node
                    val measurePolicy = iz.c(alignment, false)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = gp0.c(composer, boxModifier)
                    val factory = androidx.compose.ui.node.c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(factory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, localMap)
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, compositeKeyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // Reads the catalogue state from the MutableState, and throws
                    // ClassCastException if it is not a ColonyCatalogueState.
                    val state = catalogueState.value as ColonyCatalogueState
                    if (state is ColonyCatalogueState.Idle) {
                        composer.K(-1007216715)
                        // In the Idle state only a shimmer card is shown, with no callbacks built.
                        Placeholders.ShimmerCard(null, 0, 0, 0, composer, 0, 15)
                        composer.E()
                    } else if (state is ColonyCatalogueState.Content) {
                        composer.K(-1007106727)
                        val catalogue: ColonyCatalogueData = state.data
                        // The purchasing flag from the state is passed through unchanged to
                        // CatalogueItemCard.
                        val purchasing = state.purchasing
                        val viewModelChanged = composer.w(viewModel)
                        var onPurchase = composer.v()
                        if (viewModelChanged || onPurchase === empty) {
                            // The purchase callback is a CatalogueCallbackLambda with case 1 on
                            // the view model. It is rebuilt only when composer.w(viewModel)
                            // reports a change or nothing but empty was read.
                            onPurchase = CatalogueCallbackLambda(viewModel, 1)
                            composer.q(onPurchase)
                        }
                        // The image map is read under the key "colonies". A missing key yields
                        // null, which the nullable DashboardImage cast accepts, but a value of
                        // another type throws.
                        ColonyScreenKt.CatalogueItemCard(catalogue, purchasing, onPurchase as a42, (images.value as Map<*, *>)["colonies"] as DashboardImage?, composer, 0)
                        composer.E()
                    } else {
                        if (state !is ColonyCatalogueState.Error) {
                            // Any other subtype of ColonyCatalogueState ends in the thrown
                            // noBranchMatched result.
                            throw ComposerGroups.noBranchMatched(composer, -1279418418)
                        }
                        composer.K(-1006725644)
                        val message = state.message
                        val viewModelChanged = composer.w(viewModel)
                        var retry = composer.v()
                        if (viewModelChanged || retry === empty) {
                            // The retry for the error message is a ScreenActionLambda with case 5
                            // on the view model.
                            retry = ScreenActionLambda(viewModel, 5)
                            composer.q(retry)
                        }
                        ErrorMessageKt.ErrorMessage(message, retry as k32, null, composer, 0)
                        composer.E()
                    }
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit.a
            }
            4 -> {
                val viewModel = capture0 as CommissionViewModel
                val commissionState = capture1 as State<Any?>
                val images = capture2 as State<Any?>
                val padding = p1 as mt3
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.J(padding)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // The full padding object goes to kt3.f, and the result then fills the
                    // available size.
                    val boxModifier = n05.`fillMaxSize$default`(kt3.f(modifier, padding), 0.0f, 1, null)
                    // Emit the Box layout node
                    val measurePolicy = iz.c(alignment, false)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = gp0.c(composer, boxModifier)
                    val factory = androidx.compose.ui.node.c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(factory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, localMap)
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, compositeKeyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // Reads and casts the commission state, and throws if it is not a
                    // CommissionState.
                    val state = commissionState.value as CommissionState
                    if (state is CommissionState.Idle) {
                        composer.K(-1188043416)
                        Placeholders.ShimmerBox(0, 0, composer, null)
                        composer.E()
                    } else if (state is CommissionState.Content) {
                        composer.K(1825431969)
                        // The "history" entry of the image map is looked up, and a missing key
                        // gives a null image.
                        val image = (images.value as Map<*, *>)["history"] as DashboardImage?
                        val viewModelChanged = composer.w(viewModel)
                        var goToPage = composer.v()
                        if (viewModelChanged || goToPage === empty) {
                            // goToPage is passed as m32 and retry as k32 to CommissionDetails.
                            // Both are stored separately, each with its own composer.w check on
                            // the same view model.
                            goToPage = viewModel::goToPage
                            composer.q(goToPage)
                        }
                        val retryChanged = composer.w(viewModel)
                        var retry = composer.v()
                        if (retryChanged || retry === empty) {
                            retry = viewModel::retry
                            composer.q(retry)
                        }
                        CommissionScreenKt.CommissionDetails(state, image, goToPage as m32, retry as k32, composer, 0)
                        composer.E()
                    } else {
                        if (state !is CommissionState.Error) {
                            // A CommissionState other than Idle, Content or Error throws through
                            // noBranchMatched.
                            throw ComposerGroups.noBranchMatched(composer, -1188045096)
                        }
                        composer.K(1825775263)
                        val message = state.message
                        val viewModelChanged = composer.w(viewModel)
                        var reload = composer.v()
                        if (viewModelChanged || reload === empty) {
                            // In the error state the reload action is a RetryActionLambda with
                            // case 4, not viewModel::retry as in the Content branch.
                            reload = RetryActionLambda(viewModel, 4)
                            composer.q(reload)
                        }
                        ErrorMessageKt.ErrorMessage(message, reload as k32, null, composer, 0)
                        composer.E()
                    }
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit.a
            }
            5 -> {
                val content = capture0 as ReferralState.Content
                val onLevelSelected = capture1 as m32
                val selectedLevel = capture2 as oc3
                val composer = p2 as Composer
                val changed = p3 as Int
                // This case reads no padding argument and does no bit merge. It applies the same
                // 0x11 against 16 test as case 1.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The Box modifier comes from ReferralScreen.levelSpacing with argument 4
                    // applied to the base modifier.
                    val boxModifier = ReferralScreen.levelSpacing(4, composer, modifier)
                    // Emit the Box layout node
                    val measurePolicy = iz.c(alignment, false)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = gp0.c(composer, boxModifier)
                    val factory = androidx.compose.ui.node.c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(factory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, localMap)
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, compositeKeyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // The tab list comes from content.team.levels, and the selected index is read
                    // from selectedLevel.d().
                    val levels: List<LevelSummary> = content.team.levels
                    val selectedIndex = selectedLevel.d()
                    // Kotlin's or on Booleans does not short-circuit, so composer.J and composer.w
                    // both run on every pass.
                    val invalid = composer.J(onLevelSelected) or composer.w(content)
                    var onSelect = composer.v()
                    if (invalid || onSelect === empty) {
                        // The selection callback captures onLevelSelected, content and
                        // selectedLevel, and is rebuilt when either check reports a change.
                        onSelect = LevelSelectLambda(onLevelSelected, content, selectedLevel)
                        composer.q(onSelect)
                    }
                    // LevelTabs runs inside the Box, before composer.r closes it.
                    ReferralScreenKt.LevelTabs(levels, selectedIndex, onSelect as m32, composer, 0)
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit.a
            }
            6 -> {
                val viewModel = capture0 as MyTeamViewModel
                val teamState = capture1 as MutableState<Any?>
                val images = capture2 as State<Any?>
                val padding = p1 as mt3
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.J(padding)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // As in case 4, the whole padding is applied with kt3.f before filling the
                    // size.
                    val boxModifier = n05.`fillMaxSize$default`(kt3.f(modifier, padding), 0.0f, 1, null)
                    // Emit the Box layout node
                    val measurePolicy = iz.c(alignment, false)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = gp0.c(composer, boxModifier)
                    val factory = androidx.compose.ui.node.c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(factory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, localMap)
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, compositeKeyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // Reads the team state and throws ClassCastException if it is not a
                    // TeamUiState.
                    val state = teamState.value as TeamUiState
                    if (state is TeamUiState.Idle) {
                        composer.K(-1028661343)
                        // The Idle state shows only a list skeleton.
                        Placeholders.ShimmerListSkeleton(0, composer, null)
                        composer.E()
                    } else if (state is TeamUiState.Loaded) {
                        composer.K(-1028659201)
                        // The "team" entry of the image map is used, and a missing key gives null.
                        val image = (images.value as Map<*, *>)["team"] as DashboardImage?
                        val viewModelChanged = composer.w(viewModel)
                        var selectLevel = composer.v()
                        if (viewModelChanged || selectLevel === empty) {
                            // Three references are stored for the Loaded branch: selectLevel and
                            // goToPage as m32, retryMembers as k32. Each has its own
                            // composer.w(viewModel) check.
                            selectLevel = viewModel::selectLevel
                            composer.q(selectLevel)
                        }
                        val retryChanged = composer.w(viewModel)
                        var retryMembers = composer.v()
                        if (retryChanged || retryMembers === empty) {
                            retryMembers = viewModel::retryMembers
                            composer.q(retryMembers)
                        }
                        val pageChanged = composer.w(viewModel)
                        var goToPage = composer.v()
                        if (pageChanged || goToPage === empty) {
                            goToPage = viewModel::goToPage
                            composer.q(goToPage)
                        }
                        TeamScreenKt.renderTeamContent(state, image, selectLevel as m32, retryMembers as k32, goToPage as m32, composer, 0)
                        composer.E()
                    } else {
                        // A TeamUiState that is not Idle, Loaded or Error throws through
                        // noBranchMatched.
                        if (state !is TeamUiState.Error) {
                            throw ComposerGroups.noBranchMatched(composer, -1028663171)
                        }
                        composer.K(-1028648429)
                        val message = state.message
                        val viewModelChanged = composer.w(viewModel)
                        var load = composer.v()
                        if (viewModelChanged || load === empty) {
                            // In the error state viewModel::load is the retry action, as in case
                            // 2.
                            load = viewModel::load
                            composer.q(load)
                        }
                        ErrorMessageKt.ErrorMessage(message, load as k32, null, composer, 0)
                        composer.E()
                    }
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit.a
            }
            7 -> {
                val progress = capture0 as mg
                val colors = capture1 as RankColors
                val shimmerOffset = capture2 as State<Any?>
                // The constraint scope is p1. Its a() value is the width that scales both the
                // shine and the knob.
                val constraints = p1 as rz
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same merge as the padding cases, but composer.J is asked about the constraints
                // object.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.J(constraints)) 4 else 2
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val maxWidth = constraints.a()
                    // The bar fills the height, and its width passes through n05.c with
                    // progress.b() as a Float, then is shaped by y19.f with dk4.a().
                    val barModifier = y19.f(n05.c(n05.`fillMaxHeight$default`(modifier, 0.0f, 1, null),
                            (progress.b() as Number).toFloat()), dk4.a())
                    val brushCompanion = Brush.a
                    // The bar is painted with a horizontal gradient from colors.gradientStart to
                    // colors.accent.
                    val barBackground = BackgroundModifiers.`background$default`(barModifier,
                            Brush.a.`horizontalGradient_8A_3gB4$default_2`(brushCompanion,
                                    bd0.g(arrayOf(Color.box_impl(colors.gradientStart), Color.box_impl(colors.accent))), 0.0f, 0.0f, 0, 14, null),
                            null, 0.0f, 6, null)
                    // Emit the Box layout node
                    val measurePolicy = iz.c(alignment, false)
                    val compositeKeyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val materialized = gp0.c(composer, barBackground)
                    val factory = androidx.compose.ui.node.c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(factory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, localMap)
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, compositeKeyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // The shine is drawn only when progress exceeds 0.04. At or below that, an
                    // empty group with key -1878989724 keeps the group structure matched.
                    if ((progress.b() as Number).toFloat() > 0.04f) {
                        composer.K(-1860086110)
                        val density = composer.k(kq0.h_2) as Density
                        // Filled width is progress times maxWidth; for example, 0.5 × 200 gives
                        // 100, which density.n1 then converts.
                        val filledWidth = (progress.b() as Number).toFloat() * maxWidth
                        // filledWidthPx scales the shimmer offset, so the highlight moves along
                        // only the filled part.
                        val filledWidthPx = density.n1(filledWidth)
                        val shineModifier = n05.`fillMaxSize$default`(modifier, 0.0f, 1, null)
                        // The shine gradient runs from Color.n to Color.g at alpha 0.45 and back
                        // to Color.n.
                        val shineColors = bd0.g(arrayOf(Color.box_impl(Color.n),
                                Color.box_impl(Color.`copy_wmQWz5c$default`(Color.g, 0.45f, 0.0f, 0.0f, 0.0f, 14, null)),
                                Color.box_impl(Color.n)))
                        // Offsets are packed as x in the high 32 bits and y in the low 32 bits
                        val start = (((shimmerOffset.value as Number).toFloat() * filledWidthPx - 60.0f).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL)
                        // The gradient spans 60 on each side of shimmer × filledWidthPx, with y =
                        // 0. For example, shimmer 0.5 and filledWidthPx 400 give a start x of 140
                        // and an end x of 260.
                        val end = (((shimmerOffset.value as Number).toFloat() * filledWidthPx + 60.0f).toRawBits().toLong() shl 32) or
                                (0.0f.toRawBits().toLong() and 0xffffffffL)
                        // The shine is a child Box that fills the bar, so it only covers the
                        // filled region.
                        iz.a(0, composer,
                                BackgroundModifiers.`background$default`(shineModifier,
                                        Brush.a.`linearGradient_mHitzGk$default`(brushCompanion, shineColors, start, end, 0, 8, null),
                                        null, 0.0f, 6, null))
                    } else {
                        composer.K(-1878989724)
                    }
                    // One E serves both branches above, because each branch opens exactly one
                    // group with composer.K.
                    composer.E()
                    // Closes the bar node before the knob, so the knob is emitted after the bar
                    // rather than inside it.
                    composer.r()
                    // The knob has a lower threshold, 0.02, than the shine, so for progress
                    // between 0.02 and 0.04 the knob shows without the shine.
                    if ((progress.b() as Number).toFloat() > 0.02f) {
                        composer.K(-511297205)
                        // Knob x equals progress times maxWidth. It is shifted left by 12 and down
                        // by 2 through ko3.b; for example, 0.5 × 200 gives x 88.
                        val knobX = (progress.b() as Number).toFloat() * maxWidth
                        // The knob is sized with n05.f at 12.0f, shaped with dk4.a and filled with
                        // Color.g at alpha 0.9.
                        val knobModifier = y19.f(n05.f(ko3.b(modifier, knobX - 12.0f, 2.0f), 12.0f), dk4.a)
                        iz.a(0, composer,
                                BackgroundModifiers.`background_bw27NRU$default`(knobModifier,
                                        Color.`copy_wmQWz5c$default`(Color.g, 0.9f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null))
                    } else {
                        composer.K(-530960598)
                    }
                    composer.E()
                } else {
                    composer.C()
                }
                return Unit.a
            }
            else -> {
                // Reached for every caseId not listed above, so any unknown id expects a
                // RankColors, a String and a k32 as captures.
                val colors = capture0 as RankColors
                val label = capture1 as String
                val onClick = capture2 as k32
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Draws a full-width gb5.a surface spaced by levelSpacing(1), with
                    // dk4.b(14.0f) as shape. Its fill is colors.accent at alpha 0.14, and its
                    // border comes from y19.d(colors.outline, 1.0f). The label and onClick are
                    // passed on only through LabelContentLambda with case 2, which im0.b wraps
                    // with its own key.
                    gb5.a(ReferralScreen.levelSpacing(1, composer, n05.`fillMaxWidth$default`(modifier, 0.0f, 1, null)), dk4.b(14.0f),
                            Color.`copy_wmQWz5c$default`(colors.accent, 0.14f, 0.0f, 0.0f, 0.0f, 14, null), 0L, 0.0f, 0.0f,
                            y19.d(colors.outline, 1.0f), im0.b(-164238082, LabelContentLambda(colors, label, onClick, 2), composer), composer, 12582912, 56)
                } else {
                    composer.C()
                }
                return Unit.a
            }
        }
    }

}
