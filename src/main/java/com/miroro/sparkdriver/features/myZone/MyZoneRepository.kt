package com.miroro.sparkdriver.features.myZone

import com.miroro.sparkdriver.data.model.myzone.DeliveryStore
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single

/**
 * The stores with offers in the driver's market, from the capacity heat map.
 */
class MyZoneRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {
    fun getStoresWithOffersForZoneFromLMA(driverUUID: String, market: String): Single<DeliveryStore> =
        orchestratorApiService.getStoresWithOffersForZoneFromLMA(driverUUID, market).captcha(pxManager)
}
