/*
 * Sets the passed Compose state to true, so composables that read it recompose.
 */
package unnamed

import androidx.compose.runtime.MutableState

fun EntranceSuspendLambda(visible: MutableState<Boolean>) {
    visible.value = true
}
