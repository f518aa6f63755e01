/*
 * Acts as the Firebase messaging entry point. It injects its dependencies from the application
 * component at construction and forwards refreshed tokens to the interactor through a subscription
 * kept in compositeDisposable. Each message that carries data is handed to
 * ReceiveNotificationWorker together with the current system notification-permission state, so
 * parsing and dispatch happen in WorkManager with network available rather than inside the service
 * callback.
 */
package com.miroro.sparkdriver.features.notification

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager
import com.miroro.sparkdriver.common.LifecycleDisposable
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.Schedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PushNotificationReceiverService: FirebaseMessagingService(), LifecycleDisposable {

    init {
        // Injection runs in the constructor, before any callback, so the lateinit fields below are
        // already set when onNewToken or onMessageReceived uses them.
        SparkDriverApplication.getInstance().component.inject(this)
    }

    @Inject
    override lateinit var schedulers: Schedulers

    @Inject
    lateinit var interactor: PushNotificationInteractor

    @Inject
    lateinit var notificationAnalyticsManager: NotificationAnalyticsManager

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Nullable: when it is null, onNewToken does not subscribe at all and the token is never
     * forwarded.
     */
    override var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun onNewToken(token: String) {
        compositeDisposable?.let {
            // Adding the subscription to the composite lets it be disposed with the rest. Success
            // and failure are both only logged, so a failed token post is not retried here.
            it.add(interactor.onTokenRefresh(token)
                .applySchedulers()
                .subscribe({
                    LogMessagesUtil.printLog("PushNotificationReceiverService", "onTokenRefresh get called")
                }, {
                    LogMessagesUtil.printErrorLog("PushNotificationReceiverService", it)
                }))
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        LogMessagesUtil.printLog("PushNotificationReceiverService", "From: ${remoteMessage.from}")
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            LogMessagesUtil.printLog("PushNotificationReceiverService", "Message Notification Body: ${it.body}")
        }
        // A message with an empty data map only triggers analytics and enqueues no work, even if
        // it carries a notification payload.
        if (remoteMessage.data.isEmpty()) {
            notificationAnalyticsManager.pushNotificationNoData()
        } else {
            // Check if message contains a data payload.
            LogMessagesUtil.printLog("PushNotificationReceiverService", "Message data payload: ${remoteMessage.data}")
            notificationAnalyticsManager.pushNotificationReceived(remoteMessage)
            // The permission state is captured at receipt time and stored in the worker input, so
            // a change made before the worker runs is not seen.
            ReceiveNotificationWorker.enqueue(workManager, remoteMessage, isNotificationEnable)
        }
    }

    /**
     * Queried from the system on every access; no value is cached.
     */
    private val isNotificationEnable: Boolean
        get() {
            return NotificationManagerCompat.from(this).areNotificationsEnabled()
        }

    /**
     * Delegates entirely to the LifecycleDisposable default behaviour.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }
}
