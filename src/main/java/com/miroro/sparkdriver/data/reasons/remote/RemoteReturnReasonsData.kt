/*
 * Serves return reason lists from the API to the reason data source interface. Partial-reject
 * codes are requested by the driver's contract type name. General reject codes are requested with
 * one group per reject action type, and the returned groups are flattened into one list.
 */
package com.miroro.sparkdriver.data.reasons.remote

import com.miroro.sparkdriver.data.model.DriverMissingExpectedValue
import com.miroro.sparkdriver.data.model.reason.ReasonGroup
import com.miroro.sparkdriver.data.model.reason.ReasonsResponse
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.reasons.IReturnReasonsDataSource
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.ApiService
import io.reactivex.Single

class RemoteReturnReasonsData(
    private val apiService: ApiService,
    private val driverInteractor: DriverInteractor
) : IReturnReasonsDataSource{

    /**
     * Passes the driver's contract type name to reasonSource and unwraps the code list. A missing
     * contract type gives DriverMissingExpectedValue and no request is sent.
     */
    private fun getReturnReasonCodes(reasonSource: (String) -> Single<ReasonsResponse>): Single<List<ReturnReason>> {
        return driverInteractor.getDriver().flatMap {
            it.contractType?.name?.let { contractType ->
                reasonSource(contractType)
                    .map { response -> response.returnReasonCodes }
            } ?: Single.error(DriverMissingExpectedValue())
        }
    }

    override fun getReasonCodes(): Single<List<ReturnReason>> {
        // Any non-null group action or program overwrites each reason's own value. A group without
        // a code list adds nothing, so groups holding 3 codes and no list give 3 reasons.
        return apiService.fetchRejectReasonCodes(getReasonRequestBody())
            .map { it.flatMap { group ->
                group.returnReasonCodes?.onEach { reason ->
                    group.action?.let { reason.action = it }
                    group.program?.let { reason.program = it }
                } ?: emptyList()
            }.toMutableList() }
    }

    override fun getReasonCodesForPartialReject(): Single<List<ReturnReason>> {
        return getReturnReasonCodes(apiService::getReasonCodesForPartialReject)
    }

    /**
     * Builds one group per RejectActionType constant, in declaration order, from that constant's
     * entityType and program.
     */
    private fun getReasonRequestBody(): List<ReasonGroup> {
        val reasonGroups = mutableListOf<ReasonGroup>()
        RejectActionType.values().forEach {
            reasonGroups.add(ReasonGroup(it.entityType, it, it.program))
        }
        return reasonGroups
    }
}
