package com.miroro.sparkdriver.data.model.featureflag

import java.io.Serializable

/**
 * The daily hours in which support chat is offered.
 */
data class SupportChatConfig(
    val startTimeHour: Long = 0L,
    val startTimeMinutes: Long = 0L,
    val endTimeHour: Long = 0L,
    val endTimeMinutes: Long = 0L
) : Serializable
