/*
 * Implements one three-argument function type whose behavior is chosen by an integer tag: kinds 0
 * through 8 emit composable UI for a screen section, and any other kind builds a pointer-input
 * Modifier. Two untyped payloads, first and second, are cast inside the chosen case; p2 is always
 * cast to the Composer, and p3, where read, to the changed-flags Int. Most section cases wrap
 * their content in one repeated layout-node sequence on the composer. Values kept between calls
 * are read with composer.v() and stored with composer.q(), and Composer.Empty means nothing is
 * stored yet.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.text.font.FontWeight
import com.app.beenoor.data.network.models.CommunityMentionUser
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.LifetimeTotals
import com.app.beenoor.data.network.models.PayoutAccount
import com.app.beenoor.data.network.models.TeamDetailData
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.mutableStateOf

// Content lambdas sharing one class; [kind] selects which content is emitted.
class ContentLambda2 : (Any?, Any?, Any?) -> Any? {
    /**
     * Case selector for invoke: 0 to 8 each have their own case, and every other value, including
     * the 9 set by the PointerTarget constructor, runs the else case.
     */
    val kind: Int
    /**
     * Payloads whose required types depend on kind; a value of the wrong type fails with
     * ClassCastException only when invoke casts it, not at construction.
     */
    val first: Any?
    val second: Any?

    constructor(second: Function1<*, *>, first: PointerTarget) {
        kind = 9
        this.second = second
        this.first = first
    }

    /**
     * Cases 0 to 8 return Unit, while the else case returns the Modifier built by lb5.a, so a
     * caller must know which kind it holds to use the result.
     */
    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?
    ): Any? {
        val kind = this.kind
        // Sentinel compared against composer.v() results to detect that no value has been stored
        // in that slot yet.
        val empty = Composer.Empty
        val boxAlignment = Alignment.a.a
        val modifier = Modifier
        val first = this.first
        val second = this.second

        when (kind) {
            0 -> {
                val state = first as MentionPicker.State
                val onMentionClick = second as Function1<*, *>
                val composer = p2 as Composer
                // Case 0 does not go through the composer.p check and has no composer.C() path, so
                // it emits its padded column on every call and reads no p3.
                val columnModifier = Modifier.padding(10.dp, 8.dp, 10.dp)
                val measurePolicy = hf0.a(zl.c, Alignment.a.m, composer, 0)
                val keyHash = composer.l().hashCode()
                val localMap = composer.n()
                val materialized = gp0.c(composer, columnModifier)
                val factory = androidx.compose.ui.node.c.a.b_3
                if (composer.j() == null) {
                    bo0.a()
                }
                // Node sequence shared with cases 2, 4, 5, 6 and 8: composer.A() opens it, the
                // factory is passed to composer.x only when composer.f() is true and composer.o()
                // is called otherwise, then dx5 receives the measure policy, local map, key hash
                // and materialized modifier under the c.a keys, and composer.r() closes it after
                // the children.
                composer.A()
                if (composer.f()) {
                    composer.x(factory)
                } else {
                    composer.o()
                }
                dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                dx5.b(composer, androidx.compose.ui.node.c.a.e_2, localMap)
                dx5.b(composer, androidx.compose.ui.node.c.a.g, keyHash)
                dx5.a(composer, androidx.compose.ui.node.c.a.h)
                dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                // Every composer.K call in this class is closed by a composer.E before its case
                // returns; here the pair surrounds the whole loop, so add or remove them together.
                composer.K(534595581)
                // The rows come from hd0.K(state.mentionUsers, 5), not from the list directly.
                for (user: CommunityMentionUser in hd0.K(state.mentionUsers, 5)) {
                    // Kotlin's or evaluates both calls, so composer.J always runs for
                    // onMentionClick and for user; the stored CallbackLambda(4, onMentionClick,
                    // user) is reused unless either reports true or nothing is stored, so each
                    // row's click stays bound to its own user.
                    val changed = composer.J(onMentionClick) or composer.J(user)
                    var onClick = composer.v()
                    if (changed || onClick === empty) {
                        onClick = CallbackLambda(4, onMentionClick, user)
                        composer.q(onClick)
                    }
                    MentionViews.mentionUserRow(user, onClick as Function0<*>, composer, 0)
                }
                composer.E()
                composer.r()
                return Unit
            }
            1 -> {
                val list = first as List<*>
                val onEvent = second as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Check shared by cases 1 to 8: bit 0 of changed is the first argument, and the
                // second is false only when bits 0 and 4 together read 16. Example: changed = 16
                // gives (0, false), 17 gives (1, true), 0 gives (0, true). When composer.p returns
                // false, composer.C() is called instead of emitting content.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    ListViews.entryList(list, onEvent, SlotModifiers.modifierFor(4, composer, modifier), composer, 0)
                } else {
                    composer.C()
                }
                return Unit
            }
            2 -> {
                val images = first as Map<*, *>
                val onClick = second as Function0<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // SlotModifiers.modifierFor gets a different first argument per case (4, 2, 1,
                    // 0, 0, 1 in cases 1, 2, 4, 5, 6, 8), always applied to the plain Modifier.
                    val boxModifier = SlotModifiers.modifierFor(2, composer, modifier)
                    // Cases 2, 4, 5, 6 and 8 build their measure policy from iz.c with the shared
                    // boxAlignment and false, whereas case 0 uses hf0.a with Alignment.a.m.
                    val measurePolicy = iz.c(boxAlignment, false)
                    val keyHash = composer.l().hashCode()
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
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, keyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // A missing "promo" key gives null, which the nullable cast passes through to
                    // promoBanner; a present value of another type throws ClassCastException.
                    DashboardViews.promoBanner(images["promo"] as DashboardImage?, onClick, composer, 0)
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit
            }
            3 -> {
                val state = first as ContinueAction.State
                val colors = second as AppColors
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // isLoading chooses between an indicator on n05.f(modifier, 16.0f) in
                    // colors.indicatorColor and a bold "Continue" label styled from the Typography
                    // read through composer.k(xu5.a); each arm opens its own composer.K group with
                    // a different constant.
                    if (state.isLoading) {
                        composer.K(-1940440212)
                        q84.a(n05.f(modifier, 16.0f), colors.indicatorColor, 2.0f, 0L, 0, 0.0f, composer, 390, 56)
                        composer.E()
                    } else {
                        composer.K(-1940221910)
                        val style = (composer.k(xu5.a) as Typography).m
                        bk5.b("Continue", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 1572870, 0, 131006)
                        composer.E()
                    }
                } else {
                    composer.C()
                }
                return Unit
            }
            4 -> {
                val state = first as ItemsScreen.State
                val onEvent = second as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = SlotModifiers.modifierFor(1, composer, modifier)
                    val measurePolicy = iz.c(boxAlignment, false)
                    val keyHash = composer.l().hashCode()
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
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, keyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    ItemsViews.itemsSection(state.items, onEvent, composer, 0)
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit
            }
            5 -> {
                val data = first as TeamDetailData
                val image = second as DashboardImage
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = SlotModifiers.modifierFor(0, composer, modifier)
                    val measurePolicy = iz.c(boxAlignment, false)
                    val keyHash = composer.l().hashCode()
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
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, keyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // Cases 4, 5, 6 and 8 differ only in the modifierFor argument and the single
                    // child call; cases 5 and 8 hand both payloads straight to their card.
                    TeamDetailViews.teamDetailCard(data, image, composer, 0)
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit
            }
            6 -> {
                val state = first as OptionsScreen.State
                val onClick = second as Function0<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = SlotModifiers.modifierFor(0, composer, modifier)
                    val measurePolicy = iz.c(boxAlignment, false)
                    val keyHash = composer.l().hashCode()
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
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, keyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    OptionsViews.optionsSection(state.options, onClick, composer, 0)
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit
            }
            7 -> {
                val state = first as PayoutAccounts.State
                val accounts: List<PayoutAccount> = state.accounts
                val onAdd = second as Function0<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The first argument is maxAccounts minus the current count, and canAdd holds
                    // only while the count is below the limit: 3 accounts with a limit of 5 pass 2
                    // and true, 5 of 5 pass 0 and false, 6 of 5 pass -1 and false. The call places
                    // composer and onAdd between the count and the flag.
                    val size = accounts.size
                    val maxAccounts = state.maxAccounts
                    val canAdd = size < maxAccounts
                    PayoutAccountViews.addAccountItem(maxAccounts - accounts.size, 0, composer, onAdd, canAdd)
                } else {
                    composer.C()
                }
                return Unit
            }
            8 -> {
                val totals = first as LifetimeTotals
                val image = second as DashboardImage
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val boxModifier = SlotModifiers.modifierFor(1, composer, modifier)
                    val measurePolicy = iz.c(boxAlignment, false)
                    val keyHash = composer.l().hashCode()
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
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, keyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    LifetimeTotalsViews.lifetimeTotalsCard(totals, image, composer, 0)
                    composer.r()
                } else {
                    composer.C()
                }
                return Unit
            }
            else -> {
                // Else case, reached by kind 9 and by any value outside 0 to 8: it reads no p3,
                // runs no composer.p check, and returns a Modifier instead of Unit.
                val onUpdate = second as Function1<*, *>
                val target = first as PointerTarget
                val composer = p2 as Composer
                composer.K(-102778667)
                // The sf4(composer.m()) scope is stored only when the slot is Empty; no input is
                // compared, so later calls keep the first one even when onUpdate or target change.
                var scope = composer.v()
                if (scope === empty) {
                    val context = composer.m()
                    val canceller = sf4(context)
                    composer.q(canceller)
                    scope = canceller
                }
                val coroutineScope = scope as vv0
                // The MutableState holder starts at null and is likewise created once;
                // KeyedStateEffect and PointerStateHandler both receive this same instance, which
                // is how they share values.
                var holder = composer.v()
                if (holder === empty) {
                    holder = mutableStateOf<Any?>(null)
                    composer.q(holder)
                }
                val state = holder as MutableState<Any?>
                // latestOnUpdate comes from r35.e rather than from onUpdate directly, and it is
                // one of the three inputs that decide whether the handler is rebuilt.
                val latestOnUpdate = r35.e(onUpdate, composer)
                val targetChanged = composer.J(target)
                var effect = composer.v()
                // KeyedStateEffect(state, target) is rebuilt only when composer.J reports a new
                // target or nothing is stored, then passed to zj1.a together with target.
                if (targetChanged || effect === empty) {
                    effect = KeyedStateEffect(state, target)
                    composer.q(effect)
                }
                zj1.a(target, effect as Function1<*, *>, composer)
                // composer.w is used for the scope and composer.J for target and latestOnUpdate;
                // with or, all three run, and any true result replaces the stored
                // PointerStateHandler.
                val handlerChanged = composer.w(coroutineScope) or composer.J(target) or composer.J(latestOnUpdate)
                var handler = composer.v()
                if (handlerChanged || handler === empty) {
                    handler = PointerStateHandler(coroutineScope, state, target, latestOnUpdate)
                    composer.q(handler)
                }
                val result = lb5.a(modifier, target, handler as PointerInputEventHandler)
                composer.E()
                return result
            }
        }
    }

    /**
     * General constructor: kind picks the invoke case, and the caller must supply first and
     * second, in that order, of the types that case casts to.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }
}
