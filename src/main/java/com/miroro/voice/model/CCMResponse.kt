package com.miroro.voice.model

/**
 * The remote configuration of the chat: one entry per key.
 */
data class CCMResponse(
    val properties: Map<String, CCMData>? = null
)

/**
 * One remote configuration entry: a limit, a switch or a text, and the OS and SDK versions from
 * which it applies.
 */
data class CCMData(
    val limit: Double? = null,
    val value: Boolean? = null,
    val dataString: String? = null,
    val minOSVersion: String = "0",
    val minSDKVersion: String = "0"
)
