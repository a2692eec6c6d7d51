/*
 * Holds a set of string keys as a ColonyStateKey.
 */
package unnamed

class KeySet(val keys: Set<String>) : ColonyStateKey
