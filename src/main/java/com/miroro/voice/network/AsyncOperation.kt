package com.miroro.voice.network

/**
 * The state of a call a screen waits for: running, or completed with its result.
 */
sealed class AsyncOperation<out T> {
    object Loading : AsyncOperation<Nothing>()

    data class Completed<out T>(val result: Result<T?, Failure?>) : AsyncOperation<T>()

    companion object {
        fun <T> success(value: T?): AsyncOperation<T> = Completed(Result.success(value))
        fun <T> failure(failure: Failure?): AsyncOperation<T> = Completed(Result.failure(failure))
    }
}
