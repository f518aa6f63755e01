package com.miroro.voice.api

/**
 * Data class defines different configurations for launching sparky assistant
 */
data class SparkyAssistantConfiguration(
    var converseConfiguration: ConverseConfiguration?,
    var sparkyAssistantContext: SparkyAssistantContext?,
    var launchQuery: String?,
    var shoppingAssistantConversation: ShoppingAssistantConversation
)
