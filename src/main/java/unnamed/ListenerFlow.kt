/*
 * Subclasses StateHolder2, passing the initial-value producer straight through and adding nothing.
 */
package unnamed

import kotlin.Function0 as Function0Type

public class ListenerFlow<T>(initialValueProducer: Function0Type<T>) : StateHolder2<T>(initialValueProducer)
