/*
 * Converts a JSON object with keys has_colony, colony, colonies and colony_count to and from
 * MyColonyData, using one Moshi delegate adapter per property type. fromJson reads the keys in any
 * order and records in a bit mask which ones appeared. It then builds the object through the plain
 * constructor when all four were present, or otherwise through a defaults constructor that it
 * finds by reflection once and caches. toJson writes all four keys back in a fixed order.
 */
package com.app.beenoor.data.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyColonyDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyColonyData>() {
    /**
     * The order of keys here sets the indexes selectName returns: 0 for has_colony, 1 for colony,
     * 2 for colonies and 3 for colony_count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_colony", "colony",
        "colonies", "colony_count")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "hasColony")

    private val nullableUserColonyDetailsAdapter: JsonAdapter<UserColonyDetails?> =
        moshi.adapter(UserColonyDetails::class.java, emptySet(), "colony")

    private val listOfUserColonyDetailsAdapter: JsonAdapter<List<UserColonyDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserColonyDetails::class.java),
        emptySet(), "colonies")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "colonyCount")

    /**
     * Cached after the first reflective lookup, and volatile so that a reference stored by one
     * thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<MyColonyData>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MyColonyData").append(')')
    }

    override fun fromJson(reader: JsonReader): MyColonyData {
        // Boolean and Int start non-null because the defaults constructor takes primitives for
        // them, and newInstance cannot pass null to a primitive parameter.
        var hasColony: Boolean? = false
        var colony: UserColonyDetails? = null
        var colonies: List<UserColonyDetails>? = null
        var colonyCount: Int? = 0
        // All bits start set, and reading a key clears its bit, so the bits still set at the end
        // mark the parameters whose defaults the constructor must apply.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasColony = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasColony", "has_colony", reader)
                    mask = (mask and 0x01.inv())
                }
                1 -> {
                    // Only colony accepts an explicit JSON null; the other three keys throw
                    // unexpectedNull on null.
                    colony = nullableUserColonyDetailsAdapter.fromJson(reader)
                    mask = (mask and 0x02.inv())
                }
                2 -> {
                    colonies = listOfUserColonyDetailsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("colonies", "colonies", reader)
                    mask = (mask and 0x04.inv())
                }
                3 -> {
                    colonyCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("colonyCount", "colony_count", reader)
                    mask = (mask and 0x08.inv())
                }
            }
        }
        reader.endObject()
        // Example: JSON with only has_colony and colonies clears bits 0x01 and 0x04 from -1,
        // giving 0xfffffffa, which differs from 0xfffffff0, so the reflective path runs and colony
        // and colonyCount get their declared defaults.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MyColonyData(
                hasColony = hasColony as Boolean,
                colony = colony,
                colonies = colonies!!,
                colonyCount = colonyCount!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MyColonyData> =
                this.constructorRef ?: MyColonyData::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, UserColonyDetails::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                hasColony,
                colony,
                colonies,
                colonyCount,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyColonyData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_colony")
        booleanAdapter.toJson(writer, value_.hasColony)
        writer.name("colony")
        nullableUserColonyDetailsAdapter.toJson(writer, value_.colony)
        writer.name("colonies")
        listOfUserColonyDetailsAdapter.toJson(writer, value_.colonies)
        writer.name("colony_count")
        intAdapter.toJson(writer, value_.colonyCount)
        writer.endObject()
    }
}
