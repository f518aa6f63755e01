/*
 * Moshi adapter between AppVersionInfo and a JSON object with the names versions and default.
 * Reading starts both fields as null, fills whichever known names appear, and skips every other
 * name with its value. This means an object missing a key, or an empty one, still yields an
 * instance. Writing emits both names in a fixed order, with each value produced by its delegate
 * adapter.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AppVersionInfoJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AppVersionInfo>() {
	/**
	 * selectName returns 0 for versions and 1 for default, matching the when branches, and -1 for
	 * any other name.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("versions", "default")

	/**
	 * Uses the boxed Double type as the element type so list entries can be null.
	 */
	private val nullableListOfNullableDoubleAdapter: JsonAdapter<List<Double?>?> =
			moshi.adapter<List<Double?>?>(Types.newParameterizedType(List::class.java, Double::
			class.javaObjectType), emptySet(), "versions")

	private val nullableDoubleAdapter: JsonAdapter<Double?> =
			moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "default")

	override fun fromJson(reader: JsonReader): AppVersionInfo {
		var versions: List<Double?>? = null
		var default: Double? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 ->
					versions = nullableListOfNullableDoubleAdapter.fromJson(reader)
				1 ->
					default = nullableDoubleAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue also skips a nested array or object, keeping the reader at the
					// next name.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return AppVersionInfo(
				versions = versions,
				default = default
		)
	}

	override fun toJson(writer: JsonWriter, value_: AppVersionInfo?) {
		// Only a whole null value is rejected here; null fields inside a present value go to the
		// delegate adapters.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("versions")
		nullableListOfNullableDoubleAdapter.toJson(writer, value_.versions)
		writer.name("default")
		nullableDoubleAdapter.toJson(writer, value_.default)
		writer.endObject()
	}

	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(")
		append("AppVersionInfo")
		append(')')
	}
}
