/*
 * Coroutine context element, found through its companion Key, holding one mutable pending flag.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SyncContextElement : AbstractCoroutineContextElement(Key) {
    var pending: Boolean = false

    companion object Key : CoroutineContext.Key<SyncContextElement>
}
