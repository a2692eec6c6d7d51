/*
 * Holds a bg1 instance as the read-only delegate and implements fj2, adding no members of its own.
 */
package unnamed

class ActionWrapper(val delegate: bg1) : fj2
