/*
 * Converts ClickedPin objects to and from JSON objects with the keys type, payload and data,
 * handing each value to an adapter taken from the given Moshi instance. Reading accepts the keys
 * in any order and skips unknown ones. It then builds the object either through the plain
 * constructor or through a default-argument constructor, which is found once by reflection and
 * kept in constructorRef. Writing always emits the three keys in the same fixed order.
 */
package com.miroro.inStoreMaps.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

internal class ClickedPinJsonAdapter(moshi: Moshi) : JsonAdapter<ClickedPin>() {
    /**
     * Each name's position here is the index selectName returns, so the branches in fromJson
     * depend on this order; reordering the names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("type", "payload", "data"))
            
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
            
    private val pinClickedPayloadAdapter: JsonAdapter<PinClickedPayload> = moshi.adapter(PinClickedPayload::class.java,
            emptySet(), "payload")
            
    private val nullablePinClickedDataAdapter: JsonAdapter<PinClickedData?> =
            moshi.adapter(PinClickedData::class.java, emptySet(), "data")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; until it is
     * cached, each fallback call looks it up again.
     */
    @Volatile
    private var constructorRef: Constructor<ClickedPin>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ClickedPin").append(')')
    }

    override fun fromJson(reader: JsonReader): ClickedPin {
        reader.beginObject()
        var type: String? = null
        var payload: PinClickedPayload? = null
        var data: PinClickedData? = null
        // A cleared bit marks a field read from JSON; set bits fall back to constructor defaults
        var mask0 = -1
        while (reader.hasNext()) {
            // Returns 0, 1 or 2 for a known key and -1 for any other key, whose name and value are
            // then skipped.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> payload = pinClickedPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                        "payload", reader)
                // data is nullable, so an explicit JSON null and a missing key both leave it null.
                2 -> data = nullablePinClickedDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, and it is cleared once type has been read. So 0xfffffffe means
        // type is present and the plain constructor can run. Otherwise mask0 is still -1 and goes
        // to the default-argument constructor, which lets ClickedPin's own defaults fill unread
        // values.
        if (mask0 == 0xfffffffe.toInt()) {
            return ClickedPin(
                    type = type as String,
                    payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
                    data = data
                    )
        } else {
            val localConstructor: Constructor<ClickedPin> = this.constructorRef
                    ?: ClickedPin::class.java.getDeclaredConstructor(String::class.java,
                            PinClickedPayload::class.java, PinClickedData::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. payload has no mask bit and stays
            // required on this path as well, so an absent payload throws missingProperty in either
            // branch.
            return localConstructor.newInstance(
                    type,
                    payload ?: throw Util.missingProperty("payload", "payload", reader),
                    data,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClickedPin?) {
        if (value_ == null) {
            // Accepts only non-null values; callers that may pass null must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        pinClickedPayloadAdapter.toJson(writer, value_.payload)
        writer.name("data")
        nullablePinClickedDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
