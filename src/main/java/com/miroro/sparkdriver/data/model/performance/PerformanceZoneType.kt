/*
 * Zone colour of a metric; each @SerializedName tells Gson which JSON string maps to which
 * constant.
 */
package com.miroro.sparkdriver.data.model.performance

import com.google.gson.annotations.SerializedName

enum class PerformanceZoneType {
    @SerializedName("GREEN")
    GREEN,
    @SerializedName("RED")
    RED,
    @SerializedName("ORANGE")
    ORANGE
}
