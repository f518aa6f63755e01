/*
 * Holds a single zone string and, unlike the other models here, is not parcelable.
 */
package com.miroro.sparkdriver.data.model.availability.busyHour

data class BusyHoursRequest(
    val zone: String
)
