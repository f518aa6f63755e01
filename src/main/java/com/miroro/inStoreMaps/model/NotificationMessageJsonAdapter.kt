/*
 * Converts NotificationMessage to and from a JSON object with "type" and "payload" keys using
 * Moshi. The child adapters and the name table are built once per Moshi instance and reused by
 * every call. fromJson accepts keys in any order, hands each value to its child adapter and
 * records in a bit mask whether "type" was read. When it was, the plain constructor is called.
 * Otherwise a reflective constructor that takes the mask is found, cached in a volatile field and
 * invoked so the class default for type applies. toJson writes both names in a fixed order.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NotificationMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationMessage>() {
    /**
     * The position in this list is the index selectName returns: 0 for "type", 1 for "payload",
     * and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableNotificationPayloadAdapter: JsonAdapter<NotificationPayload?> =
        moshi.adapter(NotificationPayload::class.java, emptySet(), "payload")

    /**
     * Volatile so that a constructor looked up on one thread is seen by others; two threads may
     * both look it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationMessage>? = null

    override fun fromJson(reader: JsonReader): NotificationMessage {
        var type: String? = null
        var payload: NotificationPayload? = null
        // All bits start set, and bit 0 stands for type. Reading type clears it, so -1 becomes
        // 0xfffffffe (-2).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for type throws instead of falling back to the
                    // default.
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clear the default bit for type, which was read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A missing key and an explicit null both leave payload null.
                1 -> payload = nullableNotificationPayloadAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only when type was read, because no other bit is ever cleared here.
        if (mask0 == 0xfffffffe.toInt()) {
            return NotificationMessage(
                type = type as String,
                payload = payload
            )
        }
        // type is missing, so use the synthetic constructor that applies its default value
        val localConstructor: Constructor<NotificationMessage> = this.constructorRef
            ?: NotificationMessage::class.java.getDeclaredConstructor(String::class.java,
                NotificationPayload::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask still has bit 0 set, which tells the constructor to use its default for type;
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(type, payload, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: NotificationMessage?) {
        if (value_ == null) {
            // Null values are rejected here, and the message points callers to nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        nullableNotificationPayloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NotificationMessage").append(')') }
}
