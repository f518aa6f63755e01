/*
 * Reads and writes UserRotation.Payload as a JSON object with the single numeric key angle, using
 * Moshi's Double adapter. Unknown keys are skipped, and a payload without angle cannot be built.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRotation_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserRotation.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("angle")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "angle")

  public override fun fromJson(reader: JsonReader): UserRotation.Payload? {
    var angle: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null angle throws; turning the JSON number into a Double is left to Moshi's
        // Double adapter.
        0 -> angle = this.doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("angle", "angle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing angle key throws missingProperty, since angle has no default.
    return UserRotation.Payload(
        angle = angle ?: throw Util.missingProperty("angle", "angle", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserRotation.Payload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("angle")
    this.doubleAdapter.toJson(writer, value_.angle)
    writer.endObject()
  }

  /**
   * 42 is 21 for the prefix, plus 20 for UserRotation.Payload, plus 1 for the bracket.
   */
  public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("UserRotation.Payload").append(')') }
}
