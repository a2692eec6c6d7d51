/*
 * Acts only when transitionState.a_4.a() equals transitionState.d.value; then, if
 * navigator.b_3.f.k() is null or d.value is the given entry, each state in list is passed to
 * stateHolder.a().b.
 */
package unnamed

import androidx.compose.runtime.State

internal suspend fun NavHostStateCleanupCoroutine(
    transitionState: lr5<NavRouteState>,
    navigator: di3,
    entry: NavRouteState,
    entryValues: qn3<String>,
    list: State<Any?><List<NavRouteState>>,
    stateHolder: go0
) {
    if (transitionState.a_4.a() == transitionState.d.value) {
        val lastEntry = navigator.b_3.f.k()
        if (lastEntry == null || transitionState.d.value == entry) {
            list.value.forEach { stateHolder.a().b(it) }

            // Keep only the value stored for the current target entry
            entryValues.removeIf { key, _ -> key != transitionState.d.value.id }
        }
    }
}
