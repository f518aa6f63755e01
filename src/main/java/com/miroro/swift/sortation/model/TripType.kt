/*
 * Names the four trip types; Gson reads and writes each one under its own constant name.
 */
package com.miroro.swift.sortation.model

import com.google.gson.annotations.SerializedName

enum class TripType {
    @SerializedName("SC_DDU")
    SC_DDU,

    @SerializedName("SC_XD")
    SC_XD,

    @SerializedName("XD_DDU")
    XD_DDU,

    @SerializedName("DDU_SC")
    DDU_SC
}
