/*
 * Reads and writes MapDataLoadedPayload as a JSON object where "floors" is required and
 * "appVersionInfo" is optional. Each key is routed by index to its adapter, unknown keys are
 * skipped, and floors is checked for null or absence before the constructor runs. Because no field
 * has a default, no mask or reflective constructor is needed.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * An adapter for type [MapDataLoadedPayload] that can serialize and deserialize
 * [MapDataLoadedPayload] to and from JSON.
 */
@Suppress("unused")
public class MapDataLoadedPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapDataLoadedPayload>() {
  /**
   * Index 0 is floors and 1 is appVersionInfo in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("floors",
      "appVersionInfo")

  /**
   * A parameterized List<String> type is built so Moshi supplies a list adapter rather than one
   * for a raw List.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "floors")

  private val nullableAppVersionInfoAdapter: JsonAdapter<AppVersionInfo?> =
      moshi.adapter<AppVersionInfo?>(AppVersionInfo::class.java, emptySet(), "appVersionInfo")

  override fun fromJson(reader: JsonReader): MapDataLoadedPayload {
    // Null here after the loop means the key never appeared.
    var floors: List<String>? = null
    var appVersionInfo: AppVersionInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for floors fails at once, while an empty array is accepted as an empty list.
        0 -> floors = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("floors", "floors", reader)
        1 -> appVersionInfo = nullableAppVersionInfoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing floors key fails here, after the whole object has been consumed.
    return MapDataLoadedPayload(
        floors = floors ?: throw Util.missingProperty("floors", "floors", reader),
        appVersionInfo = appVersionInfo
    )
  }

  @Suppress("DEPRECATION", "NAME_SHADOWING")
  override fun toJson(writer: JsonWriter, value_: MapDataLoadedPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("floors")
    // floors is non-null, so it always writes an array, possibly empty.
    listOfStringAdapter.toJson(writer, value_.floors)
    writer.name("appVersionInfo")
    nullableAppVersionInfoAdapter.toJson(writer, value_.appVersionInfo)
    writer.endObject()
  }

  /**
   * The capacity 42 fits the built text: 21 for the prefix, 20 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MapDataLoadedPayload").append(')') }
}
