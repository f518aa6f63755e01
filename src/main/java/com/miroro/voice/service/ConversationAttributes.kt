/*
 * Pairs a receiver id with an identifier for JSON mapping; isValid requires both to be non-blank.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConversationAttributes(
    public val receiverId: String,
    public val identifier: String
) {
    internal fun isValid(): Boolean = receiverId.isNotBlank() && identifier.isNotBlank()
}
