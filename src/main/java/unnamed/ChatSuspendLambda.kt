/*
 * Wraps a two-argument block, leaving all behaviour to BinaryBlockHolder.
 */
package unnamed

class ChatSuspendLambda(
    block: (Any?, Any?) -> Any?,
) : BinaryBlockHolder(block)
