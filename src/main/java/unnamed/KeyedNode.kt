/*
 * A KeyedNodeBase whose equality and hash use only key, input, extra and extraTwo; the block and
 * producerScope passed to the base are ignored, so nodes with equal values but different lambdas
 * compare equal.
 */
package unnamed

import androidx.compose.runtime.Composable

class KeyedNode(
    val key: String,
    val input: Any?,
    val extra: Any?,
    val extraTwo: Any?,
    block: PropertyScope.() -> Unit,
    producerScope: @Composable (Modifier) -> Modifier,
) : KeyedNodeBase(block, producerScope) {

    override fun equals(other: Any?): Boolean {
        if (other !is KeyedNode) return false
        return key == other.key &&
            input == other.input &&
            extra == other.extra &&
            extraTwo == other.extraTwo
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Null fields contribute 0 to the hash, matching equals, which treats two nulls as equal.
        result = 31 * result + (input?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (extraTwo?.hashCode() ?: 0)
        return result
    }
}
