/*
 * Converts an AnalyticsSparkyAssistantResponseInfo to and from a JSON object holding one
 * sparkyAssistantResponse key. The nested response is read and written by the adapter that Moshi
 * provides for SparkyAssistantResponse. fromJson tolerates and skips unknown keys, but it requires
 * the one known key to be present and non-null. toJson writes only that key.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.miroro.voice.model.sparkyassistant.SparkyAssistantResponse

public 
class AnalyticsSparkyAssistantResponseInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnalyticsSparkyAssistantResponseInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sparkyAssistantResponse")

  /**
   * The nested object's structure is handled entirely by this delegate, so this adapter needs no
   * change when SparkyAssistantResponse gains fields.
   */
  private val sparkyAssistantResponseAdapter: JsonAdapter<SparkyAssistantResponse> =
      moshi.adapter(SparkyAssistantResponse::class.java, emptySet(), "sparkyAssistantResponse")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AnalyticsSparkyAssistantResponseInfo")
      append(')') }

  override fun fromJson(reader: JsonReader): AnalyticsSparkyAssistantResponseInfo {
    reader.beginObject()
    var sparkyAssistantResponse: SparkyAssistantResponse? = null
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                sparkyAssistantResponse = sparkyAssistantResponseAdapter.fromJson(reader)
                // A null here means the JSON held an explicit null for the key, which is rejected
                // even though the key is present.
                if (sparkyAssistantResponse == null) {
                    throw Util.unexpectedNull("sparkyAssistantResponse", "sparkyAssistantResponse", reader)
                }
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // Catches a key that never appeared, as in {} or an object with only unrecognised names.
    if (sparkyAssistantResponse == null) {
        throw Util.missingProperty("sparkyAssistantResponse", "sparkyAssistantResponse", reader)
    }
    return AnalyticsSparkyAssistantResponseInfo(
        sparkyAssistantResponse = sparkyAssistantResponse,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsSparkyAssistantResponseInfo?) {
    // Null is refused rather than written; a caller that needs to write null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sparkyAssistantResponse")
    sparkyAssistantResponseAdapter.toJson(writer, value_.sparkyAssistantResponse)
    writer.endObject()
  }
}
