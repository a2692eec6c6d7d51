/*
 * Builds one mu1 from first and second and returns it for every index.
 */
package unnamed

class ConstantSizeProvider(
    first: Float,
    second: Float
) : ri {

    val size = mu1(first, second)

    override fun get(index: Int): zt1 {
        return size
    }
}
