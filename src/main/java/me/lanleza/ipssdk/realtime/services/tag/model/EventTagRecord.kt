/*
 * Pairs an event tag with a mutable space and sending status, starting as NEW with zero retries.
 */
package me.lanleza.ipssdk.realtime.services.tag.model

import androidx.annotation.Keep

@Keep
data class EventTagRecord(
    val tag: EventTag,
    var spaceId: String? = null,
    var status: TagSendingStatus = TagSendingStatus.NEW,
    val retries: Int = 0,
)
