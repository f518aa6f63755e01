package com.miroro.voice.api

import android.os.Parcelable
import com.miroro.voice.model.sparkyassistant.SparkyMessageItem
import kotlinx.parcelize.Parcelize

/**
 * Defines shopping assistant support data object
 */
@Parcelize
data class ShoppingAssistantConversation(
    val lastActiveTimestamp: Long,
    var conversationId: String,
    val sessionConversations: List<SparkyMessageItem> = listOf()
) : Parcelable
