/*
 * Maps POIData.Payload, made up of a numeric typeId, a name and a nested Data object, to and from
 * JSON. All three fields are required. A null value throws while it is read, and an absent key
 * throws after endObject. The nested object goes to the adapter Moshi provides for POIData.Data,
 * so its own required-field checks run inside this parse. Errors for the data field report the
 * property as data_ and the JSON name as data.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class POIData_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POIData.Payload>() {
    /**
     * selectName maps typeId to 0, name to 1 and data to 2; other names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("typeId", "name", "data")

    /**
     * Moshi's Int adapter throws on a non-integral number such as 1.5 and on values outside the
     * Int range.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "typeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val dataAdapter: JsonAdapter<POIData.Data> = moshi.adapter(POIData.Data::class.java,
        emptySet(), "data")

    override fun fromJson(reader: JsonReader): POIData.Payload {
        // The boxed nullable Int tells "not yet read" apart from a real 0.
        var typeId: Int? = null
        var name: String? = null
        var data: POIData.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> typeId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("typeId", "typeId", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // A failure inside the nested Data parse, such as a missing hours key, propagates
                // out of this call.
                2 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in field order, so with several keys absent, typeId is
        // reported first.
        return POIData.Payload(
            typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: POIData.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeId")
        // typeId is written as a JSON number.
        intAdapter.toJson(writer, value_.typeId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("POIData.Payload").append(')') }
}
