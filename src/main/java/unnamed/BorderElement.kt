/*
 * Describes a border of a given width, brush and shape as a modifier element. create builds a
 * BorderNode from the three values, and update copies only the changed values onto an existing
 * node and invalidates its draw cache. Equality and hashing use all three values, so an equal
 * element from a later composition matches the node already in place.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

class BorderElement(
    val width: Dp,
    val brush: Brush,
    val shape: Shape
) : ModifierNodeElement<BorderNode>() {

    /**
     * Returns a new element, and any argument left out keeps this element's value.
     */
    fun copy(
        width: Dp = this.width,
        brush: Brush = this.brush,
        shape: Shape = this.shape
    ): BorderElement = BorderElement(width, brush, shape)

    override fun create(): BorderNode =
        BorderNode(width = width, brush = brush, shape = shape)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderElement) return false
        return width == other.width &&
            brush == other.brush &&
            shape == other.shape
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"
    }

    override fun update(node: BorderNode) {
        if (node.width != width) {
            node.width = width
            node.drawCacheNode.invalidateDrawCache()
        }

        if (node.brush != brush) {
            node.brush = brush
            node.drawCacheNode.invalidateDrawCache()
        }

        if (node.shape != shape) {
            node.shape = shape
            node.drawCacheNode.invalidateDrawCache()
            // Only a shape change also invalidates the layout node's layer; width and brush
            // changes invalidate the draw cache alone.
            node.requireLayoutNode().invalidateLayer()
        }
    }
}
