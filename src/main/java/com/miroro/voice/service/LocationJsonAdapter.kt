/*
 * Converts Location to and from a JSON object with six keys. Five of them share one nullable
 * String adapter, and geoPoint is handed to the GeoPoint adapter from the same Moshi instance. No
 * field is required, so reading never fails for a missing key. Absent keys and explicit nulls both
 * end up as null, unknown keys are ignored, and a repeated key keeps its last value.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * Order matters: each name's position is the index matched in fromJson's when branches, e.g.
     * geoPoint is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "countryCode", "postalCode",
            "addressLineOne", "stateOrProvinceCode", "geoPoint")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "city")
    private val nullableGeoPointAdapter: JsonAdapter<GeoPoint?> = moshi.adapter<GeoPoint?>(GeoPoint::class.java,
            emptySet(), "geoPoint")

    public override fun fromJson(reader: JsonReader): Location {
        var city: String? = null
        var countryCode: String? = null
        var postalCode: String? = null
        var addressLineOne: String? = null
        var stateOrProvinceCode: String? = null
        var geoPoint: GeoPoint? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) have both name and value skipped, so the reader stays aligned on
            // the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> city = nullableStringAdapter.fromJson(reader)
                1 -> countryCode = nullableStringAdapter.fromJson(reader)
                2 -> postalCode = nullableStringAdapter.fromJson(reader)
                3 -> addressLineOne = nullableStringAdapter.fromJson(reader)
                4 -> stateOrProvinceCode = nullableStringAdapter.fromJson(reader)
                5 -> geoPoint = nullableGeoPointAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every field is passed explicitly, so no constructor default values are involved.
        return Location(
                city = city,
                countryCode = countryCode,
                postalCode = postalCode,
                addressLineOne = addressLineOne,
                stateOrProvinceCode = stateOrProvinceCode,
                geoPoint = geoPoint
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written in a fixed order even when a value is null; whether a null
        // entry appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("addressLineOne")
        nullableStringAdapter.toJson(writer, value_.addressLineOne)
        writer.name("stateOrProvinceCode")
        nullableStringAdapter.toJson(writer, value_.stateOrProvinceCode)
        writer.name("geoPoint")
        nullableGeoPointAdapter.toJson(writer, value_.geoPoint)
        writer.endObject()
    }

    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Location").append(')') }
}
