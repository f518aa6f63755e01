/*
 * Converts SparkyAssistantRequest to and from a JSON object with Moshi. fromJson matches each key
 * against options and delegates nested values to Moshi-provided adapters for the message, the
 * context-stack list and the nullable metadata. Because no parameter has a default, it needs no
 * mask or reflection and calls the constructor directly. toJson writes the six properties in the
 * same order as options.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SparkyAssistantRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SparkyAssistantRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelId",
        "conversationId",
        "message",
        "appContextStack",
        "metadata",
        "verticalId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "channelId"
    )

    private val sparkyAssistantMessageAdapter: JsonAdapter<SparkyAssistantMessage> = moshi.adapter(
        SparkyAssistantMessage::class.java,
        emptySet(), "message"
    )

    /**
     * The built type List<Map<String, String>> has string keys and values, so nested objects or
     * non-string values in a stack entry fail to decode.
     */
    private val listOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(
                Map::class.java, String::class.java
            , String::class.java
              )
          ),
        emptySet(), "appContextStack"
    )

    private val nullableSparkyAssistantContextRequestAdapter: JsonAdapter<SparkyAssistantContextRequest?> =
        moshi.adapter(
            SparkyAssistantContextRequest::class.java,
            emptySet(), "metadata"
        )

    /**
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SparkyAssistantRequest {
        var localReader = reader
        localReader.beginObject()
        var channelId: String? = null
        var conversationId: String? = null
        var message: SparkyAssistantMessage? = null
        var appContextStack: List<Map<String, String>>? = null
        var metadata: SparkyAssistantContextRequest? = null
        var verticalId: String? = null
        while (localReader.hasNext()) {
            when (localReader.selectName(options)) {
                -1 -> {
                    localReader.skipName()
                    localReader.skipValue()
                }

                0 -> {
                    channelId = stringAdapter.fromJson(localReader) ?: throw Util.unexpectedNull(
                         "channelId", "channelId", localReader
                    )
                }

                // Each required field rejects an explicit JSON null here with unexpectedNull,
                // while an absent key is caught after the loop with missingProperty.
                1 -> conversationId = stringAdapter.fromJson(localReader)
                  ?: throw Util.unexpectedNull(
                      "conversationId", "conversationId",
                      localReader
                  )

                2 -> message = sparkyAssistantMessageAdapter.fromJson(localReader)
                  ?: throw Util.unexpectedNull(
                      "message", "message", localReader
                  )

                3 -> appContextStack = listOfMapOfStringStringAdapter.fromJson(localReader)
                  ?: throw Util.unexpectedNull(
                      "appContextStack",
                      "appContextStack", localReader
                  )

                // metadata is the only field where null is accepted, either as JSON null or as an
                // absent key.
                4 -> metadata = nullableSparkyAssistantContextRequestAdapter.fromJson(localReader)
                5 -> verticalId = stringAdapter.fromJson(localReader) ?: throw Util.unexpectedNull(
                     "verticalId", "verticalId", localReader
                )
            }
        }
        localReader.endObject()
        // The missingProperty checks run in constructor order, so when several keys are missing,
        // the error names channelId first.
        return SparkyAssistantRequest(
            channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", localReader),
            conversationId = conversationId ?: throw Util.missingProperty(
                "conversationId", "conversationId",
                localReader
            ),
            message = message ?: throw Util.missingProperty(
                "message", "message", localReader
            ),
            appContextStack = appContextStack ?: throw Util.missingProperty(
                "appContextStack", "appContextStack", localReader
            ),
            metadata = metadata,
            verticalId = verticalId ?: throw Util.missingProperty(
                 "verticalId", "verticalId", localReader
            )
        )
    }

    /**
     * A null request throws; callers must wrap this adapter with nullSafe to allow JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SparkyAssistantRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        stringAdapter.toJson(writer, value.channelId)
        writer.name("conversationId")
        stringAdapter.toJson(writer, value.conversationId)
        writer.name("message")
        sparkyAssistantMessageAdapter.toJson(writer, value.message)
        writer.name("appContextStack")
        listOfMapOfStringStringAdapter.toJson(writer, value.appContextStack)
        writer.name("metadata")
        nullableSparkyAssistantContextRequestAdapter.toJson(writer, value.metadata)
        writer.name("verticalId")
        stringAdapter.toJson(writer, value.verticalId)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(capacity = 44) {
        append("GeneratedJsonAdapter").append('(').append("SparkyAssistantRequest").append(')')
    }

}
