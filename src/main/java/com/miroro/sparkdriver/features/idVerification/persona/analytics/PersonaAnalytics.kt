/*
 * Turns identity verification milestones into tracked analytics events. These cover the start and
 * end of the inquiry flow, the status report (requested, success, error), and the get and update
 * status calls. Each public method builds an event with Analytics.buildEvent, or with
 * buildErrorEvent for failures, adds its fields and tracks it at once. The provider environment is
 * read a single time, at construction, and is shared by the start and end events. Two private
 * helpers build the map that the get and update events attach under the key "data".
 */
package com.miroro.sparkdriver.features.idVerification.persona.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationDmsResponse
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationType
import com.miroro.sparkdriver.data.model.idVerification.IdvStatusUpdateRequest
import com.miroro.sparkdriver.data.model.idVerification.IdvStatusUpdateResponse
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaEnvironmentManager
import java.util.Locale

class PersonaAnalytics(
    private val analytics: Analytics,
    environmentManager: PersonaEnvironmentManager
) {

    /**
     * Computed once, so a later change in the manager's environment does not reach events from
     * this instance. The enum name is lowercased with the default locale.
     */
    private val providerEnvironment: String = environmentManager.environment.name.lowercase(Locale.getDefault())

    /**
     * A null idVerificationType, tripId or stopId becomes "N/A", while a null driverUUID stays
     * null. When a response is given, its status is added, and its driverUUID and type replace the
     * values taken from the arguments.
     */
    private fun setupGetIdVerificationStatusMap(
        driverUUID: String?,
        idVerificationType: IdVerificationType?,
        tripId: String?,
        stopId: String?,
        response: IdVerificationDmsResponse? = null
    ) = mutableMapOf<String, Any?>(
        Pair("driverUUID", driverUUID),
        Pair("idVerificationType", idVerificationType?.name ?: "N/A"),
        Pair("tripId", tripId ?: "N/A"),
        Pair("stopId", stopId ?: "N/A")
    ).apply {
        // put overwrites the existing keys, so the response's values win over the caller's.
        response?.let {
            put("idvStatus", it.status.name)
            put("driverUUID", it.driverUUID)
            put("idVerificationType", it.type.name)
        }
    }

    /**
     * Request values go in unchanged, with no "N/A" fallback. A response adds idvStatus and
     * expiryTS from its nested idv.
     */
    private fun setupUpdateIdVerificationStatusMap(
        request: IdvStatusUpdateRequest,
        response: IdvStatusUpdateResponse? = null
    ) = mutableMapOf<String, Any?>(
        Pair("tripId", request.tripId),
        Pair("stopType", request.stopType.name),
        Pair("stopId", request.stopId),
        Pair("idVerificationType", request.type.name)
    ).apply {
        response?.let {
            put("idvStatus", it.idv.status.name)
            put("expiryTS", it.idv.expiryTS)
        }
    }

    fun startPersonaSdk(idVerificationType: String) {
        analytics.track(
            analytics.buildEvent("idVerification", "startIdVerification").apply {
                putString("dataType", LAUNCH_ID_VERIFICATION)
                putString("idVerificationProvider", PROVIDER)
                putString("idVerificationProviderEnvironment", providerEnvironment)
                putString("idVerificationType", idVerificationType)
            }
        )
    }

    /**
     * The three optional fields are added only when non-null, so the key set differs by callback.
     * For example, an error event carries debugMessage but no inquiryId.
     */
    fun endPersonaSdk(
        idVerificationType: String,
        personaCallback: String,
        idVerificationTimeSpentInMs: Long,
        inquiryId: String? = null,
        inquiryStatus: String? = null,
        debugMessage: String? = null
    ) {
        analytics.track(
            analytics.buildEvent("idVerification", "endIdVerification").apply {
                putString("dataType", LAUNCH_ID_VERIFICATION)
                putString("idVerificationProvider", PROVIDER)
                putString("idVerificationProviderEnvironment", providerEnvironment)
                putString("idVerificationType", idVerificationType)
                putString("personaCallback", personaCallback)
                putLong("idVerificationTimeSpentInMs", idVerificationTimeSpentInMs)

                inquiryId?.let { putString("inquiryId", it) }
                inquiryStatus?.let { putString("inquiryStatus", it) }
                debugMessage?.let { putString("debugMessage", it) }
            }
        )
    }

    /**
     * The three status-report events share REPORT_ID_VERIFICATION as dataType and differ only in
     * action, or in the error builder used.
     */
    fun sendIdVerificationStatusSuccess(idVerificationType: String, inquiryId: String) {
        analytics.track(
            analytics.buildEvent("idVerification", "success").apply {
                putString("dataType", REPORT_ID_VERIFICATION)
                putString("idVerificationType", idVerificationType)
                putString("inquiryId", inquiryId)
            }
        )
    }

    fun sendIdVerificationStatusRequested(idVerificationType: String, inquiryId: String) {
        analytics.track(
            analytics.buildEvent("idVerification", "requested").apply {
                putString("dataType", REPORT_ID_VERIFICATION)
                putString("idVerificationType", idVerificationType)
                putString("inquiryId", inquiryId)
            }
        )
    }

    fun sendIdVerificationStatusError(idVerificationType: String, inquiryId: String, exception: Throwable) {
        analytics.track(
            analytics.buildErrorEvent(exception, "idVerification").apply {
                putString("dataType", REPORT_ID_VERIFICATION)
                putString("idVerificationType", idVerificationType)
                putString("inquiryId", inquiryId)
            }
        )
    }

    /**
     * The request and error variants pass no response, so their maps never contain idvStatus.
     */
    fun getIdVerificationStatusRequest(
        driverUUID: String?,
        idVerificationType: IdVerificationType?,
        tripId: String?,
        stopId: String?
    ) {
        analytics.track(
            analytics.buildEvent("getIdVerification", "requested").apply {
                // The map is attached as a single value under the key "data".
                putValue(setupGetIdVerificationStatusMap(driverUUID, idVerificationType, tripId, stopId), "data")
            }
        )
    }

    fun getIdVerificationStatusResult(
        driverUUID: String?,
        idVerificationType: IdVerificationType?,
        tripId: String?,
        stopId: String?,
        response: IdVerificationDmsResponse?
    ) {
        analytics.track(
            analytics.buildEvent("getIdVerification", "result").apply {
                putValue(setupGetIdVerificationStatusMap(driverUUID, idVerificationType, tripId, stopId, response), "data")
            }
        )
    }

    fun getIdVerificationStatusError(
        driverUUID: String?,
        idVerificationType: IdVerificationType?,
        tripId: String?,
        stopId: String?,
        exception: Throwable
    ) {
        analytics.track(
            analytics.buildErrorEvent(exception, "getIdVerification").apply {
                putValue(setupGetIdVerificationStatusMap(driverUUID, idVerificationType, tripId, stopId), "data")
            }
        )
    }

    fun updateIdVerificationStatusRequest(request: IdvStatusUpdateRequest) {
        analytics.track(
            analytics.buildEvent("updateIdVerification", "requested").apply {
                putValue(setupUpdateIdVerificationStatusMap(request), "data")
            }
        )
    }

    /**
     * A null response produces the same map as the request event.
     */
    fun updateIdVerificationStatusResult(request: IdvStatusUpdateRequest, response: IdvStatusUpdateResponse?) {
        analytics.track(
            analytics.buildEvent("updateIdVerification", "result").apply {
                putValue(setupUpdateIdVerificationStatusMap(request, response), "data")
            }
        )
    }

    fun updateIdVerificationStatusError(request: IdvStatusUpdateRequest, exception: Throwable) {
        analytics.track(
            analytics.buildErrorEvent(exception, "updateIdVerification").apply {
                putValue(setupUpdateIdVerificationStatusMap(request), "data")
            }
        )
    }
}
