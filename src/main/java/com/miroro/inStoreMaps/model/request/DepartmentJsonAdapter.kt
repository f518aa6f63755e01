/*
 * Converts Department to and from a JSON object with the keys name, id and floor. Name and id are
 * required and must not be null. Floor may be null or absent, and a bit mask records whether it
 * appeared, so an absent floor takes the class default while an explicit null is kept as null.
 * Writing emits all three keys in a fixed order.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepartmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Department>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "floor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "id")

  /**
   * Uses the same String lookup as stringAdapter, but its result is kept even when null, because
   * floor is nullable.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "floor")

  @Volatile
  private var constructorRef: Constructor<Department>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Department").append(')') }

  override fun fromJson(reader: JsonReader): Department {
    var name: String? = null
    var id: Double? = null
    var floor: String? = null
    // Bit 2 matches floor's position as the third constructor parameter; name and id, at bits 0
    // and 1, have no defaults and are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> id = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> {
            floor = nullableStringAdapter.fromJson(reader)
            // Clear bit 2 to mark floor as present
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with floor present, -1 with bit 2 cleared is 0xfffffffb, or -5, so the plain
    // constructor runs with floor as read, even when that is null; without floor, mask0 stays -1
    // and the reflective path supplies the default.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, call primary constructor
      Department(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          floor = floor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Department::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Name and id are checked again before the reflective call, so a missing required key throws
      // the same error on either path.
      localConstructor.newInstance(
          /* name */ name ?: throw Util.missingProperty("name", "name", reader),
          /* id */ id ?: throw Util.missingProperty("id", "id", reader),
          /* floor */ floor,
          /* mask0 */ mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Department?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    doubleAdapter.toJson(writer, value.id)
    writer.name("floor")
    nullableStringAdapter.toJson(writer, value.floor)
    writer.endObject()
  }
}
