/*
 * Adapts calls that pass arguments plus a composer, changed flags and a default mask onto
 * material3 composables and material icons, resolving each default itself before calling the
 * library inside composer.call. The isDefault helper reads the mask, and a small set of shared
 * functions (text, icon, iconButton, materialButton, buttonColors, surface, circularProgress,
 * divider) choose per bit between the library default and the argument. Every object, member and
 * typealias below only forwards to one of those functions and drops the changed flags, so a
 * behaviour change belongs in the shared function. The suppressions let the file reach material3
 * declarations outside its public API, such as LocalTypography, and allow the unchecked casts of
 * untyped content lambdas.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "FunctionName", "ObjectPropertyName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.material.icons.rounded.AttachFile
import androidx.compose.material.icons.rounded.CardGiftcard
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material.icons.rounded.Insights
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp

// Renamed material3 names that the compiled UI files use, joined to the real API (material3 1.3.1).
// Each composable is called in its compiled form: arguments, the composer, the changed flags and
// the default mask (bit i set: parameter i takes its default).

private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

/** material3 Text in its compiled form; [text] is a String or an AnnotatedString. */
fun text(
    text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Any?, decoration: TextDecoration?, align: Any?, lineHeight: Any?,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, mask: Int,
) = composer.call {
    // Bit 1 is the modifier. A null modifier is also treated as unset even when its bit is clear,
    // so callers may pass either a null or a set bit.
    val m = if (mask.isDefault(1) || modifier == null) Modifier else modifier
    // Color.Unspecified is material3 Text's own default: Text then takes the colour from the style
    // and then from LocalContentColor. Example: with mask 4 (0b100) the colour argument is
    // ignored, and with mask 0 it goes through asColor.
    val c = if (mask.isDefault(2)) Color.Unspecified else asColor(color)
    // The compiled calls' mask counts one more parameter after color (its bit 3), so from
    // fontSize on, parameter i has bit i + 1.
    val wrap = mask.isDefault(13) || softWrap
    // A set bit 13 (above) forces softWrap to true, Text's default. Bit 14 removes the line cap
    // with Int.MAX_VALUE, and bit 15 sets minLines to 1. Example: mask 1 shl 14 gives lines =
    // Int.MAX_VALUE while minLines still comes from the argument.
    val lines = if (mask.isDefault(14)) Int.MAX_VALUE else maxLines
    val minimum = if (mask.isDefault(15)) 1 else minLines
    // Anything that is not a one-argument function, null included, becomes a no-op lambda, so Text
    // always receives a non-null onTextLayout.
    val layout = (onTextLayout as? (TextLayoutResult) -> Unit) ?: {}
    // As with the modifier, a null style counts as unset and falls back to LocalTextStyle.current,
    // the ambient style Text would use by itself.
    val s = if (mask.isDefault(17) || style == null) LocalTextStyle.current else style
    // When bit 12 is set, the fixed value 1 replaces the overflow argument before asTextOverflow
    // converts it. Otherwise the caller's int is converted.
    val o = asTextOverflow(if (mask.isDefault(12)) 1 else overflow)
    // An AnnotatedString goes to the overload that keeps its spans; that overload also takes an
    // inlineContent map, which is given as empty here. Any other value is drawn through
    // toString().
    if (text is AnnotatedString) {
        Text(text, m, c, asTextUnit(fontSize), fontStyle as? FontStyle, fontWeight, fontFamily, asTextUnit(letterSpacing),
            decoration, asTextAlign(align), asTextUnit(lineHeight), o, wrap, lines, minimum, emptyMap(), layout, s)
    } else {
        // Font size, letter spacing and line height are not gated by the mask: asTextUnit always
        // receives the raw argument, whatever its bit says.
        Text(text.toString(), m, c, asTextUnit(fontSize), fontStyle as? FontStyle, fontWeight, fontFamily,
            asTextUnit(letterSpacing), decoration, asTextAlign(align), asTextUnit(lineHeight), o, wrap, lines, minimum, layout, s)
    }
}

/**
 * The object has no member named text, so the unqualified call reaches the package-level text
 * function with every argument unchanged.
 */
object bk5 {
    fun b(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, decoration: TextDecoration?, align: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)
}

/** Text under the renamed holders of the compiled files (every member is the same Text). */
object TextView {
    /**
     * Inside this object the unqualified name text resolves to the member text below, so render
     * reaches the shared function through that member.
     */
    fun render(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, decoration: TextDecoration?, align: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)

