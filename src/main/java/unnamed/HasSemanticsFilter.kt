/*
 * A layout-node predicate that is true only when the node's config exists, has merging set to true
 * and contains the AnnotatedTextKey property.
 */
package unnamed

internal object HasSemanticsFilter : (androidx.compose.ui.node.f) -> Boolean {
    override fun invoke(layoutNode: androidx.compose.ui.node.f): Boolean {
        val config = layoutNode.i()
        return config != null && config.merging == true &&
            config.properties.containsKey(SemanticsKeys.AnnotatedTextKey)
    }
}
