/*
 * Converts Spacer attributes between JSON and objects with Moshi, reading and writing the "height"
 * and "hidden" keys through one nested adapter per field. fromJson uses a bitmask to record
 * whether "hidden" was present, and from that picks either the plain constructor or the one that
 * fills in defaults. toJson writes both fields in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

public class UiComponentConfig_Spacer_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UiComponentConfig.Spacer.Attributes>() {
  /**
   * The order of names here sets the indexes selectName returns: 0 for height, 1 for hidden, and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height", "hidden")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "height")

  private val nullableJsonLogicBooleanAdapter: JsonAdapter<JsonLogicBoolean?> =
      moshi.adapter(JsonLogicBoolean::class.java, emptySet(), "hidden")

  /**
   * Looked up by reflection on first use and then cached, and volatile so other threads see the
   * stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UiComponentConfig.Spacer.Attributes>? = null

  override fun fromJson(reader: JsonReader): UiComponentConfig.Spacer.Attributes {
    var height: String? = null
    var hidden: JsonLogicBoolean? = null
    // Starts with every bit set; bit 1 stands for hidden, so a bit still set means that parameter
    // should take its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          height = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          hidden = nullableJsonLogicBooleanAdapter.fromJson(reader)
          // -3 clears only bit 1, so the mask goes from -1 to 0xFFFFFFFD.
          mask0 = mask0 and -3
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask matches only when hidden was read. For example, {"height":"4"} leaves the mask at
    // -1 and takes the reflective path. Height has no bit, so a missing height is passed as null.
    return if (mask0 == 0xFFFFFFFD.toInt()) {
      UiComponentConfig.Spacer.Attributes(
          height = height,
          hidden = hidden
      )
    } else {
      val localConstructor = this.constructorRef ?:
          UiComponentConfig.Spacer.Attributes::class.java.getDeclaredConstructor(String::class.java,
          JsonLogicBoolean::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef =
          it }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          height,
          hidden,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UiComponentConfig.Spacer.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    nullableStringAdapter.toJson(writer, value_.height)
    writer.name("hidden")
    nullableJsonLogicBooleanAdapter.toJson(writer, value_.hidden)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("UiComponentConfig.Spacer.Attributes").append(')') }
}
