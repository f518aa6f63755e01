/*
 * A Moshi adapter for ConverseWebsocketErrorPayload. fromJson reads code and message from an
 * object in any order and skips other names. toJson writes code and then message. One nullable
 * string adapter serves both fields.
 */
package com.miroro.voice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConverseWebsocketErrorPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConverseWebsocketErrorPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  /**
   * This adapter is shared by code and message and is fetched once, at construction.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): ConverseWebsocketErrorPayload? {
    reader.beginObject()

    var code: String? = null
    var message: String? = null

    while (reader.hasNext()) {
        // For example, {"message":"x","code":"E1"} hits branch 1 and then branch 0, which gives
        // code E1 and message x. A name that is not listed returns -1 and is skipped together with
        // its value.
        when (reader.selectName(options)) {
            0 -> {
                code = nullableStringAdapter.fromJson(reader)
            }

            1 -> {
                message = nullableStringAdapter.fromJson(reader)
            }

            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }

    reader.endObject()

    // A key that is missing stays null, so {} gives a payload with both fields null.
    return ConverseWebsocketErrorPayload(
      code,
      message
    )
  }

  override fun toJson(writer: JsonWriter, value: ConverseWebsocketErrorPayload?) {
    // A null value throws here; use nullSafe() to write JSON null instead.
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)

    writer.endObject()
  }

  override fun toString(): String =
      buildString(51) { append("GeneratedJsonAdapter(").append("ConverseWebsocketErrorPayload").append(')') }
}
