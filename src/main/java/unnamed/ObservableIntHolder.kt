/*
 * Keeps a ModeValue in Compose state, so composables that read current recompose when state.value
 * changes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ObservableIntHolder(initial: ModeValue, handler: ModeChangeHandler) : IntHolder {
    val state: MutableState<ModeValue> = mutableStateOf(initial)
    override val current: ModeValue get() = state.value
}
