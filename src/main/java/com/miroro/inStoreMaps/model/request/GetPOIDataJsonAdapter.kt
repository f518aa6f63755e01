/*
 * Converts GetPOIData to and from JSON with Moshi, passing the nested payload object to a Payload
 * adapter taken from the same Moshi instance. Reading walks the object's keys and records in a bit
 * mask whether the defaulted type field was present. The object is then built through the ordinary
 * constructor, or through a default-argument constructor found by reflection when type is missing;
 * that constructor is cached in a field. Writing always emits type, then payload.
 */
package com.miroro.inStoreMaps.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPOIDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPOIData>() {
    /**
     * selectName returns 0 for type, 1 for payload and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val payloadAdapter: JsonAdapter<GetPOIData.Payload> =
        moshi.adapter(GetPOIData.Payload::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<GetPOIData>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GetPOIData").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPOIData {
        reader.beginObject()
        var type: String? = null
        var payload: GetPOIData.Payload? = null
        // Bit 0 stays set until type is read, so starting at -1 means no default has been
        // overridden yet.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // Clears bit 0: -1 and 0xfffffffe gives -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    payload = payloadAdapter.fromJson(reader)
                    if (payload == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"type":"X","payload":{...}} leaves mask0 at -2 and uses the plain constructor.
        // Without type, mask0 stays -1 and reading falls through to the reflective path.
        if (mask0 == -2) {
            return GetPOIData(
                type = type!!,
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        }
        // "type" was absent: the synthetic default constructor fills it in from the mask
        val constructorRef =
            this.constructorRef
                ?: GetPOIData::class.java.getDeclaredConstructor(
                    String::class.java,
                    GetPOIData.Payload::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it }
        // With bit 0 set in mask0, the constructor puts POI_DATA_REQUESTED in place of the null
        // type. A missing payload still throws before the call.
        return constructorRef.newInstance(
            type,
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPOIData?) {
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
}
