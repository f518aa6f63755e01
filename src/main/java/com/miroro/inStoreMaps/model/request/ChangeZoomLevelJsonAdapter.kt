/*
 * Converts ChangeZoomLevel to and from a JSON object with the keys type and payload. The string
 * goes through Moshi's String adapter and the payload through the Payload adapter taken from the
 * same Moshi instance. While reading, a bit mask records whether type appeared, so an absent type
 * takes the class default but an absent payload is an error. Writing always emits both keys in a
 * fixed order.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangeZoomLevelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangeZoomLevel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<ChangeZoomLevel.Payload> =
      moshi.adapter(ChangeZoomLevel.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<ChangeZoomLevel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ChangeZoomLevel").append(')') }

  override fun fromJson(reader: JsonReader): ChangeZoomLevel {
    var type: String? = null
    var payload: ChangeZoomLevel.Payload? = null
    // Starts with every bit set, meaning each defaulted parameter still counts as missing; bit 0
    // stands for type, the only parameter with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        // A repeated key overwrites the earlier value, and an explicit JSON null throws.
        1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when type was read, mask0 is -1 with bit 0 cleared, which is -2, so the plain
    // constructor runs; when type never appeared, mask0 stays -1 and the reflective path fills in
    // ZOOM_LEVEL_CHANGED.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, call primary constructor
      ChangeZoomLevel(
          type = type!!,
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ChangeZoomLevel::class.java.getDeclaredConstructor(String::class.java,
          ChangeZoomLevel.Payload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caches the looked-up constructor; concurrent first calls may each look it up and
              // store an equal constructor.
              this.constructorRef = it }
      localConstructor.newInstance(
          /* type */ type,
          /* payload */ payload ?: throw Util.missingProperty("payload", "payload", reader),
          /* mask0 */ mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ChangeZoomLevel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
