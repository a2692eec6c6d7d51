/*
 * Hosts the current dialog content in DialogLayout with dialog semantics. Reading the State value
 * makes this composable recompose whenever the content lambda changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
fun DialogLayoutContent(dialogState: State<@Composable () -> Unit>) {
        DialogLayout(
            modifier = Modifier.semantics(properties = remember { DialogSemantics }),
            content = dialogState.value
        )
}
