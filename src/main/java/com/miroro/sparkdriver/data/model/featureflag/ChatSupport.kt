/*
 * Holds three chatbot booleans: customer, agent and enabled.
 */
package com.miroro.sparkdriver.data.model.featureflag

data class ChatSupport(
    val chatbotCustomer: Boolean,
    val chatbotAgent: Boolean,
    val chatBotEnabled: Boolean,
)
