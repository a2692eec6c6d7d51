package unnamed

import androidx.compose.ui.platform.ValueElement as NamedValue

// Kind 0 iterates the characters of a string, kind 1 a growing list of named values.
class NamedValues : Sequence<Any?> {
    val kind: Int
    val values: Any

    /**
     * Only an instance built this way accepts add.
     */
    constructor() {
        kind = 1
        values = ArrayList<NamedValue>()
    }

    constructor(text: String) {
        kind = 0
        values = text
    }

    /**
     * On a text instance the cast throws ClassCastException.
     */
    fun add(value: Any?, name: String) {
        @Suppress("UNCHECKED_CAST")
        (values as ArrayList<NamedValue>).add(NamedValue(name, value))
    }

    /**
     * Kind 0 yields Char values, one per character.
     */
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> (values as CharSequence).iterator()
        else -> (values as ArrayList<*>).iterator()
    }
}
