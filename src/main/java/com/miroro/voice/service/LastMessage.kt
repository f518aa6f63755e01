/*
 * Holds a message text and its sender id; both are required, non-null strings.
 */
package com.miroro.voice.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastMessage(
    val message: String,
    val senderId: String
)
