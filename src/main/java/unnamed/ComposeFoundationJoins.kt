/*
 * Maps Float dp values and loosely typed arguments onto Compose foundation and ui calls: measure
 * policies of Column, Row and Box, Arrangement and Alignment constants, size, padding, background,
 * clip, border, offset, clickable, scope instances, Spacer, Image and Canvas. Most members only
 * wrap a Float in Dp and forward. Many holders and typealiases repeat the same calls under further
 * names, so changing one function such as columnPolicy or spacer changes every name that leads to
 * it. Members ending in $default take a bit mask and replace each flagged argument with a fixed
 * fallback. The helpers that take a Composer run their composable call through composer.call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "FunctionName", "ObjectPropertyName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

// Renamed compose-foundation names that the compiled UI files use, joined to the real API
// (androidx.compose.foundation 1.7.6). Sizes arrive in dp as Float; `$default` forms take the
// compiled default mask (bit i set: parameter i keeps its default).

// Measure policies of Column, Row and Box.
fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
    composer.call { columnMeasurePolicy(arrangement, alignment) }

/**
 * Runs rowMeasurePolicy through composer.call with the caller's Composer; the changed flags that
 * its wrappers below take never reach it.
 */
fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
    composer.call { rowMeasurePolicy(arrangement, alignment) }

/**
 * Needs no Composer; the INVISIBLE suppressions on the file's first line are what let these calls
 * reach foundation's non-public policy functions.
 */
fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

/**
 * hf0, nk4 and iz each hold one forward, to the column, row and box policy in turn, with nothing
 * added.
 */
object hf0 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        unnamed.columnPolicy(arrangement, alignment, composer)
}

object nk4 {
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        unnamed.rowPolicy(arrangement, alignment, composer)
}

object iz {
    /**
     * The box policy needs no Composer, so c takes only the alignment and the min-constraints
     * flag.
     */
    fun c(alignment: Alignment, propagateMinConstraints: Boolean) = unnamed.boxPolicy(alignment, propagateMinConstraints)
}

/**
 * All five ColumnLayout members forward to columnPolicy alike, and the typealiases below give this
 * object five more names.
 */
object ColumnLayout {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        unnamed.columnPolicy(arrangement, alignment, composer)
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        unnamed.columnPolicy(arrangement, alignment, composer)
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        unnamed.columnPolicy(arrangement, alignment, composer)
    fun policy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        unnamed.columnPolicy(arrangement, alignment, composer)
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        unnamed.columnPolicy(arrangement, alignment, composer)
}
/**
 * A typealias adds no type: ColumnKt.a and ColumnLayout.a are the same call.
 */
typealias ColumnPolicies = ColumnLayout
typealias ColumnLayouts = ColumnLayout
typealias ColumnFactory = ColumnLayout
typealias ColumnMeasurePolicies = ColumnLayout
typealias ColumnKt = ColumnLayout

/**
 * Mirrors ColumnLayout for rows: five members, all forwarding to rowPolicy with a horizontal
 * arrangement and a vertical alignment.
 */
object RowLayout {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        unnamed.rowPolicy(arrangement, alignment, composer)
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        unnamed.rowPolicy(arrangement, alignment, composer)
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        unnamed.rowPolicy(arrangement, alignment, composer)
    fun policy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        unnamed.rowPolicy(arrangement, alignment, composer)
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        unnamed.rowPolicy(arrangement, alignment, composer)
}
typealias RowPolicies = RowLayout
typealias RowMeasurePolicies = RowLayout
typealias RowLayouts = RowLayout
typealias RowFactory = RowLayout
typealias RowKt = RowLayout

/**
 * Besides its three forwards to the box policy, BoxLayout carries columnPolicy, which returns the
 * column measure policy.
 */
object BoxLayout {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = unnamed.boxPolicy(alignment, propagateMinConstraints)
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = unnamed.boxPolicy(alignment, propagateMinConstraints)
    fun c(alignment: Alignment, propagateMinConstraints: Boolean) = unnamed.boxPolicy(alignment, propagateMinConstraints)
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        unnamed.columnPolicy(arrangement, alignment, composer)
}
typealias BoxFactory = BoxLayout
typealias BoxPolicies = BoxLayout
typealias BoxLayouts = BoxLayout
typealias BoxKt = BoxLayout
typealias BoxMeasurePolicies = BoxLayout

