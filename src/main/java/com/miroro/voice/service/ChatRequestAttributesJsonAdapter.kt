/*
 * Reads and writes ChatRequestAttributes as a JSON object, delegating each property to an adapter
 * taken from the Moshi instance when this adapter is built. fromJson matches names against a fixed
 * options list and gathers the values into locals. It then calls the constructor directly, or, if
 * any of the three properties tracked in a bit mask were absent, it calls a reflectively found
 * constructor that receives the mask so that those parameters take their defaults. That
 * constructor is looked up on first need and cached for later reads. toJson writes all fourteen
 * names in the same order as the options list.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "MagicNumber")
internal class ChatRequestAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRequestAttributes>() {
    /**
     * Names are matched by position, so the index that selectName returns for each name is its
     * branch number in fromJson; reordering this list without renumbering the branches would send
     * values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventData", "purchaseOrderId", "orderId",
        "senderDetails", "receiverDetails", "templateInfo", "clientLocale", "clientTimeZone", "clientTimestamp",
        "localMessageId", "windowTitle", "chatType", "clientMessageId", "chatHeader")

    private val nullableEventDataAdapter: JsonAdapter<EventData?> = moshi.adapter(EventData::class.java, emptySet(),
        "eventData")
    /**
     * One plain String adapter serves both purchaseOrderId and orderId; fromJson checks every read
     * through it and turns a null result into an error, since both properties are required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseOrderId")
    private val senderDetailsAdapter: JsonAdapter<SenderDetails> = moshi.adapter(SenderDetails::class.java,
        emptySet(), "senderDetails")
    private val nullableReceiverDetailsAdapter: JsonAdapter<ReceiverDetails?> = moshi.adapter(ReceiverDetails::class.java,
        emptySet(), "receiverDetails")
    private val nullableTemplateInfoAdapter: JsonAdapter<TemplateInfo?> = moshi.adapter(TemplateInfo::class.java,
        emptySet(), "templateInfo")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "clientLocale")
    /**
     * The boxed Long type lets a JSON null be held as null rather than needing a primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "localMessageId")
    private val nullableChatHeaderAdapter = moshi.adapter<ChatHeader>(ChatHeader::class.java, emptySet(), "chatHeader")

    /**
     * Holds the reflective constructor once fromJson has looked it up, so later reads skip the
     * lookup; Volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ChatRequestAttributes>? = null

    /**
     * Reads one object, keeping each property in a nullable local where null means unset, then
     * checks the required properties before building the result.
     */
    override fun fromJson(reader: JsonReader): ChatRequestAttributes {
        var eventData: EventData? = null
        var purchaseOrderId: String? = null
        var orderId: String? = null
        var senderDetails: SenderDetails? = null
        var receiverDetails: ReceiverDetails? = null
        var templateInfo: TemplateInfo? = null
        var clientLocale: String? = null
        var clientTimeZone: String? = null
        var clientTimestamp: String? = null
        var localMessageId: Long? = null
        var windowTitle: String? = null
        var chatType: String? = null
        var clientMessageId: String? = null
        var chatHeader: ChatHeader? = null
        // A set bit marks a parameter that is left to its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventData = nullableEventDataAdapter.fromJson(reader)
                // An explicit JSON null for a required property fails here with unexpectedNull,
                // while an absent property is caught after the loop with missingProperty.
                1 -> purchaseOrderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseOrderId",
                    "purchaseOrderId", reader)
                2 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                3 -> senderDetails = senderDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderDetails",
                    "senderDetails", reader)
                4 -> receiverDetails = nullableReceiverDetailsAdapter.fromJson(reader)
                5 -> templateInfo = nullableTemplateInfoAdapter.fromJson(reader)
                6 -> clientLocale = nullableStringAdapter.fromJson(reader)
                7 -> clientTimeZone = nullableStringAdapter.fromJson(reader)
                8 -> clientTimestamp = nullableStringAdapter.fromJson(reader)
                9 -> {
                    localMessageId = nullableLongAdapter.fromJson(reader)
                    // Clears bit 9, which is the position of localMessageId among the constructor
                    // parameters: 0xfffffdff is -1 without 0x200. The bit is cleared even when the
                    // value read is null, so an explicit null counts as given and no default
                    // replaces it.
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> windowTitle = nullableStringAdapter.fromJson(reader)
                11 -> chatType = nullableStringAdapter.fromJson(reader)
                12 -> {
                    clientMessageId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 12 (0x1000), which is the position of clientMessageId.
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    chatHeader = nullableChatHeaderAdapter.fromJson(reader)
                    // Clears bit 13 (0x2000), which is the position of chatHeader.
                    mask = mask and 0xffffdfff.toInt()
                }
                -1 -> {
                    // Unknown names are consumed together with their values, so extra fields in
                    // the input are ignored and do not break the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only bits 9, 12 and 13 are ever cleared, so the mask equals -1 minus 0x200, 0x1000 and
        // 0x2000 exactly when all three of those properties appeared. For input without chatHeader
        // the mask stays 0xffffedff, and control falls through to the reflective path.
        if (mask == 0xffffcdff.toInt()) {
            return ChatRequestAttributes(
                eventData = eventData,
                purchaseOrderId = purchaseOrderId ?: throw Util.missingProperty("purchaseOrderId", "purchaseOrderId",
                    reader),
                orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                senderDetails = senderDetails ?: throw Util.missingProperty("senderDetails", "senderDetails", reader),
                receiverDetails = receiverDetails,
                templateInfo = templateInfo,
                clientLocale = clientLocale,
                clientTimeZone = clientTimeZone,
                clientTimestamp = clientTimestamp,
                localMessageId = localMessageId,
                windowTitle = windowTitle,
                chatType = chatType,
                clientMessageId = clientMessageId,
                chatHeader = chatHeader
            )
        }

        // Some parameters were absent, so the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<ChatRequestAttributes> = this.constructorRef
            ?: ChatRequestAttributes::class.java.getDeclaredConstructor(EventData::class.java, String::class.java,
                String::class.java, SenderDetails::class.java, ReceiverDetails::class.java, TemplateInfo::class.java,
                String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, ChatHeader::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The parameter types in the lookup above must line up with these arguments. The mask goes
        // second to last and the final null fills the marker slot, and the required properties are
        // checked here just as in the direct path.
        return localConstructor.newInstance(
            eventData,
            purchaseOrderId ?: throw Util.missingProperty("purchaseOrderId", "purchaseOrderId", reader),
            orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            senderDetails ?: throw Util.missingProperty("senderDetails", "senderDetails", reader),
            receiverDetails,
            templateInfo,
            clientLocale,
            clientTimeZone,
            clientTimestamp,
            localMessageId,
            windowTitle,
            chatType,
            clientMessageId,
            chatHeader,
            mask,
            null
        )
    }

    /**
     * Throws on a null value, so nullable uses need the nullSafe wrapper; otherwise every property
     * name is written, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: ChatRequestAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("eventData")
        nullableEventDataAdapter.toJson(writer, value_.eventData)
        writer.name("purchaseOrderId")
        stringAdapter.toJson(writer, value_.purchaseOrderId)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("senderDetails")
        senderDetailsAdapter.toJson(writer, value_.senderDetails)
        writer.name("receiverDetails")
        nullableReceiverDetailsAdapter.toJson(writer, value_.receiverDetails)
        writer.name("templateInfo")
        nullableTemplateInfoAdapter.toJson(writer, value_.templateInfo)
        writer.name("clientLocale")
        nullableStringAdapter.toJson(writer, value_.clientLocale)
        writer.name("clientTimeZone")
        nullableStringAdapter.toJson(writer, value_.clientTimeZone)
        writer.name("clientTimestamp")
        nullableStringAdapter.toJson(writer, value_.clientTimestamp)
        writer.name("localMessageId")
        nullableLongAdapter.toJson(writer, value_.localMessageId)
        writer.name("windowTitle")
        nullableStringAdapter.toJson(writer, value_.windowTitle)
        writer.name("chatType")
        nullableStringAdapter.toJson(writer, value_.chatType)
        writer.name("clientMessageId")
        nullableStringAdapter.toJson(writer, value_.clientMessageId)
        writer.name("chatHeader")
        nullableChatHeaderAdapter.toJson(writer, value_.chatHeader)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatRequestAttributes)"
}
