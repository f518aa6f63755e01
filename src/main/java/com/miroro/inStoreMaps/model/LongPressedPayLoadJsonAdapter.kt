/*
 * Reads and writes LongPressedPayLoad as a JSON object with two optional coordinate fields. Each
 * known key is decoded through one shared nullable CoordinatePair adapter, and unknown keys are
 * skipped. Since neither field is required, no missing-property checks are made. An object with
 * neither key still produces a payload with both fields null.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * An adapter for type [LongPressedPayLoad] that can serialize and deserialize
 * [LongPressedPayLoad] to and from JSON.
 */
@Suppress("unused")
public class LongPressedPayLoadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LongPressedPayLoad>() {
  /**
   * Index 0 maps to screenSpace and 1 to svgSpace in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("screenSpace",
      "svgSpace")

  /**
   * The same adapter serves both fields; "screenSpace" is only the name passed to Moshi for this
   * lookup.
   */
  private val nullableCoordinatePairAdapter: JsonAdapter<CoordinatePair?> =
      moshi.adapter<CoordinatePair?>(CoordinatePair::class.java, emptySet(), "screenSpace")

  override fun fromJson(reader: JsonReader): LongPressedPayLoad {
    // Both start null, so a key that is absent, or present with a JSON null, leaves its field
    // null.
    var screenSpace: CoordinatePair? = null
    var svgSpace: CoordinatePair? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> screenSpace = nullableCoordinatePairAdapter.fromJson(reader)
        1 -> svgSpace = nullableCoordinatePairAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return LongPressedPayLoad(
        screenSpace = screenSpace,
        svgSpace = svgSpace
    )
  }

  @Suppress("DEPRECATION", "NAME_SHADOWING")
  override fun toJson(writer: JsonWriter, value_: LongPressedPayLoad?) {
    // Writing a null payload throws rather than emitting JSON null; wrap in nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("screenSpace")
    // Whether a null coordinate is written out or dropped depends on the writer's serializeNulls
    // setting.
    nullableCoordinatePairAdapter.toJson(writer, value_.screenSpace)
    writer.name("svgSpace")
    nullableCoordinatePairAdapter.toJson(writer, value_.svgSpace)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LongPressedPayLoad").append(')') }
}
