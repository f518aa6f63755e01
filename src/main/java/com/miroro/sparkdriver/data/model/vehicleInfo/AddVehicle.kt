package com.miroro.sparkdriver.data.model.vehicleInfo

/**
 * The vehicle being added: its category and whether it becomes the primary vehicle.
 */
data class AddVehicle(
    val category: String,
    val isPrimary: Boolean
)
