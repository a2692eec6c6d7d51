package unnamed

import androidx.compose.runtime.MutableState

/** Writes a value into [state] only when it differs from the held one (the scratch card's size report); [caseIndex] is R8's lambda selector. */
class StateSetter(private val state: MutableState<*>, private val caseIndex: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (value != state.value) (state as MutableState<Any?>).value = value
    }
}
