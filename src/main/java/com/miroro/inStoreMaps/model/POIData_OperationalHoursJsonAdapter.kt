/*
 * Reads and writes POIData.OperationalHours as a JSON object with "range", "hours" and "tag".
 * range and hours are required strings that share one non-null string adapter, and tag has a
 * separate nullable adapter. Nulls for the required fields throw while they are read, and absent
 * required keys throw after the object closes. tag falls back to null. The string contents are
 * passed through unchanged, with no format checks on range or hours.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class POIData_OperationalHoursJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POIData.OperationalHours>() {
    /**
     * Index 0 is range, 1 is hours and 2 is tag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("range", "hours", "tag")

    /**
     * Although it is created with the name "range", this adapter also parses hours, since both are
     * non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "range")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tag")

    override fun fromJson(reader: JsonReader): POIData.OperationalHours {
        var range: String? = null
        var hours: String? = null
        var tag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null range throws at once; a string of any format is stored as is.
                0 -> range = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("range", "range", reader)
                1 -> hours = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hours", "hours", reader)
                // tag is null when the key is missing or the value is null.
                2 -> tag = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // range and hours must both have appeared. For example, {"range":"x"} throws
        // missingProperty for hours.
        return POIData.OperationalHours(
            range = range ?: throw Util.missingProperty("range", "range", reader),
            hours = hours ?: throw Util.missingProperty("hours", "hours", reader),
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, value_: POIData.OperationalHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("range")
        stringAdapter.toJson(writer, value_.range)
        writer.name("hours")
        stringAdapter.toJson(writer, value_.hours)
        writer.name("tag")
        // A null tag is written as a JSON null value rather than skipped.
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("POIData.OperationalHours").append(')') }
}
