/*
 * Reads and writes ChatMessageResponse as JSON through Moshi, handing each field to an adapter
 * built once per property type. fromJson matches object keys by index against options and records
 * in mask0 which defaulted parameters it actually saw. It then either calls the constructor
 * directly or goes through the reflective defaults constructor, so that absent keys keep their
 * Kotlin defaults. toJson writes the keys in the same fixed order, and whether null values appear
 * depends on the writer's settings.
 */
package com.miroro.voice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.voice.service.ChatRequestAttributes
import com.miroro.voice.service.Message
import java.lang.reflect.Constructor

class ChatMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageResponse>() {
    /**
     * The position of each key here is the index selectName returns, and it matches a branch in
     * fromJson and a bit in mask0. Reordering the keys means changing all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId",
        "conversationId", "createdAt", "message", "messageType", "messageId", "name",
        "requestAttributes", "shortText", "surfaceCapability", "userId", "richTextResponse",
        "agentNameInitials")

    /**
     * Shared by all eight String? properties. The last argument only names the field for Moshi's
     * lookup and error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channelId")

    /**
     * Shared by createdAt and messageId, the two non-null Long properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "createdAt")

    private val nullableMessageAdapter: JsonAdapter<Message?> =
        moshi.adapter(Message::class.java, emptySet(), "message")

    private val nullableChatRequestAttributesAdapter: JsonAdapter<ChatRequestAttributes?> =
        moshi.adapter(ChatRequestAttributes::class.java, emptySet(), "requestAttributes")

    private val nullableBotResponseAdapter: JsonAdapter<BotResponse?> =
        moshi.adapter(BotResponse::class.java, emptySet(), "richTextResponse")


    @Volatile
    private var constructorRef: Constructor<ChatMessageResponse>? = null

    override fun fromJson(reader: JsonReader): ChatMessageResponse {
        // Starts with every bit set. Reading the key at index i clears bit i, so any bit still set
        // at the end marks a defaulted parameter whose key was absent.
        var mask0 = -1
        var channelId: String? = null
        var conversationId: String? = null
        // Begins at 0L rather than null, so the !! in the direct constructor call cannot fail.
        var createdAt: Long? = 0L
        var message: Message? = null
        var messageType: String? = null
        var messageId: Long? = 0L
        var name: String? = null
        var requestAttributes: ChatRequestAttributes? = null
        var shortText: String? = null
        var surfaceCapability: String? = null
        var userId: String? = null
        var richTextResponse: BotResponse? = null
        var agentNameInitials: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    channelId = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is every bit except bit 0, so only channelId's bit is cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    conversationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    createdAt = longAdapter.fromJson(reader)
                    // An explicit JSON null for this non-null Long is rejected with an exception
                    // instead of falling back to the 0L default.
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    message = nullableMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    messageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    messageId = longAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "messageId", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                // requestAttributes has no default in the data class, so it never clears a bit
                // (bit 7 stays set). It is passed as null when absent.
                7 -> {
                    requestAttributes = nullableChatRequestAttributesAdapter.fromJson(reader)
                }
                8 -> {
                    shortText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    surfaceCapability = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    richTextResponse = nullableBotResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    agentNameInitials = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe080 has bits 0–6 and 8–12 clear and bit 7 set, which is exactly the mask after
        // all twelve defaulted keys were read. Only then can every argument be passed directly.
        if (mask0 == 0xffffe080.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ChatMessageResponse(
                channelId = channelId,
                conversationId = conversationId,
                createdAt = createdAt!!,
                message = message,
                messageType = messageType,
                messageId = messageId!!,
                name = name,
                requestAttributes = requestAttributes,
                shortText = shortText,
                surfaceCapability = surfaceCapability,
                userId = userId,
                richTextResponse = richTextResponse,
                agentNameInitials = agentNameInitials)
        } else {
            // Reflectively invoke the synthetic defaults constructor for this class
            val localConstructor = constructorRef ?: ChatMessageResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Long::class.java, Message::class.java, String::class.java,
                Long::class.java, String::class.java, ChatRequestAttributes::class.java,
                String::class.java, String::class.java, String::class.java, BotResponse::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the looked-up constructor so later calls skip getDeclaredConstructor.
                    constructorRef = it
                }

            // mask0 tells the defaults constructor which arguments to replace with their declared
            // defaults. For example, if createdAt was absent, bit 2 stays set and 0L is used
            // whatever value is passed. The trailing null fills the marker parameter.
            return localConstructor.newInstance(channelId,
                conversationId,
                createdAt, // long
                message,
                messageType,
                messageId, // long
                name,
                requestAttributes,
                shortText,
                surfaceCapability,
                userId,
                richTextResponse,
                agentNameInitials,
                mask0,
                 null)
        }
    }

    /**
     * Writes every property, including the two Longs, through the same adapters fromJson uses.
     * Output read back here gives equal field values, because any key a writer drops for being
     * null restores as its null default.
     */
    override fun toJson(writer: JsonWriter, value: ChatMessageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value.channelId)
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value.conversationId)
        writer.name("createdAt")
        longAdapter.toJson(writer, value.createdAt)
        writer.name("message")
        nullableMessageAdapter.toJson(writer, value.message)
        writer.name("messageType")
        nullableStringAdapter.toJson(writer, value.messageType)
        writer.name("messageId")
        longAdapter.toJson(writer, value.messageId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("requestAttributes")
        nullableChatRequestAttributesAdapter.toJson(writer, value.requestAttributes)
        writer.name("shortText")
        nullableStringAdapter.toJson(writer, value.shortText)
        writer.name("surfaceCapability")
        nullableStringAdapter.toJson(writer, value.surfaceCapability)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("richTextResponse")
        nullableBotResponseAdapter.toJson(writer, value.richTextResponse)
        writer.name("agentNameInitials")
        nullableStringAdapter.toJson(writer, value.agentNameInitials)
        writer.endObject()
    }

    /**
     * The capacity 41 is the length of the fixed text built below: 21 characters of prefix, 19 of
     * class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ChatMessageResponse").append(')')
    }
}
