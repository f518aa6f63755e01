/*
 * Converts an AnalyticsSupportChatData to and from a JSON object with a single required chatType
 * key. The ChatType value itself is read and written by the adapter that Moshi returns for that
 * type. Unknown keys are skipped, and a null or missing chatType raises an error.
 */
package com.miroro.voice.analytics.event

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.miroro.voice.view.chat.ChatType

public 
class AnalyticsSupportChatDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AnalyticsSupportChatData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatType")

  /**
   * How a ChatType is spelled in JSON is decided entirely by this delegate.
   */
  private val chatTypeAdapter: JsonAdapter<ChatType> = moshi.adapter(ChatType::class.java, emptySet(), "chatType")

  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("AnalyticsSupportChatData")
      append(')') }

  override fun fromJson(reader: JsonReader): AnalyticsSupportChatData {
    reader.beginObject()
    var chatType: ChatType? = null
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                chatType = chatTypeAdapter.fromJson(reader)
                // Rejects {"chatType":null} here; an absent key is caught separately after
                // endObject.
                if (chatType == null) {
                    throw Util.unexpectedNull("chatType", "chatType", reader)
                }
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // For example, {"foo":1} reaches this point with chatType still null and throws.
    if (chatType == null) {
        throw Util.missingProperty("chatType", "chatType", reader)
    }
    return AnalyticsSupportChatData(
        chatType = chatType,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnalyticsSupportChatData?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatType")
    chatTypeAdapter.toJson(writer, value_.chatType)
    writer.endObject()
  }
}
