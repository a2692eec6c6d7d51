/*
 * Open exception type that hands its message straight to EnumBase.
 */
package unnamed

open class MessageException(message: String) : EnumBase(message)
