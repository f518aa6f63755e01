/*
 * Makes one create-inquiry call from the template request and emits a single Output before the
 * flow completes. Success carries the id read from the response body. A non-2xx response or a
 * missing body becomes the response's own error info. An IOException becomes a network error, and
 * any other exception propagates out of the flow.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.network.CreateInquiryFromTemplateRequest
import com.jalrador.sdk2.inquiry.internal.network.CreateInquiryRequest
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.toErrorInfo
import com.squareup.moshi.Moshi
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException

/** Creates an inquiry from its template on the server; the new inquiry's id is handed on. */
internal class CreateInquiryFromTemplateWorker(
    private val request: CreateInquiryFromTemplateRequest,
    private val service: InquiryService,
    private val moshi: Moshi,
) : Worker<CreateInquiryFromTemplateWorker.Output> {

    sealed class Output {
        class Success(val inquiryId: String) : Output()
        class Error(val error: InternalErrorInfo) : Output()
    }

    override fun run(): Flow<Output> = flow {
        val output = try {
            val response = service.createInquiry(CreateInquiryRequest(CreateInquiryRequest.Data(request)))
            val body = response.body()
            if (response.isSuccessful && body != null) Output.Success(body.data.id) else Output.Error(response.toErrorInfo())
        } catch (e: IOException) {
            // No HTTP response arrived, so only the exception's message, which may be null,
            // describes the failure.
            Output.Error(InternalErrorInfo.NetworkErrorInfo(0, message = e.message))
        }
        emit(output)
    }

    /**
     * A re-render that offers a worker with an equal request keeps the running one instead of
     * starting another, so re-renders don't create a second inquiry.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is CreateInquiryFromTemplateWorker && otherWorker.request == request

    /**
     * Holds the service and Moshi for building workers; it carries no request itself.
     */
    class Factory(val inquiryTemplateDescriptor: InquiryService, val moshi: Moshi)
}
