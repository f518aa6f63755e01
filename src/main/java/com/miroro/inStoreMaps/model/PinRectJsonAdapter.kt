/*
 * Converts PinRect to and from JSON with Moshi, delegating all three fields to one CoordinatePair
 * adapter fetched at construction. Every field is optional: absent keys and JSON nulls both leave
 * null, and unknown keys are skipped.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PinRectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PinRect>() {
  private val options: JsonReader.Options = JsonReader.Options.of("center", "topLeft",
      "bottomRight")

  private val nullableCoordinatePairAdapter: JsonAdapter<CoordinatePair?> =
      moshi.adapter<CoordinatePair?>(CoordinatePair::class.java, emptySet(), "center")

  override fun fromJson(reader: JsonReader): PinRect {
    reader.beginObject()
    var center: CoordinatePair? = null
    var topLeft: CoordinatePair? = null
    var bottomRight: CoordinatePair? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> center = nullableCoordinatePairAdapter.fromJson(reader)
        1 -> topLeft = nullableCoordinatePairAdapter.fromJson(reader)
        2 -> bottomRight = nullableCoordinatePairAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PinRect(
        center = center,
        topLeft = topLeft,
        bottomRight = bottomRight
    )
  }

  /**
   * Null input throws instead of writing JSON null; wrapping the adapter with nullSafe() handles
   * that case.
   */
  override fun toJson(writer: JsonWriter, value_: PinRect?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("center")
    nullableCoordinatePairAdapter.toJson(writer, value_.center)
    writer.name("topLeft")
    nullableCoordinatePairAdapter.toJson(writer, value_.topLeft)
    writer.name("bottomRight")
    nullableCoordinatePairAdapter.toJson(writer, value_.bottomRight)
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length: 21 prefix characters, 7 for PinRect and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("PinRect").append(')')
  }
}
