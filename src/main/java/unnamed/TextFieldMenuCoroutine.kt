/*
 * Coroutine body that ignores its scope and just runs the wrapped suspend block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TextFieldMenuCoroutine(
    @JvmField val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }

}
