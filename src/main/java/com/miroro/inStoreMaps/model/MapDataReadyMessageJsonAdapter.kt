/*
 * Converts MapDataReadyMessage to and from JSON with Moshi. fromJson matches names against an
 * options table and records in a bit mask whether the defaulted type was supplied. It then calls
 * either the primary constructor or the synthetic defaults constructor. toJson writes both fields,
 * including a null payload.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MapDataReadyMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MapDataReadyMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableMapDataReadyPayloadAdapter: JsonAdapter<MapDataReadyPayload?> =
      moshi.adapter(MapDataReadyPayload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<MapDataReadyMessage>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MapDataReadyMessage").append(')') }

  override fun fromJson(reader: JsonReader): MapDataReadyMessage? {
    var type: String? = null
    var payload: MapDataReadyPayload? = null
    reader.beginObject()
    // Bit 0 set means 'type' has not been read, so its default must apply; reading the key clears
    // the bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          payload = nullableMapDataReadyPayloadAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If type was read, mask0 equals 0xfffffffe and the plain constructor is used. Otherwise the
    // synthetic constructor fills type with its declared default. For example, {"payload":null}
    // leaves mask0 at -1 and yields type MAP_DATA_READY.
    return if (mask0 == 0xfffffffe.toInt()) {
      MapDataReadyMessage(
        type = type as String,
        payload = payload
      )
    } else {
      // The reflective constructor lookup is cached in the volatile field, so later calls skip it.
      // A race between threads only repeats the lookup.
      val localConstructor = this.constructorRef ?:
          MapDataReadyMessage::class.java.getDeclaredConstructor(String::class.java,
          MapDataReadyPayload::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          type,
          payload,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MapDataReadyMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("payload")
    nullableMapDataReadyPayloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
