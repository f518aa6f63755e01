/*
 * Emits a single Output for one create-session call, which sends the inquiry id and the device id.
 * Success pairs the session token from the response's meta with the inquiry id. A non-2xx response
 * or an empty body becomes the response's error info, and an IOException becomes a network error.
 * Other exceptions leave the flow without an emission.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeController
import com.jalrador.sdk2.inquiry.internal.network.CreateInquirySessionRequest
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.toErrorInfo
import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStorage
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.util.UUID

/**
 * Opens a session for the inquiry, sent with this device's id (made and kept on first use).
 */
internal class CreateInquirySessionWorker(
    private val inquiryId: String,
    private val service: InquiryService,
    private val deviceInfoCollector: DeviceIdStorage,
    private val fallbackModeManager: FallbackModeController,
) : Worker<CreateInquirySessionWorker.Output> {

    sealed class Output {
        class Success(val session: InquirySessionInfo) : Output()
        class Error(val error: InternalErrorInfo) : Output()
    }

    override fun run(): Flow<Output> = flow {
        // The new id is stored before the request, so it is kept even when the call then fails,
        // and the next attempt sends the same id.
        val deviceId = deviceInfoCollector.getDeviceId()
            ?: UUID.randomUUID().toString().also { deviceInfoCollector.setDeviceId(it) }
        val output = try {
            val response = service.createInquirySession(
                CreateInquirySessionRequest(CreateInquirySessionRequest.Data(CreateInquirySessionRequest.Attributes(inquiryId))),
                deviceId,
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Output.Success(InquirySessionInfo(body.meta.sessionToken, inquiryId))
            } else {
                Output.Error(response.toErrorInfo())
            }
        } catch (e: IOException) {
            Output.Error(InternalErrorInfo.NetworkErrorInfo(0, message = e.message))
        }
        emit(output)
    }

    /**
     * While one call is in flight, a re-render for the same inquiry id keeps the running worker,
     * so one inquiry doesn't open two sessions.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is CreateInquirySessionWorker && otherWorker.inquiryId == inquiryId

    class Factory(
        val service: InquiryService,
        val deviceInfoCollector: DeviceIdStorage,
        val fallbackModeManager: FallbackModeController,
    )
}
