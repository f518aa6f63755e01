/*
 * RxJava 2 helpers that wrap a value or an error in a Single, drop a success value, log failures
 * from a success side effect and turn a Unit subject into a callback.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

const val TAG = "RxExtension"
/**
 * The success value is discarded, while an error from the source still fails the Completable.
 */
fun <T> Single<T>.asCompletable(): Completable = flatMapCompletable { Completable.complete() }


fun <T : Any> T.asSingle(): Single<T> {
    return Single.just(this)
}

fun <T : Any> T.asSingleError(throwable: Throwable): Single<T> {
    return Single.error(throwable)
}

/**
 * An exception thrown by success is logged under the receiving Single's class name instead of
 * failing the stream, so the value still reaches downstream.
 */
fun <T : Any> Single<T>.doTryOnSuccess(success: (T) -> Unit): Single<T> {
    return this.doOnSuccess {
        try {
            success(it)
        } catch (exception: Exception) {
            LogMessagesUtil.printErrorLog(this@doTryOnSuccess.TAG, exception.localizedMessage)
        }
    }

}

fun Subject<Unit>?.embedCallInLambda(): (() -> Unit)? = this?.let { subject -> { subject.onNext(Unit) } }
