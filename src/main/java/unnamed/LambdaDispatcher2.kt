/*
 * Bundles twenty-eight unrelated one-argument callbacks into one class: the constructor stores a
 * captured value and a branch number, and each call to invoke casts target and arg to the types
 * that branch expects and runs only that branch. Depending on kind, the result is Unit.a, a
 * Boolean, an Int index, a newly built lambda object, a drawing result or null, so a caller has to
 * know which kind it built. A target or arg of the wrong type fails at the cast with
 * ClassCastException. Any kind outside 0 to 27 runs the last branch.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import com.app.beenoor.data.network.models.ChatMessage
import com.app.beenoor.data.network.models.DepositMethod
import java.math.BigDecimal

/**
 * One-argument function whose behaviour is chosen by [kind]; [target] is the captured value.
 */
class LambdaDispatcher2(
    val target: Any?,
    val kind: Int,
) : m32 {
    /**
     * No state is kept in this object between calls; branches change only fields of the objects
     * passed in as target or arg.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collection = target as Collection<Any?>
                // Returns true when arg is not in the captured collection, so this works as a
                // not-in filter; with an empty collection every arg passes.
                collection.contains(arg).not()
            }
            1 -> {
                val handleState = target as no3
                val receiver = arg as lu4
                receiver.a(et4.c, dt4(i72.Cursor, handleState.a(), ct4.Middle, true, null))
                Unit.a
            }
            2 -> {
                (target as af).h?.invalidateContentRect()
                Unit.a
            }
            // Runs nothing: it returns a new lambda object that wraps target, and the int argument
            // chooses that object's branch.
            3 -> {
                DisposerLambda(target as yt, 2)
            }
            4 -> {
                DisposeHandlerLambda(target as lo5, 0)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val handlers = target as Array<nd4>
                // The cause may be null, and it is passed unchanged to every handler.
                val cause = arg as Throwable?
                var failure: Throwable? = null
                // Every handler runs even if an earlier one throws. The first exception is kept,
                // each later one is handed to jo1.a together with it, and the first is rethrown
                // only after the loop, so no handler is skipped.
                for (handler in handlers) {
                    try {
                        g80.a(handler, cause)
                    } catch (error: Throwable) {
                        if (failure == null) {
                            failure = error
                        } else {
                            jo1.a(failure, error)
                        }
                    }
                }
                if (failure != null) {
                    throw failure
                }
                Unit.a
            }
            6 -> {
                // Registers one lazy item per message. The count, key, content-type and
                // item-content callbacks all read the same messages list, so the indexes they get
                // line up with it.
                val content = target as ChatState.Content
                val scope = arg as cv2
                val messages: List<ChatMessage> = content.messages
                val keySelector = KeySelectorLambda(1)
                val count = messages.size
                val key = IndexedItemCallback(keySelector, messages)
                val contentType = ItemKeyCallback(messages)
                val itemContent = ChatMessageItemContent(messages, content)
                scope.b(count, key, contentType, ComposableLambda(true, 2039820996, itemContent))
                Unit.a
            }
            7 -> {
                val flag = target as SeekFlag
                // Only clears the active flag; nothing else is changed.
                flag.active = false
                Unit.a
            }
            8 -> {
                val node = target as dv0
                val value = arg as gs1
                val handled: Boolean = true
                // Both N.t and N.s are set to true before the text from value.a() goes to dv0.f2.
                // The text must be a String or the cast fails, and the branch always reports the
                // event as handled.
                node.N.t.setValue(handled)
                node.N.s.setValue(handled)
                val fieldState = node.N
                val text = value.a()
                dv0.f2(fieldState, text as String, node.O, node.P)
                handled
            }
            9 -> {
                val viewModel = target as DepositViewModel
                val amount = arg as BigDecimal
                val state = viewModel.uiState
                val value = state.value
                val content: DepositUiState.Content? =
                    if (value is DepositUiState.Content) value else null
                // Acts only in the Content state, with a method chosen and no submission running;
                // in every other case the call does nothing.
                if (content != null) {
                    val currency = content.currency
                    val method: DepositMethod? = content.method
                    if (method != null && !content.isSubmitting) {
                        // Checks run in order: non-positive amount, then minimum, then maximum,
                        // and the first failure sets the error. A limit of zero or less counts as
                        // no limit. Example: minAmount 10 with amount 5 sets the minimum error;
                        // minAmount 0 skips that check.
                        if (amount.signum() <= 0) {
                            state.value = content.copy(error = "Enter an amount greater than zero.")
                        } else if (method.minAmount.signum() > 0 && amount.compareTo(method.minAmount) < 0) {
                            val name = method.name
                            val minimum = method.minAmount.toPlainString()
                            state.value = content.copy(
                                error = a4.n(vn3.p("The minimum for ", name, " is ", currency, " "), minimum, ".")
                            )
                        } else if (method.maxAmount.signum() > 0 && amount.compareTo(method.maxAmount) > 0) {
                            val name = method.name
                            val maximum = method.maxAmount.toPlainString()
                            state.value = content.copy(
                                error = a4.n(vn3.p("The maximum for ", name, " is ", currency, " "), maximum, ".")
                            )
                        } else {
                            // Only an amount that passes every check starts the submit coroutine,
                            // in the scope d26.a gives for the view model.
                            m10.`launch$default`(
                                d26.a(viewModel),
                                null,
                                null,
                                SubmitDepositSuspendLambda(viewModel, content, method, amount, null),
                                3,
                                null
                            )
                        }
                    }
                }
                Unit.a
            }
            10 -> {
                val node = target as nf2
                val scope = arg as b30
                val thickness = node.V.b().unbox_impl()
                // Converts the thickness to pixels by multiplying by the scope's density, for
                // example 2 at density 3.0 gives 6.0.
                val thicknessPx = scope.getDensity() * thickness
                val outlinePath = gd.a()
                val shape = node.U
                // Uses node.U as the shape when it is set; otherwise a shape is resolved through
                // px4.a and eq0.a.
                val outline = (shape ?: px4.a(eq0.a(node, px4.a) as ox4, js1.d))
                    .createOutline_Pq9zytI(scope.v.size, scope.v.layoutDirection, scope)
                // Turns the outline into a path as a rectangle, a rounded rectangle or a general
                // path. Any other outline type calls r.m() and returns null without drawing.
                if (outline is sr3.b) {
                    xv3.`addRect$default`(outlinePath, outline.a, null, 2, null)
                } else if (outline is sr3.c) {
                    xv3.`addRoundRect$default`(outlinePath, outline.a, null, 2, null)
                } else {
                    if (outline !is sr3.a) {
                        r.m()
                        return null
                    }
                    xv3.`addPath_Uv8p0NA$default`(outlinePath, outline.a, 0L, 2, null)
                }
                val bottomBand = gd.a()
                // size packs width in the high 32 bits and height in the low 32 bits
                val top = Float.fromBits((scope.v.size and 0xffffffffL).toInt()) - thicknessPx
                // The band spans the full width and the last thicknessPx pixels of the height: a
                // 100 by 40 area with thickness 6 gives the rectangle 0, 34, 100, 40.
                val right = Float.fromBits((scope.v.size shr 32).toInt())
                val bottom = Float.fromBits((0xffffffffL and scope.v.size).toInt())
                xv3.`addRect$default`(bottomBand, de4(0.0f, top, right, bottom), null, 2, null)
                val clipped = gd.a()
                // Combines the band with the outline path using hw3.c and puts the result in
                // clipped, which DrawContentLambda then draws with the node.
                clipped.q(bottomBand, outlinePath, hw3.c)
                scope.a(DrawContentLambda(5, clipped, node))
            }
            11 -> {
                val node = target as ph2
                val other = arg as ph2
                // Copies the other node's K into this node's J and always returns false.
                node.J = other.K
                false
            }
            12 -> {
                val itemProvider = (target as eu2).J.invoke()
                val count = itemProvider.b()
                var index = 0
                // Linear search comparing keys to arg with equals. With keys a, b, c and arg b it
                // returns 1; a missing key or an empty provider gives -1.
                while (index < count && itemProvider.getKey(index) != arg) {
                    index++
                }
                if (index < count) index else -1
            }
            13 -> {
                val callback = target as a42
                val entry = arg as xu2
                // Passes the entry's index and the value from a() to the captured callback.
                callback.invoke(entry.getIndex(), entry.a())
                Unit.a
            }
            14 -> {
                val fieldState = target as aw2
                fieldState.r.b((arg as pe2).unbox_impl())
                Unit.a
            }
            15 -> {
                (target as rg5).b((arg as go3).unbox_impl(), ms4.a.a)
                Unit.a
            }
            16 -> {
                val holder = target as hh3
                val key = arg as String
                // True when key is not in holder.c(); that collection is fetched again on every
                // call.
                holder.c().contains(key).not()
            }
            17 -> {
                val node = target as xa3
                (arg as wj3).b === node
            }
            18 -> {
                // All of this runs while holding recomposer.d_3, so the job check and the state
                // change happen together.
                val recomposer = target as sd4
                val cause = arg as Throwable?
                val cancellation = nf.a("Recomposer effect job completed", cause)
                synchronized(recomposer.d_3) {
                    val job = recomposer.e
                    // If a job exists, the state becomes ShuttingDown, the job's c is called with
                    // the cancellation, s is cleared, and a completion callback is added that gets
                    // the original cause. With no job, the cancellation is stored in f and the
                    // state goes straight to ShutDown.
                    if (job != null) {
                        val stateFlow = recomposer.v
                        stateFlow.h(null, sd4.d.ShuttingDown)
                        job.c(cancellation)
                        recomposer.s = null
                        job.x(CompletionLambda(12, recomposer, cause))
                    } else {
                        recomposer.f = cancellation
                        val stateFlow = recomposer.v
                        stateFlow.h(null, sd4.d.ShutDown)
                    }
                }
                Unit.a
            }
            19 -> {
                val colors = target as ThemeColors2
                val scope = arg as xg1
                // Draws a line half-way down, from x 0 to 62 percent of the width, in lineColor at
                // alpha 0.55 and stroke width 1.5. A 200 by 20 area gives a line from (0, 10) to
                // (124, 10).
                val color = Color.`copy_wmQWz5c$default`(colors.lineColor, 0.55f, 0.0f, 0.0f, 0.0f, 14, null)
                val halfHeight = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2.0f
                val startX = 0.0f.toRawBits().toLong()
                // Packs each point with x in the high 32 bits and y in the low 32 bits, the same
                // layout as the scope's size.
                val start = (halfHeight.toRawBits().toLong() and 0xffffffffL) or (startX shl 32)
                val endX = Float.fromBits((scope.b() shr 32).toInt()) * 0.62f
                val endY = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2.0f
                val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                xg1.`drawLine_NGM6Ib0$default`(scope, color, start, end, 1.5f, h95.c, null, 0.0f, null, 0, 480, null)
                Unit.a
            }
            20 -> {
                val transitionState = target as hr4
                val frameTimeNanos = arg as Long
                // m is updated at once, so the next frame measures from this one. The time step is
                // the elapsed nanos divided by q and passed through c43.c: frames at 1000 and
                // 17000 with q 2.0 give 8000 before c43.c.
                val elapsed = frameTimeNanos - transitionState.m
                transitionState.m = frameTimeNanos
                val scaledNanos = c43.c(elapsed.toDouble() / transitionState.q)
                val animations = transitionState.n
                if (animations.e()) {
                    val items = animations.a
                    val size = animations.b
                    // Every animation in the list advances by the same scaled time and then has c
                    // set to true.
                    for (i in 0 until size) {
                        val animation = items[i] as hr4.b
                        hr4.h(animation, scaledNanos)
                        animation.c = true
                    }
                    transitionState.e?.o()
                    val count = animations.b
                    val array = animations.a
                    val range = kb4.g(0, count)
                    var index = range.v
                    val last = range.w
                    var removed = 0
                    // compacts the array, dropping finished animations
                    if (index <= last) {
                        while (true) {
                            array[index - removed] = array[index]
                            if ((array[index] as hr4.b).c) {
                                removed++
                            }
                            if (index == last) {
                                break
                            }
                            index++
                        }
                    }
                    // nm.k is called on the slots from count minus removed up to count, and the
                    // size shrinks by removed, so 5 entries with 2 removed leave a size of 3.
                    nm.k(count - removed, count, null, array)
                    animations.b -= removed
                }
                val seeking = transitionState.o
                // A seek animation, if present, gets f as g, advances by the same time, and its d
                // is passed to i.n. It is dropped once d is exactly 1.0, and j() runs in either
                // case.
                if (seeking != null) {
                    seeking.g = transitionState.f
                    hr4.h(seeking, scaledNanos)
                    transitionState.i.n(seeking.d)
                    if (seeking.d == 1.0f) {
                        transitionState.o = null
                    }
                    transitionState.j()
                }
                Unit.a
            }
            21 -> {
                val screen = target as Brush2
                val scope = arg as cv2
                // Emits one header item and then exactly six rows; the row count is fixed here,
                // not read from data.
                val header = ItemContentLambda(screen, 1)
                cv2.`item$default`(scope, null, null, ComposableLambda(true, -617851271, header), 3, null)
                val row = IndexedItemContentLambda(screen, 0)
                cv2.`items$default`(scope, 6, null, null, ComposableLambda(true, 1409210562, row), 6, null)
                Unit.a
            }
            22 -> {
                (target as o15).F(vp.f((arg as xa3).e))
            }
            23 -> {
                val node = target as hf5
                @Suppress("UNCHECKED_CAST")
                val results = arg as MutableList<Any?>
                // Needs a current layout result; without one nothing is added and the branch
                // returns false.
                val layoutResult = node.d2().n
                var copied: fk5? = null
                if (layoutResult != null) {
                    val input = layoutResult.a
                    val text = input.a
                    val style = node.K
                    val colorProducer = node.U
                    // Uses the colour producer's colour when one is set, otherwise Color.o, merged
                    // into the node's style.
                    val color: Long = if (colorProducer != null) {
                        colorProducer.invoke_0d7_KjU()
                    } else {
                        Color.o
                    }
                    val mergedStyle = bl5.`merge_dA7vx0o$default`(
                        style, color, 0L, null, null, null, null, null,
                        0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, 0, 0, null, null,
                        16777214, null
                    )
                    val placeholders: List<si.d<h04>> = input.c
                    // Copies the layout result with a new ek5 that keeps every input field except
                    // the merged style, and appends the copy to results.
                    copied = fk5.`copy_O0kMr_c$default`(
                        layoutResult,
                        ek5(text, mergedStyle, placeholders, input.d, input.e, input.f, input.g, input.h, input.i, input.j, null),
                        0L,
                        2,
                        null
                    )
                    if (copied != null) {
                        results.add(copied)
                    }
                }
                copied != null
            }
            24 -> {
                val owner = target as mf5
                (arg as m32).invoke(owner)
                Unit.a
            }
            25 -> {
                val provider = target as k32
                // Calls the provider and casts its result to go3.
                provider.invoke() as go3
            }
            26 -> {
                val node = target as al5
                val text = (arg as si).w
                val substitution = node.U
                // With an existing substitution, a new text (ok2.a false) replaces b and refreshes
                // the cache, if there is one, with the node's K to P. Without one, a substitution
                // and a fresh su3 cache are created from the text and stored in U.
                if (substitution != null) {
                    if (!ok2.a(text, substitution.b)) {
                        substitution.b = text
                        val cache = substitution.d
                        if (cache != null) {
                            cache.f(text, node.K, node.L, node.M, node.N, node.O, node.P)
                        }
                    }
                } else {
                    val created = al5.a(node.J, text, false, null, 12, null)
                    val cache = su3(text, node.K, node.L, node.M, node.N, node.O, node.P, null)
                    // The cache receives node.c2().i before it is attached to the new
                    // substitution.
                    cache.d(node.c2().i)
                    created.d = cache
                    node.U = created
                }
                // The S, R and vg1.a calls run on every path, and the branch always returns true.
                v71.d(node).S()
                v71.d(node).R()
                vg1.a(node)
                true
            }
            27 -> {
                (target as jo5).b()
            }
            else -> {
                // Any kind outside 0 to 27 ends up here. A non-null Boolean from value.b() is
                // passed to ju4.i as On or Off and the branch returns true; null returns false and
                // leaves the receiver unchanged.
                val receiver = target as lu4
                val value = arg as gs1
                // the value read here is not used
                ss5.j0
                val checked = value.b()
                val handled: Boolean
                if (checked != null) {
                    ju4.i(receiver, if (checked) hn5.On else hn5.Off)
                    handled = true
                } else {
                    handled = false
                }
                handled
            }
        }
    }
}
