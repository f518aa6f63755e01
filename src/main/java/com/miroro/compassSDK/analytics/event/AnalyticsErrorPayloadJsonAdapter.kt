/*
 * Reads and writes an AnalyticsErrorPayload as a JSON object with "code" and "message" keys,
 * passing the values to Moshi's Int and String adapters. fromJson records which keys it saw in a
 * bit mask. If both keys appeared it calls the plain constructor. Otherwise it calls a constructor
 * found by reflection, which takes the mask and fills in defaults. toJson always writes both keys
 * in a fixed order.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AnalyticsErrorPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnalyticsErrorPayload>() {
  /**
   * Looked up on the first read that lacks a key, then reused. Volatile lets other threads see the
   * stored value, though concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<AnalyticsErrorPayload>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): AnalyticsErrorPayload {
    var code: Int? = 0
    var message: String? = null
    // A cleared bit marks a property that was read; set bits take the constructor's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null code throws. A JSON null message, read below, is kept as null without a
          // check.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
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
    // -4 has only bits 0 and 1 cleared, so both keys were read. For example, reading only "code"
    // gives -1 and ~1 = -2, and the reflective path runs.
    if (mask0 == -4) {
      return AnalyticsErrorPayload(
          code = code as Int,
          message = message
      )
    }
    val localConstructor: Constructor<AnalyticsErrorPayload> = this.constructorRef
        ?: AnalyticsErrorPayload::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker slot.
    return localConstructor.newInstance(code, message, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: AnalyticsErrorPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * The capacity of 43 is the exact result length: 21 + 21 + 1 characters.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AnalyticsErrorPayload").append(')') }
}
