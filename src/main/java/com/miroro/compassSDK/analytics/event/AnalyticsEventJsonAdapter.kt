/*
 * Converts AnalyticsEvent to and from a JSON object with "eventName" and "values" keys. Both keys
 * are required. fromJson accepts them in any order, throws at once on a JSON null, and throws
 * after the object ends if either key never appeared. toJson writes both keys in a fixed order.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AnalyticsEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventName", "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventName")

  /**
   * Handles maps with String keys and values of any JSON type, including null. The value handling
   * is resolved through the passed Moshi instance.
   */
  private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "values")

  public override fun fromJson(reader: JsonReader): AnalyticsEvent {
    var eventName: String? = null
    var values: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
            "eventName", reader)
        1 -> values = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("values", "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected here rather than in the loop, so the error is raised only after the
    // whole object has been consumed.
    return AnalyticsEvent(
        eventName = eventName ?: throw Util.missingProperty("eventName", "eventName", reader),
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AnalyticsEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventName")
    stringAdapter.toJson(writer, value_.eventName)
    writer.name("values")
    mapOfStringNullableAnyAdapter.toJson(writer, value_.values)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AnalyticsEvent").append(')') }
}
