package com.jalrador.sdk2.inquiry.network

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.parcelize.Parcelize
import retrofit2.Response

/** Why a step or the inquiry failed, as handed back to the host and reported to the server. */
sealed class InternalErrorInfo : Parcelable {
    abstract val message: String?

    /** An API call answered with an error status; [responseError] is the server's first error. */
    @Parcelize
    data class NetworkErrorInfo(
        val code: Int,
        val responseError: ErrorResponse.Error? = null,
        override val message: String? = responseError?.title,
    ) : InternalErrorInfo() {
        /** Whether trying again may succeed: the server failed (5xx) or asked to slow down (429). */
        fun isRecoverable(): Boolean = code >= 500 || code == 429
    }

    @Parcelize
    data class CameraErrorInfo(override val message: String?) : InternalErrorInfo()

    @Parcelize
    data class PermissionErrorInfo(override val message: String?) : InternalErrorInfo()

    @Parcelize
    data class NoDiskSpaceErrorInfo(override val message: String? = "Not enough disk space.") : InternalErrorInfo()

    @Parcelize
    data class UnknownErrorInfo(override val message: String?) : InternalErrorInfo()

    @Parcelize
    data class ConfigurationErrorInfo(override val message: String?) : InternalErrorInfo()

    @Parcelize
    data class IntegrationErrorInfo(override val message: String?) : InternalErrorInfo()

    @Parcelize
    data class WebRtcIntegrationErrorInfo(override val message: String?) : InternalErrorInfo()

    companion object {
        /** Writes each kind of error with its kind under "type", as it is reported to the server. */
        val adapterFactory: JsonAdapter.Factory = PolymorphicJsonAdapterFactory.of(InternalErrorInfo::class.java, "type")
            .withSubtype(NetworkErrorInfo::class.java, "network")
            .withSubtype(CameraErrorInfo::class.java, "camera")
            .withSubtype(PermissionErrorInfo::class.java, "permission")
            .withSubtype(NoDiskSpaceErrorInfo::class.java, "no_disk_space")
            .withSubtype(UnknownErrorInfo::class.java, "unknown")
            .withSubtype(ConfigurationErrorInfo::class.java, "configuration")
            .withSubtype(IntegrationErrorInfo::class.java, "integration")
            .withSubtype(WebRtcIntegrationErrorInfo::class.java, "webrtc_integration")
    }
}

private val errorMoshi: Moshi by lazy {
    Moshi.Builder().add(ErrorResponse.Error.adapterFactory).add(KotlinJsonAdapterFactory()).build()
}

/**
 * The network error of a failed response: its status code and the first error its body names.
 * A body that isn't an error response gives no response error. The body is read from a copy, so
 * it can still be read afterwards.
 */
fun Response<*>.toErrorInfo(): InternalErrorInfo.NetworkErrorInfo {
    val responseError = try {
        errorBody()?.source()?.let { source ->
            source.request(Long.MAX_VALUE)
            errorMoshi.adapter(ErrorResponse::class.java).fromJson(source.buffer.clone())
        }?.errors?.firstOrNull()
    } catch (e: Exception) {
        null
    }
    return InternalErrorInfo.NetworkErrorInfo(code(), responseError)
}
