/*
 * Converts SparkyAssistantMessage to and from a JSON object with Moshi. fromJson reads type and
 * query, then builds the message with the primary constructor if type was present. Otherwise it
 * calls Kotlin's synthetic defaults constructor, which is found by reflection once and cached, so
 * the "TEXT" default applies.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SparkyAssistantMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SparkyAssistantMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "query")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "query"
    )

    @Volatile
    private var constructorRef: Constructor<SparkyAssistantMessage>? = null
    /**
     * Only bit 0 (type) is ever cleared. Example: {"query":"hi"} leaves mask0 at -1, so the
     * defaults constructor is called with mask -1 and type becomes "TEXT", while {"type":"X"}
     * gives -2 and the direct call.
     */
    override fun fromJson(reader: JsonReader): SparkyAssistantMessage {
        var localReader = reader
        var mask0 = -1
        localReader.beginObject()
        var type: String? = null
        var query: String? = null
        while (localReader.hasNext()) {
            when (localReader.selectName(options)) {
                -1 -> {
                    localReader.skipName()
                    localReader.skipValue()
                }

                0 -> {
                    // An explicit "type": null throws rather than falling back to "TEXT"; only a
                    // missing key gets the default.
                    type = stringAdapter.fromJson(localReader) ?:
                            throw Util.unexpectedNull(
                                                                              "type",
                                                                              "type",
                                                                              localReader
                                                                            )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    query = nullableStringAdapter.fromJson(localReader)
                }
            }
        }
        localReader.endObject()
        // The defaulted "type" was read, so the primary constructor applies.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return SparkyAssistantMessage(
              type = type ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
              query = query
            )
        } else {
            // The lookup signature is type, query, the Int mask and the DefaultConstructorMarker.
            val localConstructor: Constructor<SparkyAssistantMessage> =
                this.constructorRef ?: SparkyAssistantMessage::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            @Suppress("UNCHECKED_CAST")

            return localConstructor.newInstance(
              type,
              query,
              mask0,
              null
            )
        }
    }

    /**
     * A null message throws; callers must wrap this adapter with nullSafe to allow JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SparkyAssistantMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("query")
        nullableStringAdapter.toJson(writer, value.query)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(capacity = 44) {
            append("GeneratedJsonAdapter").append('(').append("SparkyAssistantMessage").append(
                                                                            ')'
                                                                          )
        }

}