// Arrangement: zl with its R8 field names in declaration order, and the renamed holders.
object zl {
    /**
     * Fields a to h hold the eight Arrangement constants in the order shown; callers pick them by
     * letter, so reordering changes what each name means.
     */
    @JvmField val a = Arrangement.Start
    @JvmField val b = Arrangement.End
    @JvmField val c = Arrangement.Top
    @JvmField val d = Arrangement.Bottom
    @JvmField val e = Arrangement.Center
    @JvmField val f = Arrangement.SpaceEvenly
    @JvmField val g = Arrangement.SpaceBetween
    @JvmField val h = Arrangement.SpaceAround
}

/**
 * These extension properties give Start and Top under a and c, the same letters zl uses for those
 * constants.
 */
val Arrangement.a get() = Start
val Arrangement.c get() = Top

/**
 * Repeats Top, Start, Center and SpaceBetween under several names each.
 */
object Arrangements {
    @JvmField val top = Arrangement.Top
    @JvmField val Top = Arrangement.Top
    @JvmField val TOP = Arrangement.Top
    @JvmField val COLUMN = Arrangement.Top
    @JvmField val columnArrangement = Arrangement.Top
    @JvmField val defaultVertical = Arrangement.Top
    @JvmField val start = Arrangement.Start
    @JvmField val START = Arrangement.Start
    @JvmField val ROW = Arrangement.Start
    @JvmField val rowStart = Arrangement.Start
    @JvmField val rowArrangement = Arrangement.Start
    @JvmField val centered = Arrangement.Center
    @JvmField val spaceBetween = Arrangement.SpaceBetween
    /**
     * Wraps the Float in Dp, so spacedBy(8f) puts 8 dp between children.
     */
    fun spacedBy(space: Float) = Arrangement.spacedBy(Dp(space))
}
/**
 * Alignment2 and LayoutArrangement both resolve to Arrangements.
 */
typealias Alignment2 = Arrangements
typealias LayoutArrangement = Arrangements

/**
 * Gives each Alignment constant several names; Companion, Defaults and AlignmentCompanion point
 * back at this object, so Alignments.Companion.Center is Alignment.Center.
 */
object Alignments {
    @JvmField val Companion = this
    @JvmField val Defaults = this
    @JvmField val AlignmentCompanion = this
    @JvmField val TopStart = Alignment.TopStart
    @JvmField val topStart = Alignment.TopStart
    @JvmField val TOP_START = Alignment.TopStart
    @JvmField val boxAlignment = Alignment.TopStart
    @JvmField val defaultBox = Alignment.TopStart
    @JvmField val TopEnd = Alignment.TopEnd
    @JvmField val Center = Alignment.Center
    @JvmField val center = Alignment.Center
    @JvmField val top = Alignment.Top
    @JvmField val bottom = Alignment.Bottom
    @JvmField val BOTTOM = Alignment.Bottom
    @JvmField val CenterVertically = Alignment.CenterVertically
    @JvmField val centerVertically = Alignment.CenterVertically
    @JvmField val CENTER_VERTICALLY = Alignment.CenterVertically
    /**
     * ROW here is CenterVertically and COLUMN below is Start, while Arrangements.ROW is Start and
     * Arrangements.COLUMN is Top: the same name means different things in each holder.
     */
    @JvmField val ROW = Alignment.CenterVertically
    @JvmField val Start = Alignment.Start
    @JvmField val start = Alignment.Start
    @JvmField val START = Alignment.Start
    @JvmField val COLUMN = Alignment.Start
    @JvmField val startHorizontal = Alignment.Start
    @JvmField val defaultHorizontal = Alignment.Start
    @JvmField val end = Alignment.End
    @JvmField val CenterHorizontally = Alignment.CenterHorizontally
    @JvmField val centerHorizontally = Alignment.CenterHorizontally
    @JvmField val horizontal = Alignment.CenterHorizontally
}
typealias UiAlignment = Alignments

/**
 * INSTANCE is Alignment's own companion, unlike Alignments.AlignmentCompanion, which is the
 * Alignments object.
 */
object AlignmentCompanion {
    @JvmField val INSTANCE = Alignment.Companion
}

