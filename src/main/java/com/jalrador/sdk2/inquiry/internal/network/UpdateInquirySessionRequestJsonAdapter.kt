/*
 * Reads and writes an UpdateInquirySessionRequest as a JSON object whose single data key is
 * handled by the Moshi adapter for Data. That adapter handles attributes the same way, one level
 * down.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk2.inquiry.internal.network.UpdateInquirySessionRequest.Data

internal class UpdateInquirySessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateInquirySessionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved once, when this adapter is built, and reused for every read and write.
     */
    private val dataAdapter: JsonAdapter<Data> =
        moshi.adapter(Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): UpdateInquirySessionRequest {
        var data_: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "data": null throws. A repeated data key keeps the last value read.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown keys are consumed, name then value, and ignored, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without data, such as {}, throws here instead of building a request.
        return UpdateInquirySessionRequest(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateInquirySessionRequest?) {
        // Refuses null; a nullSafe() wrapper is needed to write nullable values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateInquirySessionRequest)"
}
