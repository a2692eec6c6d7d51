/*
 * Two overloads add the same modifier pair: a clip whose shape follows the orientation, then a
 * ScrollableAreaMainContainer that takes every argument. They differ only in the overscroll
 * argument and the trailing flag.
 */
package unnamed

/**
 * Passes the given overscrollEffect and false as the last container argument.
 */
fun Modifier2.scrollableArea(
  state: ScrollableState,
  orientation: Orientation,
  overscrollEffect: OverscrollEffect?,
  enabled: Boolean = true,
  reverseScrolling: Boolean = false,
  flingBehavior: FlingBehavior? = null,
  interactionSource: PressInteraction? = null,
  bringIntoViewSpec: BringIntoViewSpec? = null,
): Modifier2 =
  then(
    if (orientation == Orientation.Vertical) Modifier2.clip(VerticalScrollClipShape)
    else Modifier2.clip(HorizontalScrollClipShape)
  ).then(
    ScrollableAreaMainContainer(
      bringIntoViewSpec,
      flingBehavior,
      interactionSource,
      orientation,
      overscrollEffect,
      state,
      enabled,
      reverseScrolling,
      false
    )
  )

/**
 * Omits the overscroll parameter, sending null instead, and passes true as the last container
 * argument.
 */
fun Modifier2.scrollableArea(
  state: ScrollableState,
  orientation: Orientation,
  enabled: Boolean = true,
  reverseScrolling: Boolean = false,
  flingBehavior: FlingBehavior? = null,
  interactionSource: PressInteraction? = null,
  bringIntoViewSpec: BringIntoViewSpec? = null,
): Modifier2 =
  then(
    if (orientation == Orientation.Vertical) Modifier2.clip(VerticalScrollClipShape)
    else Modifier2.clip(HorizontalScrollClipShape)
  ).then(
    ScrollableAreaMainContainer(
      bringIntoViewSpec,
      flingBehavior,
      interactionSource,
      orientation,
      null,
      state,
      enabled,
      reverseScrolling,
      true
    )
  )
