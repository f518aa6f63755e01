/*
 * Fetches three lists of return reason codes from the API. Each method first resolves the current
 * driver, then makes its request and unwraps the response's returnReasonCodes. The driver value is
 * never passed to the request, so it acts only as a gate.
 */
package com.miroro.sparkdriver.data.reasons.remote

import com.miroro.sparkdriver.data.model.reason.ReasonsResponse
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.ApiService
import io.reactivex.Single

class RemoteReasonCodesData (
    private val apiService: ApiService,
    private val driverInteractor: DriverInteractor
) {

    fun getReasonCodesForFailedValidation(): Single<List<ReturnReason>> {
        // If getDriver fails, flatMap passes its error downstream and the API call is never made.
        return driverInteractor.getDriver().flatMap{
            val result = apiService.getReasonCodesForFailedValidation()
            result
        }.map (ReasonsResponse::returnReasonCodes)
    }

    fun getReasonCodesForPostpone(): Single<List<ReturnReason>> {
        return driverInteractor.getDriver().flatMap{
            apiService.getReasonCodesForPostpone()
        }.map (ReasonsResponse::returnReasonCodes)
    }

    fun getReasonCodesForReschedule(): Single<List<ReturnReason>> {
        return driverInteractor.getDriver().flatMap{
            val result = apiService.getReasonCodesForReschedule()
            result
        }.map (ReasonsResponse::returnReasonCodes)
    }
}
