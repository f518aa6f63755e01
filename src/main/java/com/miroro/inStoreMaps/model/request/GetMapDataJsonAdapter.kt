/*
 * Converts GetMapData to and from a JSON object with a single type key, skipping any other key. A
 * bit mask notes whether type appeared, so a missing type takes the class default while a JSON
 * null for it throws. Writing always emits the type key.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetMapDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetMapData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<GetMapData>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GetMapData").append(')') }

  override fun fromJson(reader: JsonReader): GetMapData {
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
            // Bit 0 is cleared only after a non-null type is stored, so the type!! in the plain
            // branch cannot fail.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a type of X yields mask0 -2 and the plain constructor; with no type key, mask0
    // stays -1 and the reflective path supplies MAP_DATA_REQUESTED.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, call primary constructor
      GetMapData(
          type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          GetMapData::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // Reuses the constructor cached in constructorRef after the first reflective lookup.
      localConstructor.newInstance(
          /* type */ type,
          /* mask0 */ mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GetMapData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
