/*
 * Converts PinsRenderedMessage to and from JSON with Moshi, passing the payload to a
 * SelectedMapArea adapter from the same Moshi instance. Reading records in a bit mask whether the
 * defaulted type key appeared. The message is then built through the ordinary constructor if type
 * appeared, or through a cached default-argument constructor found by reflection if it did not.
 * The payload is optional when reading and when writing.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.inStoreMaps.model.SelectedMapArea
import java.lang.reflect.Constructor

class PinsRenderedMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PinsRenderedMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Unlike type, the payload gets no null check, and an absent payload key leaves it null, which
     * the message accepts.
     */
    private val nullableSelectedMapAreaAdapter: JsonAdapter<SelectedMapArea?> =
        moshi.adapter(SelectedMapArea::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<PinsRenderedMessage>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PinsRenderedMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): PinsRenderedMessage {
        reader.beginObject()
        var type: String? = null
        var payload: SelectedMapArea? = null
        // Bit 0 stays set until type is read; starting at -1 keeps every bit set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // Clears bit 0, so reading type turns -1 into -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    payload = nullableSelectedMapAreaAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"payload":null,"type":"PINS_RENDERED"} ends with mask0 at -2 and uses the
        // plain constructor. {"payload":null} keeps -1 and takes the reflective path.
        if (mask0 == -2) {
            return PinsRenderedMessage(
                type = type!!,
                payload = payload
            )
        }
        // "type" was absent: the synthetic default constructor fills it in from the mask
        val constructorRef =
            this.constructorRef
                ?: PinsRenderedMessage::class.java.getDeclaredConstructor(
                    String::class.java,
                    SelectedMapArea::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // The constructor is cached after the first lookup, and @Volatile makes the
                    // stored value visible to other threads that reuse this adapter.
                    this.constructorRef = it }
        // Bit 0 in mask0 tells the default-argument constructor to replace the null type with
        // PINS_RENDERED. The trailing null fills the marker parameter.
        return constructorRef.newInstance(
            type,
            payload,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PinsRenderedMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        nullableSelectedMapAreaAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
