/*
 * Draws the colony at the given index as one horizontally centred column. The column holds two
 * boxes 14dp apart: the colony card, then its footer. Each box gets its own entrance modifier.
 * Every node is opened with startReusableNode and closed with endNode, so the starts and ends must
 * stay paired in order. The column's endNode has to come after both boxes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.ui.node.ComposeUiNode
import com.app.beenoor.data.network.models.DashboardImage
import com.app.beenoor.data.network.models.UserColonyDetails
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class ColonyDetailsContent(
    val colonies: List<UserColonyDetails>,
    val colonyIdProvider: (UserColonyDetails) -> Long,
    val dashboardImage: DashboardImage?,
) : (ColumnScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        main: ColumnScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Only the bits the caller left unset are filled in. The main bits (mask 6) become 4 if
        // the composer reports main changed, or 2 if it is unchanged. The index bits (mask 48)
        // become 32 or 16 in the same way.
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(main)) 4 else 2) or changed
        }
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The first argument is false only when dirty masked by 147 is exactly 146, meaning bits
        // 2, 16 and 128 are set and bit 1 is clear. Example: changed 0 with both arguments
        // unchanged gives dirty 18, and 18 and 147 is 18, so the body still runs.
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            // index must lie within colonies, otherwise this lookup throws.
            val item = colonies[index]
            composer.startReplaceGroup(2047082725)
            // Column holding the colony card and its footer, 14dp apart
            val columnPolicy = ColumnFactory.measurePolicy(
                Alignment2.spacedBy(14.0f),
                Alignments.CenterHorizontally,
                composer,
                6
            )
            val columnKeyHash = composer.compositeKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = materializeModifier(composer, ModifierCompanion)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // When the composer is inserting, a new UI node is created. Otherwise the node already
            // in this slot is reused and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
            NodeUpdater.set(composer, ComposeUiNode.SetCompositeKeyHash, columnKeyHash)
            NodeUpdater.init(composer, ComposeUiNode.ApplyOnDeferredAttach)
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, columnModifier)

            // Each of the two boxes gets its own staggered entrance slot
            var entranceIndex = index * 2
            val entrance = entranceModifier(
                entranceIndex,
                composer,
                ModifierCompanion
            )
            val firstBoxPolicy = BoxFactory.measurePolicy(Alignments.TopStart, false)
            val firstBoxKeyHash = composer.compositeKeyHash.hashCode()
            val firstBoxLocals = composer.currentCompositionLocalMap
            val firstBoxModifier = materializeModifier(composer, entrance)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, firstBoxPolicy)
            NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, firstBoxLocals)
            NodeKeyHash.update(
                firstBoxKeyHash,
                composer,
                ComposeUiNode.SetCompositeKeyHash,
                composer,
                ComposeUiNode.ApplyOnDeferredAttach
            )
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, firstBoxModifier)
            ColonyDetailsItem(
                item,
                colonyIdProvider(item),
                dashboardImage,
                composer,
                0
            )
            // Closes the card box. The footer box below is opened as a sibling inside the same
            // column.
            composer.endNode()

            entranceIndex++
            val entrance2 = entranceModifier(
                entranceIndex,
                composer,
                ModifierCompanion
            )
            val secondBoxPolicy = BoxFactory.measurePolicy(Alignments.TopStart, false)
            val secondBoxKeyHash = composer.compositeKeyHash.hashCode()
            val secondBoxLocals = composer.currentCompositionLocalMap
            val secondBoxModifier = materializeModifier(composer, entrance2)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, secondBoxPolicy)
            NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, secondBoxLocals)
            NodeKeyHash.update(
                secondBoxKeyHash,
                composer,
                ComposeUiNode.SetCompositeKeyHash,
                composer,
                ComposeUiNode.ApplyOnDeferredAttach
            )
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, secondBoxModifier)
            ColonyDetailsFooter(item, composer, 0)
            composer.endNode()
            // Closes the column opened at the top, after both boxes are done.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // Nothing needed redrawing, so the composer skips over this item's whole group.
            composer.skipToGroupEnd()
        }
    }
}
