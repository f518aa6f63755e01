/*
 * Reads and writes MapDataLoadedMessage as a JSON object, tracking in a bit mask whether "type"
 * was present. If it was, the public constructor is called. If not, a cached reflective
 * constructor that takes the mask is used, so type receives its declared default "MAP_LOADED".
 * Version, date and payload come through nullable adapters and are null when absent. Writing emits
 * all four names in declaration order.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MapDataLoadedMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapDataLoadedMessage>() {
  /**
   * Order gives the selectName indexes 0 to 3 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "version", "date",
      "payload")

  /**
   * Non-null string adapter for type, so an explicit null must be rejected by hand.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * Shared by version and date.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "version")

  private val nullableMapDataLoadedPayloadAdapter: JsonAdapter<MapDataLoadedPayload?> =
      moshi.adapter<MapDataLoadedPayload?>(MapDataLoadedPayload::class.java, emptySet(),
      "payload")

  /**
   * Looked up once and reused; volatile so other threads see the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MapDataLoadedMessage>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): MapDataLoadedMessage {
    var type: String? = null
    var version: String? = null
    var date: String? = null
    var payload: MapDataLoadedPayload? = null
    // Bit 0 stays set only if "type" never appears. Example: {"version":"2"} leaves -1, so the
    // defaults constructor fills type with "MAP_LOADED".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          // Cleared only after the null check, so type!! below cannot fail.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Explicit JSON null and a missing key both leave version null; the same holds for date
        // and payload.
        1 -> version = nullableStringAdapter.fromJson(reader)
        2 -> date = nullableStringAdapter.fromJson(reader)
        3 -> payload = nullableMapDataLoadedPayloadAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"type":"X"} gives -1 and 0xfffffffe, which equals 0xfffffffe, so the direct
    // constructor is used with type "X".
    return if (mask0 == 0xfffffffe.toInt()) {
      MapDataLoadedMessage(type!!, version, date, payload)
    } else {
      // The parameter list mirrors the primary constructor plus the mask int and the marker type.
      val localConstructor: Constructor<MapDataLoadedMessage>? = this.constructorRef ?:
          MapDataLoadedMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, MapDataLoadedPayload::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // type is null here; the set mask bit makes the constructor use the default instead.
      localConstructor!!.newInstance(type, version, date, payload, mask0, null)
    }
  }

  /**
   * Throws on a null message rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MapDataLoadedMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("payload")
    nullableMapDataLoadedPayloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MapDataLoadedMessage").append(')') }
}
