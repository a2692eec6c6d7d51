package unnamed

/**
 * Carries only a message, passed unchanged to EnumBase.
 */
class MessageException(message: String) : EnumBase(message)
