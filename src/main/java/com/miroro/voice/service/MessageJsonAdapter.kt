/*
 * Converts Message to and from a JSON object with type, query, stopConversation and
 * normalizedQuery. While reading, a bit mask records which of the two defaulted fields were
 * present. When both appear, the adapter calls the constructor directly. Otherwise it calls
 * Kotlin's defaults-taking constructor, found once by reflection and cached, so absent fields take
 * their declared defaults. Writing always emits all four names in a fixed order.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "query", "stopConversation",
            "normalizedQuery")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "type")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "stopConversation")

    /**
     * Caches the reflective constructor; Volatile makes a stored value visible to other threads,
     * and concurrent first calls may each look it up before one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<Message>? = null

    public override fun fromJson(reader: JsonReader): Message {
        var type: String? = null
        var query: String? = null
        var stopConversation: Boolean? = null
        var normalizedQuery: String? = null
        // Starts with every bit set; bit 2 (stopConversation) and bit 3 (normalizedQuery) are
        // cleared when their key is read, even if its value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> query = nullableStringAdapter.fromJson(reader)
                2 -> {
                    stopConversation = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    normalizedQuery = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // This is true only when bits 2 and 3 were both cleared, i.e. both defaulted keys were
        // present; e.g. a body with only type and query leaves mask at -1 and takes the reflective
        // path.
        if (mask == 0xfffffff3.toInt()) {
            return Message(
                    type = type,
                    query = query,
                    stopConversation = stopConversation,
                    normalizedQuery = normalizedQuery
            )
        }
        var constructorRef: Constructor<Message>? = this.constructorRef
        if (constructorRef == null) {
            constructorRef = Message::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // Bits still set tell the constructor to use defaults for those parameters; the trailing
        // null fills the marker parameter.
        return constructorRef!!.newInstance(type, query, stopConversation, normalizedQuery, mask, null)
    }

    public override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("query")
        nullableStringAdapter.toJson(writer, value_.query)
        writer.name("stopConversation")
        nullableBooleanAdapter.toJson(writer, value_.stopConversation)
        writer.name("normalizedQuery")
        nullableStringAdapter.toJson(writer, value_.normalizedQuery)
        writer.endObject()
    }

    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Message").append(')') }
}
