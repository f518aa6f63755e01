/*
 * Turns Retrofit responses and thrown errors into Result values, wrapping each problem in a
 * ServiceFailure that carries a ConverseError. handleResponse passes non-2xx replies to
 * handleError, and handleThrowable passes exceptions to handleException.
 * getConverseErrorFromFailure later pulls the ConverseError back out, and the class holds no
 * state.
 */
package com.miroro.voice.utils

import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal class ConverseResultHandlerImpl : ServiceFailureHandler, ConverseResultHandler {

    override fun getConverseErrorFromFailure(failure: Failure): ConverseError {
        // Any Failure that is not a ServiceFailure, or whose errorData is not a ConverseError,
        // yields ERR_UNKNOWN.
        return (failure as? ServiceFailure)?.errorData as? ConverseError
            ?: ConverseError(
                ConverseErrorCode.ERR_UNKNOWN.code,
                ConverseErrorCode.ERR_UNKNOWN.message
            )
    }

    fun handleError(errorBody: ResponseBody?, errorCode: Int): ConverseError {
        // The whole body is read as UTF-8 text and used as the message, with the HTTP status as
        // the code; e.g. a 404 whose body is "not found" gives ConverseError(404, "not found").
        return errorBody?.let { responseBody ->
            ConverseError(errorCode, responseBody.source().readUtf8())
        } ?: ConverseError(
            ConverseErrorCode.ERR_UNKNOWN.code,
            ConverseErrorCode.ERR_UNKNOWN.message
        )
    }

    fun handleException(throwable: Throwable): ConverseError {
        // A null or blank localized message falls back to the ERR_UNKNOWN message, even when the
        // code is ERR_NETWORK_EXCEPTION.
        val message = throwable.localizedMessage.takeUnless { it.isNullOrBlank() }
            ?: ConverseErrorCode.ERR_UNKNOWN.message
        return when (throwable) {
            is HttpException, is TimeoutException, is UnknownHostException -> {
                ConverseError(ConverseErrorCode.ERR_NETWORK_EXCEPTION.code, message)
            }
            else -> ConverseError(ConverseErrorCode.ERR_UNKNOWN.code, message)
        }
    }

    override fun <T : Any> handleResponse(
        response: Response<T>,
        failureMessage: String
    ): Result<T, Failure> {
        val errorCode = response.raw().code
        with(response.raw()) {
            // isSuccessful holds for status 200-299; a success with a null body still becomes a
            // failure carrying failureMessage.
            if (isSuccessful) {
                response.body()?.let {
                    return Result.success(it)
                } ?: return Result.failure(
                    ServiceFailure(failureMessage)
                )
            }
            return Result.failure(ServiceFailure(handleError(response.errorBody(), errorCode)))
        }
    }

    override fun <T : Any> handleThrowable(throwable: Throwable): Result<T, Failure> {
        // Coroutine cancellation uses this exception type on the JVM, so it is rethrown to let
        // cancellation propagate instead of turning into a failure Result.
        if (throwable is CancellationException) {
            throw throwable
        }
        return Result.failure(ServiceFailure(handleException(throwable)))
    }
}
