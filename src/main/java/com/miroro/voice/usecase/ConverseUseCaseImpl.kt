/*
 * Sends a query through the converse repository and maps each outcome to a Result. A successful
 * response with a body succeeds. A missing body, an error response or a thrown exception becomes a
 * ServiceFailure that wraps a message or a ConverseError. HTTP, timeout and unknown-host
 * exceptions are tagged as network errors, and cancellation is rethrown.
 */
package com.miroro.voice.usecase

import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.repository.ConverseRepository
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode.ERR_NETWORK_EXCEPTION
import com.miroro.voice.service.ConverseErrorCode.ERR_UNKNOWN
import com.miroro.voice.service.ConverseResponse

import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import retrofit2.HttpException

internal class ConverseUseCaseImpl(
  private val converseRepository: ConverseRepository =
    InternalApiImpl().converseRepository
) : ConverseUseCase {

  override suspend fun execute(query: String?): Result<ConverseResponse?, Failure> {
    return try {
      val converseResponse = converseRepository.talkToConverse(query)

      // isSuccessful means a 2xx status, so a success status with no body, such as 204, still
      // fails with the fixed null-body message.
      if (converseResponse.isSuccessful) {
        converseResponse.body()?.let { body -> Result.success(body) }
          ?: Result.failure(ServiceFailure("Converse response is null"))
      } else {
        // The error body is read as UTF-8 and paired with the HTTP code, so a 500 with a text body
        // becomes ConverseError(500, that text). With no error body, the ERR_UNKNOWN code and
        // message are used.
        Result.failure(
          ServiceFailure(
            converseResponse.errorBody()
              ?.let { ConverseError(converseResponse.code(), it.source().readUtf8()) }
              ?: ConverseError(ERR_UNKNOWN.code, ERR_UNKNOWN.message)
          )
        )
      }
    } catch (throwable: Throwable) {
      Result.failure(
        ServiceFailure(
          if (throwable is HttpException ||
            throwable is TimeoutException ||
            throwable is UnknownHostException
          ) {
            // A null or blank localized message falls back to ERR_UNKNOWN.message, so the error
            // keeps the network code but has readable text.
            ConverseError(
              ERR_NETWORK_EXCEPTION.code,
              throwable.localizedMessage.takeUnless { it.isNullOrBlank() } ?: ERR_UNKNOWN.message
            )
          } else if (throwable is CancellationException) {
            // This is rethrown from inside the failure construction so that coroutine cancellation
            // propagates instead of being reported as an error.
            throw throwable
          } else {
            ConverseError(
              ERR_UNKNOWN.code,
              throwable.localizedMessage.takeUnless { it.isNullOrBlank() } ?: ERR_UNKNOWN.message
            )
          }
        )
      )
    }
  }
}
