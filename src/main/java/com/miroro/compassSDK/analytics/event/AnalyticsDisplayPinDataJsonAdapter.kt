/*
 * Parses and writes AnalyticsDisplayPinData as a JSON object of eleven keys through Moshi. The
 * first four keys (pinCategory, success, pinType and pinValue) have no constructor defaults and
 * are stored without touching mask0. The other seven each clear a bit when seen, and fromJson uses
 * the resulting mask to choose between the plain constructor and a cached reflective call to the
 * defaults constructor. toJson writes the keys in the same order as the options list.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @suppress
 * JsonAdapter for [AnalyticsDisplayPinData].
 */
public class AnalyticsDisplayPinDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnalyticsDisplayPinData>() {

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AnalyticsDisplayPinData").append(')')
      }


  /**
   * The position in this list is the index that selectName yields: branch 4 must stay pinLocation,
   * branch 5 timestamp, and so on, or values land in the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pinCategory", "success",
      "pinType", "pinValue", "pinLocation", "timestamp", "errorCode", "errorMessage",
      "workflowType", "workflowId", "workflowValue")

  /**
   * One String adapter is shared by all nine nullable String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pinCategory")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  @Volatile
  private var constructorRef: Constructor<AnalyticsDisplayPinData>? = null

  override fun fromJson(reader: JsonReader): AnalyticsDisplayPinData {
    var pinCategory: String? = null
    var success: Boolean? = null
    var pinType: String? = null
    var pinValue: String? = null
    var pinLocation: String? = null
    // The placeholder reaches an instance only when the timestamp key was read; otherwise bit 5
    // stays set and the default clock value replaces it.
    var timestamp: Long = 0L
    var errorCode: String? = null
    var errorMessage: String? = null
    var workflowType: String? = null
    var workflowId: String? = null
    var workflowValue: String? = null
    // Starts as all ones, and clearing bit n marks constructor parameter n as supplied. Bits 0 to
    // 3 belong to parameters without defaults and are never cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For these four keys, a missing key and an explicit null end the same way: the variable
        // holds null and no error is raised.
        0 -> pinCategory = nullableStringAdapter.fromJson(reader)
        1 -> success = nullableBooleanAdapter.fromJson(reader)
        2 -> pinType = nullableStringAdapter.fromJson(reader)
        3 -> pinValue = nullableStringAdapter.fromJson(reader)
        4 -> {
          pinLocation = nullableStringAdapter.fromJson(reader)
          // pinLocation is parameter 4, so 0xffffffef removes bit 4; each later branch removes the
          // next bit up, ending with bit 10 for workflowValue.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // A null timestamp is rejected with the exception built by Util.unexpectedNull rather
          // than replaced by the default.
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          errorMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          workflowType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          workflowId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          workflowValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff80f has bits 4 through 10 clear and bits 0 to 3 and 11 upward set, a value mask0
    // reaches only when all seven defaulted keys appeared. If only workflowValue is missing, mask0
    // ends at 0xfffffc0f with bit 10 still set, and the reflective call gives workflowValue its
    // null default.
    return if (mask0 == 0xfffff80f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AnalyticsDisplayPinData(
          pinCategory = pinCategory,
          success = success,
          pinType = pinType,
          pinValue = pinValue,
          pinLocation = pinLocation,
          timestamp = timestamp,
          errorCode = errorCode,
          errorMessage = errorMessage,
          workflowType = workflowType,
          workflowId = workflowId,
          workflowValue = workflowValue
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AnalyticsDisplayPinData> = this.constructorRef ?:
          AnalyticsDisplayPinData::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the getDeclaredConstructor parameter list: the eleven property
      // values, then the mask as the Int, then null for the marker parameter.
      localConstructor.newInstance(
          pinCategory,
          success,
          pinType,
          pinValue,
          pinLocation,
          timestamp,
          errorCode,
          errorMessage,
          workflowType,
          workflowId,
          workflowValue,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; callers that need null output use the
   * nullSafe() wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: AnalyticsDisplayPinData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pinCategory")
    nullableStringAdapter.toJson(writer, value_.pinCategory)
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("pinType")
    nullableStringAdapter.toJson(writer, value_.pinType)
    writer.name("pinValue")
    nullableStringAdapter.toJson(writer, value_.pinValue)
    writer.name("pinLocation")
    nullableStringAdapter.toJson(writer, value_.pinLocation)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("workflowType")
    nullableStringAdapter.toJson(writer, value_.workflowType)
    writer.name("workflowId")
    nullableStringAdapter.toJson(writer, value_.workflowId)
    writer.name("workflowValue")
    nullableStringAdapter.toJson(writer, value_.workflowValue)
    writer.endObject()
  }
}
