/*
 * Holds one shared parameterless function that returns false on every call.
 */
package unnamed

internal val FalseProvider: () -> Boolean = { false }
