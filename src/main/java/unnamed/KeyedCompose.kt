/*
 * Gives a ComposeFactory an identity of key plus value; equals and hashCode ignore the init and
 * content lambdas, and a null value hashes as 0.
 */
package unnamed

import androidx.compose.runtime.Composable

public class KeyedCompose(
    val key: String,
    val value: Any?,
    init: (InspectionInfo) -> Unit,
    content: @Composable (Modifier2) -> Modifier2,
) : ComposeFactory(init, content) {
    public override fun equals(other: Any?): Boolean {
        return other is KeyedCompose && key == other.key && value == other.value
    }
    public override fun hashCode(): Int = key.hashCode() * 31 + (value?.hashCode() ?: 0)
}
