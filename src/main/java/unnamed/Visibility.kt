package unnamed

/**
 * Invalidates the coordinator of [child] when its node is attached.
 */
internal fun updateVisibility(child: UiNode) {
    // Only attached nodes are invalidated; detached ones are left unchanged.
    if (child.node.isAttached) {
        child.requireCoordinator(1).invalidateLayer()
    }
}
