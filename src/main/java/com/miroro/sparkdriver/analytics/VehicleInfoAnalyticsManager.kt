/*
 * Logs the request, result and error stages of vehicle operations: listing vehicles and
 * categories, adding, deleting and switching the primary vehicle. Each stage builds an event with
 * the operation name first and "requested" or "result" second, or an error event with a fixed
 * message. The event goes straight to analytics.track. Vehicle objects are flattened into maps by
 * setupVehicleMap before they are attached.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.vehicleInfo.GetAllVehicleResponse
import com.miroro.sparkdriver.data.model.vehicleInfo.Vehicle
import com.miroro.sparkdriver.data.model.vehicleInfo.VehicleCategoryResponse

class VehicleInfoAnalyticsManager(private val analytics: Analytics) {
    fun logGetVehicleRequest() {
        analytics.track(analytics.buildEvent("vehicles", "requested"))
    }

    /**
     * Each vehicle becomes a map from setupVehicleMap, so an empty vehicles list is sent as an
     * empty list rather than left out. hasVehicle and driverUUID are added from the response as
     * they are.
     */
    fun logGetVehicleResult(getAllVehicleResponse: GetAllVehicleResponse) {
        analytics.track(analytics.buildEvent("vehicles", "result").apply {
            putValue(getAllVehicleResponse.vehicles.map { setupVehicleMap(it) }, "vehicles")
            putBoolean("hasVehicle", getAllVehicleResponse.hasVehicle)
            putString("driverUUID", getAllVehicleResponse.driverUUID)
        })
    }

    fun logGetVehicleError(exception: Throwable) {
        analytics.track(
            analytics.buildErrorEvent(
                exception, "vehicles",
                "Error in getting vehicle"
            )
        )
    }

    fun logVehicleCategoryRequest() {
        analytics.track(analytics.buildEvent("vehicleCategories", "requested"))
    }

    /**
     * The categories are mapped with setupVehicleMap, so each one is a Vehicle. The list is stored
     * under "vehicles", the same key the vehicle list result uses.
     */
    fun logVehicleCategoryResult(vehicleCategoryResponse: VehicleCategoryResponse) {
        analytics.track(analytics.buildEvent("vehicleCategories", "result").apply {
            putValue(vehicleCategoryResponse.vehicleCategories.map { setupVehicleMap(it) }, "vehicles")
        })
    }

    fun logVehicleCategoryError(exception: Throwable) {
        analytics.track(
            analytics.buildErrorEvent(
                exception, "vehicleCategories",
                "Error in getting vehicle categories"
            )
        )
    }

    /**
     * The add-vehicle request, result and error events all carry the same vehicle map plus
     * isPrimary. That isPrimary is the caller's flag, which can differ from the isPrimary inside
     * the vehicle map.
     */
    fun logAddVehicleRequest(vehicleRequest: Vehicle, setPrimaryVehicle: Boolean) {
        analytics.track(analytics.buildEvent("addVehicle", "requested").apply {
            putValue(setupVehicleMap(vehicleRequest), "vehicles")
            putBoolean("isPrimary", setPrimaryVehicle)
        })
    }

    fun logAddVehicleResult(vehicleRequest: Vehicle, setPrimaryVehicle: Boolean) {
        analytics.track(analytics.buildEvent("addVehicle", "result").apply {
            putValue(setupVehicleMap(vehicleRequest), "vehicles")
            putBoolean("isPrimary", setPrimaryVehicle)
        })
    }

    fun logAddVehicleError(exception: Throwable, vehicleRequest: Vehicle, setPrimaryVehicle: Boolean) {
        analytics.track(analytics.buildErrorEvent(exception, "addVehicle", "Error in adding vehicle")
            .apply {
                putValue(setupVehicleMap(vehicleRequest), "vehicles")
                putBoolean("isPrimary", setPrimaryVehicle)
            })
    }

    /**
     * Delete and switch-primary events carry only the vehicle id under "id", in all three stages.
     */
    fun logDeleteVehicleRequest(vehicleId: String) {
        analytics.track(analytics.buildEvent("deleteVehicle", "requested").apply {
            putString("id", vehicleId)
        })
    }

    fun logDeleteVehicleResult(vehicleId: String) {
        analytics.track(analytics.buildEvent("deleteVehicle", "result").apply {
            putString("id", vehicleId)
        })
    }

    fun logDeleteVehicleError(exception: Throwable, vehicleId: String) {
        analytics.track(analytics.buildErrorEvent(exception, "deleteVehicle", "Error in deleting vehicle")
            .apply {
                putString("id", vehicleId)
            })
    }

    fun logSetPrimaryVehicleRequest(vehicleId: String) {
        analytics.track(analytics.buildEvent("switchPrimaryVehicle", "requested").apply {
            putString("id", vehicleId)
        })
    }

    fun logSetPrimaryVehicleResult(vehicleId: String) {
        analytics.track(analytics.buildEvent("switchPrimaryVehicle", "result").apply {
            putString("id", vehicleId)
        })
    }

    fun logSetPrimaryVehicleError(exception: Throwable, vehicleId: String) {
        analytics.track(
            analytics.buildErrorEvent(exception, "switchPrimaryVehicle", "Error in setting primary vehicle")
                .apply {
                    putString("id", vehicleId)
                })
    }

    /**
     * The map holds the vehicle's id, primary flag, category, name and url. Any null values stay
     * in the map because it is typed Any?.
     */
    private fun setupVehicleMap(vehicle: Vehicle): Map<String, Any?> =
        mapOf(
            "id" to vehicle.vehicleId,
            "isPrimary" to vehicle.isPrimary,
            "category" to vehicle.category,
            "name" to vehicle.name,
            "url" to vehicle.url
        )
}
