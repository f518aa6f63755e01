/*
 * Carries the session and page context for an assistant request. client, loginStatus and
 * isAssociate fall back to defaults, sessionId has none and must be non-null, and the var
 * properties can be changed after construction.
 */
package com.miroro.voice.model.sparkyassistant

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SparkyAssistantContextRequest(
    val client: String = "Android",
    val itemId: String?,
    val searchTerm: String?,
    val categoryPath: String?,
    val filters: String?,
    val loginStatus: String = "NON_LOGGED_IN",
    var greetingMessageGeneration: Boolean? = null,
    var sessionId: String,
    var isAssociate: Boolean = true,
    var walmartPlusStatus: String?
)
