/*
 * Renders one of five composable bodies chosen by kind, using four untyped slots whose meaning
 * depends on that kind. Kinds 0 and 3 pass their slots on to lg0.a and ml2.d. Kind 1 draws an
 * image card through li1.a, and kind 2 builds a column with a badge, a title and a subtitle. Every
 * other kind, including the 4 set by the ScratchPrize constructor, builds the prize reveal dialog.
 * Each constructor must put values in the slots exactly where the matching branch of invoke casts
 * them, or that cast throws a ClassCastException when invoke runs.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.ScratchPrize

class PrizeDialogContent : a42 {
    /**
     * Any value outside 0 to 3 falls through to the else branch, which expects the ScratchPrize
     * slot layout.
     */
    val kind: Int
    /**
     * These are untyped slots; invoke casts each one back to the type its branch expects, so a
     * wrongly typed value only fails when invoke runs.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val third: Any?

    constructor(prize: ScratchPrize, colors: xj, onClick: k32<*>, iconScale: State<Any?>) {
        // Kind 4 has no case of its own and is served by the else branch.
        this.kind = 4
        this.first = prize
        this.second = colors
        // onClick goes into fourth and iconScale into third, which is exactly how the else branch
        // casts them.
        this.fourth = onClick
        this.third = iconScale
    }

    /**
     * composerArg must be a Composer. Kinds 1 and 2 and the else branch read changedArg as an Int
     * bit mask, while kinds 0 and 3 ignore it.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        val horizontalAlignment = Alignment.a.n
        val baseModifier = Modifier.a.v
        val third = this.third
        val fourth = this.fourth
        val second = this.second
        val first = this.first
        return when (kind) {
            0 -> {
                val state = first as vf0.a
                val image = second as DashboardImage
                val onClick = third as m32<*, *>
                val onDismiss = fourth as k32<*>
                val composer = composerArg as Composer
                // Passes nf.C(1) as the flags instead of changedArg, so the caller's flags never
                // reach lg0.a.
                lg0.a(state, image, onClick, onDismiss, composer, nf.C(1))
                Unit.a
            }
            1 -> {
                val colors = first as xj
                val image = second as DashboardImage
                val style = third as Brush
                val scale = fourth as State<Any?>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Gates on the low two bits of the flags: changed = 2 gives composer.p(0, false),
                // and changed = 3 gives composer.p(1, true). When the call returns false, the
                // branch draws nothing and calls composer.C() instead.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // fillMaxWidth$default with mask 1 takes the default fraction, so the 0.0f
                    // passed here is ignored. The lambda keyed -340885805 captures image, colors
                    // and scale for the card's content.
                    li1.a(image, p45(colors.c, null), n05.`fillMaxWidth$default`(baseModifier, 0.0f, 1, null), style,
                            im0.b(-340885805, pz0(image, colors, scale, 0), composer), composer, 24960)
                } else {
                    composer.C()
                }
                Unit.a
            }
            2 -> {
                val colors = first as xj
                val title = second as String
                val subtitle = third as String
                val icon = fourth as ImageVector
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Uses the same two-bit gate on changed as kind 1.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // Column node holding the badge and both texts
                    val columnModifier = kt3.h(baseModifier, 3.0f, 9.0f)
                    val measurePolicy = hf0.a(zl.e, horizontalAlignment, composer, 54)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.l())
                    val localMap = composer.n()
                    val materialized = gp0.c(composer, columnModifier)
                    val constructor = androidx.compose.ui.node.c.a.b_3
                    // If composer.j() returns null, the code aborts through bo0.a() and a
                    // NullPointerException before composer.A() is reached.
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    // Everything emitted between here and the composer.r() after the subtitle ends
                    // up inside this column, so that closing call must stay after both texts.
                    composer.A()
                    // composer.f() decides between passing the shared constructor to composer.x
                    // and calling composer.o.
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    // The node properties are written in a fixed order: measure policy, local map
                    // and key hash, then dx5.a, then the materialized modifier.
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, localMap)
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, compositeKeyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // The badge gets colors.c and 32.0f, and its inner lambda keyed 1366373176
                    // captures colors and icon.
                    od2.c(colors.c, null, 32.0f, false, im0.b(1366373176, c01(colors, icon, 0), composer), composer, 24960, 10)
                    ym3.d(composer, n05.d(baseModifier, 6.0f))
                    // The title uses 10.5 with a line height of 12, and the subtitle below uses
                    // 8.5 with 10, both built through il5.b and il5.c.
                    val titleSize = il5.b(10.5)
                    val titleLineHeight = il5.c(12)
                    val titleWeight = FontWeight.Bold
                    bk5.b(title, null, Color.g, titleSize, null, titleWeight, null, 0L, null, i66.b(TextAlign.b), titleLineHeight, 0, false, 1, 0, null,
                            null, composer, 1597824, 24624, 242602)
                    val subtitleSize = il5.b(8.5)
                    val subtitleLineHeight = il5.c(10)
                    // copy with mask 14 keeps the default red, green and blue and changes only
                    // alpha, so the subtitle is Color.g at 0.6 alpha.
                    bk5.b(subtitle, null, Color.`copy_wmQWz5c$default`(Color.g, 0.6f, 0.0f, 0.0f, 0.0f, 14, null), subtitleSize,
                            null, null, null, 0L, null, TextAlign.box_impl(TextAlign.e), subtitleLineHeight, 0, false, 1, 0, null, null, composer,
                            24960, 24624, 242666)
                    composer.r()
                } else {
                    composer.C()
                }
                Unit.a
            }
            3 -> {
                val state = first as nl2.a
                val image = second as DashboardImage
                val onClick = third as m32<*, *>
                val onDismiss = fourth as m32<*, *>
                val composer = composerArg as Composer
                ml2.d(state, image, onClick, onDismiss, composer, nf.C(1))
                Unit.a
            }
            else -> {
                val prize = first as ScratchPrize
                val colors = second as xj
                val onClick = fourth as k32<*>
                // third holds iconScale and fourth holds onClick, matching the ScratchPrize
                // constructor.
                val iconScale = third as State<Any?>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // Outer Box node
                    val boxPolicy = iz.c(Alignment.a.a, false)
                    val boxKeyHash = java.lang.Long.hashCode(composer.l())
                    val boxLocalMap = composer.n()
                    val boxMaterialized = gp0.c(composer, baseModifier)
                    val constructor = androidx.compose.ui.node.c.a.b_3
                    // Each node repeats this sequence: the composer.j() null check, composer.A(),
                    // then composer.x(constructor) or composer.o() depending on composer.f(), then
                    // the property writes. Only the policy, key hash, local map and modifier
                    // differ between the three nodes.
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
                    // The setter keys are kept in locals so that the column and icon box below can
                    // reuse them.
                    val setMeasurePolicy = androidx.compose.ui.node.c.a.f_3
                    dx5.b(composer, setMeasurePolicy, boxPolicy)
                    val setLocalMap = androidx.compose.ui.node.c.a.e_2
                    dx5.b(composer, setLocalMap, boxLocalMap)
                    val setKeyHash = androidx.compose.ui.node.c.a.g
                    dx5.b(composer, setKeyHash, boxKeyHash)
                    val onAttach = androidx.compose.ui.node.c.a.h
                    dx5.a(composer, onAttach)
                    val setModifier = androidx.compose.ui.node.c.a.d_3
                    dx5.b(composer, setModifier, boxMaterialized)
                    val baseColor = Color.g
                    val boxScope = oz.a_4
                    y92.b(baseColor, boxScope.b(), 26.0f, 0.0f, 0.07f, composer, 24966, 8)
                    // Column node with the prize details
                    val columnModifier = kt3.g(baseModifier, 24.0f)
                    val columnPolicy = hf0.a(zl.c, horizontalAlignment, composer, 48)
                    val columnKeyHash = java.lang.Long.hashCode(composer.l())
                    val columnLocalMap = composer.n()
                    val columnMaterialized = gp0.c(composer, columnModifier)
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
                    dx5.b(composer, setMeasurePolicy, columnPolicy)
                    dx5.b(composer, setLocalMap, columnLocalMap)
                    // wn3.l receives the key hash, setKeyHash and onAttach, and takes the place of
                    // the separate dx5.b and dx5.a calls used for the outer box.
                    wn3.l(columnKeyHash, composer, setKeyHash, composer, onAttach)
                    dx5.b(composer, setModifier, columnMaterialized)
                    // Icon Box node
                    val iconBoxPolicy = iz.c(Alignment.a.e, false)
                    val iconBoxKeyHash = java.lang.Long.hashCode(composer.l())
                    val iconBoxLocalMap = composer.n()
                    val iconBoxMaterialized = gp0.c(composer, baseModifier)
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
                    dx5.b(composer, setMeasurePolicy, iconBoxPolicy)
                    dx5.b(composer, setLocalMap, iconBoxLocalMap)
                    wn3.l(iconBoxKeyHash, composer, setKeyHash, composer, onAttach)
                    dx5.b(composer, setModifier, iconBoxMaterialized)
                    // iconScale.value is read during composition and must be a Number. It scales
                    // the modifier of the element that gets 72.0f and the lambda keyed
                    // -2021127795.
                    od2.c(colors.c, ym3.s(baseModifier, (iconScale.value as Number).toFloat()), 72.0f, false,
                            im0.b(-2021127795, xg0(colors, 10), composer), composer, 24960, 8)
                    // A second element is placed at Alignment.a.c inside the icon box and shifted
                    // through ko3.b by 10 and -6.
                    od2.a(colors.c, Color.g, ko3.b(boxScope.c(baseModifier, Alignment.a.c), 10.0f, -6.0f), 22.0f, composer, 3120)
                    // Closes the icon box, while the column stays open for the texts and the
                    // button.
                    composer.r()
                    ym3.d(composer, n05.d(baseModifier, 14.0f))
                    val typographyLocal = xu5.a
                    val headlineStyle = (composer.k(typographyLocal) as Typography).h
                    val headlineWeight = FontWeight.Bold
                    bk5.b("You won", null, Color.g, 0L, null, headlineWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle,
                            composer, 1573254, 0, 131002)
                    ym3.d(composer, n05.d(baseModifier, 4.0f))
                    // The amount is remembered per prize. It is re-read from prize.amount only
                    // when composer.J(prize.uuid) reports true or the slot holds the empty
                    // sentinel; for example, an amount of 250 is stored as 250.0f.
                    val amountKeyChanged = composer.J(prize.uuid)
                    var amountSlot = composer.v()
                    val empty = Composer.a.a
                    if (amountKeyChanged || amountSlot === empty) {
                        amountSlot = prize.amount.toFloat()
                        composer.q(amountSlot)
                    }
                    val amount = (amountSlot as Number).toFloat()
                    // The reveal flag follows the same rule, so a prize with a new uuid starts
                    // again from false.
                    val revealKeyChanged = composer.J(prize.uuid)
                    var revealSlot = composer.v()
                    if (revealKeyChanged || revealSlot === empty) {
                        val state = r35.`mutableStateOf$default`(false, null, 2, null)
                        composer.q(state)
                        revealSlot = state
                    }
                    val revealed = revealSlot as MutableState<Any?>
                    val uuid = prize.uuid
                    // The effect object is rebuilt only when composer.J sees a different revealed
                    // instance, and zj1.d receives it together with the uuid.
                    val revealedChanged = composer.J(revealed)
                    var effectSlot = composer.v()
                    if (revealedChanged || effectSlot === empty) {
                        effectSlot = oo4.e(revealed, null)
                        composer.q(effectSlot)
                    }
                    zj1.d(composer, effectSlot as a42, uuid)
                    // Counts up from zero once the prize is revealed
                    val amountText = a4.j((rg.b(if (revealed.value as Boolean) amount
                            else 0.0f, ii.`tween$default`(650, 0, ui1.a, 2, null), 0.0f, "prizeCount", null, composer, 3072,
                            20).value as Number).toFloat().toInt(), "Rs ")
                    val amountStyle = (composer.k(typographyLocal) as Typography).c
                    val amountWeight = FontWeight.ExtraBold
                    // The amount is drawn in colors.c with ExtraBold weight.
                    bk5.b(amountText, null, colors.c, 0L, null, amountWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer,
                            1572864, 0, 131002)
                    val captionStyle = (p.e(baseModifier, 6.0f, composer, typographyLocal) as Typography).l
                    // The caption is Color.g at 0.65 alpha, again through copy with mask 14.
                    bk5.b("Added to your referral wallet.", null,
                            Color.`copy_wmQWz5c$default`(Color.g, 0.65f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null,
                            null, 0L, null, i66.b(TextAlign.b), 0L, 0, false, 0, 0, null, captionStyle, composer, 390, 0, 130042)
                    ym3.d(composer, n05.d(baseModifier, 18.0f))
                    // The button takes the full width with the default fraction (mask 1) and then
                    // n05.d with 46.0f, and its shape comes from dk4.b(12.0f).
                    val buttonModifier = n05.d(n05.`fillMaxWidth$default`(baseModifier, 0.0f, 1, null), 46.0f)
                    val buttonShape = dk4.b(12.0f)
                    // onClick from the constructor is passed straight through. The button colors
                    // come from colors.c and colors.k, and its content comes from rn0.b.
                    h20.a(onClick, buttonModifier, false, buttonShape, y10.a(colors.c, colors.k, 0L, 0L, composer, 12), null, null, null, rn0.b, composer,
                            805306416, 484)
                    // Closes the column first and then the outer box.
                    composer.r()
                    composer.r()
                } else {
                    composer.C()
                }
                Unit.a
            }
        }
    }

    /**
     * Used for kinds 1 and 2, which both cast first to xj; the caller chooses the kind.
     */
    constructor(colors: xj, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = colors
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used for kinds 0 and 3: first holds the state, third the click handler and fourth the
     * dismiss handler. The b42 in fourth must also be a k32 for kind 0 or an m32 for kind 3,
     * because invoke casts it. The changed argument is not stored.
     */
    constructor(first: Any?, image: DashboardImage, onClick: m32<*, *>, fourth: b42, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = image
        this.third = onClick
        this.fourth = fourth
    }
}
