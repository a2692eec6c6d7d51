package unnamed

import java.util.ArrayList

@JvmInline
value class InlineList<T>(private val holder: Any? = null) {
    override fun toString(): String = "InlineList(holder=$holder)"

    // A single element is kept as is; two or more move into a list.
    operator fun plus(value: T): InlineList<T> =
        InlineList(
            when {
                // An empty list holds null, so adding null to an empty list leaves it empty.
                holder == null -> value
                // Adds to the shared list in place, so earlier values holding this list also see
                // the element.
                holder is ArrayList<*> -> holder.apply { (this as ArrayList<T>).add(value) }
                else -> ArrayList<T>(4).apply {
                    add(holder as T)
                    add(value)
                }
            }
        )
}
