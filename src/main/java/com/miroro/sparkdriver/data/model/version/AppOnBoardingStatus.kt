package com.miroro.sparkdriver.data.model.version

import com.google.gson.annotations.SerializedName

/**
 * Enum class to represent values of App OnBoarding Status
 */
enum class AppOnBoardingStatus(val lowercaseName: String) {
    NONE(""),
    /**
     * Gson reads "Completed" or "COMPLETED" and always writes "Completed".
     */
    @SerializedName(value = "Completed", alternate = ["COMPLETED"])
    COMPLETED("Completed")
}
