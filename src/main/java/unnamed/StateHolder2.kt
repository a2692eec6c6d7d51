/*
 * Abstract base holding a function that produces the current state.
 */
package unnamed

abstract class StateHolder2<T>(val state: () -> T)
