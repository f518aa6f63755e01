package com.miroro.sparkdriver.data.model.trip

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * A measured difference the arrival services answer (time to a place, distance to it, a geofence
 * radius): its unit ("S" or "MIN" for times, "METER" for distances) and value.
 */
data class Delta(
    @SerializedName("unitOfMeasure")
    val unit: String? = null,
    @SerializedName("measurementValue")
    val value: Int = 0
) : Serializable {

    val unitOfMeasure: String?
        get() = unit

    val measurementValue: Int
        get() = value

    /**
     * A time delta in minutes: seconds are turned into whole minutes, other units are minutes.
     */
    val measureValueByTime: Int
        get() = if (unit?.uppercase(Locale.ENGLISH) in SECOND_UNITS) value / SECONDS_IN_MINUTE else value

    private companion object {
        val SECOND_UNITS = setOf("S", "SEC", "SECOND", "SECONDS")
        const val SECONDS_IN_MINUTE = 60
    }
}
