/*
 * Converts UserRotation to and from a JSON object with keys type and payload, handing the angle
 * payload to the UserRotation.Payload adapter. mask0 records whether type appeared during reading.
 * When it did, the normal constructor is called. Otherwise the synthetic defaults constructor is
 * found by reflection once, kept in constructorRef, and given the mask so the default type is
 * used.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRotationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserRotation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<UserRotation.Payload> =
      moshi.adapter(UserRotation.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<UserRotation>? = null

  /**
   * Declared to return a nullable UserRotation, yet every path here returns an object or throws.
   */
  public override fun fromJson(reader: JsonReader): UserRotation? {
    var type: String? = null
    var payload: UserRotation.Payload? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Bit 0 stands for type, and clearing it marks type as supplied. With
        // {"payload":{"angle":90.0}} the mask stays -1, and reflection applies the default type.
        0 -> { mask0 = 0xfffffffe.toInt()
            type = this.stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("type", "type", reader)
            }
        1 -> payload = this.payloadAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("payload", "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only type has a default, so bit 0 alone decides which constructor path runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserRotation(
          type = type as String,
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRef = this.constructorRef ?:
          UserRotation::class.java.getDeclaredConstructor(String::class.java,
          UserRotation.Payload::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The final null fills the synthetic constructor's marker parameter; a missing payload
      // throws first because it has no default.
      return localConstructorRef.newInstance(
          type,
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written, and a null value throws.
   */
  public override fun toJson(writer: JsonWriter, value_: UserRotation?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("payload")
    this.payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * 34 is 21 for the prefix, plus 12 for UserRotation, plus 1 for the bracket.
   */
  public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("UserRotation").append(')') }
}
