/*
 * Keeps the default producer in a LazyValueHolder and exposes it as a ValueHolder that subclasses
 * may override; the suppressions allow using Compose internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.LazyValueHolder
import androidx.compose.runtime.ValueHolder

sealed class DefaultValueBase<T>(defaultProducer: Function0Type<T>) {

    private val valueHolder = LazyValueHolder<T>(defaultProducer)

    internal open val defaultValueHolder: ValueHolder<T> get() = valueHolder
}
