/*
 * Retry operators for Singles built on retryWhen, where each item the returned Flowable emits
 * resubscribes to the source and an error ends the stream. The captcha operator waits for a
 * challenge answer and then unwraps the Retrofit body; retryWithDelay retries
 * InvalidStatusException after a fixed delay up to a limit.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.coldchain.InvalidStatusException
import com.miroro.sparkdriver.rest.exceptions.CaptchaException
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.Response
import java.util.concurrent.TimeUnit

// Callers import io.reactivex.Single under this package's name.
typealias Single<T> = io.reactivex.Single<T>

// On a captcha error, shows the challenge and resubscribes once it has been answered.
fun <S : Any> Single<Response<S>>.captcha(pxManager: PXManager): Single<S> =
    retryWhen { errors ->
        errors.flatMap { errorResult: Throwable ->
            if (errorResult is CaptchaException) {
                // Each captcha error gets its own subject, and any Boolean pushed into it by
                // processChallengeResult triggers a resubscription, so the request waits until the
                // challenge is answered.
                val subject = PublishSubject.create<Boolean>()
                pxManager.handleResponse(errorResult.responseBody) {
                    pxManager.processChallengeResult(
                        it,
                        subject
                    )
                }

                subject.toFlowable(BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
            } else
                Flowable.error<Boolean>(errorResult)
        }
    }.map { mapResult: Response<S> ->
        mapResult.body()
    }

fun <T> Single<T>.retryWithDelay(
    maxRetries: Int, retryDelayMillis: Int
): Single<T> {
    // Shared by every resubscription of the returned single.
    var retryCount = 0
    return retryWhen { errors ->
        errors.flatMap { throwable ->
            if (throwable is InvalidStatusException && retryCount++ < maxRetries) {
                Flowable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                Flowable.error<Long>(throwable)
            }
        }
    }
}
