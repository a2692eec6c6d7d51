/*
 * Implements a coroutine context with no elements. Lookups find nothing, folding returns the
 * initial value, and adding another context yields that context unchanged.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * An empty coroutine context.
 */
object EmptyCoroutineContext : CoroutineContext, Serializable {
    /** Returns no element. */
    override fun <E : Element> get(key: Key<E>): E? = null

    /** Returns the given [initial] value. */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    /**
     * Removing any key still leaves it empty, so it returns itself.
     */
    override fun minusKey(key: Key<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
