/*
 * Modifier node that writes a horizontal cross-axis alignment into the RowColumnParentData that
 * Row and Column style layouts read for each child.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.foundation.layout.RowColumnParentData

class AlignmentParentDataNode(
    var alignment: Alignment.Horizontal
) : Modifier.Node(), ParentDataModifierNode {
    override fun Density.modifyParentData(parentData: Any?): Any {
        // Parent data from other modifiers is reused so that its other fields survive. Parent data
        // of any other type is dropped and replaced.
        val existing = parentData as? RowColumnParentData
        val data = existing ?: RowColumnParentData()
        data.crossAxisAlignment = CrossAxisAlignment.horizontal(alignment)
        return data
    }
}
