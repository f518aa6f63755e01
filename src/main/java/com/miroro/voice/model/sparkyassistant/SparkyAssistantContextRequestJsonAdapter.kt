/*
 * Converts SparkyAssistantContextRequest to and from a JSON object with Moshi. fromJson matches
 * each key against options, decodes its value with one of four per-type adapters, and clears a bit
 * in mask0 for each of client, loginStatus, greetingMessageGeneration and isAssociate that it
 * reads. After the object ends, the mask picks either the primary constructor or Kotlin's
 * synthetic defaults constructor, which is found by reflection once and cached in constructorRef.
 * toJson writes all ten properties in the same order as options.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SparkyAssistantContextRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SparkyAssistantContextRequest>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches in
     * fromJson depend on that index, so reordering or inserting names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "client",
            "itemId",
            "searchTerm",
            "categoryPath",
            "filters",
            "loginStatus",
            "greetingMessageGeneration",
            "sessionId",
            "isAssociate",
            "walmartPlusStatus",
        )

    /**
     * Adapters are looked up by type, so this one serves client, loginStatus and sessionId; the
     * trailing name only labels the property in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "client",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "itemId",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "greetingMessageGeneration",
        )

    /**
     * The primitive boolean type gives an adapter that rejects JSON null, which fromJson reports
     * through unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isAssociate",
        )

    @Volatile
    private var constructorRef: Constructor<SparkyAssistantContextRequest>? =
        null

    override fun fromJson(reader: JsonReader): SparkyAssistantContextRequest {
        var localReader = reader
        // All 32 bits start set; a set bit tells the synthetic constructor to use that parameter's
        // default, so each defaulted field that is read clears its bit.
        var mask0 = -1

        localReader.beginObject()
        var client: String? = null
        var itemId: String? = null
        var searchTerm: String? = null
        var categoryPath: String? = null
        var filters: String? = null
        var loginStatus: String? = null
        var greetingMessageGeneration: Boolean? = null
        var sessionId: String? = null
        // This starts as false rather than null because newInstance must unbox it into a primitive
        // boolean parameter even when the key is absent; the set bit 8 then makes the constructor
        // ignore this value.
        var isAssociate: Boolean? = false
        var walmartPlusStatus: String? = null
        while (localReader.hasNext()) {
            when (localReader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value, and unknown keys are ignored.
                    localReader.skipName()
                    localReader.skipValue()
                }

                0 ->
                    {
                        client =
                            stringAdapter.fromJson(localReader)
                                ?: throw Util.unexpectedNull(
                                    "client",
                                    "client",
                                    localReader,
                                )
                        // Bit 0 is client's parameter position; bits 5, 6 and 8 below match
                        // loginStatus, greetingMessageGeneration and isAssociate.
                        mask0 = mask0 and 1.inv()
                    }

                1 -> itemId = nullableStringAdapter.fromJson(localReader)
                2 -> searchTerm = nullableStringAdapter.fromJson(localReader)
                3 -> categoryPath = nullableStringAdapter.fromJson(localReader)
                4 -> filters = nullableStringAdapter.fromJson(localReader)
                5 ->
                    {
                        loginStatus =
                            stringAdapter.fromJson(localReader)
                                ?: throw Util.unexpectedNull(
                                    "loginStatus",
                                    "loginStatus",
                                    localReader,
                                )
                        mask0 = mask0 and 32.inv()
                    }

                6 -> {
                    greetingMessageGeneration =
                        nullableBooleanAdapter.fromJson(
                            localReader,
                        )
                    // An explicit JSON null still clears the bit, so the null is kept instead of
                    // being replaced by the default.
                    mask0 = mask0 and 64.inv()
                }

                7 ->
                    {
                        // sessionId clears no bit; if it is absent, both constructor branches
                        // throw missingProperty.
                        sessionId =
                            stringAdapter.fromJson(localReader)
                                ?: throw Util.unexpectedNull(
                                    "sessionId",
                                    "sessionId",
                                    localReader,
                                )
                    }

                8 ->
                    {
                        isAssociate =
                            booleanAdapter.fromJson(localReader)
                                ?: throw Util.unexpectedNull(
                                    "isAssociate",
                                    "isAssociate",
                                    localReader,
                                )
                        mask0 = mask0 and 256.inv()
                    }

                9 -> {
                    walmartPlusStatus = nullableStringAdapter.fromJson(localReader)
                }
            }
        }
        localReader.endObject()
        // Every parameter with a default value was read, so the primary constructor applies.
        if (mask0 == -354) {
            @Suppress("UNCHECKED_CAST")
            return SparkyAssistantContextRequest(
                client = client ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                itemId = itemId,
                searchTerm = searchTerm,
                categoryPath = categoryPath,
                filters = filters,
                loginStatus = loginStatus ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                greetingMessageGeneration = greetingMessageGeneration,
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", localReader),
                isAssociate = isAssociate!!,
                walmartPlusStatus = walmartPlusStatus,
            )
        } else {
            // Kotlin's defaults constructor takes the ten declared parameter types, then an Int
            // mask and a DefaultConstructorMarker.
            val localConstructor: Constructor<SparkyAssistantContextRequest> =
                this.constructorRef ?: SparkyAssistantContextRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: JSON with only client, loginStatus and sessionId leaves mask0 = -1 & ~1 &
            // ~32 = -34, so bits 6 and 8 stay set and greetingMessageGeneration and isAssociate
            // take their defaults; the trailing null fills the marker slot.
            @Suppress("UNCHECKED_CAST")

            return localConstructor.newInstance(
                client,
                itemId,
                searchTerm,
                categoryPath,
                filters,
                loginStatus,
                greetingMessageGeneration,
                sessionId ?: throw Util.missingProperty("sessionId", "sessionId", localReader),
                isAssociate,
                walmartPlusStatus,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. Null optional fields go through the
     * writer's null handling, so whether their keys appear depends on its serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: SparkyAssistantContextRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        stringAdapter.toJson(
            writer,
            value.client,
        )
        writer.name("itemId")
        nullableStringAdapter.toJson(
            writer,
            value.itemId,
        )
        writer.name("searchTerm")
        nullableStringAdapter.toJson(
            writer,
            value.searchTerm,
        )
        writer.name("categoryPath")
        nullableStringAdapter.toJson(
            writer,
            value.categoryPath,
        )
        writer.name("filters")
        nullableStringAdapter.toJson(
            writer,
            value.filters,
        )
        writer.name("loginStatus")
        stringAdapter.toJson(
            writer,
            value.loginStatus,
        )
        writer.name("greetingMessageGeneration")
        nullableBooleanAdapter.toJson(
            writer,
            value.greetingMessageGeneration,
        )
        writer.name("sessionId")
        stringAdapter.toJson(
            writer,
            value.sessionId,
        )
        writer.name("isAssociate")
        booleanAdapter.toJson(
            writer,
            value.isAssociate,
        )
        writer.name("walmartPlusStatus")
        nullableStringAdapter.toJson(
            writer,
            value.walmartPlusStatus,
        )
        writer.endObject()
    }

    /**
     * 51 is the exact length: 21 characters for "GeneratedJsonAdapter(", 29 for the class name and
     * 1 for ")".
     */
    override fun toString(): String =
        buildString(capacity = 51) {
            append("GeneratedJsonAdapter").append('(').append("SparkyAssistantContextRequest").append(')')
        }
}
