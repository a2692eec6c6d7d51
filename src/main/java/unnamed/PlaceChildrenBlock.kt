package unnamed

class PlaceChildrenBlock(
  val placeables: Array<Placeable>,
  val arrangement: RowMeasurePolicy,
  val totalWidth: Int,
  val positions: IntArray
) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(scope: Placeable.PlacementScope) {
    for (i in placeables.indices) {
      val placeable = placeables[i]
      val rowColumnParentData = placeable.parentData as? RowColumnParentData
      // A child's own cross-axis alignment from its parent data wins, and the arrangement's
      // vertical alignment is the fallback. The cross axis of a row is vertical, so heights count.
      // Layout direction is fixed to Ltr here.
      val childCrossAlignment =
        rowColumnParentData?.crossAxisAlignment?.align(
          size = placeable.height,
          layoutDirection = LayoutDirection.Ltr,
          totalSize = totalWidth
        )
          ?: arrangement.vertical.arrange(placeable.height, totalWidth)
      // positions must hold at least one entry per placeable.
      val xPosition = positions[i]
      scope.place(placeable = placeable, x = xPosition, y = childCrossAlignment)
    }
  }
}
