/*
 * Groups session, space and sender identifiers; only the nullable senderName can change later.
 */
package me.lanleza.internal.services.eventManager.model

import androidx.annotation.Keep

@Keep
data class EventManagerContext(
    val sessionId: String,
    val url: String,
    val spaceId: String,
    val senderId: String,
    var senderName: String?
)
