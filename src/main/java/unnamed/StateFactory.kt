/*
 * Resolver whose keyFor wraps a value in a ProvidedValue keyed by this resolver, recording whether
 * that value is null.
 */
package unnamed

class StateFactory<T>(defaultFactory: () -> T) : ValueResolver<T>(defaultFactory) {
    infix override fun keyFor(value: T): ProvidedValue<T> =
        ProvidedValue(this, value, value == null, null, false)
}
