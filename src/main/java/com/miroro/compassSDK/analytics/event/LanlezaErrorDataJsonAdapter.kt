/*
 * Reads and writes LanlezaErrorData as a JSON object with five fields. It picks between the plain
 * constructor and a default-filling constructor according to which defaulted fields the JSON
 * contained. fromJson clears one mask bit for each defaulted field it sees. When errorMessage,
 * sessionId and timestamp are all present it calls the constructor directly; otherwise it looks up
 * the mask-taking constructor by reflection and lets the class supply defaults for the missing
 * fields. That constructor is cached in a volatile field for later reads, and toJson writes all
 * five fields in a fixed order.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor


class LanlezaErrorDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanlezaErrorData>() {
    /**
     * Filled after the first reflective lookup. Concurrent first reads may each do the lookup and
     * write this field, but they all find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LanlezaErrorData>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>(
        "context",
        "errorCode",
        "errorMessage",
        "sessionId",
        "timestamp"
    ))

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "context")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "timestamp")

    @Suppress("OVERRIDE_DEPRECATION")override fun fromJson(reader: JsonReader): LanlezaErrorData {
        // Starts at 0L rather than null. If timestamp is absent its mask bit stays set, so the
        // mask constructor ignores this value and uses the declared default,
        // System.currentTimeMillis() at construction time.
        var timestamp: Long? = 0L
        var context: String? = null
        var errorCode: String? = null
        var errorMessage: String? = null
        var sessionId: String? = null
        reader.beginObject()
        // Bits cleared here mark parameters that have defaults and were present in the JSON
        var _mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // context and errorCode have no defaults, so they clear no mask bit; whether
                    // the key is absent or holds a JSON null, the value stays null.
                    context = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    // Bit positions follow parameter order: errorMessage is parameter 2 (value 4),
                    // sessionId is 3 (value 8) and timestamp is 4 (value 0x10).
                    _mask0 = _mask0 and 4.inv()
                }
                3 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 8.inv()
                }
                4 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
                            reader)
                    _mask0 = _mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 4, 8 and 0x10 cleared, meaning all three defaulted fields
        // were present. For example, JSON lacking sessionId leaves the mask at 0xffffffeb and
        // takes the reflective path instead.
        if (_mask0 == 0xffffffe3.toInt()) {
            // timestamp is never null here, because it starts at 0L and a JSON null for it throws.
            return LanlezaErrorData(context, errorCode, errorMessage, sessionId, timestamp!!)
        }
        // The parameter types must match the class's five constructor parameters followed by the
        // int mask and the marker type. If LanlezaErrorData's parameters change without this list
        // changing, getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<LanlezaErrorData> =
            this.constructorRef
                ?: LanlezaErrorData::class.java.getDeclaredConstructor(java.lang.String::class.java,
                        java.lang.String::class.java, java.lang.String::class.java,
                        java.lang.String::class.java, kotlin.Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            context,
            errorCode,
            errorMessage,
            sessionId,
            timestamp,
            _mask0,
            null
        )
    }

    /**
     * A null value throws. timestamp is written through the primitive long adapter, and the four
     * strings go through the nullable string adapter.
     */
    @Suppress("OVERRIDE_DEPRECATION")override fun toJson(writer: JsonWriter, value_: LanlezaErrorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        nullableStringAdapter.toJson(writer, value_.context)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanlezaErrorData)"
}
