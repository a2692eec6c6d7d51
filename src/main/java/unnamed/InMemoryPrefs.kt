/*
 * Implements SharedPreferences over a plain map guarded by its own lock, so reads and commits from
 * different threads see whole updates. Edits gather in an Editor and reach the map only on commit
 * or apply, which both write at once and report success. Change listeners are accepted and
 * ignored.
 */
package unnamed

import android.content.SharedPreferences

/**
 * SharedPreferences held in memory only; LocalStorage's last resort for auth data when no
 * encrypted store can be opened. Its contents end with the process.
 */
class InMemoryPrefs : SharedPreferences {
    /**
     * Every access locks on this map; getAll returns a copy, so callers never iterate the map
     * while a commit changes it.
     */
    private val values = mutableMapOf<String, Any?>()

    override fun getAll(): Map<String, *> = synchronized(values) { values.toMap() }
    /**
     * A missing key yields defValue; a value stored under another type makes the cast throw
     * ClassCastException.
     */
    override fun getString(key: String, defValue: String?): String? = get(key) as String? ?: defValue
    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? =
        get(key) as Set<String>? ?: defValues
    override fun getInt(key: String, defValue: Int): Int = get(key) as Int? ?: defValue
    override fun getLong(key: String, defValue: Long): Long = get(key) as Long? ?: defValue
    override fun getFloat(key: String, defValue: Float): Float = get(key) as Float? ?: defValue
    override fun getBoolean(key: String, defValue: Boolean): Boolean = get(key) as Boolean? ?: defValue
    override fun contains(key: String): Boolean = synchronized(values) { key in values }
    override fun edit(): SharedPreferences.Editor = Editor()
    // No caller listens for changes.
    override fun registerOnSharedPreferenceChangeListener(l: SharedPreferences.OnSharedPreferenceChangeListener) {}
    override fun unregisterOnSharedPreferenceChangeListener(l: SharedPreferences.OnSharedPreferenceChangeListener) {}

    private fun get(key: String): Any? = synchronized(values) { values[key] }

    private inner class Editor : SharedPreferences.Editor {
        // A null value means remove, as in the platform editor.
        private val changes = mutableMapOf<String, Any?>()
        private var clear = false

        override fun putString(key: String, value: String?) = put(key, value)
        /**
         * The set is copied so that later changes to the caller's set do not reach the stored
         * value.
         */
        override fun putStringSet(key: String, values: Set<String>?) = put(key, values?.toSet())
        override fun putInt(key: String, value: Int) = put(key, value)
        override fun putLong(key: String, value: Long) = put(key, value)
        override fun putFloat(key: String, value: Float) = put(key, value)
        override fun putBoolean(key: String, value: Boolean) = put(key, value)
        override fun remove(key: String) = put(key, null)
        override fun clear(): SharedPreferences.Editor = apply { clear = true }
        override fun apply() { commit() }
        override fun commit(): Boolean {
            synchronized(values) {
                // Clear runs before the changes, so puts made in the same editor survive a clear.
                if (clear) values.clear()
                for ((key, value) in changes) if (value == null) values.remove(key) else values[key] = value
            }
            return true
        }

        private fun put(key: String, value: Any?): SharedPreferences.Editor = apply { changes[key] = value }
    }
}
