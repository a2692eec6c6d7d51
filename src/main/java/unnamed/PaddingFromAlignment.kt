/*
 * Builds and refreshes a PaddingFromAlignmentNode from an alignment line and two paddings. create
 * makes a node, and update writes the same three values into an existing one. equals and hashCode
 * use only these three values.
 */
package unnamed

/**
 * Element that creates and updates a [PaddingFromAlignmentNode] with an [AlignmentLine] and
 * the paddings before and after it.
 */
private class PaddingFromAlignment(
    val alignmentLine: AlignmentLine,
    val top: Dimension,
    val bottom: Dimension,
    val inspectorInfo: InspectorInfo.() -> Unit
) : ModifierNodeElement2<PaddingFromAlignmentNode>() {
    /**
     * NaN paddings pass this check. Any negative padding, such as -1, throws
     * IllegalArgumentException when the element is constructed.
     */
    init {
        require(
            (top.value >= 0f || top.value.isNaN()) &&
                (bottom.value >= 0f || bottom.value.isNaN())
        ) {
            "Padding from alignment line must be a non-negative number"
        }
    }

    override fun create(): PaddingFromAlignmentNode {
        return PaddingFromAlignmentNode(alignmentLine, top, bottom)
    }

    override fun update(node: PaddingFromAlignmentNode) {
        node.alignmentLine = alignmentLine
        node.top = top
        node.bottom = bottom
    }

    /**
     * inspectorInfo takes no part in equality, so two elements that differ only in inspectorInfo
     * are equal, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? PaddingFromAlignment ?: return false
        return alignmentLine == otherModifier.alignmentLine &&
                top == otherModifier.top &&
                bottom == otherModifier.bottom
    }

    override fun hashCode(): Int {
        var result = alignmentLine.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }
}
