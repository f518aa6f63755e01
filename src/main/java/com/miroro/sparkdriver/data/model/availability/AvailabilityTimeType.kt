/*
 * Names the slot kinds; Gson writes each value spelling and reads either it or the alternate, so
 * "CUSTOM_SLOT" and "CUSTOM" both give CUSTOM.
 */
package com.miroro.sparkdriver.data.model.availability

import com.google.gson.annotations.SerializedName

enum class AvailabilityTimeType {
    @SerializedName(value = "Morning", alternate = ["MORNING"])
    MORNING,

    @SerializedName(value = "Afternoon", alternate = ["AFTERNOON"])
    AFTERNOON,

    @SerializedName(value = "Evening", alternate = ["EVENING"])
    EVENING,

    @SerializedName(value = "CUSTOM", alternate = ["CUSTOM_SLOT"])
    CUSTOM
}
