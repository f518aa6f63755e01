/*
 * Forwards busy-hours calls to the orchestrator API. The order-volume request is wrapped with the
 * captcha extension using pxManager, and the driver busy-hours request is returned as is.
 */
package com.miroro.sparkdriver.features.availability.busyHour

import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursRequest
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursResponse
import com.miroro.sparkdriver.data.model.availability.busyHour.DriverBusyHoursResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager

import com.miroro.sparkdriver.extensions.Single

class BusyHoursRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {

    fun getBusyHoursOrderVolume(request: BusyHoursRequest): Single<BusyHoursResponse> {
        return orchestratorApiService.getBusyHoursOrderVolume(request).captcha(pxManager)
    }

    fun getDriverBusyHours(singleDay: Boolean = false): Single<DriverBusyHoursResponse> {
        // Unlike the order-volume call, this one gets no captcha wrapping.
        return orchestratorApiService.getDriverBusyHours(singleDay = singleDay)
    }
}
