/*
 * Runs one of several Compose bodies or a coroutine launch from a single two-argument invoke,
 * using the kind and three values fixed at construction. Some branches cast their values and hand
 * them to a named screen composable. Others build the layout inline by emitting nodes through the
 * Composer and adding text, icons, buttons and dividers as children. Kind 10 is not composable and
 * launches an OffsetAnimator.AnimateJob on a captured scope. All four fields are vals, so one
 * instance always repeats the same branch with the same captured data, and only the two invoke
 * arguments change between calls.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.c

import androidx.compose.ui.text.font.FontWeight
import com.app.beenoor.data.network.models.CommunityButton
import com.app.beenoor.data.network.models.CommunityChannel
import com.app.beenoor.data.network.models.DepositItem
import com.app.beenoor.data.network.models.LevelSummary
import com.app.beenoor.data.network.models.PayoutAccount
import com.app.beenoor.data.network.models.SalaryStatus

/**
 * Composable bodies shared by several screens; [kind] selects which body runs
 * and [first], [second] and [third] hold the values it captured.
 */
class ScreenContentLambda3 : a42 {
    /**
     * Set once by the constructor that ran. invoke reads it on every call, so an instance can
     * never switch to another branch.
     */
    @JvmField val kind: Int
    /**
     * Its expected type depends on kind: Modifier for 0, 3 and 6; String for 1; RankColors for 2
     * and 11; DepositItem for 4; k32 for 5, 7 and 8; LevelSummary for 9; vv0 for 10; SalaryStatus
     * for 12; and List<PayoutAccount> for any other kind.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(second: Any?, third: k32?, first: Modifier?, ignored: Int, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * Stores the three captured values in the same order they are passed, with no checks. Casting
     * happens only later, in invoke.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Stores exactly what the four-argument constructor stores. The extra Int only gives a
     * different signature and is dropped.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Each kind casts first, second, third, p1 and p2 to fixed types. A value of the wrong type
     * throws ClassCastException before anything is drawn. Any kind outside 0..12, including
     * negatives, falls through to the payout-account branch. Every branch returns Unit.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These three values are read on every call, even by branches that only delegate.
        // columnAlignment is used by kinds 4 and 9, rowAlignment by kinds 2, 9 and 11, and
        // baseModifier by every inline layout branch.
        val columnAlignment = Alignment.a.m
        val rowAlignment = Alignment.a.k
        val baseModifier = Modifier.a.v
        when (kind) {
            0 -> {
                val modifier = first as Modifier
                val alignment = second as Alignment
                val content = third as ComposableLambda
                val composer = p1 as Composer
                p2 as Int
                // p2 is cast to Int only to check its type, and its value is dropped. The screen
                // receives the constant nf.C(3073) instead. Every other delegating kind does the
                // same with nf.C(1).
                ScreenContent(modifier, alignment, content, composer, nf.C(3073))
            }
            1 -> {
                val text = first as String
                val colors = second as RankColors
                val onTextChange = third as m32
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is bit 0 of changed. The second is true unless the low two
                // bits equal 2: for changed = 2 it is false, and for 0, 1 or 3 it is true. When
                // composer.p returns false, the else arm calls composer.C and nothing is drawn.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val padded = kt3.h(baseModifier, 16.0f, 11.0f)
                    val boxPolicy = iz.c(Alignment.a.d, false)
                    // keyHash, localMap and nodeModifier are all taken before composer.A. They
                    // feed the dx5 calls that follow the node's creation or reuse.
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val nodeModifier = gp0.c(composer, padded)
                    val nodeFactory = c.a.b_3
                    // Emit the layout node that hosts the placeholder and the text field.
                    if (composer.j() == null) {
                        // When composer.j() returns null, bo0.a() runs and a NullPointerException
                        // is then thrown, before composer.A. The same guard comes before every
                        // node in this class.
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    // When composer.f() is true, a new node is made from nodeFactory through
                    // composer.x. Otherwise composer.o() runs. Either way the five dx5 calls below
                    // then apply policy, locals, key hash, hook and modifier in that fixed order.
                    if (composer.f()) {
                        composer.x(nodeFactory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, c.a.f_3, boxPolicy)
                    dx5.b(composer, c.a.e_2, localMap)
                    dx5.b(composer, c.a.g, keyHash)
                    dx5.a(composer, c.a.h)
                    dx5.b(composer, c.a.d_3, nodeModifier)
                    // Each arm opens a group with its own key through composer.K, and composer.E
                    // on the next line closes whichever one was opened. Keeping one K per arm and
                    // a single E after the if keeps the two paths balanced.
                    if (text.length == 0) {
                        composer.K(268809441)
                        val placeholderStyle = (composer.k(xu5.a) as Typography).k
                        // The placeholder uses textMuted with alpha 0.7f. Mask 14 keeps red, green
                        // and blue at their defaults, so only alpha changes.
                        bk5.b("Write a message\u2026", null,
                                Color.`copy_wmQWz5c$default`(colors.textMuted, 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, composer, 6, 0, 131066)
                    } else {
                        composer.K(245497689)
                    }
                    composer.E()
                    val fieldModifier = n05.`fillMaxWidth$default`(baseModifier, 0.0f, 1, null)
                    // Starts from the same Typography.k style as the placeholder, replacing only
                    // the color with colors.text and setting the value from il5.c(20). The large
                    // mask 16646142 leaves every other field at its default.
                    val textStyle = bl5.`copy_p1EtxEg$default`((composer.k(xu5.a) as Typography).k, colors.text, 0L, null, null, null, null,
                            null, 0L, null, null, null, 0L, null, null, null, 0, 0, il5.c(20), null, null, null, 0,
                            0, null, 16646142, null)
                    val cursorColor = colors.accent
                    // The cursor brush is built from colors.accent, the same accent used elsewhere
                    // in this class.
                    val cursorBrush = p45(cursorColor, null)
                    val capitalization = so2.f
                    val imeAction = pe2.d
                    // The field shows the captured text. This instance holds no editable copy, so
                    // new input shows up only when a new instance is built with a different first.
                    // Keystrokes go out through onTextChange.
                    lu.b(text, onTextChange, fieldModifier, false, false, textStyle,
                            to2(capitalization, null, 0, imeAction, null, null, null, 118, null), null,
                            false, 5, 0, null, null, null, cursorBrush, null, composer, 806879616, 0, 48536)
                    composer.r()
                } else {
                    // Taken when composer.p returned false. No node or child is emitted on this
                    // pass.
                    composer.C()
                }
            }
            2 -> {
                val colors = first as RankColors
                val channel = second as CommunityChannel
                val onInvest = third as k32
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val fullWidth = n05.`fillMaxWidth$default`(baseModifier, 0.0f, 1, null)
                    // The full-width row is tinted from c66.a.a(composer).e_2 before padding, so
                    // the tint also covers the 14 by 12 padding area.
                    val tinted = xp8.n(fullWidth, c66.a.a(composer).e_2)
                    val padded = kt3.h(tinted, 14.0f, 12.0f)
                    val rowPolicy = nk4.a(zl.a, rowAlignment, composer, 48)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val nodeModifier = gp0.c(composer, padded)
                    val nodeFactory = c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(nodeFactory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, c.a.f_3, rowPolicy)
                    dx5.b(composer, c.a.e_2, localMap)
                    dx5.b(composer, c.a.g, keyHash)
                    dx5.a(composer, c.a.h)
                    dx5.b(composer, c.a.d_3, nodeModifier)
                    val icon = vz2.a()
                    val iconTint = colors.highlight
                    pc2.a(icon, null, n05.f(baseModifier, 20.0f), iconTint, composer, 432, 0)
                    ym3.d(composer, n05.i(10.0f))
                    val blockedReason = channel.blockedReason
                    // Only null selects the default text. An empty blockedReason is shown as it
                    // is, which draws an empty text.
                    val message = if (blockedReason == null) "You can read this channel, but not post in it."
                            else blockedReason
                    val messageStyle = (composer.k(xu5.a) as Typography).l
                    val lineHeight = il5.c(17)
                    val messageColor = colors.text
                    // With weight 1.0f the message takes the width the icon, spacer and optional
                    // button leave, so long text wraps rather than pushing the button out of the
                    // row.
                    bk5.b(message, `weight$default`(rk4.a, baseModifier, 1.0f, false, 2, null), messageColor, 0L, null, null, null, 0L,
                            null, null, lineHeight, 0, false, 0, 0, null, messageStyle, composer, 0, 48, 129016)
                    // The button is emitted only when needsInvestment is true. onInvest becomes
                    // its click action, and its content comes from
                    // CommunitySingletons.buttonContent.
                    if (channel.needsInvestment) {
                        composer.K(-112810692)
                        ym3.d(composer, n05.i(10.0f))
                        val buttonColor = colors.accent
                        // The button colors pair colors.accent with Color.g. The two 0L values
                        // leave the other slots at their defaults.
                        val buttonColors = y10.a(buttonColor, Color.g, 0L, 0L, composer, 12)
                        val buttonPadding = kt3.b(14.0f, 6.0f)
                        h20.a(onInvest, null, false, dk4.b(12.0f), buttonColors, null, null, buttonPadding,
                                CommunitySingletons.buttonContent, composer, 817889280, 358)
                    } else {
                        composer.K(-170466414)
                    }
                    composer.E()
                    composer.r()
                } else {
                    composer.C()
                }
            }
            3 -> {
                val button = second as CommunityButton
                val onClick = third as k32
                val modifier = first as Modifier
                val composer = p1 as Composer
                p2 as Int
                CommunityUi(button, onClick, modifier, composer, nf.C(1))
            }
            4 -> {
                val item = first as DepositItem
                val colors = second as RankColors
                val actionTarget = third as bc0
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val columnPolicy = hf0.a(zl.c, columnAlignment, composer, 0)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val nodeModifier = gp0.c(composer, baseModifier)
                    val nodeFactory = c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(nodeFactory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, c.a.f_3, columnPolicy)
                    dx5.b(composer, c.a.e_2, localMap)
                    dx5.b(composer, c.a.g, keyHash)
                    dx5.a(composer, c.a.h)
                    dx5.b(composer, c.a.d_3, nodeModifier)
                    val methodLabel = item.methodLabel
                    // Each optional row follows the same pattern: a null value opens an empty
                    // group with one key, and a present value opens a group with the next key and
                    // draws the row plus a divider. For example, a null methodLabel emits only
                    // group 60751143.
                    if (methodLabel == null) {
                        composer.K(60751143)
                    } else {
                        composer.K(60751144)
                        DetailRow("Method", methodLabel, false, null, composer, 390, 8)
                        ce1.a(null, colors.divider, 0.0f, composer, 0, 3)
                    }
                    composer.E()
                    var bankName = item.bankName
                    // A bankName that is null or for which b95.u returns true is reset to null, so
                    // only one null check decides whether the row appears.
                    if (bankName == null || b95.u(bankName)) {
                        bankName = null
                    }
                    if (bankName == null) {
                        composer.K(60959401)
                    } else {
                        composer.K(60959402)
                        DetailRow("Bank", bankName, false, null, composer, 390, 8)
                        ce1.a(null, colors.divider, 0.0f, composer, 0, 3)
                    }
                    composer.E()
                    var accountName = item.accountName
                    if (accountName == null || b95.u(accountName)) {
                        accountName = null
                    }
                    // composer.v() returns this sentinel when nothing is stored in the slot yet.
                    // Comparing against it makes the first pass always create the lambda.
                    val empty = Composer.a.a
                    if (accountName == null) {
                        composer.K(61169736)
                    } else {
                        composer.K(61169737)
                        // Kotlin's Boolean or evaluates both sides, so composer.w and composer.J
                        // both run on every pass even when the first already returns true.
                        val shouldCreate = composer.w(actionTarget) or composer.J(accountName)
                        var remembered = composer.v()
                        if (shouldCreate || remembered === empty) {
                            // Rebuilt only when shouldCreate is true or the slot is empty, then
                            // stored with composer.q. Later passes with the same actionTarget and
                            // accountName reuse the stored lambda.
                            remembered = CapturedActionLambda(2, actionTarget, accountName)
                            composer.q(remembered)
                        }
                        DetailRow("Account name", accountName, false, remembered as k32, composer, 6, 4)
                        ce1.a(null, colors.divider, 0.0f, composer, 0, 3)
                    }
                    composer.E()
                    var accountNumber = item.accountNumber
                    if (accountNumber == null || b95.u(accountNumber)) {
                        accountNumber = null
                    }
                    // The account number is the last row, so unlike the rows above it gets no
                    // divider. Each arm here closes its own group with composer.E.
                    if (accountNumber == null) {
                        composer.K(61411939)
                        composer.E()
                    } else {
                        composer.K(61411940)
                        val shouldCreate = composer.w(actionTarget) or composer.J(accountNumber)
                        var remembered = composer.v()
                        if (shouldCreate || remembered === empty) {
                            // Built like the account-name action, but with ClickActionLambda kind
                            // 9 and accountNumber as the captured value.
                            remembered = ClickActionLambda(9, actionTarget, accountNumber)
                            composer.q(remembered)
                        }
                        DetailRow("Account number", accountNumber, false, remembered as k32, composer, 6, 4)
                        composer.E()
                    }
                    composer.r()
                } else {
                    composer.C()
                }
            }
            5 -> {
                val onBack = first as k32
                val onDone = second as k32
                val viewModel = third as DeviceSettingsViewModel
                val composer = p1 as Composer
                p2 as Int
                DevicesScreen(onBack, onDone, viewModel, composer, nf.C(1))
            }
            6 -> {
                val message = second as String
                val onRetry = third as k32
                val modifier = first as Modifier
                val composer = p1 as Composer
                p2 as Int
                ErrorMessage(message, onRetry, modifier, composer, nf.C(1))
            }
            7 -> {
                val onBack = first as k32
                val onDone = second as k32
                val viewModel = third as PasswordResetViewModel
                val composer = p1 as Composer
                p2 as Int
                PasswordResetScreen(onBack, onDone, viewModel, composer, nf.C(1))
            }
            8 -> {
                val onBack = first as k32
                val onDone = second as k32
                val viewModel = third as SignInViewModel
                val composer = p1 as Composer
                p2 as Int
                OtpChallengeScreen(onBack, onDone, viewModel, composer, nf.C(1))
            }
            9 -> {
                val summary = first as LevelSummary
                val colors = second as RankColors
                val progress = third as State<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // Opens a column padded by 13.0f on every side. The header row, spacers,
                    // progress track, divider and the two AmountRows below are all its children.
                    val padded = kt3.g(baseModifier, 13.0f)
                    val columnPolicy = hf0.a(zl.c, columnAlignment, composer, 0)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val columnModifier = gp0.c(composer, padded)
                    val nodeFactory = c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(nodeFactory)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = c.a.f_3
                    dx5.b(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = c.a.e_2
                    dx5.b(composer, setLocalMap, localMap)
                    val setKeyHash = c.a.g
                    dx5.b(composer, setKeyHash, keyHash)
                    val reuseHook = c.a.h
                    dx5.a(composer, reuseHook)
                    val setModifier = c.a.d_3
                    dx5.b(composer, setModifier, columnModifier)
                    // The header row is nested inside the open column. nodeFactory from above is
                    // reused for this node and for the track.
                    val rowPolicy = nk4.a(zl.a, rowAlignment, composer, 48)
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocalMap = composer.n()
                    val rowModifier = gp0.c(composer, baseModifier)
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(nodeFactory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, setMeasurePolicy, rowPolicy)
                    dx5.b(composer, setLocalMap, rowLocalMap)
                    // wn3.l takes the place of the separate key-hash and hook calls used in the
                    // first node. This branch has three composer.A calls and three composer.r
                    // calls, which nest the row and track inside the column.
                    wn3.l(rowKeyHash, composer, setKeyHash, composer, reuseHook)
                    dx5.b(composer, setModifier, rowModifier)
                    // The chip gets rounded corners from dk4.b(8.0f) and the colors.chip color,
                    // and its content is a LevelContentLambda of kind 12 that captures summary and
                    // colors.
                    gb5.a(null, dk4.b(8.0f), colors.chip, 0L, 0.0f, 0.0f, null,
                            im0.b(127224702, LevelContentLambda(12, summary, colors), composer), composer, 12582912, 121)
                    // A weighted spacer pushes the member ratio to the far end of the header row.
                    ym3.d(composer, `weight$default`(rk4.a, baseModifier, 1.0f, false, 2, null))
                    // For 3 active members out of 5, the text is "3/5". Neither value is checked,
                    // so 7/5 is shown as it is.
                    val memberRatio = "${summary.activeMembers}/${summary.members}"
                    val typographyLocal = xu5.a
                    val ratioStyle = (composer.k(typographyLocal) as Typography).o
                    bk5.b(memberRatio, null, colors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ratioStyle, composer, 0,
                            0, 131066)
                    // Closes the header row. The spacers and texts that follow are children of the
                    // column.
                    composer.r()
                    ym3.d(composer, n05.d(baseModifier, 10.0f))
                    val memberCount = summary.members.toString()
                    val countStyle = (composer.k(typographyLocal) as Typography).f
                    val countWeight = FontWeight.Bold
                    bk5.b(memberCount, null, colors.text, 0L, null, countWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer,
                            1572864, 0, 131002)
                    // The label is singular only when members is exactly 1. For 0 or 2 it reads
                    // "members".
                    val memberLabel = if (summary.members == 1) "member" else "members"
                    val labelStyle = (composer.k(typographyLocal) as Typography).o
                    bk5.b(memberLabel, null, colors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                            0, 0, 131066)
                    ym3.d(composer, n05.d(baseModifier, 9.0f))
                    // Progress track; the fill width follows the animated progress value.
                    val trackModifier = BackgroundModifiers.`background_bw27NRU$default`(y19.f(n05.d(n05.`fillMaxWidth$default`(baseModifier, 0.0f, 1, null),
                            4.0f), dk4.b(2.0f)), Color.`copy_wmQWz5c$default`(colors.textMuted, 0.15f, 0.0f, 0.0f, 0.0f, 14, null),
                            null, 2, null)
                    val trackPolicy = iz.c(Alignment.a.a, false)
                    val trackKeyHash = composer.l().hashCode()
                    val trackLocalMap = composer.n()
                    val trackNodeModifier = gp0.c(composer, trackModifier)
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(nodeFactory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, setMeasurePolicy, trackPolicy)
                    dx5.b(composer, setLocalMap, trackLocalMap)
                    wn3.l(trackKeyHash, composer, setKeyHash, composer, reuseHook)
                    dx5.b(composer, setModifier, trackNodeModifier)
                    // progress.value is read while drawing. A value such as 0.4 is converted to
                    // Float and passed to n05.c, and a non-Number value throws ClassCastException
                    // here.
                    iz.a(0, composer,
                            BackgroundModifiers.`background_bw27NRU$default`(y19.f(n05.`fillMaxHeight$default`(n05.c(baseModifier,
                            (progress.value as Number).toFloat()), 0.0f, 1, null), dk4.b(2.0f)), colors.accent, null, 2,
                            null))
                    composer.r()
                    ym3.d(composer, n05.d(baseModifier, 11.0f))
                    // The divider uses colors.border at alpha 0.3f, while the track behind it uses
                    // textMuted at 0.15f.
                    ce1.a(null, Color.`copy_wmQWz5c$default`(colors.border, 0.3f, 0.0f, 0.0f, 0.0f, 14, null), 0.0f, composer, 0, 3)
                    ym3.d(composer, n05.d(baseModifier, 9.0f))
                    // Invested uses the text color and Commission uses the highlight color, with a
                    // 5.0f spacer between the two rows.
                    AmountRow("Invested", summary.investment, colors.text, composer, 6)
                    ym3.d(composer, n05.d(baseModifier, 5.0f))
                    AmountRow("Commission", summary.earnings, colors.highlight, composer, 6)
                    composer.r()
                } else {
                    composer.C()
                }
            }
            10 -> {
                val scope = first as vv0
                val animationState = second as hr4
                val targetState = third as pg3
                // This branch is not composable: p1 is the target Float, and p2 is cast to Float
                // and dropped. Each call launches a new AnimateJob on scope, and nothing here
                // cancels a job launched earlier.
                val target = p1 as Float
                p2 as Float
                m10.`launch$default`(scope, null, null, OffsetAnimator.AnimateJob(target, animationState, targetState, null), 3, null)
            }
            11 -> {
                val colors = first as RankColors
                val payday = second as String
                val detail = third as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // Padding is 12.0f horizontally and 7.0f vertically, smaller than the 14 by 12
                    // used in kind 2's row.
                    val padded = kt3.h(baseModifier, 12.0f, 7.0f)
                    val rowPolicy = nk4.a(zl.a, rowAlignment, composer, 48)
                    val keyHash = composer.l().hashCode()
                    val localMap = composer.n()
                    val nodeModifier = gp0.c(composer, padded)
                    val nodeFactory = c.a.b_3
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(nodeFactory)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, c.a.f_3, rowPolicy)
                    dx5.b(composer, c.a.e_2, localMap)
                    dx5.b(composer, c.a.g, keyHash)
                    dx5.a(composer, c.a.h)
                    dx5.b(composer, c.a.d_3, nodeModifier)
                    val icon = pn4.a()
                    val iconTint = colors.highlight
                    // The icon is 15.0f in size and tinted with colors.highlight, followed by a
                    // 6.0f spacer before the label.
                    pc2.a(icon, null, n05.f(baseModifier, 15.0f), iconTint, composer, 432, 0)
                    ym3.d(composer, n05.i(6.0f))
                    // With payday "A" and detail "B", this gives "Next payday A · B". The text is
                    // drawn in Color.g rather than a RankColors color.
                    val label = "Next payday " + payday + " \u00b7 " + detail
                    val labelStyle = (composer.k(xu5.a) as Typography).n
                    val labelWeight = FontWeight.SemiBold
                    bk5.b(label, null, Color.g, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                            1573248, 0, 131002)
                    composer.r()
                } else {
                    composer.C()
                }
            }
            12 -> {
                val status = first as SalaryStatus
                val onWithdraw = second as k32
                val onBack = third as k32
                val composer = p1 as Composer
                p2 as Int
                // Passes status and both callbacks through without change. Only the constant
                // nf.C(1) replaces p2.
                SalaryScreen(status, onWithdraw, onBack, composer, nf.C(1))
            }
            else -> {
                // The cast to List<PayoutAccount> checks only that first is a List. Because of
                // type erasure, a wrong element type fails only when PayoutAccountScreen reads
                // that element.
                val accounts = first as List<PayoutAccount>
                val account = second as PayoutAccount
                val onSelect = third as m32
                val composer = p1 as Composer
                p2 as Int
                PayoutAccountScreen(accounts, account, onSelect, composer, nf.C(1))
            }
        }
        return Unit.a
    }
}