// Size modifiers.
object SizeModifiers {
    /**
     * Each size helper wraps its Float in Dp; the forms without a modifier start from the bare
     * Modifier instead of extending one.
     */
    fun height(modifier: Modifier, height: Float) = modifier.height(Dp(height))
    fun height(height: Float) = Modifier.height(Dp(height))
    fun width(modifier: Modifier, width: Float) = modifier.width(Dp(width))
    fun width(width: Float) = Modifier.width(Dp(width))
    fun fixedWidth(modifier: Modifier, width: Float) = modifier.width(Dp(width))
    fun size(modifier: Modifier, size: Float) = modifier.size(Dp(size))
    fun size(size: Float) = Modifier.size(Dp(size))
    /**
     * Width comes first, then height, so size(m, 24f, 12f) is 24 dp wide and 12 dp tall.
     */
    fun size(modifier: Modifier, width: Float, height: Float) = modifier.size(Dp(width), Dp(height))
    fun fillMaxWidth(modifier: Modifier) = modifier.fillMaxWidth()
    /**
     * The fraction is of the incoming maximum width: 0.5f takes half of it, 1f all of it.
     */
    fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    fun fillMaxHeight(modifier: Modifier) = modifier.fillMaxHeight()
    fun fillMaxSize(modifier: Modifier) = modifier.fillMaxSize()
    fun fillMaxSize(modifier: Modifier, fraction: Float) = modifier.fillMaxSize(fraction)
    /**
     * A mask with value 1 set restores the full fraction 1f: with mask 1 and fraction 0.3f the
     * modifier still fills the whole width.
     */
    fun `fillMaxWidth$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)
    fun `fillMaxHeight$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
        modifier.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)
    fun `fillMaxSize$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)
}
typealias Sizing = SizeModifiers
typealias DpUnits = SizeModifiers
typealias Sizes = SizeModifiers

/** SizeKt under its R8 name: c width, d height, f size, i width on the bare Modifier. */
object n05 {
    /**
     * c, d and f extend a given modifier while i starts from the bare Modifier; the three $default
     * members hand off to SizeModifiers, so one mask rule holds for both.
     */
    fun c(modifier: Modifier, width: Float) = modifier.width(Dp(width))
    fun d(modifier: Modifier, height: Float) = modifier.height(Dp(height))
    fun f(modifier: Modifier, size: Float) = modifier.size(Dp(size))
    fun i(width: Float) = Modifier.width(Dp(width))
    fun fillMaxWidth(modifier: Modifier) = modifier.fillMaxWidth()
    fun fillMaxSize(modifier: Modifier) = modifier.fillMaxSize()
    fun `fillMaxWidth$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
        SizeModifiers.`fillMaxWidth$default`(modifier, fraction, mask, marker)
    fun `fillMaxHeight$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
        SizeModifiers.`fillMaxHeight$default`(modifier, fraction, mask, marker)
    fun `fillMaxSize$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?) =
        SizeModifiers.`fillMaxSize$default`(modifier, fraction, mask, marker)
}
/**
 * SizeKt resolves to n05, so SizeKt.c and n05.c are one call.
 */
typealias SizeKt = n05

// Padding.
object PaddingModifiers {
    /**
     * padding(m, 8f) pads all four sides by 8 dp; the two-Float form takes horizontal, then
     * vertical.
     */
    fun padding(modifier: Modifier, all: Float) = modifier.padding(Dp(all))
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(Dp(horizontal), Dp(vertical))
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
    fun padding(modifier: Modifier, values: PaddingValues) = modifier.padding(values)
    /**
     * This overload takes a Dp as given and pads only the top edge, leaving the other three at 0.
     */
    fun padding(modifier: Modifier, top: Dp) = modifier.padding(top = top)
    /**
     * all, padAll and paddingAll equal padding(m, all); symmetric and its two variants equal the
     * horizontal-and-vertical form.
     */
    fun all(modifier: Modifier, all: Float) = modifier.padding(Dp(all))
    fun padAll(modifier: Modifier, all: Float) = modifier.padding(Dp(all))
    fun paddingAll(modifier: Modifier, all: Float) = modifier.padding(Dp(all))
    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(Dp(horizontal), Dp(vertical))
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(Dp(horizontal), Dp(vertical))
    fun padSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(Dp(horizontal), Dp(vertical))
    /**
     * Each flagged edge becomes 0 dp, with values 1, 2, 4 and 8 standing for start, top, end and
     * bottom. Mask 5 with 4f, 6f, 4f, 6f leaves only 6 dp at the top and bottom.
     */
    fun `padding_qDBjuR0$default`(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?) =
        modifier.padding(
            if (mask and 1 != 0) Dp(0f) else Dp(start), if (mask and 2 != 0) Dp(0f) else Dp(top),
            if (mask and 4 != 0) Dp(0f) else Dp(end), if (mask and 8 != 0) Dp(0f) else Dp(bottom),
        )
    /**
     * Value 1 zeroes the horizontal padding and value 2 the vertical, so mask 3 leaves no padding
     * at all.
     */
    fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?) =
        modifier.padding(if (mask and 1 != 0) Dp(0f) else Dp(horizontal), if (mask and 2 != 0) Dp(0f) else Dp(vertical))
}
typealias Paddings = PaddingModifiers
typealias KtPadding = PaddingModifiers

