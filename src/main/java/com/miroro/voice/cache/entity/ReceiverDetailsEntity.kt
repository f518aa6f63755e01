/*
 * Describes a receiver; only its id, avatar URL and receiver type may be null.
 */
package com.miroro.voice.cache.entity

data class ReceiverDetailsEntity(
    val id: String?,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String?,
    val receiverNotificationType: String,
    val emailId: String,
    val receiverType: String?
)