    /**
     * The call is qualified with the package because, inside this object, an unqualified text
     * would call this member itself and recurse without end.
     */
    fun text(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, decoration: TextDecoration?, align: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = unnamed.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)

    fun show(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, decoration: TextDecoration?, align: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = unnamed.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)

    fun b(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, decoration: TextDecoration?, align: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = unnamed.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)

    /**
     * Same forwarding under the material3 name. Written as TextView.Text(...) it is a member call,
     * so it cannot be confused with the imported composable.
     */
    fun Text(
        text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, decoration: TextDecoration?, align: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = unnamed.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)
}
/** String building the compiled files route through the Text holder's name. */
fun TextView.concat(vararg parts: Any?) = parts.joinToString("")
/**
 * Each alias names the same object, so TextKt.text(...), Texts.show(...) and TextLabel.render(...)
 * all end in the shared text function. A change to TextView changes all of them.
 */
typealias TextViews = TextView
typealias TextComposables = TextView
typealias TextLabel = TextView
typealias TextLabels = TextView
typealias TextComposable = TextView
typealias TextKt = TextView
typealias Texts = TextView

/** material3 Icon for an ImageVector in its compiled form; mask bit 3 keeps the content colour as tint. */
fun icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, mask: Int) =
    composer.call {
        // Bit 2 is the modifier and bit 3 the tint. Bits 0 and 1 are not read, so the vector and
        // the description always come from the arguments. Example: mask 12 (0b1100) gives Modifier
        // and LocalContentColor.current whatever modifier and tint were passed.
        Icon(icon, description, if (mask.isDefault(2) || modifier == null) Modifier else modifier,
            if (mask.isDefault(3)) LocalContentColor.current else asColor(tint))
    }

/**
 * Forwards to icon with the same argument order and flags.
 */
object pc2 {
    fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, mask: Int) =
        icon(icon, description, modifier, tint, composer, changed, mask)
}

object IconView {
    /**
     * Like the Text holder, render and show reach the package function through the member icon,
     * which is qualified to avoid calling itself.
     */
    fun render(icon: ImageVector, description: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, mask: Int) =
        icon(icon, description, modifier, tint, composer, changed, mask)
    fun show(icon: ImageVector, description: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, mask: Int) =
        icon(icon, description, modifier, tint, composer, changed, mask)
    fun icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, mask: Int) =
        unnamed.icon(icon, description, modifier, tint, composer, changed, mask)
}
/**
 * All three aliases are IconView, so IconKt.icon(...) and IconImages.show(...) behave the same.
 */
typealias IconKt = IconView
typealias IconComposables = IconView
typealias IconImages = IconView

/** material3 IconButton in its compiled form (onClick, modifier, enabled, colors, interactionSource, shape, content). */
fun iconButton(
    onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: Any?,
    shape: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
) = composer.call {
    // Bit 2 forces enabled to true; otherwise the enabled argument decides. A null colors value
    // counts as unset. The content must already be a composable lambda, since it is cast rather
    // than wrapped.
    IconButton(
        { onClick() }, if (mask.isDefault(1) || modifier == null) Modifier else modifier, mask.isDefault(2) || enabled,
        if (mask.isDefault(3) || colors == null) IconButtonDefaults.iconButtonColors() else colors,
        content = content as @Composable () -> Unit,
    )
}

