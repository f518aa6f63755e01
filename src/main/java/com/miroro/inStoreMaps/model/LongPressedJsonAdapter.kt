/*
 * Converts a LongPressed to and from a JSON object with a required "payload" and a "type" that may
 * be left out. When reading, a bit mask records whether "type" was seen. If it was, the
 * two-argument constructor is called directly. If not, a reflectively found constructor that takes
 * the mask is used instead and cached in constructorRef. Writing always emits both names, using
 * the same two child adapters as reading.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * An adapter for type [LongPressed] that can serialize and deserialize [LongPressed] to and
 * from JSON.
 */
@Suppress("unused")
public class LongPressedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LongPressed>() {
  /**
   * Positions here are the branch numbers returned by selectName below, so reordering these names
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val longPressedPayLoadAdapter: JsonAdapter<LongPressedPayLoad> =
      moshi.adapter<LongPressedPayLoad>(LongPressedPayLoad::class.java, emptySet(),
      "payload")

  /**
   * Volatile so a constructor cached by one thread is seen by others; concurrent first reads may
   * each look it up, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LongPressed>? = null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LongPressed {
    var type: String? = null
    // All bits start set; bit 0 is cleared once "type" has been read, so a set bit marks a
    // parameter the constructor must fill itself.
    var mask0 = -1
    var payload: LongPressedPayLoad? = null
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
          // Runs only after the null check, which is what makes type!! below hold. Example: -1 and
          // 0xfffffffe gives 0xfffffffe, selecting the direct constructor.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> payload = longPressedPayLoadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
      }
    }
    reader.endObject()
    // A duplicate key keeps the last value read; a missing or null payload fails on both paths,
    // while only a missing type reaches the else branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      LongPressed(type!!, payload ?: throw Util.missingProperty("payload", "payload", reader))
    } else {
      val localConstructor: Constructor<LongPressed>? = this.constructorRef ?:
          LongPressed::class.java.getDeclaredConstructor(String::class.java,
          LongPressedPayLoad::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      if (payload == null) {
        throw Util.missingProperty("payload", "payload", reader)
      }
      // The trailing null fills the marker parameter; type is still null here, and mask bit 0
      // tells the constructor to ignore it.
      localConstructor!!.newInstance(type, payload, mask0, null)
    }
  }

  /**
   * Null values are rejected; nullSafe() must wrap this adapter for nullable writes.
   */
  override fun toJson(writer: JsonWriter, value_: LongPressed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("payload")
    longPressedPayLoadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LongPressed").append(')') }
}
