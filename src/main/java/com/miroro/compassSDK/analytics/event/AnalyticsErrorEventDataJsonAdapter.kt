/*
 * Converts AnalyticsErrorEventData to and from a JSON object with one required key, error, whose
 * value is handled by the Moshi adapter for AnalyticsErrorPayload. The class has no defaulted
 * parameters, so there is no mask or reflective constructor, and fromJson calls the constructor
 * directly.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @suppress
 * JsonAdapter for [AnalyticsErrorEventData].
 */
public class AnalyticsErrorEventDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnalyticsErrorEventData>() {

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AnalyticsErrorEventData").append(')')
      }


  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val analyticsErrorPayloadAdapter: JsonAdapter<AnalyticsErrorPayload> =
      moshi.adapter(AnalyticsErrorPayload::class.java, emptySet(), "error")

  public override fun fromJson(reader: JsonReader): AnalyticsErrorEventData {
    var error: AnalyticsErrorPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for error fails here through Util.unexpectedNull, so the local
          // becomes non-null only from a real payload.
          error = analyticsErrorPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
              "error", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing error key leaves the local null and fails through Util.missingProperty; a repeated
    // key keeps the last payload read.
    return AnalyticsErrorEventData(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AnalyticsErrorEventData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    // How the payload's code and message are written is left to the delegate adapter.
    analyticsErrorPayloadAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
