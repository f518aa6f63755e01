/*
 * Converts ChatMessageItem to and from JSON with Moshi. fromJson matches each key against a fixed
 * name table, hands the value to a shared adapter for its type, and clears one bit per key in a
 * mask. When the object ends, the mask decides between two constructors: the plain constructor if
 * all eighteen keys arrived, or Kotlin's defaults constructor, which fills in the missing
 * properties from the class defaults. toJson always writes all eighteen keys in the same order.
 * The only state kept between calls is the defaults constructor, found by reflection on first need
 * and reused afterwards.
 */
package com.miroro.voice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * JsonAdapter for
 * [ChatMessageItem]
*/
class ChatMessageItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageItem>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson and the bit each branch clears: key n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "conversationId", "userId", "messageId", "messageType", "messageSubType",
            "messageText", "messageFormat", "imageUrl", "createdAt", "messageStatus", "channelId",
            "verticalId", "extras", "showTime", "localMessageId", "additionalData", "pills",
            "agentInitials")
    /**
     * One instance serves all eight String properties. Like the Long, Int and Boolean adapters
     * below, it is used only for non-null properties, so a JSON null read through it throws in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "conversationId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(),
            "messageId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
            "messageType")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
            "showTime")
    /**
     * Only additionalData and pills accept a JSON null without error.
     */
    private val nullableAdditionalDataItemAdapter: JsonAdapter<AdditionalDataItem?> =
            moshi.adapter(AdditionalDataItem::class.java, setOf(), "additionalData")
    /**
     * It is built from a parameterized List<BotPillsItem> type so that Moshi resolves an adapter
     * for the element type rather than for a raw List.
     */
    private val nullableListOfBotPillsItemAdapter: JsonAdapter<List<BotPillsItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BotPillsItem::class.java),
            setOf(), "pills")

    @Volatile
    private var constructorRef: Constructor<ChatMessageItem>? = null

    override fun fromJson(reader: JsonReader): ChatMessageItem {
        // Number and Boolean locals start at the class defaults, while Strings start null. A
        // String is read only in the all-keys branch, where it has been assigned, or passed to the
        // defaults constructor, which replaces it when its bit is still set.
        var conversationId: String? = null
        var userId: String? = null
        var messageId: Long? = 0L
        var messageType: Int? = 0
        var messageSubType: Int? = 0
        var messageText: String? = null
        var messageFormat: Int? = 0
        var imageUrl: String? = null
        var createdAt: Long? = 0L
        var messageStatus: Int? = 0
        var channelId: String? = null
        var verticalId: String? = null
        var extras: String? = null
        var showTime: Boolean? = false
        var localMessageId: Long? = 0L
        var additionalData: AdditionalDataItem? = null
        var pills: List<BotPillsItem>? = null
        var agentInitials: String? = null
        // The mask starts with every bit set and each key read clears its own bit. A set bit among
        // the low eighteen therefore marks an absent property that must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // keys this class does not know are ignored instead of failing the parse.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws through
                    // Util.unexpectedNull, naming the property and the reader's path, rather than
                    // falling back to the default.
                    conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "conversationId", "conversationId", reader)
                    // 0x00000001.inv() has every bit set except bit 0. If a key appears twice, the
                    // later value wins and the bit simply stays clear.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    messageId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "messageId", "messageId", reader)
                    // Example: an object with every key except messageId leaves only bit 2 (0x4)
                    // set among the low bits. mask0 then ends as 0xfffc0004, and the defaults
                    // constructor supplies 0L for messageId.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    messageType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "messageType", "messageType", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    messageSubType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "messageSubType", "messageSubType", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    messageText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "messageText", "messageText", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    messageFormat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "messageFormat", "messageFormat", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "imageUrl", "imageUrl", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "createdAt", "createdAt", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    messageStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "messageStatus", "messageStatus", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "channelId", "channelId", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    verticalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "verticalId", "verticalId", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    extras = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras",
                            "extras", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    showTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "showTime", "showTime", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    localMessageId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "localMessageId", "localMessageId", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    // There is no null check here. A JSON null stores null and still clears the
                    // bit, which gives the same result as the missing-key default of null.
                    additionalData = nullableAdditionalDataItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    pills = nullableListOfBotPillsItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    agentInitials = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "agentInitials", "agentInitials", reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffc0000 is -1 with bits 0 to 17 cleared, so equality means all eighteen keys were
        // read. At that point no String local can still be null, which is why the casts and !!
        // below hold.
        if (mask0 == 0xfffc0000.toInt()) {
            // All parameters with defaults are set
            return ChatMessageItem(
                conversationId as String, userId as String, messageId!!, messageType!!,
                messageSubType!!, messageText as String, messageFormat!!, imageUrl as String,
                createdAt!!, messageStatus!!, channelId as String, verticalId as String,
                extras as String, showTime!!, localMessageId!!, additionalData,
                pills, agentInitials as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (once)
            val localConstructor: Constructor<ChatMessageItem> = this.constructorRef ?:
                ChatMessageItem::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                AdditionalDataItem::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    // Caching happens only in this branch, so a stream of complete objects never
                    // triggers the reflective lookup.
                    this.constructorRef = it
                }
            // The arguments are the eighteen properties in declaration order, then mask0 to tell
            // the constructor which ones to replace with defaults, then null for the
            // DefaultConstructorMarker slot. The parameter types in the lookup above must match
            // the class's properties exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            return localConstructor.newInstance(conversationId, userId, messageId, messageType,
                    messageSubType, messageText, messageFormat, imageUrl, createdAt, messageStatus,
                    channelId, verticalId, extras, showTime, localMessageId, additionalData, pills,
                    agentInitials, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessageItem?) {
        // A null item is rejected rather than written as JSON null. Callers who need null output
        // wrap this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Every property is written, including those equal to their defaults, so the output always
        // has the same eighteen keys in the order of options. isUserMessage is not among them.
        writer.beginObject()
        writer.name("conversationId")
        stringAdapter.toJson(writer, value_.conversationId)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("messageId")
        longAdapter.toJson(writer, value_.messageId)
        writer.name("messageType")
        intAdapter.toJson(writer, value_.messageType)
        writer.name("messageSubType")
        intAdapter.toJson(writer, value_.messageSubType)
        writer.name("messageText")
        stringAdapter.toJson(writer, value_.messageText)
        writer.name("messageFormat")
        intAdapter.toJson(writer, value_.messageFormat)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("messageStatus")
        intAdapter.toJson(writer, value_.messageStatus)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("verticalId")
        stringAdapter.toJson(writer, value_.verticalId)
        writer.name("extras")
        stringAdapter.toJson(writer, value_.extras)
        writer.name("showTime")
        booleanAdapter.toJson(writer, value_.showTime)
        writer.name("localMessageId")
        longAdapter.toJson(writer, value_.localMessageId)
        writer.name("additionalData")
        // These two are the only properties that may be written as a JSON null.
        nullableAdditionalDataItemAdapter.toJson(writer, value_.additionalData)
        writer.name("pills")
        nullableListOfBotPillsItemAdapter.toJson(writer, value_.pills)
        writer.name("agentInitials")
        stringAdapter.toJson(writer, value_.agentInitials)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 equals the length of the text built here,
        // GeneratedJsonAdapter(ChatMessageItem).
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ChatMessageItem").append(')')
        }
    }
}
