/*
 * Keeps either a success value or an error in one field, and wraps the error in Failure so that
 * checking for that type tells the two apart. Results are built only through the companion's
 * factories. The extension functions branch on isSuccess or errorOrNull, cast the stored value
 * back to S or F, and rebuild results through the same factories.
 */
package me.lanleza.internal.infra.result

import androidx.annotation.Keep

@Keep
@JvmInline
value class OperationResult<S : Any, F : Any> private constructor(
    val value: Any
) {

    @Keep
    companion object {

        @JvmStatic
        fun <S : Any, F : Any> success(value: S): OperationResult<S, F> = OperationResult(value)

        @JvmStatic
        fun <S : Any, F : Any> failure(error: F): OperationResult<S, F> = OperationResult(createFailure(error))

        private fun <F> createFailure(error: F): Failure<F> = Failure(error)
    }

    // Wraps the error so a failed result can be told apart from a successful value.
    class Failure<F>(val error: F)

    val isFailure: Boolean get() = value is Failure<*>
    val isSuccess: Boolean get() = value !is Failure<*>
}

@Keep
inline fun <S : Any, F : Any> OperationResult<S, F>.onFailure(action: (F) -> Unit): OperationResult<S, F> = also {
    // errorOrNull gives null for a success, so the action runs only on failures.
    errorOrNull()?.let(action)
}

@Keep
suspend inline fun <S : Any, F : Any> OperationResult<S, F>.onFailureSuspend(
    action: suspend (F) -> Unit
): OperationResult<S, F> = also {
    errorOrNull()?.let { action(it) }
}

@Keep
inline fun <S : Any, F : Any> OperationResult<S, F>.onSuccess(action: (S) -> Unit): OperationResult<S, F> = also {
    if (isSuccess) {
        // The cast is unchecked because S is erased at runtime, so it relies on a success holding
        // the value it was created with.
        action(value as S)
    }
}

@Keep
suspend inline fun <S : Any, F : Any> OperationResult<S, F>.onSuccessSuspend(
    action: suspend (S) -> Unit
): OperationResult<S, F> = also {
    if (isSuccess) {
        action(value as S)
    }
}

@Keep
fun <S : Any, F : Any> OperationResult<S, F>.errorOrNull(): F? {
    // The safe cast yields null when the value is not a Failure, so a success gives null here.
    return (value as? OperationResult.Failure<F>)?.error
}

@Keep
inline fun <S : Any, F : Any> OperationResult<S, F>.successValueOrNull(): S? {
    return if (isSuccess) value as S else null
}

@Keep
fun <S : Any, F : Any, T : Any> OperationResult<S, F>.transformFailure(
    action: (F) -> T
): OperationResult<S, T> {
    return if (isSuccess) {
        OperationResult.success(value as S)
    } else {
        OperationResult.failure(action((value as OperationResult.Failure<F>).error))
    }
}

@Keep
fun <S : Any, F : Any, T : Any> OperationResult<S, F>.transformSuccess(
    action: (S) -> T
): OperationResult<T, F> {
    return if (isSuccess) {
        OperationResult.success(action(value as S))
    } else {
        // The error passes through unchanged, and only the declared success type changes.
        OperationResult.failure(error = (value as OperationResult.Failure<F>).error)
    }
}

@Keep
inline fun <S : Any, F : Any, TS : Any, TF : Any> OperationResult<S, F>.transformValues(
    transformSuccess: (S) -> TS,
    transformFailure: (F) -> TF
): OperationResult<TS, TF> {
    return if (isSuccess) {
        OperationResult.success(transformSuccess(value as S))
    } else {
        OperationResult.failure(transformFailure((value as OperationResult.Failure<F>).error))
    }
}