/** PaddingKt under its R8 name: b PaddingValues(h, v), f padding(values), g padding(all), h padding(h, v), i padding(s, t, e, b). */
object kt3 {
    /**
     * b builds PaddingValues rather than a modifier, for parameters such as a list's
     * contentPadding; b(16f, 8f) is 16 dp at the sides and 8 dp at top and bottom.
     */
    fun b(horizontal: Float, vertical: Float) = PaddingValues(Dp(horizontal), Dp(vertical))
    fun f(modifier: Modifier, values: PaddingValues) = modifier.padding(values)
    fun g(modifier: Modifier, all: Float) = modifier.padding(Dp(all))
    fun h(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(Dp(horizontal), Dp(vertical))
    fun i(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
    /**
     * kt3's $default members defer to PaddingModifiers, so the mask rule lives in one place.
     */
    fun `padding_qDBjuR0$default`(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?) =
        PaddingModifiers.`padding_qDBjuR0$default`(modifier, start, top, end, bottom, mask, marker)
    fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?) =
        PaddingModifiers.`padding_VpY3zN4$default`(modifier, horizontal, vertical, mask, marker)
}

/**
 * PaddingKt offers only g and the horizontal-and-vertical $default form, with the same results as
 * kt3.g and PaddingModifiers.
 */
object PaddingKt {
    fun g(modifier: Modifier, all: Float) = modifier.padding(Dp(all))
    fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?) =
        PaddingModifiers.`padding_VpY3zN4$default`(modifier, horizontal, vertical, mask, marker)
}

// Background.
object BackgroundModifiers {
    /**
     * The colour arrives untyped and goes through asColor; the shape bounds only the painted area
     * and does not clip the content.
     */
    fun background(modifier: Modifier, color: Any?, shape: Shape) = modifier.background(asColor(color), shape)
    fun background(modifier: Modifier, color: Any?) = modifier.background(asColor(color))
    /**
     * A mask with value 2 set, or a null shape, paints a plain rectangle.
     */
    fun `background_bw27NRU$default`(modifier: Modifier, color: Any?, shape: Shape?, mask: Int, marker: Any?) =
        modifier.background(asColor(color), if (mask and 2 != 0 || shape == null) RectangleShape else shape)
    /**
     * In the brush form, value 2 or a null shape gives RectangleShape, and value 4 sets alpha to
     * 1f, fully opaque.
     */
    fun `background$default`(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?) =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape, if (mask and 4 != 0) 1f else alpha)
    fun a(modifier: Modifier, color: Any?, shape: Shape) = modifier.background(asColor(color), shape)
}
typealias Backgrounds = BackgroundModifiers
typealias BackgroundKt = BackgroundModifiers

// Spacer.
fun spacer(composer: Composer, modifier: Modifier): Unit = composer.call { Spacer(modifier) }

/**
 * d forwards to spacer, and s scales the drawn content: s(m, 1.5f) draws it half again as large
 * without changing its layout size.
 */
object ym3 {
    fun d(composer: Composer, modifier: Modifier) = unnamed.spacer(composer, modifier)
    fun s(modifier: Modifier, scale: Float) = modifier.scale(scale)
}

/**
 * Every SpacerView member, and so both typealiases after it, reaches the single spacer function.
 */
object SpacerView {
    fun render(composer: Composer, modifier: Modifier) = unnamed.spacer(composer, modifier)
    fun spacer(composer: Composer, modifier: Modifier) = unnamed.spacer(composer, modifier)
    fun Spacer(composer: Composer, modifier: Modifier) = unnamed.spacer(composer, modifier)
    fun space(composer: Composer, modifier: Modifier) = unnamed.spacer(composer, modifier)
    fun d(composer: Composer, modifier: Modifier) = unnamed.spacer(composer, modifier)
}
typealias Spacers = SpacerView
typealias SpacerKt = SpacerView

