/*
 * Fetches CCM data through ConverseRepository and turns every outcome into a Result. A successful
 * HTTP status with a body becomes success. A successful status with no body, an unsuccessful
 * status, or any Exception thrown along the way each becomes a ServiceFailure, so such Exceptions
 * do not reach callers. When no repository is injected, the one from a fresh InternalApiImpl is
 * used.
 */
package com.miroro.voice.usecase

import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.model.CCMResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.repository.ConverseRepository
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode

internal class CCMUseCaseImpl(
    private val converseRepository: ConverseRepository = InternalApiImpl().converseRepository
) : CCMUseCase {

    override suspend fun getCCM(): Result<CCMResponse, Failure> { return try {
        val response = converseRepository.getCCM()
        // Only a successful status takes this branch, but an empty body here still ends as a
        // failure.
        if (response.raw().isSuccessful) {
            val result = response.body()?.let { Result.success(it) }

            // The early return leaves the try expression directly, so a null body yields a
            // ServiceFailure built from a plain message rather than from a ConverseError.
            return result ?: Result.failure(ServiceFailure("CCM response is null"))
        }

        val errorBody = response.errorBody()
        // With an error body, the failure carries the real HTTP status code and the body text read
        // as UTF-8. Without one, it falls back to the generic network error code and message.
        val converseError = if (errorBody != null) {
            ConverseError(response.raw().code, errorBody.source().readUtf8())
        } else {
            ConverseError(
                ConverseErrorCode.ERR_CCM_NETWORK.code,
                ConverseErrorCode.ERR_CCM_NETWORK.message
            )
        }
        Result.failure(ServiceFailure(converseError))

    } catch (e: Exception) {
        // An exception from the request or from reading the error body gets the same generic
        // network error, so the original cause is not kept.
        val converseError = ConverseError(
            ConverseErrorCode.ERR_CCM_NETWORK.code,
            ConverseErrorCode.ERR_CCM_NETWORK.message
        )
        Result.failure(ServiceFailure(converseError))
    }
    }
}
