/*
 * Forwards vehicle calls to OrchestratorApiService with their arguments unchanged. The two reads,
 * the vehicle list and the categories, pass through the captcha extension with pxManager, while
 * the write calls return the service's streams directly.
 */
package com.miroro.sparkdriver.features.vehicleInfo

import com.miroro.sparkdriver.data.model.vehicleInfo.VehicleAddRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager

import io.reactivex.Completable

class VehicleInformationRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {
    /**
     * lite defaults to false when omitted and is forwarded as given.
     */
    fun getVehicles(driverUUID: String, lite: Boolean = false) =
        orchestratorApiService.getVehicles(driverUUID, lite).captcha(pxManager)

    fun deleteVehicle(vehicleId: String, driverUUID: String): Completable =
        orchestratorApiService.deleteVehicle(vehicleId, driverUUID)

    fun addNewVehicle(vehicleAddRequest: VehicleAddRequest): Completable =
        orchestratorApiService.addNewVehicle(vehicleAddRequest)

    /**
     * params is forwarded as given; the interactor fills it with driverId and driverUUID.
     */
    fun setPrimaryVehicle(vehicleId: String, params: Map<String, String>) =
        orchestratorApiService.setPrimaryVehicle(vehicleId, params)

    fun getVehicleCategories(driverUUID: String) =
        orchestratorApiService.getVehicleCategories(driverUUID).captcha(pxManager)
}
