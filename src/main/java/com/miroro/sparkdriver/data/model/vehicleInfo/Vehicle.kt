package com.miroro.sparkdriver.data.model.vehicleInfo

/**
 * One of the driver's vehicles, or a vehicle category to choose from; isPrimary is changed in
 * place when the driver picks another primary vehicle.
 */
data class Vehicle(
    val vehicleId: String? = null,
    var isPrimary: Boolean = false,
    val category: String,
    val name: String? = null,
    val url: String? = null
)
