/*
 * Pairs a name with a SortConfig, which may be null.
 */
package unnamed

class NamedValue(val name: String, val value: SortConfig?)
