/*
 * A single function object picks one of eighteen behaviours by its integer type and casts first,
 * second and the argument p1 to the types that branch expects. Types 0 to 16 each have their own
 * branch, and any other value falls to the final branch. A value of the wrong type throws
 * ClassCastException at its cast. Most branches return Unit, while some return a disposer, a
 * handle, a resolved value or an event handler for the caller to keep.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import java.util.concurrent.CancellationException

/**
 * One callback object shared by several call sites; [type] selects the behaviour and
 * [first] / [second] hold the values it captured.
 */
class MultiLambda(
    val type: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (type) {
        // Both steps are skipped on null: the holder, when present, stores the new layout result
        // first, and only then does the optional callback receive it.
        0 -> {
            (first as TextLayoutResultHolder?)?.let { holder ->
                holder.layoutResultState.value = p1 as TextLayoutResult2
            }
            (second as ((TextLayoutResult2) -> Unit)?)?.invoke(p1 as TextLayoutResult2)
            Unit
        }
        // Removes the captured request from the queue's request collection.
        1 -> {
            (first as RequestQueue).requests.remove(second as ScrollRequestNode.Request)
            Unit
        }
        2 -> {
            // A null Uri makes the whole branch a no-op.
            val uri = p1 as Uri?
            if (uri != null) {
                val resolver = second as Context
                // A failed open or read leaves bytes null, so the error is swallowed and the state
                // does not change.
                val bytes = runCatching {
                    resolver.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                }.getOrNull()
                if (bytes != null) {
                    val vm = first as ChatViewModel
                    // Only a Content state is updated. The limit is 8 * 1024 * 1024 = 8,388,608
                    // bytes, so a file of exactly that size becomes the pending image and clears
                    // the error, and one byte more sets the size error instead.
                    vm.mutableState.value.let { current ->
                        if (current is ChatState.Content && bytes.size <= 8 * 1024 * 1024) {
                            vm.mutableState.value = current.copy(pendingImage = bytes, error = null)
                        } else if (current is ChatState.Content) {
                            vm.mutableState.value = current.copy(error = "That image is too large. Please pick one under 8 MB.")
                        }
                    }
                }
            }
            Unit
        }
        3 -> {
            val owner = first as LifecycleOwner
            val viewModel = second as ProductsViewModel
            // Reloads the products on every ON_START, not only the first one.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    viewModel.loadProducts()
                }
            }
            owner.lifecycle.addObserver(observer)
            // Returns an ObserverRemover built from the owner and this observer, not Unit.
            ObserverRemover(0, owner, observer)
        }
        4 -> {
            (first as PlacementState).apply {
                // A null placeable resets the offset to IntOffset.Zero. Otherwise the calculator
                // derives x and y from it, and the offset is stored before the placeable.
                val size = p1 as Placeable?
                val offset = if (size != null) {
                    IntOffset(
                        (second as OffsetCalculator).xOffset(size),
                        second.yOffset(size),
                    )
                } else {
                    IntOffset.Zero
                }
                this.offset = offset
                placeable = size
            }
            Unit
        }
        // Copies the animatable's current value into the layer's alpha, then calls onComplete on
        // every call.
        5 -> {
            (first as AlphaLayer).setAlpha((p1 as Animatable<Float, *>).value)
            (second as AnimationEndHolder).onComplete()
            Unit
        }
        6 -> {
            val owner = second as LifecycleOwner
            val child = (p1 as Map.Entry<LifecycleObserver, LifecycleRegistry.ObserverWithState>)
            var observer = child.key
            var state = child.value
            val lifecycle = first as LifecycleRegistry
            // Raises the observer one event at a time until it reaches the registry's current
            // state, and relies on dispatchEvent to advance state.state. The loop stops early if a
            // new event occurs or the observer leaves the map. For example, from CREATED with
            // RESUMED current, it dispatches ON_START and then ON_RESUME.
            while (state.state < lifecycle.currentState && !lifecycle.newEventOccurred && observer in lifecycle.observerMap) {
                // The observer's state stays pushed on parentStates only while its event is
                // dispatched.
                lifecycle.parentStates.add(state.state)
                // upFrom returns null only for a state with no higher event, and then this throws.
                val event = Lifecycle.Event.upFrom(state.state) ?: error("no event up from ${state.state}")
                state.dispatchEvent(owner, event)
                lifecycle.parentStates.removeLast()
            }
            Unit
        }
        7 -> {
            val graphicsCtx = p1 as GraphicsLayerScope
            val currentScale = (first as ScaleState).layout.scale.current()
            // The low 32 bits of the packed size hold the height.
            val graphicsScale = Float.fromBits((graphicsCtx.size and 0xffffffffL).toInt())
            // Skips the update when either value is NaN or the size component is zero, which keeps
            // the division below defined.
            if (!currentScale.isNaN() && !graphicsScale.isNaN() && graphicsScale != 0f) {
                val animValue = (second as Animatable<Float, *>).value
                graphicsCtx.pivotX = PivotMath.pivotX(graphicsCtx, animValue)
                graphicsCtx.pivotY = PivotMath.pivotY(graphicsCtx, animValue)
                // With a current scale of 1 and a size component of 2, the ratio passed is (1 + 2)
                // / 2 = 1.5.
                graphicsCtx.scaleX = ReflectiveFactory.scale(0.5f, (currentScale + graphicsScale) / graphicsScale)
            }
            Unit
        }
        8 -> {
            val owner = second as LifecycleOwner
            val current = (first as ControllerHolder).slot
            val observer = current.observer
            // The shared observer moves only when the owner changes: it is removed from the
            // previous owner, if there is one, before being added to the new one.
            if (owner != current.owner) {
                current.owner?.lifecycle?.removeObserver(observer)
                current.owner = owner
                owner.lifecycle.addObserver(observer)
            }
            // Returns a NoopDisposable whether or not the owner changed.
            NoopDisposable()
        }
        9 -> {
            p1 as Placeable.PlacementScope
            val item = first as StateHolder
            val placeWidth = p1.toPx(item.minWidth)
            val placeHeight = p1.toPx(item.minHeight)
            with(p1) {
                // The minimums converted to pixels serve as the position. enforceMinimum picks
                // placeRelative, which mirrors in right-to-left layouts, over place.
                if (item.enforceMinimum) {
                    (second as Placeable).placeRelative(placeWidth, placeHeight)
                } else {
                    (second as Placeable).place(placeWidth, placeHeight)
                }
            }
            Unit
        }
        // Returns whatever the resolver yields for p1 and the captured string.
        10 -> (first as ArgResolver).resolve(p1, second as String)
        11 -> {
            val scope = p1 as Placeable.PlacementScope
            val holder = first as StateHolder2
            val px = scope.toPx(holder.minW)
            val py = scope.toPx(holder.minH)
            with(scope) {
                // Same placement logic as type 9, but reads StateHolder2's fields.
                if (holder.enforceMin) {
                    (second as Placeable).placeRelative(px, py)
                } else {
                    (second as Placeable).place(px, py)
                }
            }
            Unit
        }
        12 -> {
            val runner = first as RecompositionRunner
            // Under the runner's lock, a non-null p1 that is not a CancellationException is added
            // as suppressed to the failure held in second. A null or cancellation p1 adds nothing.
            synchronized(runner.stateLock) {
                (second as Throwable?)?.let { cause ->
                    (p1 as Throwable?)?.let { next ->
                        (if (next is CancellationException) null else next)?.let { filtered ->
                            cause.addSuppressed(filtered)
                        }
                    }
                }
                // The failure may be null, and the phase becomes ShutDown either way.
                runner.failure = second as Throwable?
                runner.state.value = RecompositionRunner.Phase.ShutDown
            }
            Unit
        }
        13 -> {
            (first as PairHolder).state.value = ItemPair(second as Item, p1 as Item)
            Unit
        }
        14 -> {
            val wrapper = p1 as GestureEvent
            (first as Function2<Any?, Any?, Any?>)(wrapper.state.value, (second as FunctionProvider).provider().invoke(wrapper.value))
            Unit
        }
        15 -> {
            // Draws the outline using the value that the holder returns on each call.
            OutlineDrawer.drawOutline(
                (p1 as DrawScope2),
                (first as Outline),
                (second as LongStateHolder)
                    .invoke(),
            )
            Unit
        }
        16 -> {
            // Returns the handler built from the pointer input and the caret shape read at call
            // time.
            @Suppress("UNCHECKED_CAST") (first as Function2<PointerInput, InteractionMode, PointerEventHandler>)(
                p1 as PointerInput,
                (second as TextCaretSource2).caretShape.invoke(),
            )
        }
        else -> {
            // Follows type 3's pattern but calls load on ON_START and returns an ObserverHandle
            // tagged 3.
            val owner = first as LifecycleOwner
            val viewModel = second as WithdrawViewModel
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    viewModel.load()
                }
            }
            owner.lifecycle.addObserver(observer)
            ObserverHandle(3, owner, observer)
        }
    }
}
