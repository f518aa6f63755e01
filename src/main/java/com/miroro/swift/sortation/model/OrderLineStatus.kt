/*
 * Order line states, with the names Gson uses for them.
 */
package com.miroro.swift.sortation.model

import com.google.gson.annotations.SerializedName

enum class OrderLineStatus {

    /**
     * Gson reads both "CLOSED" and "STAGED" as CLOSED, but always writes "CLOSED".
     */
    @SerializedName(value = "CLOSED", alternate = ["STAGED"])
    CLOSED,

    @SerializedName(value = "LOADED")
    LOADED,

    @SerializedName(value = "DELIVERED")
    DELIVERED,

    @SerializedName(value = "FAILED")
    FAILED
}
