/*
 * Converts a TransitionBackRequest to and from a JSON object whose only key, meta, is passed to
 * the Moshi adapter for Meta.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransitionBackRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransitionBackRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta")

    private val metaAdapter: JsonAdapter<TransitionBackRequest.Meta> =
        moshi.adapter(TransitionBackRequest.Meta::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): TransitionBackRequest {
        var meta: TransitionBackRequest.Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for meta throws. A repeated meta key overwrites the value read
                // earlier.
                0 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name is
                    // skipped before its value. For example, {"meta":{...},"x":1} ignores x.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when meta never appeared, as for {}.
        return TransitionBackRequest(
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransitionBackRequest?) {
        // Null values are refused here; wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransitionBackRequest)"
}
