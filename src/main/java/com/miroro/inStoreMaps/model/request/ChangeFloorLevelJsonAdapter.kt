/*
 * Converts ChangeFloorLevel to and from a JSON object with "type" and "payload" keys, handing the
 * payload to whatever Payload adapter Moshi supplies. fromJson takes keys in any order, skips
 * unknown names and keeps the last value of a repeated key. It then uses a bitmask to decide
 * whether "type" came from JSON or must take the class default. toJson writes both keys, type
 * first.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChangeFloorLevelJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeFloorLevel>() {

    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    private val payloadAdapter: JsonAdapter<ChangeFloorLevel.Payload?>

    @Volatile
    private var constructorRef: Constructor<ChangeFloorLevel>? = null
    override fun fromJson(reader: JsonReader): ChangeFloorLevel {
        var type: String? = null
        var payload: ChangeFloorLevel.Payload? = null
        // All bits start set, meaning "use the default"; only bit 0, for type, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    // Clear bit 0: "type" was given explicitly
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payload",
                        "payload",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Example: {"type":"T","payload":{"floor":2}} leaves mask0 at -2 (~1), so the plain
        // constructor runs. {"payload":{"floor":2}} leaves it at -1, so the else branch fills in
        // "FLOOR_LEVEL_CHANGED". A missing payload throws either way.
        return if (mask0 == 0x1.inv()) {
            @Suppress("UNCHECKED_CAST")
            ChangeFloorLevel(
                type as String,
                payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        } else {
            // Looks up Kotlin's defaults-aware constructor (String, Payload, Int mask,
            // DefaultConstructorMarker), which applies the declared default for each set mask bit.
            // null is passed for the marker.
            val localConstructor: Constructor<ChangeFloorLevel> = this.constructorRef ?:
            ChangeFloorLevel::class.java.getDeclaredConstructor(String::class.java,
                ChangeFloorLevel.Payload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                type,
                payload ?: throw Util.missingProperty("payload", "payload", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChangeFloorLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChangeFloorLevel)"
    }

    /**
     * The position of each name in options must match its branch index in fromJson.
     */
    init {
        options = JsonReader.Options.of("type", "payload")
        val emptySet = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, emptySet, "type")
        payloadAdapter = moshi.adapter(ChangeFloorLevel.Payload::class.java, emptySet, "payload")
    }
}
