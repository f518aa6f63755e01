package com.miroro.voice.view.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Who the user chats with; stored by name in the conversation table, and handed to the full-screen
 * image as a parcelable extra.
 */
@Parcelize
enum class ChatType : Parcelable {
    SHOPPER,
    CUSTOMER,
    AGENT,
    BOT
}
