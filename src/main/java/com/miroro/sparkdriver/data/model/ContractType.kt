/*
 * Gson maps JSON strings to contract types and accepts several spellings for each value.
 */
package com.miroro.sparkdriver.data.model

import com.google.gson.annotations.SerializedName

enum class ContractType {
    /**
     * With no annotation, Gson matches this only by its exact name.
     */
    UNKNOWN,
    @SerializedName(value = "freelancer", alternate = ["Freelancer", "FREELANCER"])
    FREELANCER,
    @SerializedName(
        value = "contractedFleet",
        alternate = ["ContractedFleet", "CONTRACTEDFLEET", "contracted_fleet", "CONTRACTED_FLEET"]
    )
    CONTRACTED_FLEET
}
