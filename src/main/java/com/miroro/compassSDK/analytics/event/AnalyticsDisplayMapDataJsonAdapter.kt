/*
 * Converts AnalyticsDisplayMapData to and from a JSON object with Moshi. fromJson reads the keys
 * in any order into local variables and clears one bit of mask0 for each defaulted property it
 * finds. It then uses the final mask to choose a constructor. toJson writes all seven properties
 * in a fixed order. The three delegate adapters come from the Moshi passed in at construction, and
 * the reflective constructor is looked up on first need and kept in constructorRef for later
 * calls.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AnalyticsDisplayMapDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnalyticsDisplayMapData>() {
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AnalyticsDisplayMapData").append(')')
      }


  /**
   * Key order here fixes the index that selectName returns, so the when branches in fromJson must
   * follow the same order if a key is added or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "timestamp",
      "errorCode", "errorMessage", "workflowType", "workflowId", "workflowValue")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  /**
   * Built for the primitive long type; a null coming back from it is turned into an error in
   * fromJson rather than stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorCode")

  /**
   * Volatile so that a constructor stored by one thread is seen by the others; two threads may
   * both look it up at first, and each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AnalyticsDisplayMapData>? = null

  override fun fromJson(reader: JsonReader): AnalyticsDisplayMapData {
    var success: Boolean? = null
    // 0L is only a placeholder: if timestamp stays absent, its mask bit stays set and the class
    // default of System.currentTimeMillis() is used instead.
    var timestamp: Long = 0L
    var errorCode: String? = null
    var errorMessage: String? = null
    var workflowType: String? = null
    var workflowId: String? = null
    var workflowValue: String? = null
    // All 32 bits start set; bit n stands for constructor parameter n, and a set bit tells the
    // synthetic constructor to use that parameter's default. Bit 0 (success) has no default, so no
    // branch clears it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = nullableBooleanAdapter.fromJson(reader)
        1 -> {
          // An explicit JSON null for timestamp throws through Util.unexpectedNull instead of
          // falling back to the default. If a key repeats, the later value wins and the same bit
          // is cleared again.
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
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
        4 -> {
          workflowType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          workflowId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          workflowValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 has bits 1 through 6 cleared, so every defaulted key was present. Example: input
    // with only success and timestamp leaves mask0 at 0xfffffffd, with bits 2 to 6 still set, so
    // the reflective path runs and errorCode through workflowValue get their null defaults.
    return if (mask0 == 0xffffff81.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AnalyticsDisplayMapData(
          success = success,
          timestamp = timestamp,
          errorCode = errorCode,
          errorMessage = errorMessage,
          workflowType = workflowType,
          workflowId = workflowId,
          workflowValue = workflowValue
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AnalyticsDisplayMapData> = this.constructorRef ?:
          AnalyticsDisplayMapData::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in the Int slot, and the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER
      // parameter that sets the synthetic constructor's signature apart.
      localConstructor.newInstance(
          success,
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
   * Each property is named in turn, including null ones; whether a null one actually appears in
   * the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AnalyticsDisplayMapData?) {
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
    writer.name("workflowType")
    nullableStringAdapter.toJson(writer, value_.workflowType)
    writer.name("workflowId")
    nullableStringAdapter.toJson(writer, value_.workflowId)
    writer.name("workflowValue")
    nullableStringAdapter.toJson(writer, value_.workflowValue)
    writer.endObject()
  }
}
