/*
 * Receiver profile that can be read from JSON, passed between Android components as a Parcelable,
 * and copied into the cache entity form.
 */
package com.miroro.voice.service

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.miroro.voice.cache.entity.ReceiverDetailsEntity
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ReceiverDetails(
    val id: String?,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String?,
    var receiverNotificationType: String,
    val emailId: String,
    val receiverType: String?
) : Parcelable {
    /**
     * Copies all seven fields unchanged, including the current value of the mutable
     * receiverNotificationType.
     */
    fun asReceiverDetailsEntity() = ReceiverDetailsEntity(
        id = id,
        firstName = firstName,
        lastName = lastName,
        avatarUrl = avatarUrl,
        receiverNotificationType = receiverNotificationType,
        emailId = emailId,
        receiverType = receiverType
    )
}
