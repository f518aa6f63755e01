/*
 * Converts Location objects to and from JSON objects with the keys zone, aisle and section, all
 * read and written through one shared String adapter. fromJson accepts the keys in any order,
 * skips unknown ones and requires all three keys before it builds the Location. toJson always
 * writes zone, aisle and section in that order.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("zone", "aisle", "section"))
            
    /**
     * One non-null adapter is shared by all three fields, so each value must be a JSON string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "zone")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }

    override fun fromJson(reader: JsonReader): Location {
        reader.beginObject()
        var zone: String? = null
        var aisle: String? = null
        var section: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws unexpectedNull naming that field,
                // instead of being stored.
                0 -> zone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zone",
                        "zone", reader)
                1 -> aisle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aisle",
                        "aisle", reader)
                2 -> section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                        "section", reader)
                -1 -> {
                    // Unknown keys are ignored so that extra JSON properties do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty. The fields are checked in argument order, so with
        // several keys missing, zone is reported before aisle and aisle before section.
        return Location(
                zone = zone ?: throw Util.missingProperty("zone", "zone", reader),
                aisle = aisle ?: throw Util.missingProperty("aisle", "aisle", reader),
                section = section ?: throw Util.missingProperty("section", "section", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zone")
        stringAdapter.toJson(writer, value_.zone)
        writer.name("aisle")
        stringAdapter.toJson(writer, value_.aisle)
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.endObject()
    }
}
