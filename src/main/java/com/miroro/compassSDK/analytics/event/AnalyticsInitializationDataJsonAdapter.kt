/*
 * Converts AnalyticsInitializationData to and from a JSON object with "state" and "timestamp"
 * keys. fromJson clears a mask bit for each key it reads. When both keys appear it calls the
 * constructor directly. Otherwise it calls a reflective constructor, looked up once and cached,
 * that fills missing values with the defaults "" and 0. toJson writes both keys.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AnalyticsInitializationDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsInitializationData>() {
  /**
   * Volatile makes the cached constructor visible to other threads once it is stored.
   */
  @Volatile
  private var constructorRef: Constructor<AnalyticsInitializationData>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("state", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  public override fun fromJson(reader: JsonReader): AnalyticsInitializationData {
    var state: String? = null
    var timestamp: Long? = 0L
    // A cleared bit marks a property that was read; set bits take the constructor's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for either key throws rather than falling back to the default.
          state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 are both cleared, so no default is needed.
    if (mask0 == -4) {
      return AnalyticsInitializationData(
          state = state as String,
          timestamp = timestamp as Long
      )
    }
    val localConstructor: Constructor<AnalyticsInitializationData> = this.constructorRef
        ?: AnalyticsInitializationData::class.java.getDeclaredConstructor(String::class.java,
            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, {"state":"ready"} leaves the mask at -2, so bit 1 stays set and timestamp
    // becomes 0. An empty object {} leaves -1 and yields "" and 0.
    return localConstructor.newInstance(state, timestamp, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: AnalyticsInitializationData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AnalyticsInitializationData").append(')') }
}
