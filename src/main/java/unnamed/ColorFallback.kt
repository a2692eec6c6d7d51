/*
 * Picks a color by precedence: the node's own O color unless it equals 16, then the a field of
 * eq0.a(node, nj4.a) unless 16, else eq0.a(node, js0.a_4) unboxed.
 */
package unnamed

class ColorFallback(
    val node: d81
) : qe0 {

    override fun invoke_0d7_KjU(): Long {
        val node = this.node
        val color = node.O.invoke_0d7_KjU()
        if (color != 16L) {
            return color
        }
        val configuration = eq0.a(node, nj4.a)
        if (configuration != null) {
            val configuredColor = configuration.a
            if (configuredColor != 16L) {
                return configuredColor
            }
        }
        return eq0.a(node, js0.a_4).unbox_impl()
    }
}
