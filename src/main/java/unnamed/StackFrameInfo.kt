/*
 * Links one stack frame's StackTraceElement to an optional caller frame, so frames form a chain.
 */
package unnamed

interface StackFrameInfo {
    val callerFrame: StackFrameInfo?
    val stackTraceElement: StackTraceElement
}
