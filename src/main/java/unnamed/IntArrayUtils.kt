/*
 * Swaps two elements of an int array in place; both indices must be valid.
 */
package unnamed

object IntArrayUtils {
    @JvmStatic
    fun swap(arr: IntArray, j: Int, k: Int) {
        val tmp = arr[j]
        arr[j] = arr[k]
        arr[k] = tmp
    }
}
