/*
 * Maps AnalyticsEventData to and from an empty JSON object.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AnalyticsEventDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsEventData>() {
  /**
   * No names are listed, so selectName returns -1 for every key and each key is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): AnalyticsEventData {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Returns a fresh instance, whatever the input object held.
    return AnalyticsEventData(
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AnalyticsEventData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes {} for any non-null value, because no properties are emitted.
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AnalyticsEventData").append(')') }
}
