/*
 * Reads and writes a Pin as a JSON object with ten optional keys, each mapped through a nullable
 * adapter shared by all properties of the same type. While reading, it records in a bit mask which
 * of the three defaulted properties (actionAlley, x and y) appeared. When all three appeared it
 * calls the Pin constructor directly; otherwise it calls, through reflection, the constructor that
 * takes the mask and fills in defaults. Writing passes all ten keys to the writer in declaration
 * order.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * // The nullable properties.
 * class Pin(
 *   public val type: String?,
 *   public val zone: String?,
 *   public val aisle: String?,
 *   public val section: String?,
 *   public val grouped: Boolean?,
 *   public val selected: Boolean?,
 *   public val id: Int?,
 *   public val actionAlley: String? = ...,
 *   public val x: Double? = ...,
 *   public val y: Double? = ...
 * )
 * ```
 */
public class RenderPin_PinJsonAdapter(moshi: Moshi) : JsonAdapter<RenderPin.Pin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "zone", "aisle", "section",
      "grouped", "selected", "id", "actionAlley", "x", "y")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "grouped")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "x")

  @Volatile
  private var constructorRef: Constructor<RenderPin.Pin>? = null

  public override fun fromJson(reader: JsonReader): RenderPin.Pin {
    var type: String? = null
    var zone: String? = null
    var aisle: String? = null
    var section: String? = null
    var grouped: Boolean? = null
    var selected: Boolean? = null
    var id: Int? = null
    var actionAlley: String? = null
    var x: Double? = null
    var y: Double? = null
    // Starts with every bit set; bit 7, 8 or 9 is cleared when actionAlley, x or y is read, and a
    // bit still set tells the defaulting constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is stored as null, the same value an absent key leaves, so none of
        // these keys is required.
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> zone = nullableStringAdapter.fromJson(reader)
        2 -> aisle = nullableStringAdapter.fromJson(reader)
        3 -> section = nullableStringAdapter.fromJson(reader)
        4 -> grouped = nullableBooleanAdapter.fromJson(reader)
        5 -> selected = nullableBooleanAdapter.fromJson(reader)
        6 -> id = nullableIntAdapter.fromJson(reader)
        7 -> {
          actionAlley = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0080.inv()
        }
        8 -> {
          x = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0100.inv()
        }
        9 -> {
          y = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties with defaults were present in the JSON.
    if (mask0 == 0xfffffc7f.toInt()) {
      return RenderPin.Pin(
          type = type,
          zone = zone,
          aisle = aisle,
          section = section,
          grouped = grouped,
          selected = selected,
          id = id,
          actionAlley = actionAlley,
          x = x,
          y = y
      )
    } else {
      // The parameter list is the ten property types followed by the int mask and the
      // default-constructor marker, matching the arguments passed to newInstance below, with null
      // in the marker slot.
      val localConstructor = this.constructorRef
          ?: RenderPin.Pin::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type,
          zone,
          aisle,
          section,
          grouped,
          selected,
          id,
          actionAlley,
          x,
          y,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RenderPin.Pin?) {
    // A null Pin is rejected rather than written as JSON null; wrap the adapter with nullSafe() to
    // allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its value is null; whether that pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("zone")
    nullableStringAdapter.toJson(writer, value_.zone)
    writer.name("aisle")
    nullableStringAdapter.toJson(writer, value_.aisle)
    writer.name("section")
    nullableStringAdapter.toJson(writer, value_.section)
    writer.name("grouped")
    nullableBooleanAdapter.toJson(writer, value_.grouped)
    writer.name("selected")
    nullableBooleanAdapter.toJson(writer, value_.selected)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("actionAlley")
    nullableStringAdapter.toJson(writer, value_.actionAlley)
    writer.name("x")
    nullableDoubleAdapter.toJson(writer, value_.x)
    writer.name("y")
    nullableDoubleAdapter.toJson(writer, value_.y)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of the built string.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RenderPin.Pin").append(')') }
}
