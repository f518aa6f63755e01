/*
 * Parses and writes POIData.CurrentStatus as a JSON object with "status" and "additionalInfo".
 * Both fields are required and non-null, and they are checked at two points. A JSON null throws
 * unexpectedNull while the value is read, and a key that never appears throws missingProperty
 * after endObject. status is handled by the adapter Moshi returns for POIData.Status, and toJson
 * writes status then additionalInfo.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class POIData_CurrentStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POIData.CurrentStatus>() {
    /**
     * Index 0 is status and index 1 is additionalInfo; any other name gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "additionalInfo")

    private val statusAdapter: JsonAdapter<POIData.Status> = moshi.adapter(POIData.Status::class.java,
        emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "additionalInfo")

    override fun fromJson(reader: JsonReader): POIData.CurrentStatus {
        var status: POIData.Status? = null
        var additionalInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null status fails here, before the rest of the object is read.
                0 -> status = statusAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("status", "status", reader)
                // An empty string is accepted; only null or a missing key is rejected.
                1 -> additionalInfo = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("additionalInfo", "additionalInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run only after the whole object is consumed, so a missing key is
        // reported with the reader positioned past the object.
        return POIData.CurrentStatus(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            additionalInfo = additionalInfo ?: throw Util.missingProperty("additionalInfo", "additionalInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: POIData.CurrentStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("additionalInfo")
        stringAdapter.toJson(writer, value_.additionalInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("POIData.CurrentStatus").append(')') }
}
