/*
 * Converts AnalyticsExceptionData to and from a JSON object with "context", "errorMessage" and
 * "timestamp" keys. fromJson tracks in a bit mask which defaulted properties it read. If all were
 * present it uses the direct constructor. Otherwise it uses a cached reflective constructor that
 * applies the class defaults for the missing ones. toJson writes all three keys in a fixed order.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AnalyticsExceptionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsExceptionData>() {
  @Volatile
  private var constructorRef: Constructor<AnalyticsExceptionData>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("context", "errorMessage",
      "timestamp")

  /**
   * Shared by context and errorMessage, so both accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "context")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  public override fun fromJson(reader: JsonReader): AnalyticsExceptionData {
    var context: String? = null
    var errorMessage: String? = null
    var timestamp: Long? = 0L
    // A cleared bit marks a property that was read; set bits take the constructor's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // context has no constructor default, so reading it clears no bit. If the key is absent,
        // context stays null.
        0 -> context = nullableStringAdapter.fromJson(reader)
        1 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 leaves bit 0 set and clears bits 1 and 2. For example,
    // {"context":"a","errorMessage":"b","timestamp":5} gives -1 and ~2 and ~4 = -7, so the
    // constructor is called directly.
    if (mask0 == -7) {
      return AnalyticsExceptionData(
          context = context,
          errorMessage = errorMessage,
          timestamp = timestamp as Long
      )
    }
    val localConstructor: Constructor<AnalyticsExceptionData> = this.constructorRef
        ?: AnalyticsExceptionData::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // If timestamp was absent, bit 2 stays set, so the constructor ignores the placeholder 0L and
    // uses System.currentTimeMillis().
    return localConstructor.newInstance(context, errorMessage, timestamp, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: AnalyticsExceptionData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    nullableStringAdapter.toJson(writer, value_.context)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AnalyticsExceptionData").append(')') }
}
