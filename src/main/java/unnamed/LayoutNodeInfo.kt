package unnamed

class LayoutNodeInfo(
    val id: Int,
    children: ArrayList<LayoutNodeInfo>,
) : TreeMember {
    /**
     * The list passed in is exposed read-only but not copied, so later changes to it show through.
     */
    val children: List<LayoutNodeInfo> = children
    var cachedX: Float? = null
    var cachedY: Float? = null
    var startOffset: NodeOffset? = null
    var endOffset: NodeOffset? = null

    // True when this node is listed among its own children.
    override val isInTree: Boolean
        get() = children.contains(this)

}
