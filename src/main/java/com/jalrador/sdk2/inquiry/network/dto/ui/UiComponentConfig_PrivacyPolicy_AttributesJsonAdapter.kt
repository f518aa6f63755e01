/*
 * Converts JSON objects to and from UiComponentConfig.PrivacyPolicy.Attributes with Moshi, reading
 * and writing a single "text" string through a delegate String adapter. fromJson skips unknown
 * keys and requires "text" to be present and non-null. toJson rejects a null value.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UiComponentConfig_PrivacyPolicy_AttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UiComponentConfig.PrivacyPolicy.Attributes>() {
  /**
   * Index 0 of this table is "text"; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("UiComponentConfig.PrivacyPolicy.Attributes").append(')') }

  public override fun fromJson(reader: JsonReader): UiComponentConfig.PrivacyPolicy.Attributes {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for "text" throws at once; if the key appears twice, the later value wins.
        0 ->
            text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "text" never appeared, this throws a missing-property error instead of building an object
    // with null.
    return UiComponentConfig.PrivacyPolicy.Attributes(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: UiComponentConfig.PrivacyPolicy.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
