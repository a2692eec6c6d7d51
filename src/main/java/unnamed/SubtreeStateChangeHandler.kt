/*
 * A callback over a child index and node that ignores nodes whose id is already among the
 * snapshot's children; for a new one it hands the child to the session, then lets the session
 * notify about subtree changes if needed.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SubtreeStateChangeHandler(private val snapshot: SemanticsNodeSnapshot, private val owner: ContentCaptureSession2) :
    Lambda<Unit>(2), (Int, SemanticsNode) -> Unit {
        override operator fun invoke(index: Int, node: SemanticsNode) {
            if (snapshot.children.contains(node.id)) return
            owner.handleNewChild(index, node)
            ContentCaptureSession2.notifySubtreeStateChangeIfNeeded(owner)
        }
    }
