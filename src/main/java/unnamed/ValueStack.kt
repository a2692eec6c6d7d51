/*
 * Two null-filled arrays of the same size, plus a top counter starting at zero.
 */
package unnamed

class ValueStack(size: Int, val parent: ExecutionContext) {
    val values: Array<Any?> = arrayOfNulls(size)
    val entries: Array<ContextElement<Any>?> = arrayOfNulls(size)
    var top: Int = 0
}
