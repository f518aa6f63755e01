/*
 * Maps a Payload to and from a JSON object whose single required key "pins" holds a list of pins,
 * with each element read and written by Moshi's adapter for Pin. Unknown keys are skipped on read.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.inStoreMaps.model.request.RenderPin.Pin

/**
 * ```
 * // The not-null constructor properties (and their types).
 * class Payload(
 *   public val pins: List<Pin>
 * )
 * ```
 */
public class RenderPin_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<RenderPin.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pins")

  /**
   * Builds the List<Pin> type at runtime so that Moshi returns a list adapter which handles each
   * element with the Pin adapter.
   */
  private val listOfPinAdapter: JsonAdapter<List<Pin>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Pin::class.java), emptySet(),
      "pins")

  public override fun fromJson(reader: JsonReader): RenderPin.Payload {
    var pins: List<Pin>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "pins": null entry throws at once, while a missing "pins" key throws only after
        // endObject; an empty array is accepted and yields an empty list.
        0 -> pins = listOfPinAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pins", "pins",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RenderPin.Payload(
        pins = pins ?: throw Util.missingProperty("pins", "pins", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RenderPin.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pins")
    listOfPinAdapter.toJson(writer, value_.pins)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RenderPin.Payload").append(')') }
}
