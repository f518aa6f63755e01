/*
 * A workflow Worker whose flow first records the last still of each pose with the DataCollector.
 * It then builds one multipart part per capture, calls the Retrofit service once and maps the
 * result to Success or Error. An IOException from the call becomes a "No connection." error with
 * code 0 rather than failing the flow; other exceptions propagate. doesSameWorkAs compares only
 * the selfie lists, so a new worker with equal captures counts as the same work as one already
 * running.
 */
package com.jalrador.sdk2.inquiry.selfie.network

import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.toErrorInfo
import com.jalrador.sdk2.inquiry.selfie.SelfieCapture
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.squareup.workflow1.Worker
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Submits a selfie step: its images go to the inquiry's transition as multipart parts named
 * `data[attributes][fields][<field key>][<pose>_photo]` (a recorded video as `[video]`), with the step name. Each run records the
 * step's data, then emits exactly one response.
 */
class SelfieSubmitWorker(
    private val sessionToken: String,
    private val inquiryId: String,
    private val stepName: String,
    private val fieldKeySelfie: String,
    private val selfies: List<SelfieCapture>,
    private val service: Service,
    private val dataCollector: DataCollector,
) : Worker<SelfieSubmitWorker.Response> {

    /**
     * The Authorization header receives sessionToken unchanged, so any scheme prefix must already
     * be part of that string.
     */
    interface Service {
        @Multipart
        @POST("/api/internal/verify/v1/inquiries/{inquiryId}/transition")
        suspend fun transition(
            @Path("inquiryId") inquiryId: String,
            @Header("Authorization") sessionToken: String,
            @Part("meta[step_name]") stepName: RequestBody,
            @Part images: List<MultipartBody.Part>,
        ): retrofit2.Response<ResponseBody>
    }

    sealed class Response {
        object Success : Response()

        class Error(val errorInfo: InternalErrorInfo.NetworkErrorInfo) : Response()
    }

    override fun run(): Flow<Response> = flow {
        // Picks the last non-video capture of a pose, so a retake replaces earlier shots. For
        // example, [Center, Center video, Center] yields the third capture; a pose with no still
        // yields null.
        fun pose(type: SelfieCapture.PoseType) = selfies.lastOrNull { it.poseType == type && !it.isVideo }
        // Runs before the upload, so the step's data is kept even when the request later fails.
        dataCollector.record(
            SelfieStepData(
                stepName,
                pose(SelfieCapture.PoseType.Center),
                pose(SelfieCapture.PoseType.Left),
                pose(SelfieCapture.PoseType.Right),
            )
        )
        // Every capture becomes a part, including earlier retakes and videos. For example, a Left
        // still under field key "selfie" is sent as data[attributes][fields][selfie][left_photo].
        val images = selfies.map {
            val file = File(it.filePath)
            if (it.isVideo) {
                MultipartBody.Part.createFormData("data[attributes][fields][$fieldKeySelfie][video]", file.name, file.asRequestBody("video/*".toMediaType()))
            } else MultipartBody.Part.createFormData(
                "data[attributes][fields][$fieldKeySelfie][${it.poseType.name.lowercase()}_photo]",
                file.name,
                file.asRequestBody("image/jpeg".toMediaType()),
            )
        }
        // Only IOException is caught and turned into null. File bodies are read while the request
        // is written, so an unreadable file ends up here too.
        val response = try {
            service.transition(inquiryId, sessionToken, stepName.toRequestBody("text/plain".toMediaType()), images)
        } catch (e: IOException) {
            null
        }
        emit(
            when {
                // Null means the IOException path; code 0 marks that there was no HTTP status.
                response == null -> Response.Error(InternalErrorInfo.NetworkErrorInfo(0, message = "No connection."))
                // isSuccessful is true for 2xx statuses; any other status is turned into error
                // info read from the response.
                response.isSuccessful -> Response.Success
                else -> Response.Error(response.toErrorInfo())
            }
        )
    }

    /** Any two submissions of the same selfies are the same work. */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is SelfieSubmitWorker && otherWorker.selfies == selfies
}
