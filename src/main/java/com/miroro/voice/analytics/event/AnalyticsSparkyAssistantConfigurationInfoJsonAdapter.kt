/*
 * Converts an AnalyticsSparkyAssistantConfigurationInfo to and from a JSON object with a single
 * sparkyAssistantConfiguration key. The nested value is handed to whatever adapter the Moshi
 * instance supplies for SparkyAssistantConfiguration. fromJson walks every key, skips the ones it
 * does not know, and fails only after the object is fully read if the value never arrived. toJson
 * writes that one key back.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.miroro.voice.api.SparkyAssistantConfiguration

internal 
class AnalyticsSparkyAssistantConfigurationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnalyticsSparkyAssistantConfigurationInfo>() {
  /**
   * selectName matches each incoming key against this list: it returns 0 for
   * sparkyAssistantConfiguration and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sparkyAssistantConfiguration")

  private val sparkyAssistantConfigurationAdapter: JsonAdapter<SparkyAssistantConfiguration> =
      moshi.adapter(SparkyAssistantConfiguration::class.java, emptySet(), "sparkyAssistantConfiguration")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AnalyticsSparkyAssistantConfigurationInfo")
      append(')') }

  override fun fromJson(reader: JsonReader): AnalyticsSparkyAssistantConfigurationInfo {
    reader.beginObject()
    var sparkyAssistantConfiguration: SparkyAssistantConfiguration? = null
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                sparkyAssistantConfiguration = sparkyAssistantConfigurationAdapter.fromJson(reader)
                // A key that is present but holds JSON null fails here at once. If the key appears
                // twice, the later value replaces the earlier one.
                if (sparkyAssistantConfiguration == null) {
                    throw Util.unexpectedNull("sparkyAssistantConfiguration", "sparkyAssistantConfiguration", reader)
                }
            }
            -1 -> {
                // Both the name and its value must be consumed; otherwise the next hasNext call
                // would land on the unread value.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // Reached for an empty object or one with only unknown keys, for example {"other":1}.
    if (sparkyAssistantConfiguration == null) {
        throw Util.missingProperty("sparkyAssistantConfiguration", "sparkyAssistantConfiguration", reader)
    }
    return AnalyticsSparkyAssistantConfigurationInfo(
        sparkyAssistantConfiguration = sparkyAssistantConfiguration,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsSparkyAssistantConfigurationInfo?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sparkyAssistantConfiguration")
    sparkyAssistantConfigurationAdapter.toJson(writer, value_.sparkyAssistantConfiguration)
    writer.endObject()
  }
}
