/*
 * Holds a kind and two captured values and, when invoked with three arguments, runs the body that
 * kind selects. Kinds 1 to 4 and the fallback are composable bodies: they take the composer from
 * p2 and change flags from p3, and they run only when composer.p allows, calling composer.C()
 * otherwise. Kinds 1 and 4 and the fallback each emit one layout node in a fixed sequence: gather
 * hash and locals, materialize the modifier, open the node, write five properties with dx5, add
 * content, then close with r(). Kinds 0 and 5 use no composer.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.app.beenoor.data.network.models.CommissionMeta
import com.app.beenoor.data.network.models.DashboardImage

class ComposableBlock : c42<Any?, Any?, Any?, Any?> {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind at 6, which no case names, so this object always runs the fallback branch with
     * ml5 settings and an m32 callback.
     */
    constructor(second: ml5, first: m32<*, *>) {
        this.kind = 6
        this.second = second
        this.first = first
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        val emptyModifier = Modifier.a.v
        return when (kind) {
            0 -> {
                val onCancel = first as m32<*, *>
                // Kind 0 takes its context from p3, ignores p2, and forwards the callback, second
                // and the context to nq3.a.
                val context = p3 as mv0
                b10.y
                nq3.a(onCancel, second, context)
                Unit.a
            }
            1 -> {
                val meta = first as CommissionMeta
                val image = second as DashboardImage
                val composer = p2 as Composer
                val changed = p3 as Int

                // Bit 1 of changed, and whether the 0x11 bits differ from 16, go to composer.p:
                // changed 16 gives p(0, false) and changed 17 gives p(1, true). A false answer
                // skips to C().
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = da3.a(0, composer, emptyModifier)

                    val measurePolicy = iz.c(Alignment.a.a, false)

                    val hashCode = composer.l().hashCode()
                    val locals = composer.n()

                    val materialized = gp0.c(composer, modifier)

                    // When j() is null, bo0.a() runs before the node is opened.
                    if (composer.j() == null) {
                        bo0.a()
                    }
                    composer.A()
                    // f() decides between creating the node through x with b_3 and reusing the
                    // current one through o().
                    if (composer.f()) {
                        composer.x(androidx.compose.ui.node.c.a.b_3)
                    } else {
                        composer.o()
                    }
                    // The five writes keep one order in every layout branch: measure policy,
                    // locals, hash, the h step, then the materialized modifier.
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)

                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, locals)

                    dx5.b(composer, androidx.compose.ui.node.c.a.g, hashCode)

                    dx5.a(composer, androidx.compose.ui.node.c.a.h)

                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)

                    // The card shows totalEarnings in plain-string form with the image, and its
                    // padding is 12 on the bottom only.
                    p92.c(
                        "Total earned from your team",
                        meta.totalEarnings.toPlainString(),
                        "Bonuses, colony commissions and daily profit share",
                        vw3.a(),
                        image,
                        kt3.`padding_qDBjuR0$default`(emptyModifier, 0.0f, 0.0f, 0.0f, 12.0f, 7, null),
                        composer,
                        196998
                    )

                    // Closes the node opened by A().
                    composer.r()
                } else {
                    composer.C()
                }
                Unit.a
            }
            2 -> {
                val content = first as m32<Any?, Any?>
                val target = second as gt0
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Remembers one mt0 per call site: the Composer.a.a sentinel marks an empty
                    // slot, so a new mt0 is stored with q only on the first composition.
                    var remembered = composer.v()
                    if (remembered == Composer.a.a) {
                        remembered = mt0()
                        composer.q(remembered)
                    }

                    val mt = remembered as mt0

                    // Cleared before content runs, so each recomposition rebuilds the entries
                    // instead of adding to those of the previous pass.
                    mt.a_4.clear()

                    content.invoke(mt)

                    mt.a(target, composer, 0)
                } else {
                    composer.C()
                }
                Unit.a
            }

            3 -> {
                val colors = first as xj
                val stateHolder = second as State<Any?><*>
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val state = stateHolder.getValue() as yv5

                    // When state.a is true, q84 is shown sized 21 with colors.f and 2f; when
                    // false, bold "Sign in" text is shown. The distinct K keys keep the two groups
                    // apart.
                    if (state.a) {
                        composer.K(-1054947920)
                        q84.a(n05.f(emptyModifier, 21.0f), colors.f, 2.0f, 0L, 0, 0.0f, composer, 390, 56)
                        composer.E()
                    } else {
                        composer.K(-1054683180)
                        bk5.b("Sign in", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.k(xu5.a) as Typography).h, composer, 1572870, 0, 131006)
                        composer.E()
                    }
                } else {
                    composer.C()
                }
                Unit.a
            }

            4 -> {
                val logoUrl = first as String?
                val title = second as String?
                val scope = p1 as nz
                val composer = p2 as Composer

                var changed = p3 as Int

                // When the 6 bits are clear, adds 4 if composer.J(scope) is true and 2 otherwise;
                // the 0x13 bits are then compared with 18. For example, changed 0 becomes 2, and 2
                // is not 18, so the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.J(scope)) 4 else 2
                }

                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    y92.b(Color.g, scope.b(), 0.0f, 0.0f, 0.06f, composer, 24582, 12)
                    val fillWidth = n05.`fillMaxWidth$default`(emptyModifier, 0.0f, 1, null)
                    val padded = kt3.i(fillWidth, 24.0f, 40.0f, 24.0f, 56.0f)
                    val measurePolicy = hf0.a(zl.c, Alignment.a.n, composer, 48)
                    val hashCode = composer.l().hashCode()
                    val locals = composer.n()

                    val materialized = gp0.c(composer, padded)

                    if (composer.j() == null) {
                        bo0.a()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(androidx.compose.ui.node.c.a.b_3)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, locals)
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, hashCode)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    val scale = ContentScale.a.b

                    // A URL is loaded through b05.a; without one the bundled splash_logo is shown.
                    // Both get the same size of 64, title, and scale.
                    if (logoUrl != null) {
                        composer.K(-1924825843)
                        b05.a(logoUrl, title, n05.d(emptyModifier, 64.0f), scale, composer, 1573248)
                        composer.E()
                    } else {
                        composer.K(-1924564172)

                        vd2.a(
                            gu3.a(composer, com.app.beenoor.R.drawable.splash_logo),
                            title,
                            n05.d(emptyModifier, 64.0f),
                            null,
                            scale,
                            0.0f,
                            null,
                            composer,
                            24968,
                            104
                        )
                        composer.E()
                    }
                    // A null title, or one for which b95.u is true, gives no tagline.
                    val tagline = if (title == null || b95.u(title)) {
                        null
                    } else {
                        title
                    }

                    // Both arms open a group, either with K directly or inside a4.s along with the
                    // 10 spacing, so the shared E below closes either one.
                    if (tagline == null) {
                        composer.K(-1924201039)
                    } else {
                        a4.s(composer, -1924201038, emptyModifier, 10.0f, composer)
                        val textStyle = (composer.k(xu5.a) as Typography).i
                        val weight = FontWeight.SemiBold
                        // A copy of Color.g with alpha 0.85.
                        val color = Color.`copy_wmQWz5c$default`(Color.g, 0.85f, 0.0f, 0.0f, 0.0f, 14, null)
                        bk5.b(tagline, null, color, 0L, null, weight, null, 0L, null, i66.b(TextAlign.b), 0L, 0, false, 0, 0, null, textStyle, composer, 1573248, 0, 129978)
                    }
                    composer.E()
                    composer.r()
                } else {
                    composer.C()
                }
                Unit.a
            }

            5 -> {
                // Kind 5 stores request.w as the mutex owner through the atomic updater and then
                // passes that owner to mutex.c, so the owner is in place before c runs.
                val mutex = first as ie3
                val request = second as ie3.a
                val updater = ie3.`getOwner$volatile$FU`()
                val owner = request.w

                updater.set(mutex, owner)
                mutex.c(owner)
                Unit.a
            }

            else -> {
                // Fallback for kind 6 and any other unlisted kind: lays out an "Appearance"
                // heading above an m74.d block whose content, keyed -882013897, is a dz0 built
                // from settings and onUpdate.
                val settings = second as ml5
                val onUpdate = first as m32<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = da3.a(5, composer, emptyModifier)

                    val measurePolicy = hf0.a(zl.c, Alignment.a.m, composer, 0)

                    val hashCode = composer.l().hashCode()
                    val locals = composer.n()

                    val materialized = gp0.c(composer, modifier)

                    if (composer.j() == null) {
                        bo0.a()
                    }
                    composer.A()
                    if (composer.f()) {
                        composer.x(androidx.compose.ui.node.c.a.b_3)
                    } else {
                        composer.o()
                    }
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)

                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, locals)
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, hashCode)

                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    m74.i("Appearance", composer, 6)
                    m74.d(im0.b(-882013897, dz0(7, settings, onUpdate), composer), composer, 6)
                    composer.r()
                } else {
                    composer.C()
                }
                Unit.a
            }
        }
    }
}
