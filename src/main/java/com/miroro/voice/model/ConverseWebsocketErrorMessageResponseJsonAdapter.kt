/*
 * A Moshi adapter for ConverseWebsocketErrorMessageResponse. fromJson walks the names in an object
 * and matches each one against a prebuilt options table. It hands each value to a nested adapter
 * and skips unknown names. toJson writes type and then payload, both in a fixed order.
 */
package com.miroro.voice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConverseWebsocketErrorMessageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConverseWebsocketErrorMessageResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is type and 1 is payload.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  /**
   * Nested adapters are fetched from moshi once, at construction, and reused for every read and
   * write.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableConverseWebsocketErrorPayloadAdapter:
      JsonAdapter<ConverseWebsocketErrorPayload?> =
      moshi.adapter(ConverseWebsocketErrorPayload::class.java, emptySet(), "payload")

  override fun fromJson(reader: JsonReader): ConverseWebsocketErrorMessageResponse? {
    reader.beginObject()

    var type: String? = null
    var payload: ConverseWebsocketErrorPayload? = null

    while (reader.hasNext()) {
        // selectName returns -1 for a name that is not in options without consuming it. That
        // branch skips the name and then its value, so {"type":"error","id":7} parses with id
        // ignored. If a key repeats, its last value is kept.
        when (reader.selectName(options)) {
            0 -> {
                type = nullableStringAdapter.fromJson(reader)
            }

            1 -> {
                payload = nullableConverseWebsocketErrorPayloadAdapter.fromJson(reader)
            }

            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }

    reader.endObject()

    // A key that never appears leaves its variable null, so {} gives a response with both fields
    // null.
    return ConverseWebsocketErrorMessageResponse(
      type,
      payload
    )
  }

  override fun toJson(writer: JsonWriter, value: ConverseWebsocketErrorMessageResponse?) {
    // A null value is rejected instead of being written as JSON null; wrap the adapter with
    // nullSafe() for that.
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    // Both names are always passed to the writer. How a null field comes out depends on the
    // writer's serializeNulls setting.
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)

    writer.name("payload")
    nullableConverseWebsocketErrorPayloadAdapter.toJson(writer, value.payload)

    writer.endObject()
  }

  override fun toString(): String =
      buildString(59) { append("GeneratedJsonAdapter(").append("ConverseWebsocketErrorMessageResponse").append(')') }
}
