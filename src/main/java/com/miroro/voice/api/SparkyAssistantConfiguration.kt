package com.miroro.voice.api

/**
 * Data class defines different configurations for launching sparky assistant
 */
data class SparkyAssistantConfiguration(
    @Transient var converseConfiguration: ConverseConfiguration? = null,
    var sparkyAssistantContext: SparkyAssistantContext?,
    var launchQuery: String?,
    var shoppingAssistantConversation: ShoppingAssistantConversation
)