// Shapes.
object Shapes {
    /**
     * circle and Circle are the same CircleShape; rounded gives all four corners one dp radius.
     */
    @JvmField val circle: Shape = CircleShape
    @JvmField val Circle: Shape = CircleShape
    fun rounded(radius: Float): Shape = RoundedCornerShape(Dp(radius))
}
typealias RoundedShapes = Shapes
typealias ShapeFactory = Shapes

/** RoundedCornerShapeKt under its R8 name: a the circle, b a rounded shape of the given dp. */
object dk4 {
    /**
     * a is the circle and b(12f) a rectangle with 12 dp corners, the same shapes Shapes.circle and
     * Shapes.rounded give.
     */
    @JvmField val a: Shape = CircleShape
    fun b(radius: Float): Shape = RoundedCornerShape(Dp(radius))
}

/**
 * Carries only the circle, under a.
 */
object RoundedCornerShapeKt {
    @JvmField val a: Shape = CircleShape
}

// Clip and border.
object y19 {
    /**
     * f clips to the shape, so anything outside it, such as an image's corners, is not drawn; d
     * only builds a stroke of the given dp width without applying it.
     */
    fun f(modifier: Modifier, shape: Shape) = modifier.clip(shape)
    fun d(color: Any?, width: Float) = BorderStroke(Dp(width), asColor(color))
}

/**
 * clip and the two-argument borderStroke match y19; the three-argument borderStroke draws the
 * stroke along the shape's outline.
 */
object ShapeModifiers {
    fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
    fun borderStroke(modifier: Modifier, stroke: BorderStroke, shape: Shape) = modifier.border(stroke, shape)
    fun borderStroke(color: Any?, width: Float) = BorderStroke(Dp(width), asColor(color))
}
typealias Clips = ShapeModifiers
typealias Clipping = ShapeModifiers

object ClipKt {
    fun f(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}

/**
 * stroke only builds the BorderStroke; BackgroundKt2 is another name for this object.
 */
object Borders {
    fun stroke(color: Any?, width: Float) = BorderStroke(Dp(width), asColor(color))
}
typealias BackgroundKt2 = Borders

// Offset.
object ko3 {
    /**
     * The offset moves drawing and touch input by x and y dp after layout, without changing the
     * space the element takes.
     */
    fun b(modifier: Modifier, x: Float, y: Float) = modifier.offset(Dp(x), Dp(y))
}

// Clickable.
object ClickModifiers {
    /**
     * A mask with value 1 set forces enabled to true. The role passes on only when it is a Role;
     * any other value becomes null.
     */
    fun `clickable_oSLSa3U$default`(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, interactionSource: Any?,
        onClick: () -> Unit, mask: Int, marker: Any?,
    ) = modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = onClickLabel,
        role = role as? androidx.compose.ui.semantics.Role,
        onClick = onClick,
    )
}

// Scopes of Box, Row and Column.
typealias CardBoxScope = BoxScope
/**
 * These typealiases add names only: a function taking CardBoxScope accepts any BoxScope.
 */
typealias BoxContentScope = BoxScope
typealias StackScope = BoxScope
typealias SectionScope = ColumnScope
typealias ColumnItemScope = ColumnScope

/**
 * rk4.a holds DefaultRowScope, the same object as the names on the next object.
 */
object rk4 {
    @JvmField val a: RowScope = DefaultRowScope
}

/** Row's scope instance (foundation's internal RowScopeInstance) under the names the compiled files use. */
object DefaultRowScope : RowScope by androidx.compose.foundation.layout.RowScopeInstance {
    /**
     * instance, INSTANCE and a all hold this object, which delegates every RowScope call to
     * foundation's RowScopeInstance.
     */
    @JvmField val instance: RowScope = this
    @JvmField val INSTANCE: RowScope = this
    @JvmField val a: RowScope = this
    /**
     * weight splits a Row's remaining width by weight: two children with 1f and 2f get one third
     * and two thirds.
     */
    fun weight(modifier: Modifier, weight: Float): Modifier = with(this) { modifier.weight(weight) }
}
typealias RowScopeInstance = DefaultRowScope
typealias WeightModifier = DefaultRowScope
typealias RowScopeValue = DefaultRowScope
/**
 * ButtonHost names RowScope itself, not DefaultRowScope.
 */
