/*
 * Pairs a message type with its query; both may be null.
 */
package com.miroro.voice.cache.entity

data class MessageEntity(
    val type: String?,
    val query: String?
)
