/*
 * Holds a single StateSource given at construction.
 */
package unnamed

class ScopeHolder(val source: StateSource)
