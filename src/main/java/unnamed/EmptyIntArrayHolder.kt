/*
 * Holds shared zero-length int containers: a private empty list and a public empty array.
 */
package unnamed

import androidx.collection.MutableIntList as IntListBuffer

private val emptyIntList = IntListBuffer(0)

val emptyIntArray: IntArray = IntArray(size = 0)
