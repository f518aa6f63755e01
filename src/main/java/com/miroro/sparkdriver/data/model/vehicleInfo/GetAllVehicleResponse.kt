package com.miroro.sparkdriver.data.model.vehicleInfo

/**
 * The driver's vehicles.
 */
data class GetAllVehicleResponse(
    val vehicles: MutableList<Vehicle> = mutableListOf(),
    val hasVehicle: Boolean = false,
    val driverUUID: String? = null
)