typealias ButtonHost = RowScope

/**
 * The only member hands its arguments to the top-level weight$default, where value 2 in the mask
 * sets fill to true.
 */
object RowWeights {
    fun `weight$default`(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?) =
        unnamed.`weight$default`(scope, modifier, weight, fill, mask, marker)
}
typealias RowScopeOps = RowWeights

/** RowScope.weight in its compiled `$default` form, called on the scope instance. */
fun `weight$default`(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?) =
    with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }


/**
 * matchParentSize sizes the element to the Box after the other children are measured, so it does
 * not make the Box larger; fillParent returns the same.
 */
fun BoxScope.fillModifier(): Modifier = with(this) { Modifier.matchParentSize() }
fun BoxScope.fillParent(): Modifier = fillModifier()
/**
 * align places this one child in the Box, overriding the Box's contentAlignment for it; c does the
 * same.
 */
fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
fun BoxScope.c(modifier: Modifier, alignment: Alignment): Modifier = align(modifier, alignment)

/**
 * Taking the Composer first gives this Spacer a different parameter list from foundation's
 * Spacer(modifier), so both can be called.
 */
fun Spacer(composer: Composer, modifier: Modifier) = spacer(composer, modifier)

// Outlined spacer steps: an optional replace group, then a Spacer of the given height, and for
// the reading forms a read of the given local after it.
fun Modifier.height(height: Float): Modifier = height(Dp(height))
/**
 * withHeight and the Float height extension give fixed heights in dp; addSpacer forwards to
 * spacer.
 */
