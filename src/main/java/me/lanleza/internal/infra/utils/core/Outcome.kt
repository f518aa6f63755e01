/*
 * Result type that holds either a success value or a failure exception, with helpers to transform
 * either side or chain steps. A failure passes through map and then unchanged, so a chain of steps
 * stops at the first failure. Each subclass fixes isSuccess, and the null-returning accessors and
 * the other helpers branch on that subclass.
 */
package me.lanleza.internal.infra.utils.core

import androidx.annotation.Keep

@Keep
sealed class Outcome<T, E : Exception> {
    @Keep
    class Success<T, E : Exception>(val value: T) : Outcome<T, E>() {
        override val isSuccess: Boolean
            get() = true
    }

    @Keep
    class Failure<T, E : Exception>(val value: E) : Outcome<T, E>() {
        override val isSuccess: Boolean
            get() = false
    }

    abstract val isSuccess: Boolean

    val isFailure: Boolean get() = !isSuccess

    fun successOrNull(): T? = when (this) {
        is Success -> value
        is Failure -> null
    }

    fun errorOrNull(): E? = when (this) {
        is Failure -> value
        is Success -> null
    }

    fun <R> map(transform: (T) -> R): Outcome<R, E> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> Failure(value)
    }

    /**
     * Keeps success or failure but drops the value, so Success(5) becomes Success(Unit) and a
     * Failure keeps its exception.
     */
    fun mapToUnit(): Outcome<Unit, E> = map {}

    fun <F : Exception> mapFailure(transform: (E) -> F): Outcome<T, F> = when (this) {
        is Success -> Success(value)
        is Failure -> Failure(transform(value))
    }

    /**
     * Runs the next suspending step only on success; a failure is rewrapped under the new result
     * type and the step is skipped.
     */
    suspend inline fun <R> then(
        toExecute: suspend (value: T) -> Outcome<R, E>
    ): Outcome<R, E> = when (this) {
        is Success -> toExecute(value)
        is Failure -> Failure(value)
    }

    /**
     * Used only for side effects; it returns this same instance so further calls can be chained.
     */
    inline fun onSuccess(toExecute: (value: T) -> Unit): Outcome<T, E> {
        if (this is Success) {
            toExecute(this.value)
        }
        return this
    }


    inline fun onFailure(toExecute: (value: E) -> Unit): Outcome<T, E> {
        if (this is Failure) {
            toExecute(this.value)
        }
        return this
    }
}
