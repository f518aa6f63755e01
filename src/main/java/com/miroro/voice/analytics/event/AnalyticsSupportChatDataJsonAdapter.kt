package com.miroro.voice.analytics.event

import com.squareup.moshi.C
import com.squareup.moshi.G
import com.squareup.moshi.internal.c
import com.squareup.moshi.r
import com.squareup.moshi.u
import com.miroro.voice.view.chat.ChatType

public 
class AnalyticsSupportChatDataJsonAdapter(moshi: G) :
    r<AnalyticsSupportChatData>() {
  private val options: u.a_2 = u.a_2.a("chatType")

  private val chatTypeAdapter: r<ChatType> = moshi.b(ChatType::class.java, emptySet(), "chatType")

  /**
   * Capacity 46 is exact: 21 for the prefix, 24 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("AnalyticsSupportChatData")
      append(')') }

  override fun fromJson(reader: u): AnalyticsSupportChatData {
    reader.b()
    var chatType: ChatType? = null
    while (reader.n()) {
        when (reader.N(options)) {
            0 -> {
                chatType = chatTypeAdapter.fromJson(reader)
                // A null chatType fails at once, and an absent one fails after the loop.
                if (chatType == null) {
                    throw c.m("chatType", "chatType", reader)
                }
            }
            -1 -> {
                reader.X()
                reader.d0()
            }
        }
    }
    reader.h()
    if (chatType == null) {
        throw c.g("chatType", "chatType", reader)
    }
    return AnalyticsSupportChatData(
        chatType = chatType,
    )
  }

  override fun toJson(writer: C, value_: AnalyticsSupportChatData?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.t("chatType")
    chatTypeAdapter.toJson(writer, value_.chatType)
    writer.i()
  }
}
