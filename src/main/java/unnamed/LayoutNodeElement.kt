/*
 * Modifier element that builds a PressableNode from its seven values and later passes new values
 * to that same node through update instead of creating another one. equals and hashCode cover all
 * seven fields and are what tell two elements apart.
 */
package unnamed

internal class LayoutNodeElement(
    val state: InteractionHandle?,
    val style: PointerInputFactory?,
    val isEnabled: Boolean,
    val isChecked: Boolean,
    val label:String?,
    val colorSpec:ControlType?,
    val onClick: ()->Unit,
): ModifierNodeElement2<PressableNode>() {
    override fun create(): PressableNode= PressableNode(
        state,
        style,
        isEnabled,
        isChecked,
        label,
        colorSpec,
        onClick
    )

    override fun equals(other: Any?): Boolean{
        if (this===other) return true
        if (other==null || javaClass!=other.javaClass) return false
        other as LayoutNodeElement
        if (state!=other.state) return false
        if (style!=other.style) return false
        if (isEnabled!=other.isEnabled) return false
        if (isChecked!=other.isChecked) return false
        if (label!=other.label) return false
        if (colorSpec!=other.colorSpec) return false
        // onClick is compared by identity, so a fresh lambda instance makes two elements unequal
        // even when every other field matches.
        return onClick===other.onClick
    }

    override fun hashCode(): Int{
        // Null fields hash to 0 and fields are folded in with 31, using the same fields that
        // equals compares.
        var result=state?.hashCode() ?: 0
        result=31*result+(style?.hashCode() ?: 0)
        result=31*result+isEnabled.hashCode()
        result=31*result+isChecked.hashCode()
        result=31*result+(label?.hashCode() ?: 0)
        result=31*result+(colorSpec?.hashCode() ?: 0)
        result=31*result+onClick.hashCode()
        return result
    }

    override fun update(node: PressableNode){
        node.updateNode(
            state,
            style,
            isEnabled,
            isChecked,
            label,
            colorSpec,
            onClick
        )
    }
}
