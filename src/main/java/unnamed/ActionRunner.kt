/*
 * Runs one of thirty fixed no-argument actions on a single captured object, choosing the branch by
 * kind. Kinds 0 through 28 each have their own case, and any other kind falls to the last case,
 * which casts captured to tl4. Every branch first casts captured to the type it needs, so a kind
 * paired with the wrong object throws ClassCastException. Branches that act only for their effect
 * return Unit.a; the others return a computed value, a Boolean, a Float or null.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

import androidx.compose.runtime.MutableState
import java.io.IOException

class ActionRunner(val captured: Any?, val kind: Int) : k32<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val node = captured as c0

                // Resolves the indication for this node; anything other than an lf2 is reported
                // through vg2.a before the cast below.
                val indication = eq0.a(node, hf2.a)
                if (indication !is lf2) {
                    vg2.a(qb0.`_access$unsupportedIndicationExceptionMessage`(indication))
                }
                val previous = node.T
                node.T = indication as lf2

                // The new indication is stored first, so previous holds the old one; work follows
                // only when an old one existed and ok2.a says the two differ.
                if (previous != null && !ok2.a(indication, previous)) {
                    val interaction = node.V
                    // Resets when an interaction is pending or c0_2 is false: a pending
                    // interaction goes to d2, V is cleared and n2 runs. With no interaction and
                    // c0_2 true, nothing changes.
                    if (interaction != null || !node.c0_2) {
                        if (interaction != null) {
                            node.d2(interaction)
                        }
                        node.V = null
                        node.n2()
                    }
                }
                Unit.a
            }

            1 -> {
                val state = captured as d8

                // A non-null value in l is returned as it is; only a null value leads to the
                // anchor search around offset from j.
                var value = state.l.getValue()

                if (value == null) {
                    val offset = state.j.a()

                    // A NaN offset skips the search and yields the value in g_2.
                    if (!offset.isNaN()) {
                        val currentValue = state.g_2.getValue()

                        val anchors = state.e()

                        val currentOffset = anchors.e(currentValue)

                        // Searches toward offset: with the current offset at 100 and offset at
                        // 150, anchors.a(150, true) is asked, and at 200 it would pass false.
                        // Equal offsets, a NaN current offset or a null answer keep currentValue.
                        if (currentOffset != offset && !currentOffset.isNaN()) {
                            if (currentOffset < offset) {
                                val closest = anchors.a(offset, true)

                                if (closest != null) {
                                    return closest
                                }
                            } else {
                                val closest = anchors.a(offset, false)

                                if (closest != null) {
                                    return closest
                                }
                            }
                        }
                        value = currentValue
                    } else {
                        value = state.g_2.getValue()
                    }
                }

                value
            }
            2 -> {
                // The mask clears the top bit of each 32-bit half, so the signs of both halves are
                // ignored; the result is true unless what remains equals the constant.
                val packed = (captured as no3).a()

                (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
            }
            3 -> {
                (captured as qf5).d0()
            }
            4 -> {
                captured as si
            }
            5 -> {
                val state = captured as MutableState<Any?><*>?

                state?.getValue() as List<*>?
            }
            6 -> {
                val holder = captured as f30

                val factory = v20.n
                factory.a(holder.f)
            }
            7 -> {
                na0.`_access$ChatWidget$lambda$14`(captured as jc3, 0.0f)

                Unit.a
            }
            8 -> {
                val model = captured as xj0
                val v = model.c_3.v
                if (v.getValue() is cj0.a) {
                    model.b()
                }
                Unit.a
            }
            9 -> {
                val owner = captured as dl0
                j32(owner.A, xk0(owner, 0))
            }
            10 -> {
                val target = captured as aw2

                target.d()
            }
            11 -> {
                (captured as l23).a("image/*")

                Unit.a
            }
            12 -> {
                val model = captured as h23

                m10.`launch$default`(d26.a(model), null, null, i23(model, null), 3, null)

                Unit.a
            }
            13 -> {
                val state = (captured as q82).Q

                // The value is read only for its effect and then dropped; with no Q state, vg2.b
                // gets the message instead.
                if (state != null) {
                    state.getValue()

                    Unit.a
                } else {
                    vg2.b("Font resolution state is not set.")
                }
            }
            14 -> {
                val connection = captured as hb2
                // A failed k call becomes connection.a with PROTOCOL_ERROR as both codes plus the
                // exception, so no IOException leaves this branch.
                try {
                    connection.T.k(2, 0, false)
                } catch (e: IOException) {
                    val errorCode = gn1.PROTOCOL_ERROR
                    connection.a(errorCode, errorCode, e)
                }
                Unit.a
            }

            15 -> {

                val app: Context = (captured as wd2.a).a

                val bitmapConfigs = s.a

                // Share of app memory given to the cache: 0.15 on low-RAM devices, otherwise 0.2,
                // and also 0.2 if the lookup throws.
                val fraction = try {
                    val am = app.getSystemService(ActivityManager::class.java)
                    if (am.isLowRamDevice) 0.15 else 0.2
                } catch (e: Exception) { 0.2 }
                val bitmapPool = hd4()

                val cacheSize = if (fraction <= 0.0) 0 else {
                    val configs = s.a

                    // Uses largeMemoryClass when the app has the large-heap flag, otherwise
                    // memoryClass, and 256 on error; megabytes become bytes, so 0.2 of 256 gives
                    // 53687091.
                    val memoryClass = try {
                        val am = app.getSystemService(ActivityManager::class.java)
                        val isLarge = (app.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_LARGE_HEAP) != 0
                        if (isLarge) am.largeMemoryClass else am.memoryClass
                    } catch (e: Exception) { 256 }
                    (fraction * memoryClass * 1024 * 1024).toInt()
                }

                // A positive size yields an fd4 bounded by it, and zero yields gl1; both share
                // bitmapPool, which zc4 also receives.
                val memoryCache: j95 = if (cacheSize > 0) fd4(cacheSize, bitmapPool) else gl1(bitmapPool)

                zc4(memoryCache, bitmapPool)
            }

            16 -> {
                val disposable = (captured as us2).j
                disposable?.let { vg1.a(disposable) }

                Unit.a
            }

            17 -> {
                (captured as eu2).K.e()
            }

            18 -> {
                (captured as iz2).g("auth_prefs")
            }

            19 -> {
                (captured as rg5).c()
                Unit.a
            }

            20 -> {

                val node = captured as l33

                // A value comes only when the content is wider than the container and either the
                // mode is not i33.c or the node has focus: c2() plus content width, so 20 and 300
                // give 320f. Otherwise the result is null.
                if (l33.`_access$getContentWidth`(node) > l33.`_access$getContainerWidth`(node)) {
                    val mode = (node.T.getValue() as i33).unbox_impl()
                    if (mode != i33.c || l33.`_access$getHasFocus`(node)) {
                        val contentWidth = l33.`_access$getContentWidth`(node)
                        return (node.c2() + contentWidth).toFloat()
                    }
                }

                null
            }

            21 -> {
                val items = (captured as qb3).e
                // Takes the item with the largest a.c() and returns that value, or 0f for an empty
                // list.
                val best = items.maxByOrNull { (it as ou3).a.c() } as ou3?
                best?.a?.c() ?: 0.0f
            }
            22 -> {

                val model = captured as wg3
                // Passes true only when g is set and more than one entry of b_3.f has a w that is
                // not an mh3.
                model.f.f(model.g && model.b_3.f.count { it.w !is mh3 } > 1)

                Unit.a
            }

            23 -> {

                val sharedText = captured as String

                val builder = hh3.a()

                builder.a = sharedText

                hh3(builder.a)
            }
            24 -> {
                rv4.b("kotlin.Unit", k95.d.a, emptyArray<mv4>(), o3(captured as zn3, 26))
            }
            25 -> {
                val provider = captured as `xh5$b`

                qe1.box_impl(fda.s(xh5.f, xh5.g, provider.invoke()))
            }
            26 -> {

                val progress = captured as k32<*>

                (progress.invoke() as Number).toFloat().coerceAtLeast(0f).coerceAtMost(1f)
            }
            27 -> {

                sa6.b(captured as v46)
                Unit.a
            }
            28 -> {

                val model = captured as pl4
                // Same check as kind 8: b() runs only while the state is an ol4.a.
                if (model.c_3.v.getValue() is ol4.a) {
                    model.b()
                }
                Unit.a
            }
            else -> {

                val owner = captured as tl4
                val reader = owner.v
                val value = owner.y
                // Hands owner and y to reader.d; an unset y goes to p.p with the message and
                // yields null.
                if (value != null) {
                    reader.d(owner, value)
                } else {
                    p.p("Value should be initialized")
                    null
                }
            }
        }
    }
}