object IconButtonView {
    /**
     * render resolves to the member iconButton, which forwards by qualified name to the package
     * function.
     */
    fun render(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: Any?,
        shape: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = iconButton(onClick, modifier, enabled, colors, interactionSource, shape, content, composer, changed, mask)
    fun iconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: Any?,
        shape: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = unnamed.iconButton(onClick, modifier, enabled, colors, interactionSource, shape, content, composer, changed, mask)
}
typealias IconButtonViews = IconButtonView

/**
 * material3 Button and TextButton in their compiled form: (onClick, modifier, enabled, shape,
 * colors, elevation, border, contentPadding, content).
 */
fun materialButton(
    filled: Boolean, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer,
    mask: Int,
) = composer.call {
    // Modifier and enabled use bits 1 and 2 in both branches, so the filled and text buttons read
    // the mask the same way up to the shape.
    val m = if (mask.isDefault(1) || modifier == null) Modifier else modifier
    val e = mask.isDefault(2) || enabled
    // asContent turns the untyped content into the RowScope lambda that both Button and TextButton
    // take. It runs once, before the branch.
    val body: @Composable RowScope.() -> Unit = content.asContent()
    // The filled branch defaults to ButtonDefaults.shape, buttonColors() and buttonElevation().
    // The text branch uses textShape, textButtonColors() and TextButtonContentPadding instead.
    if (filled) {
        // Bit 6 is not read, so the border argument goes through as given; material3 draws no
        // border for null. With bit 5 clear the elevation passes even when null, and material3
        // then uses no elevation.
        Button({ onClick() }, m, e, if (mask.isDefault(3) || shape == null) ButtonDefaults.shape else shape,
            if (mask.isDefault(4) || colors == null) ButtonDefaults.buttonColors() else colors,
            if (mask.isDefault(5)) ButtonDefaults.buttonElevation() else elevation, border,
            if (mask.isDefault(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            content = body)
    } else {
        // The elevation here ignores bit 5 and is always passed as given. The text-button
        // forwarders send null for border and contentPadding, so their buttons get no border and
        // the default text-button padding.
        TextButton({ onClick() }, m, e, if (mask.isDefault(3) || shape == null) ButtonDefaults.textShape else shape,
            if (mask.isDefault(4) || colors == null) ButtonDefaults.textButtonColors() else colors, elevation, border,
            if (mask.isDefault(7) || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
            content = body)
    }
}

/**
 * a is the filled button with border and padding; c is the text button, whose signature has
 * neither. Both drop changed.
 */
object h20 {
    fun a(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
          border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, mask: Int) =
        materialButton(true, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, mask)
    fun c(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
          content: Any, composer: Composer, changed: Int, mask: Int) =
        materialButton(false, onClick, modifier, enabled, shape, colors, elevation, null, null, content, composer, mask)
}

/**
 * filledButton, Button and button are identical, as are textButton and TextButton. changed is
 * dropped because materialButton takes none.
 */
object ButtonViews {
    fun filledButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
                     border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, mask: Int) =
        materialButton(true, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, mask)
    fun Button(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
               border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, mask: Int) =
        materialButton(true, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, mask)
    fun button(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
               border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, mask: Int) =
        materialButton(true, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, mask)
    fun textButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
                   content: Any, composer: Composer, changed: Int, mask: Int) =
        materialButton(false, onClick, modifier, enabled, shape, colors, elevation, null, null, content, composer, mask)
    fun TextButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
                   content: Any, composer: Composer, changed: Int, mask: Int) =
        materialButton(false, onClick, modifier, enabled, shape, colors, elevation, null, null, content, composer, mask)
}
typealias Buttons = ButtonViews

/** The filled Button under the holder name ActionButton (its show). */
object ActionButton {
    fun show(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
             border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, mask: Int) =
        materialButton(true, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, mask)
}

/** ButtonDefaults.buttonColors in its compiled form; mask bits 2 and 3 keep the disabled defaults. */
fun buttonColors(container: Any?, content: Any?, disabledContainer: Any?, disabledContent: Any?, composer: Composer, mask: Int): ButtonColors =
    composer.call {
        // The library defaults are built once, and each field is used only for a slot whose bit is
        // set. Example: mask 12 (0b1100) takes container and content through asColor and both
        // disabled colours from defaults. Mask 15 yields colours equal to the plain defaults.
        val defaults = ButtonDefaults.buttonColors()
        ButtonDefaults.buttonColors(
            if (mask.isDefault(0)) defaults.containerColor else asColor(container),
            if (mask.isDefault(1)) defaults.contentColor else asColor(content),
            if (mask.isDefault(2)) defaults.disabledContainerColor else asColor(disabledContainer),
            if (mask.isDefault(3)) defaults.disabledContentColor else asColor(disabledContent),
        )
    }

/**
 * Forwards to buttonColors with the mask unchanged.
 */
object y10 {
    fun a(container: Any?, content: Any?, disabledContainer: Any?, disabledContent: Any?, composer: Composer, mask: Int) =
        buttonColors(container, content, disabledContainer, disabledContent, composer, mask)
}

/**
 * colors is the same call under this holder; ButtonStyles below is an alias for it.
 */
object ButtonColorDefaults {
    fun colors(container: Any?, content: Any?, disabledContainer: Any?, disabledContent: Any?, composer: Composer, mask: Int) =
        buttonColors(container, content, disabledContainer, disabledContent, composer, mask)
}
typealias ButtonStyles = ButtonColorDefaults

/**
 * This extension's six parameters, including a Composer, keep it apart from the library member, so
 * ButtonDefaults.buttonColors() with no arguments still reaches material3. The package qualifier
 * stops the body from resolving to this extension.
 */
fun ButtonDefaults.buttonColors(container: Any?, content: Any?, disabledContainer: Any?, disabledContent: Any?, composer: Composer, mask: Int) =
    unnamed.buttonColors(container, content, disabledContainer, disabledContent, composer, mask)

/** material3 Surface in its compiled form: (modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
fun surface(
    modifier: Modifier?, shape: Shape?, color: Any?, contentColor: Any?, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: Any, composer: Composer, changed: Int, mask: Int,
) = composer.call {
    // The container colour is resolved first because the content-colour default derives from it.
    // Example: with bits 2 and 3 set, c is colorScheme.surface and the content colour is
    // contentColorFor(surface), the theme's onSurface.
    val c = if (mask.isDefault(2)) MaterialTheme.colorScheme.surface else asColor(color)
    // A null shape falls back to RectangleShape, Surface's default. Elevations arrive as raw
    // floats wrapped in Dp, with bits 4 and 5 giving 0 dp. Example: tonalElevation 3f with bit 4
    // clear becomes 3 dp. The border is passed as given.
    Surface(
        if (mask.isDefault(0) || modifier == null) Modifier else modifier,
        if (mask.isDefault(1) || shape == null) RectangleShape else shape, c,
        if (mask.isDefault(3)) contentColorFor(c) else asColor(contentColor),
        Dp(if (mask.isDefault(4)) 0f else tonalElevation), Dp(if (mask.isDefault(5)) 0f else shadowElevation),
        border, content as @Composable () -> Unit,
    )
}

object Surfaces {
    /**
     * Each member is qualified with the package because the member named surface would otherwise
     * shadow the top-level function and call itself.
     */
    fun surface(modifier: Modifier?, shape: Shape?, color: Any?, contentColor: Any?, tonalElevation: Float, shadowElevation: Float,
                border: BorderStroke?, content: Any, composer: Composer, changed: Int, mask: Int) =
        unnamed.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, mask)
    fun render(modifier: Modifier?, shape: Shape?, color: Any?, contentColor: Any?, tonalElevation: Float, shadowElevation: Float,
               border: BorderStroke?, content: Any, composer: Composer, changed: Int, mask: Int) =
        unnamed.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, mask)
    fun show(modifier: Modifier?, shape: Shape?, color: Any?, contentColor: Any?, tonalElevation: Float, shadowElevation: Float,
             border: BorderStroke?, content: Any, composer: Composer, changed: Int, mask: Int) =
        unnamed.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, mask)
}
/**
 * Four aliases for the one Surfaces object; all of them draw the same material3 Surface.
 */
