package unnamed

/**
 * Adds a hover icon element for [icon] to this modifier.
 *
 * @param icon icon to be used when hovering on to this node.
 * @param overrideDescendants passed on to the element; defaults to false.
 */
fun Modifier2.pointerHoverIcon(
    icon: HoverPointerIcon,
    overrideDescendants: Boolean = false
): Modifier2 = then(HoverIconElement(icon, overrideDescendants))

/**
 * Adds a stylus hover icon element for [icon] to this modifier.
 *
 * @param icon icon to be used when hovering on to this node.
 * @param overrideDescendants passed on to the element; defaults to false.
 * @param touchBoundsExpansion passed on to the element; defaults to null.
 */
fun Modifier2.stylusHoverIcon(
    icon: HoverPointerIcon,
    overrideDescendants: Boolean = false,
    touchBoundsExpansion: TouchBoundsInsets? = null
): Modifier2 =
    this.then(
        StylusHoverIconElement(
            icon,
            overrideDescendants,
            touchBoundsExpansion
        )
    )
