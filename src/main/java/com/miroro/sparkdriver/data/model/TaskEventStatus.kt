package com.miroro.sparkdriver.data.model

/**
 * The body of a task status post: which task reached which event when and where, and for a
 * rejected, returned or postponed task the reason code and comments.
 */
class TaskEventStatus(
    id: String,
    statusType: TaskEventStatusType,
    headerDate: Long,
    var reasonCode: String? = null,
    var comments: String? = null,
    lat: Double? = null,
    lng: Double? = null,
    val associateReceivingReturn: String? = null
) {
    val taskId: String = id
    val eventStatus: TaskEventStatusType = statusType
    val eventTime: Long = headerDate
    val latitude: Double? = lat
    val longitude: Double? = lng

    override fun toString(): String =
        "TaskEventStatus(taskId=$taskId, eventStatus=$eventStatus, eventTime=$eventTime, reasonCode=$reasonCode)"
}
