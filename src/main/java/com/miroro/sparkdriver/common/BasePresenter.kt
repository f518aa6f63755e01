package com.miroro.sparkdriver.common

import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor

/**
 * A presenter of the screens that show a pending trip-amend notification.
 */
abstract class BasePresenter<V : Any>(
    private val pushNotificationInteractor: PushNotificationInteractor? = null
) : LifecyclePresenter<V>() {

    /**
     * Reads the stored amend notification and hands it to [onSuccess] (on the main thread), or the
     * failure to [onError]. Without an interactor nothing is read.
     */
    fun getAmendNotification(onSuccess: (AmendNotificationData) -> Unit, onError: (Throwable) -> Unit) {
        val interactor = pushNotificationInteractor ?: return
        interactor.getAmendNotificationData()
            .applySchedulers()
            .subscribe({ onSuccess(it) }, { onError(it) })
            .autoDispose()
    }
}
