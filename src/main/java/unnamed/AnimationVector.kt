/*
 * Declares a sealed family of float vectors read and written by component index, with a size and
 * reset.
 */
package unnamed

sealed class AnimationVector {

    abstract val size: Int

    abstract fun reset()

    abstract fun getComponent(index: Int): Float

    abstract fun setComponent(index: Int, value: Float)

    // Concrete classes need to override
    internal abstract fun newVector(): AnimationVector
}
