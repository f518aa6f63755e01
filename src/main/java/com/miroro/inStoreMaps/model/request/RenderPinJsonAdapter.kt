/*
 * Converts RenderPin to and from a JSON object with the keys "type" and "payload", handing each
 * value to the adapter Moshi supplies for its type. When reading, both keys are required and
 * neither may be null, and keys it does not know are skipped.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.inStoreMaps.model.request.RenderPin.Payload
import com.miroro.inStoreMaps.model.request.RenderPin.RenderPinRequestType

/**
 * ```
 * // The not-null constructor properties (and their types).
 * class RenderPin(
 *   public val type: RenderPinRequestType,
 *   public val payload: Payload
 * )
 * ```
 */
public class RenderPinJsonAdapter(moshi: Moshi) : JsonAdapter<RenderPin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "payload")

  private val renderPinRequestTypeAdapter: JsonAdapter<RenderPinRequestType> =
      moshi.adapter(RenderPinRequestType::class.java, emptySet(), "type")

  private val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(Payload::class.java,
      emptySet(), "payload")

  public override fun fromJson(reader: JsonReader): RenderPin {
    var type: RenderPinRequestType? = null
    var payload: Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> type = renderPinRequestTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object has been read, so an object lacking "payload"
    // fails here with missingProperty rather than inside the loop.
    return RenderPin(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RenderPin?) {
    // Rejects a null value instead of writing JSON null; callers that need null support must wrap
    // the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    renderPinRequestTypeAdapter.toJson(writer, value_.type)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * The capacity 31 is the exact length of the built string.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RenderPin").append(')') }
}
