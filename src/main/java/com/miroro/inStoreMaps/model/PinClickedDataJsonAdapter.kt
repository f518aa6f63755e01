/*
 * Converts PinClickedData to and from JSON with Moshi, delegating each field to a typed
 * sub-adapter. fromJson collects values by name, rejects nulls or absence for the three string
 * fields, and tracks which optional fields appeared in a bitmask. If all five optionals appeared
 * it calls the primary constructor; otherwise it calls Kotlin's synthetic default-argument
 * constructor by reflection so missing fields take their declared defaults. toJson writes all
 * eight names in a fixed order.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated File: Do Not Modify
 *
 * Generated JSON Adapter for PinClickedData
 */
class PinClickedDataJsonAdapter(moshi: Moshi) : JsonAdapter<PinClickedData>() {

	/**
	 * Option indexes 0 to 7 follow the constructor parameter order, and the bit cleared for each
	 * optional field equals its index.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"zone",
		"aisle",
		"section",
		"floor",
		"count",
		"selected",
		"isSeasonal",
		"groupedPins"
	)

	/**
	 * One String adapter serves zone, aisle and section.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "zone")
	private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
			Double::class.javaObjectType, emptySet(),
			"floor"
  )
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
			Boolean::class.javaObjectType, emptySet(),
			"selected"
  )
	private val nullableListOfLocationAdapter: JsonAdapter<List<Location>?> = moshi.adapter(
			Types.newParameterizedType(List::class.java, Location::class.java), emptySet(),
			"groupedPins"
  )

	@Volatile
	private var constructorRef: Constructor<PinClickedData>? = null

	override fun fromJson(reader: JsonReader): PinClickedData {
		var zoneValue: String? = null
		var aisleValue: String? = null
		var sectionValue: String? = null
		var floorValue: Double? = null
		var countValue: Double? = null
		var selectedValue: Boolean? = null
		var isSeasonalValue: Boolean? = null
		var groupedPinsValue: List<Location>? = null
		// Starts with all bits set; a set bit means "parameter absent, use its default".
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null for a required string throws at once instead of waiting for the
					// missing check below.
					zoneValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zone", "zone", reader)
				}
				1 -> {
					aisleValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aisle", "aisle", reader)
				}
				2 -> {
					sectionValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section", "section", reader)
				}
				3 -> {
					floorValue = nullableDoubleAdapter.fromJson(reader)
					// Clears bit 3 (floor) even when the value is JSON null, so an explicit null
					// stays null rather than becoming 0.0.
					mask0 = mask0 and 0xFFFFFFF7.toInt()
				}
				4 -> {
					countValue = nullableDoubleAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFFEF.toInt()
				}
				5 -> {
					selectedValue = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFFDF.toInt()
				}
				6 -> {
					isSeasonalValue = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFFBF.toInt()
				}
				7 -> {
					groupedPinsValue = nullableListOfLocationAdapter.fromJson(reader)
					mask0 = mask0 and 0xFFFFFF7F.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Unknown keys are ignored, so extra fields from the server do not fail
					// parsing.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Bits 3 to 7 all cleared gives 0xFFFFFF07: every optional was present. If only floor is
		// missing, bit 3 stays set, the mask is 0xFFFFFF0F and the else branch runs.
		return if (mask0 == 0xFFFFFF07.toInt()) {
			@Suppress("UNCHECKED_CAST")
			PinClickedData(
				zone = zoneValue ?: throw Util.missingProperty("zone", "zone", reader),
				aisle = aisleValue ?: throw Util.missingProperty("aisle", "aisle", reader),
				section = sectionValue ?: throw Util.missingProperty("section", "section", reader),
				floor = floorValue,
				count = countValue,
				selected = selectedValue,
				isSeasonal = isSeasonalValue,
				groupedPins = groupedPinsValue
			)
		} else {
			val defaultConstructorMask = mask0
			// The parameter list must match the synthetic constructor: the eight fields, an int
			// mask and the marker type; changing the data class fields requires changing this.
			val localConstructor: Constructor<PinClickedData> = this.constructorRef ?: PinClickedData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Double::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			// The constructor ignores values whose mask bit is set, so the null passed for an
			// absent floor becomes 0.0.
			localConstructor.newInstance(
				zoneValue ?: throw Util.missingProperty("zone", "zone", reader),
				aisleValue ?: throw Util.missingProperty("aisle", "aisle", reader),
				sectionValue ?: throw Util.missingProperty("section", "section", reader),
				floorValue,
				countValue,
				selectedValue,
				isSeasonalValue,
				groupedPinsValue,
				defaultConstructorMask, null
			)
		}
	}

	/**
	 * Null optional fields are still passed to the nullable adapters; whether the pair is emitted
	 * depends on the writer's null-serialization setting.
	 */
	override fun toJson(writer: JsonWriter, value_: PinClickedData?) {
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
		writer.name("floor")
		nullableDoubleAdapter.toJson(writer, value_.floor)
		writer.name("count")
		nullableDoubleAdapter.toJson(writer, value_.count)
		writer.name("selected")
		nullableBooleanAdapter.toJson(writer, value_.selected)
		writer.name("isSeasonal")
		nullableBooleanAdapter.toJson(writer, value_.isSeasonal)
		writer.name("groupedPins")
		nullableListOfLocationAdapter.toJson(writer, value_.groupedPins)
		writer.endObject()
	}

	/**
	 * The buffer capacity only presizes the builder.
	 */
	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("PinClickedData").append(')')
	}
}
