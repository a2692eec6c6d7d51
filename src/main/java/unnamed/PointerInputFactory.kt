package unnamed

// hashCode is redeclared so that implementations provide their own
private interface PointerInputFactory : GestureFactory {
    override fun hashCode(): Int
    /**
     * Builds a PointerInputNode from the given params.
     */
    fun createNode(params: PointerInputNodeParams): PointerInputNode
}
