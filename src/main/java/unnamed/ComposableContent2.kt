/*
 * Routes a three-argument call to one of fourteen fixed UI bodies picked by index, or to a last
 * branch for any other index. Bodies 0 to 13 read p2 as a Composer and p3 as an Int mask, then
 * pass mask and 1, plus a test on other mask bits, to composer.p. Only when composer.p returns
 * true do they emit content; otherwise they call composer.C(). Several bodies emit a label, an
 * icon and a gap through bk5.b, pc2.a and ym3.d. Body 8 reads and writes the static field qx4.a,
 * so its icon is shared across calls.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight

/**
 * Each index selects one fixed body. invoke casts the three arguments to that body's types and
 * always returns Unit.a.
 */
class ComposableContent2(@JvmField val index: Int) : c42<Any?, Any?, Any?, Any?> {

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // This value is read on every call, whatever the index. Bodies 4, 5, 8, 9, 10 and 11 start
        // their modifier chains from it.
        val modifier = Modifier.a.v
        // An index outside 0 to 13 falls to else and emits nothing, but it still returns Unit.a.
        return when (index) {
            0 -> {
                val text = p1 as x15
                val composer = p2 as Composer
                var bitmask = p3 as Int
                // The mask is only filled in when neither the 2 nor the 4 bit is set. Then
                // composer.J(text) decides: true adds 4, false adds 2. For example, mask 0 with J
                // true becomes 4, while mask 2 is left as it is.
                if ((bitmask and 6) == 0) {
                    bitmask = bitmask or if (composer.J(text)) 4 else 2
                }
                // The second argument is false only when mask and 0x13 is exactly 18, that is,
                // bits 16 and 2 set and bit 1 clear. Mask 18 gives false; 19 and 20 both give
                // true. Only the 0xe bits of the mask go on to ml.a.
                if (composer.p(bitmask and 1, (bitmask and 0x13) != 18)) {
                    ml.a(text, composer, bitmask and 0xe)
                } else {
                    composer.C()
                }
                Unit.a
            }

            1 -> {
                // The nullable cast lets a null reach composer.w, while the emitting branch
                // requires a non-null box through !!.
                val box = p1 as a42?
                val composer = p2 as Composer
                var bitmask = p3 as Int
                if ((bitmask and 6) == 0) {
                    // This is the same mask fill as body 0, but it asks composer.w instead of
                    // composer.J.
                    bitmask = bitmask or if (composer.w(box)) 4 else 2
                }
                if (composer.p(bitmask and 1, (bitmask and 0x13) != 18)) {
                    box!!.invoke(composer, bitmask and 0xe)
                } else {
                    composer.C()
                }
                Unit.a
            }

            2 -> {
                val scope = p1 as es2
                val composer = p2 as Composer
                val bitmask = p3 as Int
                // Bodies that never use p1 skip the mask fill and compare mask and 0x11 with 16.
                // Mask 16 gives false; 17 gives true.
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    be0.c(composer, 0)
                } else {
                    composer.C()
                }
                Unit.a
            }

