/*
 * A MessageException subtype that passes its message on unchanged.
 */
package unnamed

class MessageException2(message: String) : MessageException(message)
