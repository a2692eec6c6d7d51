package unnamed

/**
 * A rectangle outline spanning the full width and extended above and below by `backPadding` in
 * pixels; for example, height 100 with padding 8 gives top −8 and bottom 108.
 */
object RoundedOutlineFactory : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val cardElevationBackPadding = with(density) { OutlineDefaults.backPadding.toPx() }
        return Outline.Rectangle(Rect(
            left = 0.0f,
            top = -cardElevationBackPadding,
            right = size.width,
            bottom = size.height + cardElevationBackPadding
        ))
    }
}
