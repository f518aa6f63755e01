/*
 * Converts between JSON objects with the keys name, attributes and styles and
 * UiComponentConfig.InputNumber values, handing each field to its own delegate adapter obtained
 * from Moshi. Reading walks the object's keys once, sends each known key to its adapter and skips
 * any other key. It then builds the value, and only name is required. Writing always emits the
 * three keys in the same fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiComponentConfig_InputNumberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiComponentConfig.InputNumber>() {
  /**
   * selectName returns the index of a key in this list, which must match the branches 0, 1 and 2
   * in fromJson; any other key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes", "styles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val attributesAdapter: JsonAdapter<UiComponentConfig.InputNumber.Attributes?> =
      moshi.adapter(UiComponentConfig.InputNumber.Attributes::class.java, emptySet(), "attributes")

  private val stylesAdapter: JsonAdapter<UiComponentConfig.InputTextBasedComponentStyle?> =
      moshi.adapter(UiComponentConfig.InputTextBasedComponentStyle::class.java, emptySet(), "styles")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UiComponentConfig.InputNumber").append(')') }

  public override fun fromJson(reader: JsonReader): UiComponentConfig.InputNumber {
    var name: String? = null
    var attributes: UiComponentConfig.InputNumber.Attributes? = null
    var styles: UiComponentConfig.InputTextBasedComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for name is rejected here with the reader's path.
        0 -> {
          // 'name' was null at 'name' w/ path $.name
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
        }

        // Attributes and styles may be null, and they stay null when their key is absent.
        1 -> attributes = attributesAdapter.fromJson(reader)

        2 -> styles = stylesAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing name fails here, so {"styles":{}} throws.
    return UiComponentConfig.InputNumber(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        attributes = attributes,
        styles = styles
        )
  }

  public override fun toJson(writer: JsonWriter, value_: UiComponentConfig.InputNumber?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The keys are written even when attributes or styles are null.
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.name("styles")
    stylesAdapter.toJson(writer, value_.styles)
    writer.endObject()
  }
}
