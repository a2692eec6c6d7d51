/*
 * Composable lambda that draws the held drawable through DrawableImage.Content, unless the
 * composer lets it skip to the group end.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableContent(val drawable: Drawable) : Function3<Color, Composer, Int, Unit> {
    override fun invoke(color: Color, composer: Composer, changed: Int) {
        if (composer.skipping(changed and 0x1, changed and 0x11 != 0x10)) {
            DrawableImage.Content(
                drawable, composer, 0x30
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
