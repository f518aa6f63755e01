package com.miroro.sparkdriver.data.model

/**
 * Model for a menu item returned by the Context Aware Help items API.
 */
data class ContextAwareHelpMenuItem(
    val type: String,
    val title: String,
    val url: String,
)
