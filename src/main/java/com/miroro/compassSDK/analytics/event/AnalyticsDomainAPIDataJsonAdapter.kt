/*
 * Reads and writes AnalyticsDomainAPIData as a four-key JSON object via Moshi. fromJson collects
 * success, timestamp, errorCode and errorMessage, and mask0 records which of the three defaulted
 * ones were seen. If all three were, it calls the constructor normally; otherwise it goes through
 * the cached synthetic defaults constructor. toJson emits the four keys in declaration order.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AnalyticsDomainAPIDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnalyticsDomainAPIData>() {
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AnalyticsDomainAPIData").append(')')
      }


  private val options: JsonReader.Options = JsonReader.Options.of("success", "timestamp",
      "errorCode", "errorMessage")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorCode")

  @Volatile
  private var constructorRef: Constructor<AnalyticsDomainAPIData>? = null

  override fun fromJson(reader: JsonReader): AnalyticsDomainAPIData {
    var success: Boolean? = null
    // Reaches an instance only if timestamp was read; otherwise bit 1 stays set and the default is
    // used.
    var timestamp: Long = 0L
    var errorCode: String? = null
    var errorMessage: String? = null
    // Bits 1 to 3 stand for timestamp, errorCode and errorMessage; a bit still set after the loop
    // makes the defaults constructor supply that value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // success has no default, so a missing key and an explicit null both leave it null.
        0 -> success = nullableBooleanAdapter.fromJson(reader)
        1 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          // A repeated timestamp key overwrites the earlier value, and an explicit null throws via
          // Util.unexpectedNull.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is the mask with bits 1, 2 and 3 cleared. An object holding only success ends
    // with mask0 = -1, so the reflective branch runs and timestamp becomes the current time in
    // milliseconds.
    return if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AnalyticsDomainAPIData(
          success = success,
          timestamp = timestamp,
          errorCode = errorCode,
          errorMessage = errorMessage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AnalyticsDomainAPIData> = this.constructorRef ?:
          AnalyticsDomainAPIData::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Kept after the first lookup so that later reads missing a defaulted key skip the
          // getDeclaredConstructor search.
          this.constructorRef = it }
      localConstructor.newInstance(
          success,
          timestamp,
          errorCode,
          errorMessage,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all four keys in fixed order; a null value throws NullPointerException rather than
   * producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: AnalyticsDomainAPIData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }
}
