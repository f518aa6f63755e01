/*
 * A two-sided outcome: Success holds a value that may be null, and Error holds the error. The
 * helpers read or act on whichever side is present without throwing.
 */
package com.miroro.voice.network

/**
 * Outcome of a call: either a value ([Success]) or an error ([Error]).
 */
sealed class Result<out T, out E> {
    data class Success<out T>(val value: T?) : Result<T, Nothing>()
    data class Error<out E>(val error: E) : Result<Nothing, E>()

    /**
     * The JvmName renames the property getters, whose JVM names would otherwise clash with the
     * isSuccess() and isFailure() functions below.
     */
    @get:JvmName("isSuccessValue")
    val isSuccess: Boolean get() = this is Success

    @get:JvmName("isFailureValue")
    val isFailure: Boolean get() = this is Error

    fun isSuccess(): Boolean = this is Success

    fun isFailure(): Boolean = this is Error

    /**
     * Returns null both for an Error and for a Success that holds null.
     */
    fun getOrNull(): T? = (this as? Success)?.value

    fun errorOrNull(): E? = (this as? Error)?.error

    /**
     * Returns this unchanged, so onSuccess and onFailure can be chained.
     */
    inline fun onSuccess(action: (T?) -> Unit): Result<T, E> {
        if (this is Success) action(value)
        return this
    }

    inline fun onFailure(action: (E) -> Unit): Result<T, E> {
        if (this is Error) action(error)
        return this
    }

    companion object {
        fun <T> success(value: T?): Result<T, Nothing> = Success(value)
        fun <T, E> failure(error: E): Result<T, E> = Error(error)
    }
}
