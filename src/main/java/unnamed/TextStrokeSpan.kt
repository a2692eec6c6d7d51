package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * A [CharacterStyle] that applies a [DrawStyle] to the text paint: [Fill] fills the text,
 * a [Stroke] draws its outline with the stroke's width, miter, join and cap.
 */
class TextStrokeSpan(
    @JvmField val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left untouched.
        if (paint != null) {
            // Fill is matched by equality, so any other DrawStyle that equals Fill fills too.
            if (drawStyle == Fill) {
                paint.style = Paint.Style.FILL
            } else if (drawStyle is Stroke) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.width
                paint.strokeMiter = drawStyle.miter
                paint.strokeJoin = drawStyle.join.toAndroidJoin()
                paint.strokeCap = drawStyle.cap.toAndroidCap()
                // The path effect must be an AndroidPathEffect; its native effect goes to the
                // paint, and no effect clears the paint's.
                val pathEffect = drawStyle.pathEffect
                paint.pathEffect = if (pathEffect != null) {
                    // A non-null effect of another type throws ClassCastException here.
                    (pathEffect as AndroidPathEffect).nativePathEffect
                } else null
            } else {
                // Any DrawStyle that is neither Fill nor a Stroke throws.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
