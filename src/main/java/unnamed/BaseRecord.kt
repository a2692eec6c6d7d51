/*
 * Declares an abstract base type that implements PointerEvent2.Listener for its subclasses.
 */
package unnamed

abstract class BaseRecord : PointerEvent2.Listener
