@file:Suppress("FunctionName", "ObjectPropertyName", "UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.input.pointer.pointerInput as pointerInputBlock
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Renamed compose-ui names that the compiled UI files use, joined to the real API
// (androidx.compose.ui 1.7.6). Values arrive as the compiled code passes them: colours as Color
// or packed Long, dp as Float, text units as TextUnit or packed Long, text align as TextAlign or Int.

/** A colour given as a Color or as its packed Long; anything else is unspecified. */
fun asColor(value: Any?): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    else -> Color.Unspecified
}

/** A text unit given as a TextUnit or as its packed Long (type in bits 32-39, float in the low word). */
fun asTextUnit(value: Any?): TextUnit = when (value) {
    is TextUnit -> value
    is Long -> when (value and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(value.toInt()).sp
        0x200000000L -> Float.fromBits(value.toInt()).em
        else -> TextUnit.Unspecified
    }
    else -> TextUnit.Unspecified
}

/** A text alignment given as a TextAlign or its Int value (1 Left .. 6 End). */
fun asTextAlign(value: Any?): TextAlign? = when (value) {
    is TextAlign -> value
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> null
}

/** A text overflow given as its Int value (1 Clip, 2 Ellipsis, 3 Visible). */
fun asTextOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** A pointer change as a drag handler (CommunityMessageHandler) receives it. */
typealias DragChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias Modifier2 = Modifier
typealias UiModifier = Modifier
typealias ViewModifier = Modifier

val Modifier.Companion.a: Modifier.Companion get() = this
val Modifier.Companion.v: Modifier get() = this
val Modifier.Companion.INSTANCE: Modifier.Companion get() = this
val Modifier.Companion.Empty: Modifier.Companion get() = this
val Modifier.Companion.Base: Modifier.Companion get() = this
val Modifier.Companion.Root: Modifier get() = this
val ModifierCompanion: Modifier get() = Modifier

/** Materializes composed modifiers, as Layout does before setting the node's modifier. */
object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
typealias ComposedModifierKt = ModifierMaterializer
typealias ComposedModifiers = ModifierMaterializer
typealias ComposeModifierKt = ModifierMaterializer
typealias ModifierComposing = ModifierMaterializer

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

