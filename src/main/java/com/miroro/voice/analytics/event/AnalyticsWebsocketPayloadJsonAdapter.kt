/*
 * Reads and writes AnalyticsWebsocketPayload, whose six properties may each be null or absent in
 * the JSON. fromJson records in a bit mask which keys it saw. When every key was present it calls
 * the constructor directly. Otherwise it calls Kotlin's default-argument constructor through
 * reflection, so that absent properties take their declared defaults. That constructor is looked
 * up once and cached in constructorRef, and toJson always writes all six keys in a fixed order.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

public 
class AnalyticsWebsocketPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnalyticsWebsocketPayload>() {
  /**
   * The index of each name here fixes the bit it clears in mask0: url is bit 0, pingPongInterval
   * bit 1, and so on up to retryCount at bit 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "pingPongInterval", "message", "maxRetries",
      "initialDelay", "retryCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "pingPongInterval")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "retryCount")

  /**
   * Volatile so that a constructor stored by one thread is visible to the others. Two threads
   * racing on the first read may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<AnalyticsWebsocketPayload>? = null

  override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("AnalyticsWebsocketPayload")
      append(')') }

  override fun fromJson(reader: JsonReader): AnalyticsWebsocketPayload {
    reader.beginObject()
    // -1 has all 32 bits set. Each key read clears its own bit, so any low bit still set marks a
    // property that was absent from the JSON.
    var mask0 = -1
    var url: String? = null
    var pingPongInterval: Double? = null
    var message: String? = null
    var maxRetries: Double? = null
    var initialDelay: Double? = null
    var retryCount: Int? = null
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                url = nullableStringAdapter.fromJson(reader)
                // The bit is cleared even when the value read is JSON null, so an explicit null
                // replaces the property's default instead of falling back to it.
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                pingPongInterval = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                message = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
                maxRetries = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
                initialDelay = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
                retryCount = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffffdf.toInt()
            }
            -1 -> {
                // Unknown name, skip.
                reader.skipName()
                // Unknown keys leave mask0 untouched, so they never affect which constructor is
                // chosen.
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with bits 0 to 5 cleared, meaning all six keys were present and no default
    // is needed.
    if (mask0 == 0xffffffc0.toInt()) {
        return AnalyticsWebsocketPayload(
            url = url,
            pingPongInterval = pingPongInterval,
            message = message,
            maxRetries = maxRetries,
            initialDelay = initialDelay,
            retryCount = retryCount,
        )
    }
    // The parameter types must match the default-argument constructor exactly: the six property
    // types in declaration order, then an Int mask, then the marker type. Boxed types are used for
    // the properties because each one is nullable.
    val localConstructor: Constructor<AnalyticsWebsocketPayload> = this.constructorRef ?:
        AnalyticsWebsocketPayload::class.java.getDeclaredConstructor(String::class.java,
            Double::class.javaObjectType, String::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // Example: JSON holding only url and message leaves mask0 at 0xfffffffa. Bits 1, 3, 4 and 5
    // stay set, so pingPongInterval, maxRetries, initialDelay and retryCount take their defaults.
    // The trailing null fills the marker parameter.
    val result: AnalyticsWebsocketPayload = localConstructor.newInstance(
        url,
        pingPongInterval,
        message,
        maxRetries,
        initialDelay,
        retryCount,
        mask0,
        null
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsWebsocketPayload?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written whatever their values; whether null values appear in the output
    // depends on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("pingPongInterval")
    nullableDoubleAdapter.toJson(writer, value_.pingPongInterval)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("maxRetries")
    nullableDoubleAdapter.toJson(writer, value_.maxRetries)
    writer.name("initialDelay")
    nullableDoubleAdapter.toJson(writer, value_.initialDelay)
    writer.name("retryCount")
    nullableIntAdapter.toJson(writer, value_.retryCount)
    writer.endObject()
  }
}
