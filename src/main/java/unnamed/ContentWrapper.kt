/*
 * Wraps caller content in one box layout node that has padding and horizontal alignment applied.
 * When the change flags allow skipping, it skips instead. The node is created on first composition
 * and reused afterwards, and the content runs between startNode and endNode.
 */
package unnamed

import androidx.compose.ui.node.c.a.b

/**
 * Emits a padded, aligned box layout node and composes [content] inside it.
 */
class ContentWrapper(@JvmField val content: Function2<Composer, Int, Unit>) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
  if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
    val traceMarker = ComposerScope.traceMarker
    val modifier = PaddingModifiers.padding(Modifier2.Companion, DialogComponents.contentPadding).then(AlignElement(Alignments.Companion.horizontalAlignment))
    val measurePolicy = BoxFactory.measurePolicy(Alignments.Companion.boxAlignment, false)
    val keyHash = composer.currentKeyHash()
    val locals: ComposeLayout = composer.localMap()
    val materialized = materializeModifier(composer, modifier)
    val nodeFactory = androidx.compose.ui.node.c.a.b_3
    if (composer.applier() == null) {
      throwInvalidApplier()
    }
    composer.startNode()
    if (composer.isInserting()) {
      composer.createNode(nodeFactory)
    } else {
      composer.useNode()
    }
    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy)
    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.e_2, locals)
    val setKeyHash: b = androidx.compose.ui.node.c.a.g
    // The key hash is written only when inserting or when the remembered value differs from the
    // current hash, which avoids redundant updates.
    if (composer.isInserting() || !NullSafeEquals.areEqual(composer.rememberedValue(), keyHash)) {
      ToStringHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
    }
    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.d_3, materialized)
    val integer: Int = 0
    // The content always gets 0 as its change flags, so it decides for itself whether to skip.
    content.invoke(composer, integer)
    composer.endNode()
  } else {
    composer.skipToGroupEnd()
  }

}
}
