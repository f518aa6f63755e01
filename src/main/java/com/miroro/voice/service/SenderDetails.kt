/*
 * Carries the sender given by the host app across screens as a Parcelable and converts it to the
 * cache's entity. The conversion copies all eight fields one to one by name, so a field added to
 * either class must also be added in asSenderDetailsEntity.
 */
package com.miroro.voice.service

import android.os.Parcelable
import com.miroro.voice.cache.entity.SenderDetailsEntity
import kotlinx.parcelize.Parcelize

/**
 * The sender of chat messages, as the host app gives it; stored as [SenderDetailsEntity].
 */
@Parcelize
data class SenderDetails(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String?,
    val queueId: Long?,
    val emailId: String,
    val senderType: String?,
    val chatTopicSerialNumber: String?
) : Parcelable {
    /**
     * internal: only code in this module can make the cache entity, though the class itself is
     * public.
     */
    internal fun asSenderDetailsEntity() = SenderDetailsEntity(
        id = id,
        firstName = firstName,
        lastName = lastName,
        avatarUrl = avatarUrl,
        queueId = queueId,
        emailId = emailId,
        senderType = senderType,
        chatTopicSerialNumber = chatTopicSerialNumber
    )
}
