package com.miroro.voice.model

import com.miroro.voice.cache.entity.BotPillsEntity

/**
 * The rich reply of the bot: its messages and the pills offered after them.
 */
data class BotResponse(
    val messages: List<BotMessage>? = null,
    val pills: List<BotPillMessage>? = null
)

/**
 * One bot message; type names a [BotMessageSubType].
 */
data class BotMessage(
    val message: String? = null,
    val type: String,
    val additionalData: AdditionalDataItem? = null
)

/**
 * One pill of a bot reply.
 */
data class BotPillMessage(
    val displayText: String,
    val value: String,
    val actionType: BotPillsActionType
) {
    fun asBotPillEntity() = BotPillsEntity(displayText = displayText, value = value, actionType = actionType)
}

/**
 * The button of a bot call card: its label and the number it calls.
 */
data class AdditionalDataItem(
    val buttonText: String = "",
    val buttonValue: String = ""
)

/**
 * A pill shown under a bot message.
 */
data class BotPillsItem(
    val displayText: String,
    val value: String,
    val actionType: BotPillsActionType
)
