/*
 * Keeps a tree of hit-path nodes under hitTestRoot, which addHitPath builds from ordered lists of
 * modifier nodes for each pointer id, so lists that share a prefix also share tree nodes.
 * dispatchChanges sends an event through the root and then through two passes over the root's
 * children, with isDispatching set. Calls to removeHitPath and invalidateAll made during that
 * window only record their work in the deferred flags and in deferredRemovals. dispatchChanges
 * replays that work after it clears isDispatching. pointerIdToHitNodes is scratch state that one
 * addHitPath call fills and then empties.
 */
package unnamed

class HitPathTracker(val context: LayoutCoordinates) {
    /**
     * Root of the tree: its children are the top-level hit-path nodes, and removeHitPath reuses
     * its pending list as a traversal stack.
     */
    val hitTestRoot: CommandQueue = CommandQueue()

    /**
     * Scratch map from pointer id to the nodes visited for that id in the current addHitPath call,
     * starting at capacity 10.
     */
    val pointerIdToHitNodes: MutableLongObjectMap<MutableObjectList<HitPathNode>> = MutableLongObjectMap(10)

    /**
     * Outside dispatch, calls connect() on each top-level child and then clears the root's
     * children, unless hasDeferredRemovals is set. During dispatch it only sets
     * hasDeferredCleanup, and dispatchChanges calls it again once dispatch is over.
     */
    fun invalidateAll() {
        if (this.isDispatching) {
            this.hasDeferredCleanup = true
            return
        }
        val children = this.hitTestRoot.children
        var i = 0
        val size = children.size
        while (i < size) {
            children[i].connect()
            ++i
        }
        if (this.hasDeferredRemovals) {
            this.hasDeferredRemovals = true
            return
        }
        this.hitTestRoot.children.clear()
    }

    /**
     * Checked by removeHitPath and invalidateAll; it is true from just before the process pass
     * until just before deferred work is replayed.
     */
    var isDispatching: Boolean = false

    var hasDeferredCleanup: Boolean = false

    var hasDeferredClear: Boolean = false

    var hasDeferredRemovals: Boolean = false

    /**
     * Nodes whose removal was requested during dispatch; they are removed in insertion order
     * afterwards and then cleared.
     */
    val deferredRemovals: MutableObjectList<Modifier.Node> = MutableObjectList()

    /**
     * Returns false at once when root.dispatch reports no change. Otherwise it returns true if any
     * child returned true in the process pass or the clean pass. Each loop calls the method before
     * testing the flag, so every child is visited even after a hit.
     */
    fun dispatchChanges(event: TimelineSelection, isInBounds: Boolean = true): Boolean {
        val changes = event.snapshotStore
        val coordinates = this.context
        val root = this.hitTestRoot
        val changed = root.dispatch(changes, coordinates, event, isInBounds)
        val children = root.children
        if (!changed) {
            return false
        }
        var dispatched = true
        // Set before the passes so that removals triggered by children are queued instead of
        // changing children while the loops run.
        this.isDispatching = true
        var mainPassHit = 0
        for (index in 0 until children.size) {
            if (!children[index].process(event, isInBounds) && mainPassHit == 0) {
                mainPassHit = 0
            } else {
                mainPassHit = 1
            }
        }
        var finalPassHit = 0
        for (index in 0 until children.size) {
            if (!children[index].clean(event) && finalPassHit == 0) {
                finalPassHit = 0
            } else {
                finalPassHit = 1
            }
        }
        root.finish(event)
        if (finalPassHit == 0 && mainPassHit == 0) {
            dispatched = false
        }
        // Cleared before the replay; otherwise removeHitPath would queue again and append to the
        // very list being iterated.
        this.isDispatching = false
        if (this.hasDeferredClear) {
            this.hasDeferredClear = false
            val count = this.deferredRemovals.size
            for (index in 0 until count) {
                this.removeHitPath(this.deferredRemovals[index])
            }
            this.deferredRemovals.clear()
        }
        if (this.hasDeferredCleanup) {
            this.hasDeferredCleanup = false
            this.invalidateAll()
        }
        if (this.hasDeferredRemovals) {
            this.hasDeferredRemovals = false
            this.hitTestRoot.children.clear()
        }
        return dispatched
    }

    /**
     * Removes every node in the tree whose node equals the argument and calls connect() on it. The
     * removed node's subtree goes with it and is not searched. During dispatch the request is
     * queued instead.
     */
    fun removeHitPath(node: Modifier.Node) {
        if (this.isDispatching) {
            this.hasDeferredClear = true
            this.deferredRemovals.add(node)
            return
        }
        val root = this.hitTestRoot
        val stack = root.pending
        stack.clear()
        stack.add(root)
        while (stack.isNotEmpty()) {
            // Depth-first walk that pops from the end of the stack.
            val parent = stack.removeAt(stack.size - 1)
            var j = 0
            while (j < parent.children.size) {
                val child = parent.children[j]
                if (child.node == node) {
                    parent.children.remove(child)
                    child.connect()
                    // j is not advanced, because the removal shifts the next child into slot j.
                    continue
                }
                stack.add(child)
                ++j
            }
        }
    }

    /**
     * Walks the attached elements of list from the root downward, reusing a child whose node
     * matches and creating one otherwise, and calls timeline.isSelected(pointerId) on each.
     * Example: with root -> A -> X and list [A, B, C], A is reused, B is not found so canReuse
     * turns false, and new nodes B and C are chained under A. Elements whose isAttached is false
     * are skipped and leave parent unchanged.
     */
    fun addHitPath(pointerId: Long, list: List<Modifier.Node>, prune: Boolean = false) {
        val size = list.size
        val root = hitTestRoot
        var index = 0
        var parent: CommandQueue = root
        var canReuse = true
        while (index < size) {
            val element = list[index]
            if (element.isAttached) {
                // A later detach of this element removes its hit path through removeHitPath.
                element.detachedListener = { removeHitPath(element) }
                var reused: HitPathNode? = null
                if (canReuse) {
                    val children = parent.children
                    for (i in 0 until children.size) {
                        val candidate = children[i]
                        if (candidate.node == element) {
                            reused = candidate
                            break
                        }
                    }
                    // After one level has no match, deeper levels are created without searching.
                    if (reused == null) {
                        canReuse = false
                    }
                }
                if (reused != null) {
                    reused.attached = true
                    reused.timeline.isSelected(pointerId)
                    if (prune) {
                        val hitNodes = pointerIdToHitNodes.getOrPut(pointerId) { MutableObjectList() }
                        hitNodes.add(reused)
                    }
                    parent = reused
                } else {
                    val newNode = HitPathNode(element)
                    newNode.timeline.isSelected(pointerId)
                    if (prune) {
                        val hitNodes = pointerIdToHitNodes.getOrPut(pointerId) { MutableObjectList() }
                        hitNodes.add(newNode)
                    }
                    parent.children.add(newNode)
                    parent = newNode
                }
            }
            index++
        }
        // Only when prune is set, each top-level child gets onPointer for every recorded pointer
        // id and its node list.
        if (prune) {
            pointerIdToHitNodes.forEach { callbackTokenBits, nodes ->
                root.children.forEach { node ->
                    node.onPointer(callbackTokenBits, nodes)
                }
            }
        }
        // Runs whether or not prune was set, so the map never carries over between calls.
        pointerIdToHitNodes.clear()
    }
}
