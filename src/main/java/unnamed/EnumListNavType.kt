/*
 * Lets a navigation route carry a nullable list of one enum type, using NavType.EnumType to turn
 * each string into a constant. A list goes into a Bundle as a serializable ArrayList and comes
 * back as whatever List is stored. Each repeated argument value is parsed and appended to the list
 * built so far. Two instances are equal when their EnumType is.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType

class EnumListNavType<D : Enum<*>>(c: Class<D>) : CollectionNavType<List<D>?>(true) {

    val enumTypeRef: NavType.EnumType<D> = NavType.EnumType(c)

    override val name: String
        get() = "List<${enumTypeRef.name}>"

    @Suppress("UNCHECKED_CAST")
    override fun get(bundle: Bundle, key: String): List<D>? {
        val rawListToEnums = bundle.get(key)
        // The cast does not check the elements; any List stored under key is returned as it is.
        if (rawListToEnums is List<*>) return rawListToEnums as List<D>
        return null
    }

    override fun parseValue(value: String): List<D> {

        val parsedEnum = enumTypeRef.parseValue(value)

        return listOf(parsedEnum)
    }

    /**
     * The first argument is parsed as one constant and added at the end, so a previous [A] and "B"
     * give [A, B].
     */
    override fun parseValue(key: String, value: List<D>?): List<D> {
        val parsedEnum = enumTypeRef.parseValue(key)
        return if (value != null) {
            value + listOf(parsedEnum)
        } else {
            listOf(parsedEnum)
        }
    }

    override fun put(bundle: Bundle, key: String, value: List<D>?) {
        bundle.putSerializable(key, value?.let { ArrayList(it) })
    }

    override fun serializeAsValues(value: List<D>?): List<String> =
        value?.map { it.toString() } ?: emptyList()

    /**
     * Both sides are copied into ArrayLists, so only the elements and their order decide equality.
     */
    override fun valueEquals(value: List<D>?, other: List<D>?): Boolean =
        value?.let { ArrayList(it) } == other?.let { ArrayList(it) }

    override fun emptyCollection(): List<D> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnumListNavType<*>) return false
        return enumTypeRef == other.enumTypeRef
    }

    override fun hashCode(): Int = enumTypeRef.hashCode()
}