typealias SurfaceKt = Surfaces
typealias SurfaceBox = Surfaces
typealias SurfaceView = Surfaces
typealias CardSurface = Surfaces

/** The indeterminate CircularProgressIndicator in its compiled form (modifier, color, strokeWidth, trackColor, strokeCap, gapSize). */
fun circularProgress(
    modifier: Modifier?, color: Any?, strokeWidth: Float, trackColor: Any?, strokeCap: Int, gapSize: Float,
    composer: Composer, mask: Int,
) = composer.call {
    // Bits 0 to 4 each swap in the ProgressIndicatorDefaults value for the indeterminate spinner.
    // A null modifier also falls back to Modifier, and strokeWidth arrives as a raw float wrapped
    // in Dp.
    CircularProgressIndicator(
        if (mask.isDefault(0) || modifier == null) Modifier else modifier,
        if (mask.isDefault(1)) ProgressIndicatorDefaults.circularColor else asColor(color),
        if (mask.isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
        if (mask.isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else asColor(trackColor),
        if (mask.isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else when (strokeCap) {
            // strokeCap maps 1 to Round and 2 to Square; any other value, 0 or negative included,
            // gives Butt. Example: strokeCap 3 with bit 4 clear draws butt ends.
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        },
    )
}

/**
 * show and circular are the same spinner and drop changed before forwarding.
 */
object ProgressIndicators {
    fun show(modifier: Modifier?, color: Any?, strokeWidth: Float, trackColor: Any?, strokeCap: Int, gapSize: Float,
             composer: Composer, changed: Int, mask: Int) =
        circularProgress(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, mask)
    fun circular(modifier: Modifier?, color: Any?, strokeWidth: Float, trackColor: Any?, strokeCap: Int, gapSize: Float,
                 composer: Composer, changed: Int, mask: Int) =
        circularProgress(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, mask)
}

// Typography: xu5.a is LocalTypography; Typography's members under their R8 field names in declaration order.

object xu5 {
    @JvmField val a = LocalTypography
}

/**
 * The fifteen single-letter getters run display, headline, title, body, label, with Large, Medium
 * and Small in each. So a is displayLarge, g is titleLarge, k is bodyMedium and o is labelSmall.
 */
val Typography.a get() = displayLarge
val Typography.b get() = displayMedium
val Typography.c get() = displaySmall
val Typography.d get() = headlineLarge
val Typography.e get() = headlineMedium
val Typography.f get() = headlineSmall
val Typography.g get() = titleLarge
val Typography.h get() = titleMedium
val Typography.i get() = titleSmall
val Typography.j get() = bodyLarge
/**
 * bodyMedium is also what body2 and bodyText return further down, so k, body2 and bodyText are
 * interchangeable.
 */
val Typography.k get() = bodyMedium
val Typography.l get() = bodySmall
val Typography.m get() = labelLarge
val Typography.n get() = labelMedium
val Typography.o get() = labelSmall

// The same composables called by their own names in compiled form.
fun Text(
    text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Any?, decoration: TextDecoration?, align: Any?, lineHeight: Any?,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, mask: Int,
) = text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)

/**
 * Shares the material3 name but takes the composer-and-mask parameter list, so the two are told
 * apart by signature. It forwards to icon like every other Icon holder.
 */
fun Icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, mask: Int) =
    icon(icon, description, modifier, tint, composer, changed, mask)

/** Text under the name TextButton, as two compiled files call it. */
typealias TextButton = TextView

/** material3 Button (filled) and TextButton under the names the compiled files call them by. */
fun button(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
           border: BorderStroke?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, mask: Int) =
    materialButton(true, onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, mask)

/**
 * This signature has no border or contentPadding, so null goes for both and the library's
 * text-button padding always applies.
 */
fun textButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
               content: Any, composer: Composer, changed: Int, mask: Int) =
    materialButton(false, onClick, modifier, enabled, shape, colors, elevation, null, null, content, composer, mask)

