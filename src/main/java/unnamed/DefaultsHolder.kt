/*
 * Holds one top-level ComposableContent built around ComposableLambdas(11).
 */
package unnamed

val defaults: ComposableContent = ComposableContent(false, 1236814465, ComposableLambdas(11))
