/*
 * Converts PinOptions to and from JSON objects with Moshi, using one delegate adapter per field
 * type fetched from the given Moshi at construction. fromJson matches keys by their position in
 * the options table, enforces the three required strings and otherwise keeps the data class
 * defaults. toJson writes all nine keys in a fixed order.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PinOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PinOptions>() {
  /**
   * Positions 0 to 8 here are the branch numbers in fromJson, so reordering names without
   * renumbering the branches misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zone", "aisle",
      "section", "label", "grouped", "id", "type", "isSelected", "isChecked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "zone")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "label")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "grouped")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

  private val nullablePinTypeAdapter: JsonAdapter<PinType?> =
      moshi.adapter<PinType?>(PinType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): PinOptions {
    reader.beginObject()
    var zone: String? = null
    var aisle: String? = null
    var section: String? = null
    var label: String? = null
    // These starting values match the constructor defaults. An absent key keeps them, while an
    // explicit JSON null replaces them with null, so {"grouped":null} yields grouped = null but
    // omitting grouped yields true.
    var grouped: Boolean? = true
    var id: Int? = null
    var type: PinType? = null
    var isSelected: Boolean? = true
    var isChecked: Boolean? = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the delegate throws here at once, whereas an absent key is caught only after
        // the object closes; a repeated key overwrites the earlier value.
        0 -> zone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zone", "zone",
            reader)
        1 -> aisle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aisle", "aisle",
            reader)
        2 -> section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
            "section", reader)
        3 -> label = nullableStringAdapter.fromJson(reader)
        4 -> grouped = nullableBooleanAdapter.fromJson(reader)
        5 -> id = nullableIntAdapter.fromJson(reader)
        6 -> type = nullablePinTypeAdapter.fromJson(reader)
        7 -> isSelected = nullableBooleanAdapter.fromJson(reader)
        8 -> isChecked = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only here, after endObject, once the whole object has
    // been consumed.
    return PinOptions(
        zone = zone ?: throw Util.missingProperty("zone", "zone", reader),
        aisle = aisle ?: throw Util.missingProperty("aisle", "aisle", reader),
        section = section ?: throw Util.missingProperty("section", "section", reader),
        label = label,
        grouped = grouped,
        id = id,
        type = type,
        isSelected = isSelected,
        isChecked = isChecked
    )
  }

  /**
   * Null fields are still passed to the writer; whether their names appear depends on its
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PinOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zone")
    stringAdapter.toJson(writer, value_.zone)
    writer.name("aisle")
    stringAdapter.toJson(writer, value_.aisle)
    writer.name("section")
    stringAdapter.toJson(writer, value_.section)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("grouped")
    nullableBooleanAdapter.toJson(writer, value_.grouped)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullablePinTypeAdapter.toJson(writer, value_.type)
    writer.name("isSelected")
    nullableBooleanAdapter.toJson(writer, value_.isSelected)
    writer.name("isChecked")
    nullableBooleanAdapter.toJson(writer, value_.isChecked)
    writer.endObject()
  }

  /**
   * Capacity 32 is the exact result length: 21 prefix characters, 10 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("PinOptions").append(')')
  }
}
