/*
 * Zero-argument callback that calls node.c1 with node's own f0 and e0.
 */
package unnamed

import androidx.compose.ui.node.q
import kotlin.jvm.internal.Lambda

class NodeLayoutAction(val node: q) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        node.c1(node.f0, node.e0)
    }
}
