/*
 * Implements many small one-argument callbacks as a single function object. The constructor fixes
 * a receiver and a kind number, and each call to invoke branches on that kind, casts the receiver
 * and the argument to the types that branch needs, and runs it. The branches cover running work on
 * a view's thread, drawing shape borders (some through a cached offscreen bitmap), layer scaling
 * and alpha, semantics, restoring saved navigation state, serialization descriptors, and several
 * small state updates. State that lasts between calls lives only in the receivers, such as the
 * border cache in kind 1 or the watch set in kind 20.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Looper
import java.lang.reflect.Constructor
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * target and kind must agree. Each branch casts target and arg with as, so a receiver of the wrong
 * type fails with ClassCastException on the first call, not at construction. Every kind outside 0
 * to 26, negatives included, falls to the last branch.
 */
class SwitchedAction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = target as ViewAware
                // The cast checks only that arg is a zero-argument function, and its result is
                // discarded. When the view has no handler, the looper comparison matches only on a
                // thread without a looper, where func runs at once. On any other thread the post
                // is skipped and func does not run.
                val func = arg as () -> Any?
                val view = owner.view
                // Run directly when already on the view's looper, otherwise post to it.
                if (view.handler?.looper == Looper.myLooper()) func() else view.handler?.post { func() }
                Unit
            }
            // target supplies shape, brush, width and a lazily made cache. arg supplies the
            // drawing size, density, layout direction and the drawWith entry point.
            1 -> {
                val state = target as ClipState
                val c = arg as DrawParams
                // The border is drawn only when the scaled width is non-negative and the shorter
                // side of the area is positive. For example, a 0 by 40 area skips straight to
                // drawing the content alone.
                if (c.density * state.width >= 0f && SizeMath.minDimension(c.params.size) > 0f) {
                    // Hairline always means one pixel. Any other width is dp times density rounded
                    // up, e.g. 1.2 dp at density 2 gives ceil(2.4) = 3 px.
                    val outlinePx = if (DpUnit.areEqual(state.width, DpUnit.Hairline)) 1f else ceil(c.density * state.width)
                    // The stroke is capped at half the shorter side, rounded up. For a 100 by 40
                    // area and a 3 px outline, min(3, ceil(20)) = 3. For a 30 px outline on a 5 by
                    // 40 area, the cap gives ceil(2.5) = 3.
                    val strokeWidth = min(outlinePx, ceil(SizeMath.minDimension(c.params.size) / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Offsets and sizes are two floats packed into one long (high bits x, low bits y).
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                        (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The border rectangle is inset by halfStroke on every side, so a stroke
                    // centred on it stays inside the area. For example, 100 by 40 with stroke 3
                    // gives topLeft (1.5, 1.5) and size 97 by 37.
                    val borderWidth = Float.fromBits((c.params.size shr 32).toInt()) - strokeWidth
                    val borderHeight = Float.fromBits((c.params.size and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (borderWidth.toRawBits().toLong() shl 32) or
                        (borderHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubledStroke = strokeWidth * 2f
                    // fillArea is true when two strokes span the shorter side, e.g. stroke 3 on a
                    // 5-wide area (6 > 5). Generic outlines then skip the offscreen bitmap, and
                    // the other outline kinds receive the flag.
                    val fillArea = doubledStroke > SizeMath.minDimension(c.params.size)
                    // The outline is built from the shape for the current size and layout
                    // direction. Each of the three outline kinds has its own drawing route below.
                    when (val outline = state.shape.createOutline(c.params.size, c.params.layoutDirection, c)) {
                        is ShapeOutline.Generic -> {
                            val brush = state.brush
                            val path = outline.path
                            if (fillArea) {
                                c.drawWith(OutlineDraw(1, outline, brush))
                            } else {
                                // For a solid brush the bitmap holds only alpha, and the colour is
                                // applied later as a tint of the brush colour with alpha forced to
                                // 1. Any other brush is rendered in full colour with no tint.
                                val config: Int
                                val tint: ColorFilterValue?
                                if (brush is SolidBrush) {
                                    config = BitmapConfig.Alpha8
                                    tint = ColorFilterValue.tint(ColorValue.copy(brush.color, 1f))
                                } else {
                                    config = BitmapConfig.Argb8888
                                    tint = null
                                }
                                val bounds = path.bounds
                                // The border cache is created once on the state and shared with
                                // the rounded branch, so its path, bitmap, canvas and draw scope
                                // are reused across draws.
                                if (state.cache == null) {
                                    state.cache = BorderCache()
                                }
                                val pathCache = state.cache!!
                                var borderPath = pathCache.borderPath
                                if (borderPath == null) {
                                    borderPath = PathFactory.newPath()
                                    pathCache.borderPath = borderPath
                                }
                                // borderPath becomes the bounding rectangle minus the shape, which
                                // is the region inside the bounds but outside the outline. It is
                                // used below to erase the outer half of the stroke.
                                borderPath.reset()
                                borderPath.addRect(bounds)
                                borderPath.op(borderPath, path, PathOperation.Difference)
                                val bitmapRef = Ref.ObjectRef<BitmapImage>()
                                val right = bounds.right
                                val top = bounds.top
                                val left = bounds.left
                                // The bitmap size is the path bounds rounded up to whole pixels,
                                // packed as ints with width in the high 32 bits and height in the
                                // low bits. For example, bounds 0.5 to 100.2 by 0 to 40.1 give 100
                                // by 41.
                                val bitmapWidth = ceil(right - left).toInt()
                                val bitmapSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or
                                    (bitmapWidth.toLong() shl 32)
                                val bitmapCache = state.cache!!
                                var imageBitmap = bitmapCache.imageBitmap
                                var canvas = bitmapCache.canvas
                                // An ARGB_8888 bitmap can be reused for either config. An
                                // alpha-only bitmap is reused only when the alpha config is
                                // wanted.
                                val reusableConfig = imageBitmap?.config == BitmapConfig.Argb8888 ||
                                    imageBitmap?.config == config
                                // Reallocate the offscreen bitmap when missing, too small or of an unusable config.
                                if (imageBitmap == null || canvas == null ||
                                    (bitmapSize shr 32).toInt() > imageBitmap.width ||
                                    (bitmapSize and 0xffffffffL).toInt() > imageBitmap.height ||
                                    !reusableConfig
                                ) {
                                    // A reused bitmap may be larger than bitmapSize, since only
                                    // growth or a config change forces a new one.
                                    imageBitmap = ImageBitmap(
                                        (bitmapSize shr 32).toInt(),
                                        (bitmapSize and 0xffffffffL).toInt(),
                                        config
                                    )
                                    bitmapCache.imageBitmap = imageBitmap
                                    canvas = CanvasFactory.create(imageBitmap)
                                    bitmapCache.canvas = canvas
                                }
                                var drawScope = bitmapCache.drawScope
                                if (drawScope == null) {
                                    drawScope = CanvasDrawScope()
                                    bitmapCache.drawScope = drawScope
                                }
                                val drawContext = drawScope.drawContext
                                val drawParams = drawScope.drawParams
                                val drawSize = IntSizes.toSize(bitmapSize)
                                val layoutDirection = c.params.layoutDirection
                                // The cached draw scope's density, direction, canvas and size are
                                // saved here and written back after drawing. This points the scope
                                // at the offscreen canvas only for this border.
                                val previousDensity = drawParams.density
                                val previousLayoutDirection = drawParams.layoutDirection
                                val previousCanvas = drawParams.canvas
                                val previousSize = drawParams.size
                                drawParams.density = c
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = canvas
                                drawParams.size = drawSize
                                canvas.save()
                                // Clearing with the Clear blend mode wipes whatever a reused
                                // bitmap held from an earlier border before the new one is drawn.
                                drawScope.drawRect(color = ColorValue.Black, size = drawSize, blendMode = BlendModes.Clear)
                                val translateX = -left
                                val translateY = -top
                                // Translating by minus the bounds origin moves the path's bounding
                                // box to the bitmap's top-left corner.
                                drawContext.transform.translate(translateX, translateY)
                                try {
                                    // The stroke is twice the border width and centred on the
                                    // outline, so half of it lies inside the shape and half
                                    // outside.
                                    drawScope.drawPath(path, brush, style = StrokeStyle(doubledStroke))
                                    // The scale factors stretch the scope by one pixel per axis
                                    // about its centre before the outside region is erased. For a
                                    // 100 by 41 scope this gives 101 / 100 = 1.01 and 42 / 41 ≈
                                    // 1.024.
                                    val scaleX = (Float.fromBits((drawScope.size shr 32).toInt()) + 1f) /
                                        Float.fromBits((drawScope.size shr 32).toInt())
                                    val scaleY = (Float.fromBits((drawScope.size and 0xffffffffL).toInt()) + 1f) /
                                        Float.fromBits((drawScope.size and 0xffffffffL).toInt())
                                    val center = drawScope.center
                                    val savedSize = drawContext.size
                                    drawContext.canvas.save()
                                    try {
                                        drawContext.transform.scale(scaleX, scaleY, center)
                                        // Drawing borderPath with Clear erases the part of the
                                        // stroke outside the outline. What remains is the inner
                                        // half, whose width is strokeWidth.
                                        drawScope.drawPath(borderPath, brush, blendMode = BlendModes.Clear)
                                    } finally {
                                        // Restoring the canvas and the saved size undoes the scale
                                        // even if drawing throws. The outer finally then undoes
                                        // the translation.
                                        drawContext.canvas.restore()
                                        drawContext.size = savedSize
                                    }
                                } finally {
                                    drawContext.transform.translate(-translateX, -translateY)
                                }
                                canvas.restore()
                                drawParams.density = previousDensity
                                drawParams.layoutDirection = previousLayoutDirection
                                drawParams.canvas = previousCanvas
                                drawParams.size = previousSize
                                // Once the bitmap is complete it is prepared for drawing and
                                // handed to CachedBitmapDraw through an object ref, together with
                                // the bounds, the packed size and the tint.
                                imageBitmap.prepareToDraw()
                                bitmapRef.element = imageBitmap
                                c.drawWith(CachedBitmapDraw(bounds, bitmapRef, bitmapSize, tint))
                            }
                        }
                        is ShapeOutline.Rounded -> {
                            val brush = state.brush
                            val roundRect = outline.roundRect
                            // A round rect that RoundRects.isSimple accepts is drawn with its
                            // single cornerRadius. It uses the inset topLeft and borderSize from
                            // above and needs no cached path.
                            if (RoundRects.isSimple(roundRect)) {
                                val cornerRadius = roundRect.cornerRadius
                                val stroke = StrokeStyle(strokeWidth)
                                c.drawWith(
                                    RoundRectBorderDraw(
                                        fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke
                                    )
                                )
                            } else {
                                // Other round rects build their border path into the cached
                                // borderPath, so repeated draws reuse one path object.
                                if (state.cache == null) {
                                    state.cache = BorderCache()
                                }
                                val pathCache = state.cache!!
                                var borderPath = pathCache.borderPath
                                if (borderPath == null) {
                                    borderPath = PathFactory.newPath()
                                    pathCache.borderPath = borderPath
                                }
                                val roundRectPath = BorderDrawing.createRoundRectPath(borderPath, roundRect, strokeWidth, fillArea)
                                c.drawWith(PathDraw(3, roundRectPath, brush))
                            }
                        }
                        is ShapeOutline.Rectangle ->
                            BorderDrawing.drawRectBorder(c, state.brush, topLeft, borderSize, fillArea, strokeWidth)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    BorderDrawing.drawContentWithoutBorder(c)
                }
            }
            2 -> {
                val holder = target as CacheHolder
                val layer = arg as LayerScope
                // The hidden height is the part of the full height not currently shown, and it is
                // never negative.
                val shownHeight = holder.layout.shown.value
                val fullHeight = holder.layout.full.height
                val hiddenHeight = if (shownHeight < fullHeight) fullHeight - shownHeight else 0f
                // scaleY is the layer height divided by the layer height plus the hidden part. For
                // example, layer height 200 with full 300 and shown 250 hides 50, giving 200 / 250
                // = 0.8. With nothing hidden the scale is 1.
                layer.scaleY = if (hiddenHeight > 0f) {
                    1f / ((Float.fromBits((layer.size and 0xffffffffL).toInt()) + hiddenHeight) /
                        Float.fromBits((layer.size and 0xffffffffL).toInt()))
                } else {
                    1f
                }
                // The origin sits at the horizontal centre of the top edge, so the top stays fixed
                // while the layer shrinks toward it.
                layer.transformOrigin = TransformOrigins.pack(0.5f, 0f)
                Unit
            }
            3 -> {
                val receiver = target as SemanticsReceiver
                val layoutBox = (arg as ModifierNode) as LayoutBox
                // forceUpdate is set before the properties run on the receiver, and the owning
                // layout node's semantics are invalidated afterwards. The branch then returns
                // false.
                layoutBox.forceUpdate = true
                layoutBox.properties.invoke(receiver)
                NodeTree.layoutNodeOf(layoutBox).invalidateSemantics()
                false
            }
            4 -> {
                val context = target as DrawContext
                val checker = arg as FrameChecker
                // Dispatches with the owner, the checker's current value, and the context's source
                // and listener, then returns true.
                DrawContext.dispatch(context.owner, checker.value, context.source, context.listener)
                true
            }
            5 -> {
                val holder = target as NavigationHolder
                val label = arg as String
                // Sends the label to the UI state as an Entered event.
                holder.uiState.updateState(null, WithdrawalEvent.Entered(label))
                Unit
            }
            6 -> {
                val state = target as ListState
                state.hasIoError = true
                Unit
            }
            7 -> {
                val action = target as (ScrollableState, Float) -> Any?
                val pos = arg as ScrollableState
                // Only the vertical part of the position change, the low 32 bits of the packed
                // offset, reaches the action. The change is consumed afterwards.
                action.invoke(pos, Float.fromBits((PointerMath.positionChange(pos, false) and 0xffffffffL).toInt()))
                pos.consume()
                Unit
            }
            8 -> {
                val f = target as (Uri) -> Any?
                val data = arg as Uri?
                if (data != null) {
                    f(data)
                }
                Unit
            }
            // The constructor is invoked reflectively with arg as its only argument, so it must
            // accept a single Throwable. Any reflective exception propagates to the caller.
            9 -> {
                (target as Constructor<*>).newInstance(arg as Throwable) as Throwable
            }
            10 -> {
                val message = target as String
                val receiver = arg as SemanticsReceiver
                // Marks the receiver as an image whose content description is the target string.
                SemanticsProperties.setContentDescription(receiver, message)
                SemanticsProperties.setRole(receiver, RoleValue.Image)
                Unit
            }
            11 -> {
                val first = target as ConstraintSet
                val index = arg as Int
                // The item count comes from a fresh call to the items provider on each invocation.
                val holde = first.itemsProvider.invoke()
                // Valid indexes run from 0 to itemCount - 1. With 5 items, index 5 or -1 goes to
                // ArgumentChecks.fail with the range in the message.
                if (index < 0 || index >= holde.itemCount) {
                    ArgumentChecks.fail("Can't scroll to index $index, it is out of bounds [0, ${holde.itemCount})")
                }
                // The scroll runs in a launched coroutine, so true is returned before scrolling
                // finishes.
                first.coroutineScope.launch { first.scrollTo(index) }
                true
            }
            12 -> {
                // A null filter accepts every value. Otherwise the filter's own answer is
                // returned.
                val filter = target as ValueFilter?
                filter?.accepts(arg) ?: true
            }
            13 -> {
                val q = target as RequestCounter
                q.invalidateDraw()
                Unit
            }
            14 -> {
                val dialog: Dialog = target as AppDialog
                dialog.show()
                // Shows the dialog and returns a DisposeAction of kind 4 that holds it, giving the
                // caller a handle tied to the shown dialog.
                DisposeAction(dialog, 4)
            }
            15 -> {
                val bundle: BaseBundle = target as Bundle
                // Returns true only when the key is absent from the bundle.
                bundle.containsKey(arg as String).not()
            }
            16 -> {
                // A new controller is created for the context, and its saved state is read from
                // arguments when they are present. With null arguments the controller is returned
                // unrestored.
                val context = target as Context
                val arguments = arg as Bundle?
                val navController = NavControllers.create(context)
                // Setting the class loader before any read lets nested bundles unparcel with the
                // controller context's classes.
                arguments?.classLoader = navController.context.classLoader
                val impl = navController.impl
                val backStackStates = impl.backStackStates
                if (arguments != null) {
                    // A key that exists but holds no bundle goes to SavedStateErrors.keyNotFound.
                    // An absent key leaves the navigator state null.
                    val navigatorState =
                        if (arguments.containsKey("android-support-nav:controller:navigatorState")) {
                            arguments.getBundle("android-support-nav:controller:navigatorState")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:navigatorState")
                        } else {
                            null
                        }
                    impl.navigatorStateToRestore = navigatorState

                    var parcelables: Array<Bundle>? = null
                    if (arguments.containsKey("android-support-nav:controller:backStack")) {
                        // Get the Parcelable ArrayList here
                        val backStack: Collection<Bundle> = (if (Build.VERSION.SDK_INT >= 34) {
                            // From API 34 the typed list read goes through BundleApi34. Older
                            // releases use getParcelableArrayList.
                            BundleApi34.getParcelableList(arguments, "android-support-nav:controller:backStack", Bundle::class.java)
                        } else {
                            arguments.getParcelableArrayList<Bundle>("android-support-nav:controller:backStack")
                        }) ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStack")
                        parcelables = backStack.toTypedArray()
                    }

                    val backStack = parcelables
                    impl.backStackToRestore = backStack
                    // Existing entries are cleared first, so the map ends up holding only saved
                    // states from these arguments.
                    backStackStates.clear()
                    // Both id lists must be present. Destination ids and back stack ids are paired
                    // by position, and an empty string id is stored as null, e.g. destination 7
                    // with id "" maps 7 to null.
                    if (arguments.containsKey("android-support-nav:controller:backStackDestIds")
                        && arguments.containsKey("android-support-nav:controller:backStackIds")) {
                        val backStackDestIds =
                            arguments.getIntArray("android-support-nav:controller:backStackDestIds")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackDestIds")
                        val backStackIds =
                            arguments.getStringArrayList("android-support-nav:controller:backStackIds")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackIds")
                        for ((index, destId) in backStackDestIds.withIndex()) {
                            impl.backStackMap.put(
                                destId,
                                if (backStackIds[index] != "") backStackIds[index] else null
                            )
                        }
                    }
                    if (arguments.containsKey("android-support-nav:controller:backStackStates")) {
                        val savedStateIds =
                            arguments.getStringArrayList("android-support-nav:controller:backStackStates")
                                ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackStates")
                        // Each listed id has its own key, formed by appending a colon and the id.
                        // Ids without that key are skipped.
                        for (destId in savedStateIds) {
                            if (arguments.containsKey(
                                    "android-support-nav:controller:backStackStates:$destId")) {
                                val key = "android-support-nav:controller:backStackStates:$destId"
                                // Get the Parcelable ArrayList here
                                val savedState: ArrayList<Bundle> = (if (Build.VERSION.SDK_INT >= 34) {
                                    BundleApi34.getParcelableList(arguments, key, Bundle::class.java)
                                } else {
                                    arguments.getParcelableArrayList<Bundle>(key)
                                }) ?: SavedStateErrors.keyNotFound(key)
                                // Each saved bundle becomes one entry state, kept in saved order.
                                val deque = ArrayDeque<NavBackStackEntryState>(savedState.size)
                                for (parcelable in savedState) {
                                    val state = parcelable as Bundle?
                                    deque.addLast(NavBackStackEntryState(state))
                                }
                                // Add the single deque instance to the backStackStates map
                                backStackStates[destId] = deque
                            }
                        }
                    }
                }

                if (arguments != null) {
                    // Reading with both defaults tells an absent key apart from a stored value. An
                    // absent key yields null and then false, a stored false stays false, and a
                    // stored true stays true.
                    val handled = arguments.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val deepLinkHandled: Boolean? =
                        if (!handled && arguments.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            null
                        } else {
                            handled
                        }
                    navController.deepLinkHandled = deepLinkHandled ?: false
                }
                navController
            }
            17 -> {
                val actions = target as NavActions
                val builder = arg as DescriptorBuilder
                // The descriptor has a "type" string element and a "value" element whose serial
                // name wraps the base class's simple name. For example, base class Foo gives
                // "kotlinx.serialization.Polymorphic<Foo>".
                builder.element("type", StringDescriptors.descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + actions.baseClass.simpleName + ">",
                        PolymorphicKinds.Open
                    )
                )
                Unit
            }
            18 -> {
                val o = target as OptionTable
                // Formats the entry at index as its name, a colon and its descriptor's serial
                // name, e.g. "id: kotlin.Int". The index must be valid for both lists.
                val index = arg as Int
                "${o.names[index]}: ${o.descriptors[index].serialName}"
            }
            19 -> {
                // The result is the lambda's return value, which must be a Number, converted to
                // Float.
                val lambda = target as () -> Any?
                (arg as Float).toFloat()
                (lambda() as Number).toFloat()
            }
            20 -> {
                val m1 = target as SingleSubscriptionFlowManager
                val m2 = m1.subscription
                if (m1.subscription != m2) {
                    StateChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                // The first watched object is held alone in workingSoleWatchedObject. A second one
                // promotes both into a new watch set and clears the single slot, and later objects
                // go into the set. The single slot must be null whenever the set exists.
                val watchSet = m1.workingWatchSet
                val singleSoleWatchedObject = m1.workingSoleWatchedObject
                if (watchSet == null) {
                    if (singleSoleWatchedObject == null) {
                        m1.workingSoleWatchedObject = arg
                    } else {
                        val ld = WatchSets.create<Any?>()
                        ld.add(singleSoleWatchedObject)
                        ld.add(arg)
                        m1.workingWatchSet = ld
                        m1.workingSoleWatchedObject = null
                    }
                } else {
                    if (singleSoleWatchedObject != null) {
                        StateChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.add(arg)
                }
                Unit
            }
            21 -> {
                val d = target as Drawable
                val c = arg as DrawingScope
                val canvas = c.drawContext.canvas
                // Bounds are the scope size truncated to whole pixels, e.g. 100.7 by 40.2 gives 0,
                // 0, 100, 40. The drawable then paints onto the native canvas behind the scope.
                d.setBounds(
                    0,
                    0,
                    Float.fromBits((c.size shr 32).toInt()).toInt(),
                    Float.fromBits((c.size and 0xffffffffL).toInt()).toInt()
                )
                d.draw(NativeCanvas.of(canvas))
                Unit
            }
            22 -> {
                // The state value must be a Number, and it becomes the layer alpha on each call.
                val state = target as ValueState
                (arg as LayerScope).alpha = (state.value as Number).toFloat()
                Unit
            }
            23 -> {
                val g = target as GestureState
                g.flagState.value = arg as Boolean
                Unit
            }
            24 -> {
                // Places the target at the origin of the placement scope.
                val e = target as Placeable
                (arg as Placeable.PlacementBox).place(e, 0, 0)
                Unit
            }
            // arg must be an Int, and it is passed to the index sink.
            25 -> {
                (target as PackedHolder).indexSink.accept(arg as Int)
                Unit
            }
            26 -> {
                val a = target as TransitionState
                // Wraps the transition state in a new TransitionHolder on each call.
                TransitionHolder(a)
            }
            else -> {
                // Every kind not matched above lands here, and the text is sent to the UI state as
                // an Entered event.
                val o = target as DepositHistoryViewModel
                val text = arg as String
                o.uiState.updateState(null, DepositHistoryEvent.Entered(text))
                Unit
            }
        }
    }
}
