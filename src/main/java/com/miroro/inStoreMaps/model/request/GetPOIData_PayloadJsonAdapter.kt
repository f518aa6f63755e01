/*
 * Converts GetPOIData.Payload to and from JSON with Moshi, and all three fields are required.
 * Reading collects typeId, storeId and poiName in any key order into nullable locals, skips
 * unknown keys, and builds the Payload only after the object closes. Writing emits the three
 * fields in declaration order.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPOIData_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPOIData.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("typeId", "storeId", "poiName")

    /**
     * The same int adapter is used for both typeId and storeId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "typeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "poiName")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GetPOIData.Payload").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPOIData.Payload {
        reader.beginObject()
        var typeId: Int? = null
        var storeId: Int? = null
        var poiName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the three fields fails at once with unexpectedNull,
                    // rather than later as a missing property.
                    typeId = intAdapter.fromJson(reader)
                    if (typeId == null) {
                        throw Util.unexpectedNull("typeId", "typeId", reader)
                    }
                }
                1 -> {
                    storeId = intAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                2 -> {
                    poiName = stringAdapter.fromJson(reader)
                    if (poiName == null) {
                        throw Util.unexpectedNull("poiName", "poiName", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and raises missingProperty; for example,
        // {"typeId":1,"storeId":2} fails on poiName. None of the fields has a default, so no mask
        // or reflective constructor is needed.
        return GetPOIData.Payload(
            typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            poiName = poiName ?: throw Util.missingProperty("poiName", "poiName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPOIData.Payload?) {
        // Null input throws, so a nullable Payload has to be written through a nullSafe() wrapper
        // of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeId")
        intAdapter.toJson(writer, value_.typeId)
        writer.name("storeId")
        intAdapter.toJson(writer, value_.storeId)
        writer.name("poiName")
        stringAdapter.toJson(writer, value_.poiName)
        writer.endObject()
    }
}
