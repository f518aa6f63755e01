/*
 * Converts ChatHeader to and from JSON with Moshi, matching the four property names by their
 * position in options. Reading stores each value in a local and records in a bitmask which
 * properties with defaults were present. It then builds the object with the plain constructor, or
 * with a reflected constructor that takes the mask when any default is needed. Writing emits all
 * four properties, nulls included.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChatHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<ChatHeader>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iconLabel", "iconBackgroundColor",
      "displayName", "placeholder")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "iconLabel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")

  @Volatile
  private var constructorRef: Constructor<ChatHeader>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter"); append('(')
      append("ChatHeader")
      append(')')
    }

  override fun fromJson(reader: JsonReader): ChatHeader {
    var iconLabel: String? = null
    var iconBackgroundColor: String? = null
    var displayName: String? = null
    var placeholder: String? = null
    // Bits 1, 2 and 8 stand for iconLabel, iconBackgroundColor and placeholder, and each is
    // cleared when its key is read. displayName has no default, so it gets no bit.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          iconLabel = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          iconBackgroundColor = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          // A JSON null here throws, since displayName and placeholder are non-null.
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName",
              reader)
        }
        3 -> {
          placeholder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeholder", "placeholder",
              reader)
          mask = mask and 8.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1, 2 and 8 cleared is -12, so all three optional keys were present and no
    // default is needed.
    if (mask == -12) {
      @Suppress("UNCHECKED_CAST")
      return ChatHeader(
        iconLabel,
        iconBackgroundColor,
        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        placeholder as String
      )
    }
    // The defaults constructor is looked up once and cached, and two first calls at the same time
    // would both just look it up. The mask tells it which arguments to replace with defaults. For
    // example, JSON with only displayName keeps the mask at -1, which gives null, null and an
    // empty placeholder.
    val localConstructor: Constructor<ChatHeader> = this.constructorRef ?:
        ChatHeader::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        iconLabel,
        iconBackgroundColor,
        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        placeholder,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconLabel")
    nullableStringAdapter.toJson(writer, value_.iconLabel)
    writer.name("iconBackgroundColor")
    nullableStringAdapter.toJson(writer, value_.iconBackgroundColor)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("placeholder")
    stringAdapter.toJson(writer, value_.placeholder)
    writer.endObject()
  }
}
