package com.miroro.voice.utils

import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import java.io.IOException
import retrofit2.Response

/**
 * Turns Retrofit responses and thrown errors into Result values carrying a Failure.
 */
internal interface ConverseResultHandler {
    /**
     * This method tells how to handle the response and how to convert it to the expected [Result] type.
     * @throws IOException when data converting error occurred
     */
    @Throws(IOException::class)
    fun <T : Any> handleResponse(response: Response<T>, failureMessage: String): Result<T, Failure>

    /**
     * This method handles failures from calls.
     *
     * @param throwable The cause of failure, given as [Throwable].
     */
    fun <T : Any> handleThrowable(throwable: Throwable): Result<T, Failure>
}

/**
 * The reply of a call as a Result, in the form the use cases chain it.
 */
internal fun <T : Any> Response<T>.handleResponse(errorMsg: String): Result<T, Failure> =
    ConverseResultHandlerImpl().handleResponse(this, errorMsg)

internal fun <T : Any> Throwable.handleThrowable(): Result<T, Failure> =
    ConverseResultHandlerImpl().handleThrowable(this)
