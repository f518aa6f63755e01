/*
 * Sends an ID's captured sides as one multipart transition request and emits a single outcome. run
 * builds form parts from the step name, ID class, capture method and each ready frame. It sends
 * them with the session token unless fallback mode is active. A successful HTTP status yields
 * Success; any other status yields Error built from the response.
 */
package com.jalrador.sdk2.inquiry.governmentid.network

import android.content.Context
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.stats.CameraStatsSource
import com.jalrador.sdk2.inquiry.fallbackmode.FallbackModeHandler
import com.jalrador.sdk2.inquiry.governmentid.CaptureSetup
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.toErrorInfo
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.shared.image.ImageHelper
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody

/**
 * Uploads the captured sides of an ID as the step's transition and emits one result. The
 * captures are recorded with the inquiry's collected data before the request is sent.
 */
class GovernmentIdUploadResult(
    private val context: Context,
    private val inquiryId: String,
    private val sessionToken: String,
    private val stepName: String,
    private val inquirySessionUrl: String?,
    private val networkClient: GovernmentIdApi,
    private val requestArguments: GovernmentIdRequestArguments,
    private val dataCollector: DataCollector,
    private val fallbackMode: FallbackModeHandler,
    private val imageHelper: ImageHelper,
    private val captureMethod: String,
    private val cameraProperties: CameraProperties,
    private val cameraStats: CameraStatsSource,
) : Worker<GovernmentIdUploadResult.Response> {

    /**
     * Success returns every capture in the request, including ones skipped for not being Ready.
     * Error holds info derived from the failed response.
     */
    sealed class Response {
        class Success(val captures: List<CaptureSetup>) : Response()

        class Error(val cause: InternalErrorInfo) : Response()
    }

    /**
     * Builds a worker from per-upload values. The context, client, data collector, fallback
     * handler, image helper and camera stats come from the implementation.
     */
    fun interface Factory {
        fun create(
            inquiryId: String,
            sessionToken: String,
            inquirySessionUrl: String?,
            stepName: String,
            requestArguments: GovernmentIdRequestArguments,
            captureMethod: String,
            cameraProperties: CameraProperties,
        ): GovernmentIdUploadResult
    }

    override fun run(): Flow<Response> = flow {
        // Recorded first, so the captures are collected even when the request later fails or
        // throws.
        dataCollector.record(SubmissionPayload(stepName, requestArguments.captures))
        // The three text fields come first, then one file part per frame. Captures that are not
        // Ready contribute no parts.
        val parts = listOf(
            MultipartBody.Part.createFormData("meta[stepName]", stepName),
            MultipartBody.Part.createFormData("data[attributes][idClass]", requestArguments.idClassKey),
            MultipartBody.Part.createFormData("data[attributes][captureMethod]", captureMethod),
        ) + requestArguments.captures.filterIsInstance<CaptureSetup.Ready>().flatMap { capture ->
            val side = capture.facing.name.lowercase()
            // Each frame of a Ready capture becomes its own part. For example, a facing named
            // Front with an image/jpeg frame gives data[attributes][frontPhoto].
            capture.frames.map {
                // A recorded video goes up as the step's video, a photo as its side's photo.
                val field = if (it.mimeType.startsWith("video/")) "video" else "${side}Photo"
                imageHelper.imagePart("data[attributes][$field]", it.absoluteFilePath, it.mimeType)
            }
        }
        // Fallback mode sends the same parts without the session token.
        val token = if (fallbackMode.isFallbackMode()) null else sessionToken
        // An exception from this call is not caught here and ends the flow without emitting. Only
        // a completed HTTP response reaches the next line.
        val response = networkClient.submitGovernmentId(inquiryId, token, parts)
        // isSuccessful means a 2xx status, so a 422, for example, becomes Error.
        emit(if (response.isSuccessful) Response.Success(requestArguments.captures) else Response.Error(response.toErrorInfo()))
    }

    /**
     * When this returns true, Workflow keeps the running worker instead of starting a new one. The
     * test is the same step name and equal capture lists; ID class, token and capture method are
     * not compared.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is GovernmentIdUploadResult && otherWorker.stepName == stepName &&
            otherWorker.requestArguments.captures == requestArguments.captures
}
