/*
 * Sends the pickup request through the trip executor API and applies the captcha extension with
 * the PX manager, returning the response string as the Single that the interactor decorates with
 * analytics.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import com.miroro.sparkdriver.data.model.trip.returnChecklistItem.ReturnItemPickupRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Single

/**
 * Class containing operations to update items for
 * Pickup Flow items in [com.miroro.sparkdriver.features.trips.returnitemschecklist]
 */
class ReturnChecklistRepository(
    private val tripExecutorApiService: TripExecutorApiService,
    private val pxManager: PXManager
) {

    fun postPickupItems(returnItemPickupRequest: ReturnItemPickupRequest): Single<String> =
        tripExecutorApiService.postPickupItems(returnItemPickupRequest).captcha(pxManager)
}
