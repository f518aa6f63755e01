package com.miroro.sparkdriver.data.model.vehicleInfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One of the driver's vehicles, or a vehicle category to choose from; isPrimary is changed in
 * place when the driver picks another primary vehicle.
 */
@Parcelize
data class Vehicle(
    val vehicleId: String = "",
    var isPrimary: Boolean = false,
    val category: String,
    val name: String? = null,
    val url: String? = null
) : Parcelable
