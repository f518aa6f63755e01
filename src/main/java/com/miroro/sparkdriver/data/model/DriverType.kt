/*
 * Driver categories; Gson reads REGULAR from several spellings, including the HomeOffice forms,
 * reads SORTATION from three casings, and matches the rest by exact name.
 */
package com.miroro.sparkdriver.data.model

import com.google.gson.annotations.SerializedName

enum class DriverType {
    UNKNOWN,
    @SerializedName(value = "regular", alternate = ["Regular", "REGULAR", "HOMEOFFICE", "HomeOffice"]) REGULAR,
    @SerializedName(value = "sortation", alternate = ["Sortation", "SORTATION"]) SORTATION,
    PICKER,
    DEDICATED_DELIVERY,
    CONTRACTOR
}
