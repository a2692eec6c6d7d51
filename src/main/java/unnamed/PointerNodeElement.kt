/*
 * Modifier element that gives an InsetsConsumerNode its source insets and a mode read once from
 * SharedDefaults when the element is built. A new node starts with NoInsets as its effective
 * insets. update combines the new source with the node's ancestor insets and asks the node's
 * layout node to remeasure.
 */
package unnamed

internal class PointerNodeElement(
    val source: InsetValues,
    val onChange: (InsetsChange)->Unit
):ModifierNodeElement2<InsetsConsumerNode>(){
    val mode=SharedDefaults.insetsMode

    override fun create(): InsetsConsumerNode{
        val na = InsetsConsumerNode()
        na.insets=source
        na.mode=mode
        na.effectiveInsets= NoInsets
        return na
    }

    override fun equals(other: Any?): Boolean=when{
        this===other->true
        other is PointerNodeElement->source==other.source &&
                mode===other.mode
        else->false
    }

    override fun hashCode(): Int=(source.hashCode()*31)+mode.hashCode()

    override fun update(node: InsetsConsumerNode){
        // Returning here avoids a remeasure when neither the source nor the mode has changed.
        if (node.insets==source && mode===node.mode)return
        node.insets=source
        node.mode=mode
        node.effectiveInsets=CombinedInsets(source,node.ancestorInsets)
        NodeLookup.layoutNodeOf(node).requestRemeasure()
    }
}