            3 -> {
                val scope = p1 as es2
                val composer = p2 as Composer
                val bitmask = p3 as Int
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    pi0.q(composer, 0)
                } else {
                    composer.C()
                }
                Unit.a
            }

            4 -> {
                val scope = p1 as gt0?
                val composer = p2 as Composer
                var bitmask = p3 as Int
                if ((bitmask and 6) == 0) {
                    bitmask = bitmask or if (composer.J(scope)) 4 else 2
                }
                if (composer.p(bitmask and 1, (bitmask and 0x13) != 18)) {
                    // The modifier is built inside out: padding on the base with nt0.l, then full
                    // width, then n05.d with nt0.k, then a background taken from field c of the
                    // scope. The !! means that scope must be non-null whenever composer.p returns
                    // true.
                    iz.a(
                        0,
                        composer,
                        BackgroundModifiers.`background_bw27NRU$default`(
                            n05.d(
                                n05.`fillMaxWidth$default`(
                                    kt3.`padding_VpY3zN4$default`(modifier, 0f, nt0.l, 1, null),
                                    0f,
                                    1,
                                    null
                                ),
                                nt0.k
                            ),
                            scope!!.c,
                            null,
                            2,
                            null
                        )
                    )
                } else {
                    composer.C()
                }
                Unit.a
            }

            5 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val bitmask = p3 as Int
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    // The result of composer.k(xu5.a) is cast to Typography, and its field m
                    // styles the label. Any other type there throws ClassCastException.
                    val buttonStyle = (composer.k(xu5.a) as Typography).m
                    bk5.b("Invite Now", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, composer, 1572870, 0, 131006)
                    // In this body the label comes before the 5f gap and the 14f icon, unlike
                    // bodies 8 to 10, which put the icon first.
                    ym3.d(composer, n05.i(5f))
                    pc2.a(wm.a(), null, n05.f(modifier, 14f), 0L, composer, 432, 8)
                } else {
                    composer.C()
                }
                Unit.a
            }

            6 -> {
                val scope = p1 as es2
                val composer = p2 as Composer
                val bitmask = p3 as Int
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    ob1.f("Released", composer, 6)
                } else {
                    composer.C()
                }
                Unit.a
            }

            7 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val bitmask = p3 as Int
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    bk5.b("Contact Support", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.C()
                }
                Unit.a
            }

            8 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val bitmask = p3 as Int
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    // The share icon is built once and cached.
                    var icon: ImageVector? = qx4.a
                    // The null test runs on a local copy of qx4.a, and the cache is filled only by
                    // the store after the build.
                    if (icon == null) {
                        val builder = ImageVector.a("Rounded.Share", 24f, 24f, 24f, 24f, 0L, 0, false, 96, null)
                        val fillType = qy5.c
                        val fill = p45(Color.c, null)
                        val cap = h95.`access$getButt$cp`()
                        val join = i95.d
                        val path = vn3.m(18f, 16.08f)
                        path.c(-0.76f, 0f, -1.44f, 0.3f, -1.96f, 0.77f)
                        path.f(8.91f, 12.7f)
                        path.c(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
                        path.j(-0.04f, -0.47f, -0.09f, -0.7f)
                        path.g(7.05f, -4.11f)
                        path.c(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
                        path.c(1.66f, 0f, 3f, -1.34f, 3f, -3f)
                        path.j(-1.34f, -3f, -3f, -3f)
                        path.j(-3f, 1.34f, -3f, 3f)
                        path.c(0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
                        path.f(8.04f, 9.81f)
                        path.b(7.5f, 9.31f, 6.79f, 9f, 6f, 9f)
                        path.c(-1.66f, 0f, -3f, 1.34f, -3f, 3f)
                        path.j(1.34f, 3f, 3f, 3f)
                        path.c(0.79f, 0f, 1.5f, -0.31f, 2.04f, -0.81f)
                        path.g(7.12f, 4.16f)
                        path.c(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                        path.c(0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
                        path.j(2.92f, -1.31f, 2.92f, -2.92f)
                        path.j(-1.31f, -2.92f, -2.92f, -2.92f)
                        // path.a() is called after the last segment and before path.a is read in
                        // the addPath call below.
                        path.a()
                        // The path is added with the fill p45(Color.c, null), fillType, cap and
                        // join; calling b() on the builder's result gives the finished vector.
                        icon = ImageVector.a.`addPath_oIyEayM$default`(
                            builder, path.a, fillType, "", fill, 1f, null, 1f, 1f, cap, join, 1f, 0f, 0f, 0f, 14336, null
                        ).b()
                        // The store happens only after b() returns, so a throw while building
                        // leaves qx4.a null and the next call tries again.
                        qx4.a = icon
                    }
                    // The icon is drawn at 15f, followed by a 5f gap and then the SemiBold Share
                    // label.
                    pc2.a(icon, null, n05.f(modifier, 15f), 0L, composer, 432, 8)
                    ym3.d(composer, n05.i(5f))
                    val textStyle = (composer.k(xu5.a) as Typography).m
                    bk5.b("Share", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 1572870, 0, 131006)
                } else {
                    composer.C()
                }
                Unit.a
            }

            9 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val bitmask = p3 as Int
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    // y5.a() is called on every pass; unlike body 8, this body keeps no cached
                    // icon of its own.
                    val icon = y5.a()
                    pc2.a(icon, null, n05.f(modifier, 18f), 0L, composer, 432, 8)
                    ym3.d(composer, n05.i(8f))
                    bk5.b("Add an account", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078)
                } else {
                    composer.C()
                }
                Unit.a
            }

            10 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val bitmask = p3 as Int
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    // This follows the same icon, gap and label order as body 9, with 16f and 6f
                    // sizes and a Bold label.
                    val icon = g03.a()
                    pc2.a(icon, null, n05.f(modifier, 16f), 0L, composer, 432, 8)
                    ym3.d(composer, n05.i(6f))
                    val textStyle = (composer.k(xu5.a) as Typography).m
                    bk5.b("Log out", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 1572870, 0, 131006)
                } else {
                    composer.C()
                }
                Unit.a
            }

            11 -> {
                val scope = p1 as es2
                val composer = p2 as Composer
                val bitmask = p3 as Int
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    // One layout node is emitted by hand here. The modifier from da3.a is passed
                    // through gp0.c, and the node's values are set by dx5 between composer.A() and
                    // composer.r().
                    val content = da3.a(0, composer, modifier)
                    val measurePolicy = iz.c(Alignment.a.a, false)
                    val keyHash = composer.l().hashCode()
                    val locals = composer.n()
                    val materialized = gp0.c(composer, content)
                    val constructor = androidx.compose.ui.node.c.a.b_3
                    // When composer.j() returns null, bo0.a() runs and a NullPointerException is
                    // thrown, so nothing below is emitted.
                    if (composer.j() == null) {
                        bo0.a()
                        throw NullPointerException()
                    }
                    composer.A()
                    // composer.f() chooses between passing constructor to x and calling o(); both
                    // paths are followed by the same dx5 updates.
                    if (composer.f()) {
                        composer.x(constructor)
                    } else {
                        composer.o()
                    }
                    // The five dx5 calls pair keys from androidx.compose.ui.node.c.a with values
                    // computed above, in this order: measurePolicy, locals, keyHash, h with no
                    // value, then the materialized modifier.
                    dx5.b(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
                    dx5.b(composer, androidx.compose.ui.node.c.a.e_2, locals)
                    dx5.b(composer, androidx.compose.ui.node.c.a.g, keyHash)
                    dx5.a(composer, androidx.compose.ui.node.c.a.h)
                    dx5.b(composer, androidx.compose.ui.node.c.a.d_3, materialized)
                    // oo4.g runs after every node value is set and before composer.r().
                    oo4.g(composer, 0)
                    composer.r()
                } else {
                    composer.C()
                }
                Unit.a
            }

            12 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val bitmask = p3 as Int
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    // Unlike the other text rows, this one reads field o of the style and passes a
                    // copy of Color.g as the third argument.
                    val textStyle = (composer.k(xu5.a) as Typography).o
                    bk5.b(
                        "Maybe later", null, Color.`copy_wmQWz5c$default`(Color.g, 0.55f, 0f, 0f, 0f, 14, null),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 390, 0, 131066
                    )
                } else {
                    composer.C()
                }
                Unit.a
            }

            13 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val bitmask = p3 as Int
                if (composer.p(bitmask and 1, (bitmask and 0x11) != 16)) {
                    // This has the same call shape and trailing ints as body 7; only the label
                    // differs.
                    bk5.b("MAX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                } else {
                    composer.C()
                }
                Unit.a
            }

            else -> {
                // This branch only checks the types of p1 to p3. Each may be null, but a wrong
                // non-null type throws ClassCastException; none of the values is used.
                val shape1 = p1 as q34?
                val shape2 = p2 as q34?
                val frameBounds = p3 as go3?
                Unit.a
            }
        }
    }
}
