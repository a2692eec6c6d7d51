/*
 * Reports true only when the popup's parent coordinates exist and are attached, and its content
 * size is already known.
 */
package unnamed

class PopupVisibilityCheck(val layoutNode: PopupLayout) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        val parent = layoutNode.getParentLayoutCoordinates()
        val parentVisible = parent != null && parent.isAttached
        return parentVisible && layoutNode.popupContentSize_bOM6tXw != null
    }
}
