/*
 * Converts SetCoordinateSpaceDiscoveryState to and from a JSON object with keys type and payload,
 * handing the string to Moshi's String adapter and the payload to the Payload adapter. While
 * reading, mask0 records whether type appeared. If it did, the primary constructor is called.
 * Otherwise Kotlin's synthetic defaults constructor is looked up by reflection, cached in
 * constructorRef, and told through the mask to use the default type.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetCoordinateSpaceDiscoveryStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetCoordinateSpaceDiscoveryState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val payloadAdapter: JsonAdapter<SetCoordinateSpaceDiscoveryState.Payload> =
      moshi.adapter(SetCoordinateSpaceDiscoveryState.Payload::class.java, emptySet(), "payload")

  /**
   * Resolved on the first read that lacks type and reused afterwards; volatile so a reference
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<SetCoordinateSpaceDiscoveryState>? = null

  public override fun fromJson(reader: JsonReader): SetCoordinateSpaceDiscoveryState {
    var type: String? = null
    var payload: SetCoordinateSpaceDiscoveryState.Payload? = null
    // Bit 0 stands for the type parameter, and a set bit means use its default. For
    // {"payload":{"enabled":true}} the mask stays -1, and the reflective branch fills in the
    // default type.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> { mask0 = 0xfffffffe.toInt()
            // An explicit JSON null for type throws rather than falling back to the default.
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
    // Only type has a default, so a cleared bit 0 means every defaulted parameter was supplied.
    // The cast cannot fail because type was then set to a non-null value.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SetCoordinateSpaceDiscoveryState(
          type = type as String,
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRef = this.constructorRef ?:
          SetCoordinateSpaceDiscoveryState::class.java.getDeclaredConstructor(String::class.java,
          SetCoordinateSpaceDiscoveryState.Payload::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which defaults to apply, and the trailing null
      // fills its marker parameter. A missing payload still throws because payload has no default.
      return localConstructorRef.newInstance(
          type,
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SetCoordinateSpaceDiscoveryState?):
      Unit {
    // Both keys are always written, even when type equals its default; a null value throws instead
    // of producing JSON null.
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
   * 54 is the exact length of the text built here: 21 characters of prefix, 32 of class name and 1
   * closing bracket.
   */
  public override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(").append("SetCoordinateSpaceDiscoveryState").append(')') }
}
