/*
 * Converts ChangeZoomLevel.Payload to and from a JSON object holding a single zoom number, using
 * Moshi's Float adapter. Because zoom has no default, no mask or reflective constructor is
 * involved: the value must be present and non-null, or reading fails.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeZoomLevel_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangeZoomLevel.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zoom")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "zoom")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChangeZoomLevel.Payload").append(')') }

  override fun fromJson(reader: JsonReader): ChangeZoomLevel.Payload {
    var zoom: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for zoom and -1 for any other key; if zoom repeats, the last value
      // wins.
      when (reader.selectName(options)) {
        0 -> zoom = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoom", "zoom",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing zoom key throws here, after the whole object has been consumed.
    return ChangeZoomLevel.Payload(
        zoom = zoom ?: throw Util.missingProperty("zoom", "zoom", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChangeZoomLevel.Payload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zoom")
    floatAdapter.toJson(writer, value.zoom)
    writer.endObject()
  }
}
