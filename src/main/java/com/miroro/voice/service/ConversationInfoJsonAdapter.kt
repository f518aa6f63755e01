/*
 * Converts ConversationInfo to and from JSON, delegating the nested attributes and the last
 * message to adapters from the Moshi instance. fromJson reads properties by their index in the
 * options list and skips unknown names. It requires conversationAttributes and unreadMessageCount
 * but allows lastMessage to be null or absent, and toJson writes all three in order.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "MagicNumber")
internal class ConversationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversationAttributes",
        "unreadMessageCount", "lastMessage")

    private val conversationAttributesAdapter: JsonAdapter<ConversationAttributes> = moshi.adapter(
        ConversationAttributes::class.java, emptySet(), "conversationAttributes")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "unreadMessageCount")
    private val nullableLastMessageAdapter: JsonAdapter<LastMessage?> = moshi.adapter(LastMessage::class.java,
        emptySet(), "lastMessage")

    override fun fromJson(reader: JsonReader): ConversationInfo {
        var conversationAttributes: ConversationAttributes? = null
        // The boxed Int? local lets fromJson tell a missing count from a real zero:
        // {"unreadMessageCount":0,...} yields 0, while leaving the name out ends in
        // missingProperty.
        var unreadMessageCount: Int? = null
        var lastMessage: LastMessage? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conversationAttributes = conversationAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "conversationAttributes", "conversationAttributes", reader)
                1 -> unreadMessageCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadMessageCount",
                    "unreadMessageCount", reader)
                // lastMessage needs no check, because a JSON null and an absent name both leave it
                // null.
                2 -> lastMessage = nullableLastMessageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only presence is checked here; blank strings inside the nested attributes are accepted,
        // since this method does not call isValid.
        return ConversationInfo(
            conversationAttributes = conversationAttributes ?: throw Util.missingProperty(
                "conversationAttributes", "conversationAttributes", reader),
            unreadMessageCount = unreadMessageCount ?: throw Util.missingProperty("unreadMessageCount",
                "unreadMessageCount", reader),
            lastMessage = lastMessage
        )
    }

    /**
     * A null value throws, so a list or field that may hold a null ConversationInfo needs this
     * adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ConversationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("conversationAttributes")
        conversationAttributesAdapter.toJson(writer, value_.conversationAttributes)
        writer.name("unreadMessageCount")
        intAdapter.toJson(writer, value_.unreadMessageCount)
        writer.name("lastMessage")
        nullableLastMessageAdapter.toJson(writer, value_.lastMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConversationInfo)"
}
