package com.miroro.sparkdriver.data.model.vehicleInfo

/**
 * The vehicle categories a driver may add.
 */
data class VehicleCategoryResponse(
    val vehicleCategories: ArrayList<Vehicle> = arrayListOf()
)
