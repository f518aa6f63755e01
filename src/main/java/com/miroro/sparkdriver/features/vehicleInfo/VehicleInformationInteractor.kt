/*
 * Runs vehicle operations for the current driver. Each one reads the driver from DriverInteractor,
 * passes its identifiers to VehicleInformationRepository, and logs request, error and result
 * events to the analytics manager. Adding or deleting a vehicle also reloads the driver state, so
 * those streams complete only after that reload finishes.
 */
package com.miroro.sparkdriver.features.vehicleInfo

import com.miroro.sparkdriver.analytics.VehicleInfoAnalyticsManager
import com.miroro.sparkdriver.data.model.vehicleInfo.AddVehicle
import com.miroro.sparkdriver.data.model.vehicleInfo.Vehicle
import com.miroro.sparkdriver.data.model.vehicleInfo.VehicleAddRequest
import com.miroro.sparkdriver.features.driver.DriverInteractor

class VehicleInformationInteractor(
    private val vehicleInformationRepository: VehicleInformationRepository,
    private val driverInteractor: DriverInteractor,
    private val analytics: VehicleInfoAnalyticsManager
) {

    /**
     * The request event is logged on subscription, and liteResponse is forwarded unchanged to the
     * repository.
     */
    fun getVehicles(liteResponse: Boolean = false) =
        driverInteractor.driver
            .flatMap { vehicleInformationRepository.getVehicles(it.driverUUID, liteResponse) }
            .doOnSubscribe { analytics.logGetVehicleRequest() }
            .doOnError { analytics.logGetVehicleError(it) }
            .doOnSuccess { analytics.logGetVehicleResult(it) }

    /**
     * The logging hooks come after ignoreElement. A failure in the driver lookup, the delete or
     * the reload is therefore logged as a delete error, and success is logged only after the
     * reload.
     */
    fun deleteVehicle(vehicleId: String) =
        driverInteractor.driver
            .flatMapCompletable { vehicleInformationRepository.deleteVehicle(vehicleId, it.driverUUID) }
            // Refresh the driver state once the vehicle list has changed
            .andThen(driverInteractor.getDriverState(true))
            .ignoreElement()
            .doOnSubscribe { analytics.logDeleteVehicleRequest(vehicleId) }
            .doOnError { analytics.logDeleteVehicleError(it, vehicleId) }
            .doOnComplete { analytics.logDeleteVehicleResult(vehicleId) }

    /**
     * Only the vehicle's category is sent, along with the driver's user id and UUID; for example,
     * setPrimaryVehicle = true gives AddVehicle(vehicle.category, true).
     */
    fun addNewVehicle(vehicle: Vehicle, setPrimaryVehicle: Boolean) =
        driverInteractor.driver
            .map { driver ->
                VehicleAddRequest(
                    driver.driverUserId,
                    driver.driverUUID,
                    AddVehicle(vehicle.category, setPrimaryVehicle)
                )
            }
            .flatMapCompletable { vehicleInformationRepository.addNewVehicle(it) }
            // Refresh the driver state once the vehicle list has changed
            .andThen(driverInteractor.getDriverState(true))
            .ignoreElement()
            .doOnSubscribe { analytics.logAddVehicleRequest(vehicle, setPrimaryVehicle) }
            .doOnComplete { analytics.logAddVehicleResult(vehicle, setPrimaryVehicle) }
            .doOnError { analytics.logAddVehicleError(it, vehicle, setPrimaryVehicle) }


    /**
     * The driver's ids go in a string map keyed driverId (from driverUserId) and driverUUID;
     * unlike add and delete, no driver-state reload follows.
     */
    fun setPrimaryVehicle(vehicleId: String) =
        driverInteractor.driver
            .flatMapCompletable {
                val map = mutableMapOf<String, String>()
                with(map) {
                    put("driverId", it.driverUserId)
                    put("driverUUID", it.driverUUID)
                }
                vehicleInformationRepository.setPrimaryVehicle(vehicleId, map)
            }
            .doOnSubscribe { analytics.logSetPrimaryVehicleRequest(vehicleId) }
            .doOnError { analytics.logSetPrimaryVehicleError(it, vehicleId) }
            .doOnComplete { analytics.logSetPrimaryVehicleResult(vehicleId) }

    /**
     * This follows the same driver lookup and logging pattern as getVehicles, using the driver's
     * UUID.
     */
    fun getVehicleCategories() =
        driverInteractor.driver
            .flatMap { vehicleInformationRepository.getVehicleCategories(it.driverUUID) }
            .doOnSubscribe { analytics.logVehicleCategoryRequest() }
            .doOnError { analytics.logVehicleCategoryError(it) }
            .doOnSuccess { analytics.logVehicleCategoryResult(it) }
}