fun withHeight(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
fun addSpacer(composer: Composer, modifier: Modifier) = unnamed.spacer(composer, modifier)

/**
 * Emits a Spacer with the height added to modifier, then reads local through composer.k and
 * returns it; height 12f gives a 12 dp spacer.
 */
fun <T> spacerThenConsume(modifier: Modifier, height: Float, composer: Composer, local: androidx.compose.runtime.CompositionLocal<T>): T {
    unnamed.spacer(composer, modifier.height(Dp(height)))
    return composer.k(local)
}
fun <T> addSpacerAndConsume(modifier: Modifier, height: Float, composer: Composer, local: androidx.compose.runtime.CompositionLocal<T>) =
    spacerThenConsume(modifier, height, composer, local)

/**
 * Opens a replace group under key on composer and emits the Spacer through node; the group stays
 * open, so the caller has to close it with endReplaceGroup.
 */
fun startGroupWithSpacer(composer: Composer, key: Int, modifier: Modifier, height: Float, node: Composer) {
    composer.startReplaceGroup(key)
    unnamed.spacer(node, modifier.height(Dp(height)))
}

/**
 * Gives the spacer and group helpers more names: its four reading forms all run spacerThenConsume
 * and its three group forms all run startGroupWithSpacer.
 */
object LayoutOutlines {
    fun <T> spacerThenConsume(modifier: Modifier, height: Float, composer: Composer, local: androidx.compose.runtime.CompositionLocal<T>) =
        unnamed.spacerThenConsume(modifier, height, composer, local)
    fun <T> spacedConsume(modifier: Modifier, height: Float, composer: Composer, local: androidx.compose.runtime.CompositionLocal<T>) =
        unnamed.spacerThenConsume(modifier, height, composer, local)
    fun <T> spacerThenRead(modifier: Modifier, height: Float, composer: Composer, local: androidx.compose.runtime.CompositionLocal<T>) =
        unnamed.spacerThenConsume(modifier, height, composer, local)
    fun <T> spacedLocal(modifier: Modifier, height: Float, composer: Composer, local: androidx.compose.runtime.CompositionLocal<T>) =
        unnamed.spacerThenConsume(modifier, height, composer, local)
    fun startGroupWithSpacer(composer: Composer, key: Int, modifier: Modifier, height: Float, node: Composer) =
        unnamed.startGroupWithSpacer(composer, key, modifier, height, node)
    fun groupSpacer(composer: Composer, key: Int, modifier: Modifier, height: Float, node: Composer) =
        unnamed.startGroupWithSpacer(composer, key, modifier, height, node)
    fun groupedSpacer(composer: Composer, key: Int, modifier: Modifier, height: Float, node: Composer) =
        unnamed.startGroupWithSpacer(composer, key, modifier, height, node)
    fun spacer(composer: Composer, modifier: Modifier) = unnamed.spacer(composer, modifier)
    /**
     * scale accepts any Number, so 2, 2L and 2.0 all give 2f; a value that is not a Number fails
     * the cast.
     */
    fun scale(modifier: Modifier, scale: Any?) = modifier.scale((scale as Number).toFloat())
    fun animated(modifier: Modifier, scale: Float) = modifier.scale(scale)
    /**
     * Turns the drawn content by degrees, clockwise for positive values, around its centre,
     * without changing its layout size.
     */
    fun rotate(modifier: Modifier, degrees: Float) = modifier.rotate(degrees)
    fun boxTextAlign(align: Any?) = asTextAlign(align)
}
typealias Outlines = LayoutOutlines
typealias SpacerOutlines = LayoutOutlines
typealias ComposeOutlines = LayoutOutlines
typealias GroupSpacers = LayoutOutlines
typealias GroupHelpers = LayoutOutlines
typealias SharedOutlines = LayoutOutlines
typealias LayoutHelpers = LayoutOutlines
typealias LayoutUtils = LayoutOutlines

/**
 * startGroupWithSpacer leaves its group open just as the top-level one does; setKeyHashAndApply
 * passes its arguments unchanged to setKeyHash.
 */
object ComposeHelpers {
    fun startGroupWithSpacer(composer: Composer, key: Int, modifier: Modifier, height: Float, node: Composer) =
        unnamed.startGroupWithSpacer(composer, key, modifier, height, node)
    fun <T> setKeyHashAndApply(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
        setKeyHash(hash, composer, setter, node, reconcile)
}

/** The app's staggered entrance (EntranceModifier's entrance) in its compiled form. */
fun entranceModifier(index: Int, composer: Composer, modifier: Modifier): Modifier = composer.call { entrance(index, modifier) }

/**
 * da3.a and each SlotModifiers member call entranceModifier with index, composer and modifier in
 * the same order.
 */
object da3 {
    fun a(index: Int, composer: Composer, modifier: Modifier) = entranceModifier(index, composer, modifier)
}

object SlotModifiers {
    fun modifierFor(index: Int, composer: Composer, modifier: Modifier) = entranceModifier(index, composer, modifier)
    fun forIndex(index: Int, composer: Composer, modifier: Modifier) = entranceModifier(index, composer, modifier)
    fun sectionModifier(index: Int, composer: Composer, modifier: Modifier) = entranceModifier(index, composer, modifier)
    fun cardAreaModifier(index: Int, composer: Composer, modifier: Modifier) = entranceModifier(index, composer, modifier)
}
typealias IndexedModifiers = SlotModifiers
typealias SectionModifiers = SlotModifiers
typealias ScratchLayouts = SlotModifiers

/** Canvas in its compiled form (CanvasKt under its R8 name vp). */
object vp {
    /**
     * b runs foundation's Canvas under composer.call; onDraw gets a DrawScope of the size the
     * modifier gives the canvas.
     */
    fun b(modifier: Modifier, onDraw: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit, composer: Composer, changed: Int) =
        composer.call { androidx.compose.foundation.Canvas(modifier, onDraw) }
}

// Layout policies and modifiers under their plain names.
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
    unnamed.columnPolicy(arrangement, alignment, composer)
/**
 * The top-level rowMeasurePolicy and boxMeasurePolicy reach the same rowPolicy and boxPolicy as
 * the holders above.
 */
fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
    unnamed.rowPolicy(arrangement, alignment, composer)
fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = unnamed.boxPolicy(alignment, propagateMinConstraints)

/**
 * padded and paddingValues match kt3.g and kt3.b, and roundedShape matches Shapes.rounded.
 */
fun padded(modifier: Modifier, all: Float) = modifier.padding(Dp(all))
fun paddingValues(horizontal: Float, vertical: Float) = PaddingValues(Dp(horizontal), Dp(vertical))
fun roundedShape(radius: Float): Shape = RoundedCornerShape(Dp(radius))
/**
 * These Modifier extensions take Float dp, and the Float type keeps them apart from foundation's
 * Dp versions, so passing 8.dp picks foundation's.
 */
fun Modifier.size(size: Float): Modifier = size(Dp(size))
fun Modifier.width(width: Float): Modifier = width(Dp(width))
fun Modifier.padding(all: Float): Modifier = padding(Dp(all))
/**
 * Both parameters default to 0f, so padding(horizontal = 8f) pads only the start and end.
 */
fun Modifier.padding(horizontal: Float = 0f, vertical: Float = 0f): Modifier = padding(Dp(horizontal), Dp(vertical))

/** BoxScope's matchParentSize and align for the compiled callers, which name the scope instance. */
fun BoxScope.matchParentSize(): Modifier = with(this) { Modifier.matchParentSize() }

/**
 * INSTANCE is foundation's BoxScopeInstance and instance the same; matchParent and align call the
 * BoxScope extensions above on it.
 */
object BoxScopeHolder {
    @JvmField val INSTANCE: BoxScope = androidx.compose.foundation.layout.BoxScopeInstance
    @JvmField val instance: BoxScope = INSTANCE
    fun matchParent(): Modifier = INSTANCE.matchParentSize()
    fun align(modifier: Modifier, alignment: Alignment): Modifier = INSTANCE.align(modifier, alignment)
}
typealias BoxScopeDefaults = BoxScopeHolder
typealias BoxScopeImpl = BoxScopeHolder
typealias BoxScopeInstance = BoxScopeHolder

/**
 * RoundedCornerShape(10f) gives a shape with 10 dp corners.
 */
object RoundedCornerShapes {
    fun RoundedCornerShape(radius: Float): Shape = androidx.compose.foundation.shape.RoundedCornerShape(Dp(radius))
}

/** foundation Image for an ImageBitmap in its compiled form (Images.image). */
object Images {
    /**
     * Values 8, 32 and 128 in the mask centre the image, set alpha to 1f and take DrawScope's
     * default filter quality. A null modifier, alignment or content scale becomes Modifier, Center
     * or ContentScale.Fit. Otherwise the Int filterQuality is wrapped as a FilterQuality.
     */
    fun image(
        bitmap: androidx.compose.ui.graphics.ImageBitmap, description: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
        filterQuality: Int, composer: Composer, changed: Int, mask: Int,
    ) = composer.call {
        androidx.compose.foundation.Image(
            bitmap, description, modifier ?: Modifier, if (mask and 8 != 0 || alignment == null) Alignment.Center else alignment,
            contentScale ?: androidx.compose.ui.layout.ContentScale.Fit, if (mask and 32 != 0) 1f else alpha, colorFilter,
            if (mask and 128 != 0) androidx.compose.ui.graphics.drawscope.DrawScope.DefaultFilterQuality
            else androidx.compose.ui.graphics.FilterQuality(filterQuality),
        )
    }
}

// The splash's steps in their compiled forms: the logo image, its modifiers and the dot boxes.
fun loadPainter(composer: Composer, id: Int): androidx.compose.ui.graphics.painter.Painter =
    composer.call { androidx.compose.ui.res.painterResource(id) }

/** foundation Image for a Painter; mask bits 3, 5 and 6 take the default alignment, alpha and filter. */
fun image(
    painter: androidx.compose.ui.graphics.painter.Painter, description: String?, modifier: Modifier?, alignment: Alignment?,
    contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
    composer: Composer, changed: Int, mask: Int,
) = composer.call {
    // Same fallbacks as Images.image, except that value 64 sets colorFilter to null and no filter
    // quality is taken.
    androidx.compose.foundation.Image(
        painter, description, modifier ?: Modifier, if (mask and 8 != 0 || alignment == null) Alignment.Center else alignment,
        contentScale ?: androidx.compose.ui.layout.ContentScale.Fit, if (mask and 32 != 0) 1f else alpha,
        if (mask and 64 != 0) null else colorFilter,
    )
}

/**
 * fade sets the draw alpha, from 0f invisible to 1f opaque; the element keeps its space and still
 * takes touches.
 */
fun fade(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
fun scaled(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)
fun sizeModifier(size: Float): Modifier = Modifier.size(Dp(size))
fun withSize(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
fun clipTo(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
/**
 * emptyBox draws a Box with no content, so only what the modifier sets, such as size, background
 * and shape, shows.
 */
fun emptyBox(changed: Int, composer: Composer, modifier: Modifier) = composer.call { androidx.compose.foundation.layout.Box(modifier) }

/** padding with its edges in dp as plain Floats, as the compiled files pass them. */
fun Modifier.padding(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