/**
 * Plain Text under another name: any styling comes only from the style and font arguments, as with
 * text.
 */
fun styledText(
    text: Any?, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Any?, decoration: TextDecoration?, align: Any?, lineHeight: Any?,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, mask: Int,
) = text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)

// Material 2 style names the app reads from the material3 Typography.
val Typography.h1 get() = titleLarge
/**
 * Material 2 names point at material3 slots: body2 and bodyText both give bodyMedium, while h1
 * gives titleLarge.
 */
val Typography.body2 get() = bodyMedium
val Typography.titleText get() = titleSmall
val Typography.bodyText get() = bodyMedium
val ColonyStateKey.current: Typography @Composable get() = local.current

// Material icons in the getter form the compiled files call (`getX()` for `Icons.Rounded.X`).
fun getArrowBack() = androidx.compose.material.icons.Icons.AutoMirrored.Rounded.ArrowBack
fun getAttach() = androidx.compose.material.icons.Icons.Rounded.AttachFile
/**
 * Jump-to-newest shares the down-arrow vector that KeyboardArrowDown.icon() also returns.
 */
fun getJumpToNewest() = androidx.compose.material.icons.Icons.Rounded.KeyboardArrowDown
/**
 * The same vector oa0.a() returns for paid history rows.
 */
fun getCheckCircle() = androidx.compose.material.icons.Icons.Rounded.CheckCircle
fun getBadgeIcon() = androidx.compose.material.icons.Icons.Rounded.Verified

/** The chevron of list rows (AutoMirrored.Rounded.KeyboardArrowRight) under its R8 getter name. */
object qa0 {
    /**
     * AutoMirrored icons flip in right-to-left layouts, so this chevron, like the back arrow
     * above, follows the layout direction.
     */
    fun a() = androidx.compose.material.icons.Icons.AutoMirrored.Rounded.KeyboardArrowRight
}
fun arrowDownwardIcon() = androidx.compose.material.icons.Icons.Rounded.ArrowDownward
fun arrowUpwardIcon() = androidx.compose.material.icons.Icons.Rounded.ArrowUpward

