/*
 * Stores each marked LayoutNode visited into result, so the last one visited remains; a marked
 * node with skipsDescendants also skips its subtree.
 */
package unnamed

class DeepestMarkedNodeVisitor(
    val result: Ref<LayoutNode>
) : (LayoutNode) -> EnhancedScanner {
    override fun invoke(node: LayoutNode): EnhancedScanner {
        var action = EnhancedScanner.ContinueTraversal
        if (node.isMarked) {
            result.value = node
            if (node.skipsDescendants) {
                action = EnhancedScanner.SkipSubtreeAndContinueTraversal
            }
        }

        return action
    }
}