object gp0 {
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

// Alignment: Alignment.a is its companion, with the R8 field names in declaration order.

val Alignment.Companion.a: AlignmentFields get() = AlignmentFields

object AlignmentFields {
    val a = Alignment.TopStart
    val b = Alignment.TopCenter
    val c = Alignment.TopEnd
    val d = Alignment.CenterStart
    val e = Alignment.Center
    val f = Alignment.CenterEnd
    val g = Alignment.BottomStart
    val h = Alignment.BottomCenter
    val i = Alignment.BottomEnd
    val j = Alignment.Top
    val k = Alignment.CenterVertically
    val l = Alignment.Bottom
    val m = Alignment.Start
    val n = Alignment.CenterHorizontally
    val o = Alignment.End
}

/** The alignments of the dashboard's popups: centred icon and column, start outer column, close button at top end. */
object AlignmentProvider {
    val defaults = this
    val iconAlignment = Alignment.Center
    val columnAlignment = Alignment.CenterHorizontally
    val outerColumnAlignment = Alignment.Start
    val closeButtonAlignment = Alignment.TopEnd
}

// Colour.
typealias ColorValue = Color
typealias UiColor = Color
typealias ArgbColor = Color

/** The compiled Color.copy with its default mask: bit 0 alpha, 1 red, 2 green, 3 blue keep their values. */
fun Color.Companion.`copy_wmQWz5c$default`(color: Any?, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Color {
    val c = asColor(color)
    return c.copy(
        alpha = if (mask and 1 != 0) c.alpha else alpha,
        red = if (mask and 2 != 0) c.red else red,
        green = if (mask and 4 != 0) c.green else green,
        blue = if (mask and 8 != 0) c.blue else blue,
    )
}
fun Color.Companion.copy(color: Any?, alpha: Float): Color = asColor(color).copy(alpha = alpha)
fun Color.Companion.box_impl(color: Any?): Color = asColor(color)
val Color.Companion.g get() = White
val Color.Companion.c get() = Black
val Color.Companion.n get() = Transparent
/** The glow behind the splash logo. */
val Color.Companion.Highlight get() = White
val Color.Companion.white get() = White
val Color.Companion.black get() = Black
val Color.Companion.transparent get() = Transparent
typealias ColorValues = Color
typealias Color2 = Color
// Light content on the app's dark cards and the indicator colour, under their renamed names.
val Color.Companion.light get() = White
val Color.Companion.LIGHT get() = White
val Color.Companion.foreground get() = White
val Color.Companion.base get() = White
val Color.Companion.contrast get() = White
val Color.Companion.INDICATOR get() = White

// Brush.
typealias PaintBrush = Brush

val Brush.Companion.Companion: Brush.Companion get() = this
val Brush.Companion.a: Brush.Companion get() = this

fun Brush.Companion.`verticalGradient_8A_3gB4$default_2`(
    companion: Any?, colors: List<*>, startY: Float, endY: Float, tileMode: Int, mask: Int, marker: Any?,
): Brush = verticalGradient(
    colors.map { asColor(it) },
    if (mask and 2 != 0) 0f else startY,
    if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
    TileMode.Clamp,
)

fun Brush.Companion.`horizontalGradient_8A_3gB4$default_2`(
    companion: Any?, colors: List<*>, startX: Float, endX: Float, tileMode: Int, mask: Int, marker: Any?,
): Brush = horizontalGradient(
    colors.map { asColor(it) },
    if (mask and 2 != 0) 0f else startX,
    if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX,
    TileMode.Clamp,
)

object ListBuilder {
    fun <T> of(items: Array<T>): List<T> = items.toList()
}

// Shapes (the Shape interface itself is real).
typealias UiShape = Shape

// The weights under the names the compiled files give them.
typealias TextWeight = FontWeight
typealias FontWeights = FontWeight
typealias ColorPalette = FontWeight

object FontWeightValue {
    val BOLD = FontWeight.Bold
}
val FontWeight.Companion.BOLD get() = Bold
val FontWeight.Companion.bold get() = Bold
val FontWeight.Companion.STRONG get() = Bold
val FontWeight.Companion.strong get() = Bold
val FontWeight.Companion.SEMI_BOLD get() = SemiBold
val FontWeight.Companion.semiBold get() = SemiBold
val FontWeight.Companion.EMPHASIS get() = SemiBold
val FontWeight.Companion.emphasis get() = SemiBold
val FontWeight.Companion.Primary get() = SemiBold
val FontWeight.Companion.MEDIUM get() = Medium
val FontWeight.Companion.medium get() = Medium
val FontWeight.Companion.Secondary get() = Medium

// Text align: i66.b is TextAlign's boxing.

val TextAlign.Companion.b: TextAlign get() = Center
val TextAlign.Companion.e: TextAlign get() = Start
fun TextAlign.Companion.box_impl(align: Any?): TextAlign? = asTextAlign(align)

object i66 {
    fun b(align: Any?): TextAlign? = asTextAlign(align)
}

object TextAlignValue {
    val Companion = TextAlign.Companion
    val center = TextAlign.Center
    fun box_impl(align: Any?): TextAlign? = asTextAlign(align)
    fun of(align: Any?): TextAlign? = asTextAlign(align)
}

object TextAlignConstants {
    const val CENTER = 3
    const val alignment = 3
}

object TextAlignBoxes {
    fun centered(companion: Any?): TextAlign = TextAlign.Center
}

// Text units.
object TextUnits {
    fun sp(value: Int): TextUnit = value.sp
    fun sp(value: Float): TextUnit = value.sp
    fun sp(value: Double): TextUnit = value.sp
    fun spFromDouble(value: Double): TextUnit = value.sp
    fun fromSp(value: Int): TextUnit = value.sp
}

object il5 {
    fun b(value: Double): TextUnit = value.sp
    fun c(value: Int): TextUnit = value.sp
}

/** Dp as the compiled code passes it (a Float). */
fun dp(value: Float): Dp = Dp(value)

object TextAlignment {
    val Center = TextAlign.Center
    fun of(align: Any?) = asTextAlign(align)
}
fun TextAlign.Companion.box(align: Any?): TextAlign? = asTextAlign(align)

// The same boxing on the copy of TextAlign the package holds (its constants are the Int values).
fun unnamed.TextAlign.Companion.box(align: Any?): TextAlign? = asTextAlign(align)
fun unnamed.TextAlign.Companion.box_impl(align: Any?): TextAlign? = asTextAlign(align)
fun unnamed.TextAlign.Companion.b(align: Any?): TextAlign? = asTextAlign(align)
val unnamed.TextAlign.Companion.center: Int get() = Center

// Drawing.
typealias DrawScope2 = androidx.compose.ui.graphics.drawscope.DrawScope
typealias StrokeStyle = androidx.compose.ui.graphics.drawscope.Stroke

/** A colour from its packed Long, as the compiled code builds one. */
fun ColorValue(value: Long): Color = Color(value.toULong())
fun androidx.compose.ui.graphics.drawscope.DrawScope.toPx(dp: Float): Float = Dp(dp).toPx()
fun newPath(): androidx.compose.ui.graphics.Path = androidx.compose.ui.graphics.Path()
object PathFactory {
    fun create(): androidx.compose.ui.graphics.Path = androidx.compose.ui.graphics.Path()
    fun newPath(): androidx.compose.ui.graphics.Path = androidx.compose.ui.graphics.Path()
}

// Geometry values in their packed Long form: x (or width) in the high 32 bits, y in the low.
private fun high(packed: Long) = Float.fromBits((packed ushr 32).toInt())
private fun low(packed: Long) = Float.fromBits(packed.toInt())
fun Offset(packed: Long) = androidx.compose.ui.geometry.Offset(high(packed), low(packed))
fun Size(packed: Long) = androidx.compose.ui.geometry.Size(high(packed), low(packed))
fun CornerRadius(packed: Long) = androidx.compose.ui.geometry.CornerRadius(high(packed), low(packed))
fun androidx.compose.ui.graphics.drawscope.DrawScope.size(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

// Content scale: ContentScale.a is its companion, with b the Crop scale.

val androidx.compose.ui.layout.ContentScale.Companion.a: androidx.compose.ui.layout.ContentScale.Companion get() = this
val androidx.compose.ui.layout.ContentScale.Companion.b: androidx.compose.ui.layout.ContentScale get() = Crop

// Vector images: ImageVector.a(...) is its Builder in the compiled default form.

/**
 * The reconcile step that later runtimes run on each emitted node after its key hash (c.a.h and
 * its names on ComposeUiNode's companion). Compose UI 1.7.6 has no such step, so it leaves the
 * node as it is.
 */
val androidx.compose.ui.node.ComposeUiNode.Companion.h: androidx.compose.ui.node.ComposeUiNode.() -> Unit
    get() = androidx.compose.ui.node.c.a.h
val androidx.compose.ui.node.ComposeUiNode.Companion.ApplyOnDeferredAttach get() = h
val androidx.compose.ui.node.ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion get() = h
val androidx.compose.ui.node.ComposeUiNode.Companion.ApplyOnDeferredRecomposeSlots get() = h
val androidx.compose.ui.node.ComposeUiNode.Companion.ApplyOnDeferredReuse get() = h
val androidx.compose.ui.node.ComposeUiNode.Companion.ApplyOnDeviceCustomization get() = h
val androidx.compose.ui.node.ComposeUiNode.Companion.ApplyOnDeviceUpdate get() = h
val androidx.compose.ui.node.ComposeUiNode.Companion.ApplyOnDeferredSetCompositeKeyHash get() = h
val Modifier.Companion.Companion: Modifier.Companion get() = this

// Density: kq0.h_2 is LocalDensity, n1 Density's dp-to-px.
object kq0 {
    @JvmField val h_2 = androidx.compose.ui.platform.LocalDensity
}
fun androidx.compose.ui.unit.Density.n1(dp: Float): Float = Dp(dp).toPx()

/** SolidColor in its compiled constructor form (p45). */
fun p45(color: Any?, marker: Any?) = androidx.compose.ui.graphics.SolidColor(asColor(color))

/** Dp's companion, read as a marker the compiled code never uses. */
val Dp.Companion.w: Dp.Companion get() = this
object qe1 {
    @JvmField val w = Dp
}

/** The Android locals (LocalContext, LocalView) under their renamed holder. */
object AndroidLocals {
    @JvmField val localContext = androidx.compose.ui.platform.LocalContext
    @JvmField val localView = androidx.compose.ui.platform.LocalView
}
object ea {
    @JvmField val b_3 = androidx.compose.ui.platform.LocalContext
}

/** Compose 1.8's pointer handler interface (not yet in 1.7), for a pointerInput block written as a class. */
fun interface PointerInputEventHandler {
    suspend operator fun androidx.compose.ui.input.pointer.PointerInputScope.invoke()
}

fun Modifier.pointerInput(key1: Any?, key2: Any?, handler: PointerInputEventHandler): Modifier =
    pointerInputBlock(key1, key2) { with(handler) { invoke() } }

/** pointerInput's element (SuspendPointerInputElement) in its compiled `$default` form, keyed on key1 and key2. */
fun PointerInputElement(key1: Any?, key2: Any?, keys: Array<out Any?>?, handler: PointerInputEventHandler, mask: Int, marker: Any?): Modifier =
    Modifier.pointerInput(key1, key2, handler)

/** ui-text's locale list and locale under the names the compiled lower-case transform uses. */
typealias LocaleSet = androidx.compose.ui.text.intl.LocaleList
typealias LocaleEntry = androidx.compose.ui.text.intl.Locale
val LocaleSet.locales: List<LocaleEntry> get() = localeList
fun LocaleSet.primary(): LocaleEntry = get(0)
fun androidx.compose.ui.text.intl.Locale.Companion.current(): LocaleEntry = androidx.compose.ui.text.intl.Locale.current

/** The skeleton placeholders' shimmer brush. */
typealias Brush2 = androidx.compose.ui.graphics.Brush

/** A pointer change and its position under the names the compiled drag callback uses. */
typealias TouchPoint = androidx.compose.ui.input.pointer.PointerInputChange
typealias PointOffset = androidx.compose.ui.geometry.Offset
