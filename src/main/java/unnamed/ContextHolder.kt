/*
 * Keeps the Android Context it is given as a read-only property.
 */
package unnamed

import android.content.Context

class ContextHolder(context: Context) {
    val context : Context = context
}
