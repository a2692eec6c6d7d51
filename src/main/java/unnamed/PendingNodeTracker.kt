/*
 * Batches modifier-local invalidations until the view finishes applying changes. Callers queue
 * pairs at matching indices: layout nodes in `pendingNodes` with keys in `pendingModifiers`, and
 * compat nodes in `compatNodes` with keys in `modifierSources`. `dispatchPending` registers one
 * end-of-apply listener. That listener walks each attached subtree for its key, clears the queues
 * and updates every collected consumer once.
 */
package unnamed

import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.LayoutNode
import java.util.HashSet

class PendingNodeTracker(val applier: AndroidComposeView) {
    /**
     * Guards against registering more than one listener per pass; the listener resets it.
     */
    var scheduled = false
    val compatNodes = MutableVector<BackwardsCompatNode>(16)
    val modifierSources = MutableVector<ModifierLocal<*>>(16)
    val pendingNodes = MutableVector<LayoutNode>(16)
    val pendingModifiers = MutableVector<ModifierLocal<*>>(16)

    fun dispatchPending() {
        if (!scheduled) {
            scheduled = true
            applier.registerOnEndApplyChangesListener {
                val sources = modifierSources
                val nodes = compatNodes
                val pendingKeys = pendingModifiers

                // Reset before processing, so any `dispatchPending` call made during the updates
                // schedules a fresh listener.
                scheduled = false
                // A set, so a consumer reached from several queued sources is updated only once.
                val toUpdate = HashSet<BackwardsCompatNode>()

                val layoutNodes = pendingNodes
                var i = 0
                val size = layoutNodes.size
                while (i < size) {
                    val layoutNode = layoutNodes[i]
                    val key = pendingKeys[i]
                    val head = layoutNode.nodes.head
                    // Only attached heads are walked, since `visitSubtreeIf` throws for an
                    // unattached node.
                    if (head.isAttached) {
                        visitSubtreeIf(head, key, toUpdate)
                    }
                    i++
                }
                layoutNodes.clear()
                pendingKeys.clear()

                var j = 0
                val size2 = nodes.size
                while (j < size2) {
                    val node = nodes[j]
                    val modifier = sources[j]
                    if (node.isAttached) {
                        visitSubtreeIf(node, modifier, toUpdate)
                    }
                    j++
                }
                nodes.clear()
                sources.clear()

                // Consumers are updated only after both queues have been walked and cleared.
                toUpdate.forEach(BackwardsCompatNode::updateModifierLocalConsumer)
            }
        }
    }

    companion object {
        /**
         * Walks the modifier-local nodes below [node], collecting consumers that read [target]
         * and not descending past nodes that provide [target] themselves.
         */
        @JvmStatic
        fun visitSubtreeIf(node: Modifier.Node, target: ModifierLocal<*>, result: HashSet<BackwardsCompatNode>) {
            if (!node.node.isAttached) {
                Preconditions.throwIllegalStateException("visitSubtreeIf called on an unattached node")
            }
            val stack = MutableVector<Modifier.Node>(16)
            // With no child in this chain, the walk starts from the child layout nodes instead.
            val child = node.node.child
            if (child == null) {
                addLayoutNodeChildren(stack, node.node, forceConsistentOrder = false)
            } else {
                stack.add(child)
            }

            // Depth-first walk driven by an explicit stack; each popped node's own chain is
            // scanned before its layout children are pushed.
            outer@ while (stack.size != 0) {
                val targetNode = stack.removeAt(stack.size - 1)

                // The aggregate set lets the whole chain below this node be skipped when none of
                // its nodes carries bit 32.
                if (targetNode.aggregateChildKindSet and 32 != 0) {
                    var scope: Modifier.Node? = targetNode
                    while (scope != null && scope.isAttached) {
                        if (scope.kindSet and 32 != 0) {
                            var n: Modifier.Node? = scope
                            var deferred: MutableVector<Modifier.Node>? = null
                            while (n != null) {
                                if (n is ModifierLocalModifierNode) {
                                    if (
                                        n is BackwardsCompatNode &&
                                        n.element is ModifierLocalConsumer &&
                                        n.readValues.contains(target)
                                    ) {
                                        result.add(n)
                                    }
                                    // A node that provides `target` hides it from everything
                                    // below, so `continue@outer` also skips pushing this node's
                                    // layout children.
                                    if (n.providedValues.contains(target)) {
                                        continue@outer
                                    }
                                } else if (n.kindSet and 32 != 0) {
                                    // Counts the delegates carrying bit 32. With exactly one, `n`
                                    // moves straight to it; with two or more, the first and every
                                    // later one go into `deferred`, so delegates A and B both end
                                    // up queued.
                                    if (n is DelegatingNode) {
                                        var c = n.delegate
                                        var count = 0
                                        while (c != null) {
                                            if (c.kindSet and 32 != 0) {
                                                count++
                                                if (count == 1) {
                                                    n = c
                                                } else {
                                                    if (deferred == null) deferred = MutableVector(16)
                                                    if (n != null) {
                                                        deferred.add(n)
                                                        n = null
                                                    }
                                                    deferred.add(c)
                                                }
                                            }
                                            c = c.child
                                        }
                                        // With exactly one matching delegate, the loop reruns with
                                        // `n` set to it rather than popping `deferred`.
                                        if (count == 1) continue
                                    }
                                }
                                // Takes the next queued delegate, or ends this chain's scan when
                                // `pop` yields null.
                                n = pop(deferred)
                            }
                        }
                        scope = scope.child
                    }
                }
                // Reached only when no provider of `target` was found in this chain, so the
                // descent continues into child layout nodes.
                addLayoutNodeChildren(stack, targetNode, forceConsistentOrder = false)
            }
        }
    }
}
