/*
 * Converts GeoPoint to and from JSON through Moshi. Both coordinates go through one
 * nullable-string delegate, so they are written as JSON strings. When reading, missing keys and
 * nulls leave a coordinate null, and unknown keys are skipped.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeoPointJsonAdapter(moshi: Moshi) : JsonAdapter<GeoPoint>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "latitude")

    override fun toString(): String = "GeneratedJsonAdapter(GeoPoint)"

    /**
     * Example: {"latitude":"52.5","extra":1} gives GeoPoint("52.5", null), because extra is
     * skipped and longitude stays null.
     */
    override fun fromJson(reader: JsonReader): GeoPoint {
        var latitude: String? = null
        var longitude: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> latitude = nullableStringAdapter.fromJson(reader)
                1 -> longitude = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GeoPoint(
            latitude = latitude,
            longitude = longitude,
        )
    }

    /**
     * Emits latitude then longitude, matching the order in options.
     */
    override fun toJson(writer: JsonWriter, value_: GeoPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
