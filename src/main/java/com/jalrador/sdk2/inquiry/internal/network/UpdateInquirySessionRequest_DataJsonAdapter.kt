/*
 * Reads and writes UpdateInquirySessionRequest.Data, the middle layer of
 * {"data":{"attributes":{...}}}, and passes attributes to the Moshi adapter for Attributes.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk2.inquiry.internal.network.UpdateInquirySessionRequest.Attributes

internal class UpdateInquirySessionRequest_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateInquirySessionRequest.Data>() {
    /**
     * Index 0 of this list is attributes, which is the index selectName returns when it matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    private val attributesAdapter: JsonAdapter<Attributes> =
        moshi.adapter(Attributes::class.java, emptySet(), "attributes")

    override fun fromJson(reader: JsonReader): UpdateInquirySessionRequest.Data {
        var attributes: Attributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "attributes": null throws. A repeated attributes key keeps the last
                // value read.
                0 -> attributes = attributesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must run before
                    // skipValue. For example, {"attributes":{...},"foo":[1]} drops foo.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing attributes key throws, so Data is never built with null attributes.
        return UpdateInquirySessionRequest.Data(
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateInquirySessionRequest.Data?) {
        // Refuses null; a nullSafe() wrapper writes JSON null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        // Closes the object after the single attributes key; no other keys are written.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateInquirySessionRequest.Data)"
}
