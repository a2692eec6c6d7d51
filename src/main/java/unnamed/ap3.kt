/*
 * Opens a FileOutputStream on the file, appending or truncating, and wraps it in js3 with a new
 * om5.
 */
@file:JvmName("ap3")

package unnamed

import java.io.File
import java.io.FileOutputStream

fun File.sink(append: Boolean = false): e05 =
    js3(FileOutputStream(this, append), om5())
