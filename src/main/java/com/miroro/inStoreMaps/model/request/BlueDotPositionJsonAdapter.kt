/*
 * Converts BlueDotPosition to and from a JSON object with "type" and "payload" keys, handing the
 * payload to whatever Payload adapter the given Moshi supplies. fromJson accepts keys in any
 * order, skips unknown ones and lets a repeated key overwrite the earlier value. A bitmask then
 * records whether "type" was present and chooses how the object is built, so an absent "type"
 * takes the class default. toJson writes both keys, type first.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlueDotPositionJsonAdapter(moshi: Moshi) : JsonAdapter<BlueDotPosition>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    private val payloadAdapter: JsonAdapter<BlueDotPosition.Payload?>

    @Volatile
    private var constructorRef: Constructor<BlueDotPosition>? = null
    override fun fromJson(reader: JsonReader): BlueDotPosition {
        var type: String? = null
        var payload: BlueDotPosition.Payload? = null
        // Every bit starts set, meaning "use the default"; fromJson only ever clears bit 0, which
        // stands for type.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "type" throws rather than falling back to the default; only
                    // an absent key gets the default.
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
        // Example: {"type":"T","payload":{...}} clears bit 0, so mask0 is -2 (~1) and the plain
        // constructor runs. Without "type", mask0 stays -1 and the else branch runs. A missing
        // payload throws in both branches, since payload has no default.
        return if (mask0 == 0x1.inv()) {
            @Suppress("UNCHECKED_CAST")
            BlueDotPosition(
                type as String,
                payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        } else {
            // Kotlin's defaults-aware constructor takes the String, the Payload, an Int mask and a
            // DefaultConstructorMarker. For each set mask bit it substitutes the declared default,
            // so a missing type becomes "USER_LOCATION_REQUESTED". The marker argument is passed
            // as null.
            val localConstructor: Constructor<BlueDotPosition> = this.constructorRef ?:
            BlueDotPosition::class.java.getDeclaredConstructor(String::class.java,
                BlueDotPosition.Payload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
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

    override fun toJson(writer: JsonWriter, value_: BlueDotPosition?) {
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
        return "GeneratedJsonAdapter(BlueDotPosition)"
    }

    /**
     * Runs during construction, before any fromJson or toJson call. The order of names in options
     * ("type" = 0, "payload" = 1) must match the when branches in fromJson.
     */
    init {
        options = JsonReader.Options.of("type", "payload")
        val emptySet = emptySet<Annotation>()
        stringAdapter = moshi.adapter(String::class.java, emptySet, "type")
        payloadAdapter = moshi.adapter(BlueDotPosition.Payload::class.java, emptySet, "payload")
    }
}
