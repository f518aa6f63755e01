/*
 * Converts SelectedMapArea to and from a JSON object keyed by its six property names. Each value
 * is delegated to an adapter obtained once from the Moshi instance at construction. fromJson
 * accepts keys in any order, skips unknown ones and records in a bitmask which properties
 * appeared. When all six appeared it calls the constructor directly; otherwise it calls the
 * defaults-taking constructor with the mask, so absent properties get their declared defaults.
 * toJson writes all six names in declaration order.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class SelectedMapAreaJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedMapArea>() {
    /**
     * selectName returns an index into this list, so the order here must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "newPinsRendered",
            "center",
            "topLeft",
            "bottomRight",
            "overlappingPins",
            "pins"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "newPinsRendered"
        )

    /**
     * One adapter serves center, topLeft and bottomRight; the name given here is only the first of
     * them.
     */
    private val nullableCoordinatePairAdapter: JsonAdapter<CoordinatePair?> =
        moshi.adapter(
            CoordinatePair::class.java,
            emptySet(),
            "center"
        )

    private val listOfListOfStringAdapter: JsonAdapter<List<List<String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Types.newParameterizedType(
                    MutableList::class.java,
                    String::class.java
                )
            ),
            emptySet(),
            "overlappingPins"
        )

    private val listOfPinAdapter: JsonAdapter<List<SelectedMapArea.Pin>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, SelectedMapArea.Pin::class.java),
            emptySet(),
            "pins"
        )

    /**
     * Cached after the first reflective lookup. Threads racing here at worst repeat the lookup and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SelectedMapArea>? = null

    override fun fromJson(reader: JsonReader): SelectedMapArea {
        var newPinsRendered: Boolean? = null
        // Starts with every bit set. Bit i is cleared when property i is read, whatever its value,
        // so an explicit JSON null for center still counts as present.
        var mask0 = -1
        var center: CoordinatePair? = null
        var topLeft: CoordinatePair? = null
        var bottomRight: CoordinatePair? = null
        var overlappingPins: List<List<String>>? = null
        var pins: List<SelectedMapArea.Pin>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    newPinsRendered = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    center = nullableCoordinatePairAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    topLeft = nullableCoordinatePairAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bottomRight = nullableCoordinatePairAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // A JSON null for this non-null list fails here. An absent key instead leaves
                    // the variable null and lets the default apply.
                    overlappingPins = listOfListOfStringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull(
                        "overlappingPins", "overlappingPins", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    pins = listOfPinAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pins",
                        "pins",
                        reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // With all six low bits cleared the mask equals ~0x3F. For example, JSON holding only pins
        // leaves the mask at 0xffffffdf, so this branch is skipped and the other five properties
        // take their defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SelectedMapArea(
                newPinsRendered,
                center,
                topLeft,
                bottomRight,
                overlappingPins as List<List<String>>,
                pins as List<SelectedMapArea.Pin>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SelectedMapArea::class.java.getDeclaredConstructor(
                java.lang.Boolean::class.javaObjectType,
                CoordinatePair::class.java,
                CoordinatePair::class.java,
                CoordinatePair::class.java,
                MutableList::class.java,
                MutableList::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing arguments are the mask, whose set bits select the parameters that take
            // defaults (values passed at those positions are replaced), and a null marker.
            return localConstructor.newInstance(
                newPinsRendered,
                center,
                topLeft,
                bottomRight,
                overlappingPins,
                pins,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SelectedMapArea?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newPinsRendered")
        // Null fields are handed to the nested adapters, so the writer's serializeNulls setting
        // decides whether they appear as null or are dropped.
        nullableBooleanAdapter.toJson(writer, value_.newPinsRendered)
        writer.name("center")
        nullableCoordinatePairAdapter.toJson(writer, value_.center)
        writer.name("topLeft")
        nullableCoordinatePairAdapter.toJson(writer, value_.topLeft)
        writer.name("bottomRight")
        nullableCoordinatePairAdapter.toJson(writer, value_.bottomRight)
        writer.name("overlappingPins")
        listOfListOfStringAdapter.toJson(writer, value_.overlappingPins)
        writer.name("pins")
        listOfPinAdapter.toJson(writer, value_.pins)
        writer.endObject()
    }

    /**
     * A capacity of 37 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SelectedMapArea").append(')')
    }
}