/** Icons held under the names the compiled files read them by (`X.icon()`). */
object KeyboardArrowDown {
    /**
     * Each holder's icon() returns a rounded material icon. This one matches getJumpToNewest.
     */
    fun icon() = androidx.compose.material.icons.Icons.Rounded.KeyboardArrowDown
}
object IconEmailKt {
    /**
     * Returns the rounded Email icon.
     */
    fun icon() = androidx.compose.material.icons.Icons.Rounded.Email
}
object TeamIcon {
    /**
     * Returns the rounded Groups icon; teamIcon below goes through this holder.
     */
    fun icon() = androidx.compose.material.icons.Icons.Rounded.Groups
}
/**
 * Goes through TeamIcon, so both names return the Groups vector.
 */
fun teamIcon() = TeamIcon.icon()

/** material3 HorizontalDivider in its compiled form; the colour and thickness may come in either order. */
fun divider(modifier: Modifier?, first: Any?, second: Any?, composer: Composer, changed: Int, mask: Int) = composer.call {
    // Whichever slot holds a Long or a Color is the colour, and whichever holds a Float is the
    // thickness. If both slots match, the first wins. Example: (1f, Color.Red) and (Color.Red, 1f)
    // both give a 1 dp red divider.
    val color = listOf(first, second).firstOrNull { it is Long || it is Color }
    // A slot of any other type, or null, leaves that value null, which picks the DividerDefaults
    // value even with its mask bit clear. The modifier ignores the mask, and only a null modifier
    // becomes Modifier.
    val thickness = listOf(first, second).firstOrNull { it is Float } as Float?
    androidx.compose.material3.HorizontalDivider(
        modifier ?: Modifier,
        if (thickness == null || mask.isDefault(1)) androidx.compose.material3.DividerDefaults.Thickness else Dp(thickness),
        if (color == null || mask.isDefault(2)) androidx.compose.material3.DividerDefaults.color else asColor(color),
    )
}

/**
 * Forwards to divider with the slots in the order received, so the type test above still sorts
 * colour from thickness.
 */
object ce1 {
    fun a(modifier: Modifier?, first: Any?, second: Any?, composer: Composer, changed: Int, mask: Int) =
        divider(modifier, first, second, composer, changed, mask)
}
object DividerView {
    /**
     * Qualified with the package because the member named divider would otherwise call itself.
     */
    fun divider(modifier: Modifier?, first: Any?, second: Any?, composer: Composer, changed: Int, mask: Int) =
        unnamed.divider(modifier, first, second, composer, changed, mask)
}

/**
 * Another name for the indeterminate spinner; changed is dropped.
 */
object q84 {
    fun a(modifier: Modifier?, color: Any?, strokeWidth: Float, trackColor: Any?, strokeCap: Int, gapSize: Float,
          composer: Composer, changed: Int, mask: Int) =
        circularProgress(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, mask)
}
/**
 * Draws the same CircularProgressIndicator as the holders above, not a separate indicator.
 */
fun LoadingIndicator(modifier: Modifier?, color: Any?, strokeWidth: Float, trackColor: Any?, strokeCap: Int, gapSize: Float,
                     composer: Composer, changed: Int, mask: Int) =
    circularProgress(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, mask)
typealias ProgressSpinner = ProgressIndicators
/**
 * Returns the rounded Insights icon.
 */
object LevelIcons {
    fun icon() = androidx.compose.material.icons.Icons.Rounded.Insights
}
typealias VectorIcon = IconView
/**
 * Inside this extension the unqualified icon resolves to IconView's member icon, which forwards to
 * unnamed.icon, so draw behaves like render and show.
 */
fun IconView.draw(icon: ImageVector, description: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, mask: Int) =
    icon(icon, description, modifier, tint, composer, changed, mask)
object ChangeImageIcon {
    // Returns the rounded Edit icon.
    fun get() = androidx.compose.material.icons.Icons.Rounded.Edit
}
object LeadingIcon {
    /**
     * Returns the rounded CardGiftcard icon.
     */
    fun get() = androidx.compose.material.icons.Icons.Rounded.CardGiftcard
}
// The paid and pending marks of colony history rows under their R8 getter names.
object oa0 {
    /**
     * The CheckCircle vector that getCheckCircle also returns.
     */
    fun a() = androidx.compose.material.icons.Icons.Rounded.CheckCircle
}
object pn4 {
    /**
     * Returns the rounded Schedule icon.
     */
    fun a() = androidx.compose.material.icons.Icons.Rounded.Schedule
}
