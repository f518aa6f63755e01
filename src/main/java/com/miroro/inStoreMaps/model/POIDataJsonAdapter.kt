/*
 * Maps POIData to and from a JSON object with "type" and "payload" keys through Moshi. fromJson
 * reads keys in any order and uses bit 0 of a mask to record whether "type" arrived. If it did,
 * the public constructor is used. If it did not, a reflective constructor that receives the mask
 * is resolved once, stored in a volatile field and called, so the class default for type is used.
 * payload is parsed by whatever adapter Moshi supplies for POIData.Payload, and toJson emits type
 * then payload.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class POIDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POIData>() {
    /**
     * selectName returns 0 for "type", 1 for "payload" and -1 for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullablePayloadAdapter: JsonAdapter<POIData.Payload?> =
        moshi.adapter(POIData.Payload::class.java, emptySet(), "payload")

    /**
     * The cache is volatile so that other threads see it after the first lookup; concurrent first
     * calls may each resolve the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<POIData>? = null

    override fun fromJson(reader: JsonReader): POIData {
        var type: String? = null
        var payload: POIData.Payload? = null
        // Bit 0 set means type has not been read yet. Clearing it turns -1 into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for type is an error, not a request for the default.
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clear the default bit for type, which was read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // payload stays null when the key is absent or its value is null.
                1 -> payload = nullablePayloadAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only type clears a bit, so -2 means every defaulted parameter was supplied.
        if (mask0 == 0xfffffffe.toInt()) {
            return POIData(
                type = type as String,
                payload = payload
            )
        }
        // type is missing, so use the synthetic constructor that applies its default value
        val localConstructor: Constructor<POIData> = this.constructorRef
            ?: POIData::class.java.getDeclaredConstructor(String::class.java,
                POIData.Payload::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passing the mask with bit 0 still set makes the constructor fill in type's default; null
        // goes to the marker slot.
        return localConstructor.newInstance(type, payload, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: POIData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        nullablePayloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("POIData").append(')') }
}
