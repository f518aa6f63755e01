/*
 * Reads and writes the Payload of SetCoordinateSpaceDiscoveryState as a JSON object with the
 * single boolean key enabled, using Moshi's Boolean adapter. Any other key is skipped while
 * reading, and the object must contain enabled to be built.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetCoordinateSpaceDiscoveryState_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetCoordinateSpaceDiscoveryState.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  public override fun fromJson(reader: JsonReader): SetCoordinateSpaceDiscoveryState.Payload {
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null for enabled throws, since Payload holds a non-null Boolean.
        0 -> enabled = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enabled", "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing enabled key leaves the local null and throws missingProperty, because the field
    // has no default.
    return SetCoordinateSpaceDiscoveryState.Payload(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SetCoordinateSpaceDiscoveryState.Payload?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    // Writes the flag as a JSON boolean, so a round trip through fromJson restores the same value.
    this.booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }

  /**
   * 62 is the exact length of the text built here: 21 for the prefix, 40 for the nested class name
   * and 1 for the bracket.
   */
  public override fun toString(): String = buildString(62) { append("GeneratedJsonAdapter(").append("SetCoordinateSpaceDiscoveryState.Payload").append(')') }
}
