/*
 * Describes a sender; its avatar, queue id, sender type and chat topic serial number are nullable.
 */
package com.miroro.voice.cache.entity

data class SenderDetailsEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String?,
    val queueId: Long?,
    val emailId: String,
    val senderType: String?,
    val chatTopicSerialNumber: String?
)
