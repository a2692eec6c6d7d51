/*
 * Wraps a Unit state whose never-equal policy makes every write count as a change.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

@JvmInline
value class ObservableScopeInvalidator(val state: MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy()))
