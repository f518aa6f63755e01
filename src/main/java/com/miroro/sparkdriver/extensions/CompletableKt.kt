/*
 * Retries a Completable after a captcha challenge: each CaptchaException in the error stream is
 * handed to pxManager, and the challenge result pushed into a subject triggers the retry. Any
 * other error passes through and ends the retries.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.rest.exceptions.CaptchaException
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Handles [CaptchaException] errors of this [Completable] by showing the captcha challenge through [pxManager].
 */
fun Completable.captcha(pxManager: PXManager): Completable = retryWhen { errors ->
    errors.flatMap { ex ->
        ((ex as? CaptchaException)
            ?.run {
                // A fresh subject per error keeps each challenge's result apart from earlier ones.
                val subject = PublishSubject.create<Boolean>()
                pxManager.handleResponse(responseBody) { result ->
                    pxManager.processChallengeResult(
                        result,
                        subject
                    )
                }
                // Any emitted value, true or false, resubscribes the upstream; LATEST keeps only
                // the newest result.
                subject.toFlowable(LATEST).subscribeOn(Schedulers.io())
            }
            ?: Flowable.error(ex))
    }
}
