/*
 * Builds one Point per vector component up front, pairing both constructor floats with each
 * component, then serves them by index.
 */
package unnamed

internal class ArrayPoints(dimensionFacesLayer: AnimationVector, rotatorGroup: Float, taskId: Float) : ItemProvider {
    private val points = Array(dimensionFacesLayer.getSize()) { i ->
        Point(rotatorGroup, taskId, dimensionFacesLayer.getComponent(i))
    }

    override fun get(index: Int): Point {
        // An index outside the vector's size throws from the array lookup.
        return points[index]
    }
}
