/*
 * Runs six notification checks and shows each result as a row in the view's diagnostic list.
 * initialize stores the row labels and error texts, and then prepareListView runs. That method
 * marks every row as loading and starts one Rx chain per check. Each chain logs to analytics and
 * updates its row by index through updateListItemWithSuccess or updateListItemWithError. The
 * test-notification row ends either when onDiagnosticNotificationReceived completes the
 * SingleSubject or when a two-second timer fires after the trigger call. onRunTestsClicked resets
 * that shared state before a rerun and, like the other entry points, needs initialize to have run
 * first because the lists are lateinit.
 */
package com.miroro.sparkdriver.features.settings

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor
import com.miroro.sparkdriver.features.settings.analytics.NotificationDiagnosticAnalytics
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.TimeUnit

class NotificationDiagnosticsPresenter(
    private val notificationDiagnosticManager: NotificationDiagnosticManager,
    private val pushNotificationInteractor: PushNotificationInteractor,
    private val notificationDiagnosticAnalytics: NotificationDiagnosticAnalytics
) : LifecyclePresenter<INotificationDiagnosticsView>() {

    /**
     * Row labels, read by index 0 to 5 in every update, so a list shorter than six entries throws
     * on the last rows.
     */
    private lateinit var resourceList: ArrayList<String>
    /**
     * Error texts, indexed like resourceList and shown only on failed or warned rows.
     */
    private lateinit var errorResourceList: ArrayList<String>
    private lateinit var warningResourceList: ArrayList<String>

    /**
     * Volatile so that the write in onDiagnosticNotificationReceived is seen by the timer chain's
     * callbacks, which read it to decide whether a timeout still marks row 5 as failed.
     */
    @Volatile
    private var isNotificationReceived = false

    // emits once the diagnostic notification arrives, ending the wait in getPushNotificationInfo
    private var notificationReceivedPublisher: SingleSubject<Boolean> =
        SingleSubject.create()

    // the test-notification wait of the latest run, ended when a new run starts
    private var pushNotificationDisposable: Disposable? = null

    fun onRunTestsClicked() {
        // Cancels the previous run's wait, so an old timer cannot mark the new run's row 5 as
        // failed.
        pushNotificationDisposable?.dispose()
        isNotificationReceived = false
        // A SingleSubject emits only once, so a subject that already succeeded would end the new
        // run's takeUntil at once; each run therefore needs a fresh one.
        notificationReceivedPublisher = SingleSubject.create()
        prepareListView()
    }

    fun onDiagnosticNotificationReceived() {
        isNotificationReceived = true
        // Completes the subject, which makes takeUntil in getPushNotificationInfo cancel the
        // pending timer. Later calls on the same subject are ignored.
        notificationReceivedPublisher.onSuccess(isNotificationReceived)
        // Row 5 succeeds here directly, not through the trigger chain.
        updateListItemWithSuccess(5)
        logNotificationReceiveStatus()
    }

    val notificationFlag: Boolean
        get() = isNotificationReceived

    private fun logNotificationReceiveStatus() {
        notificationDiagnosticAnalytics.logDiagnosticNotificationReceived(isNotificationReceived)
    }

    fun initialize(
        resourceList: ArrayList<String>,
        errorResourceList: ArrayList<String>,
        warningResourceList: ArrayList<String>
    ) {
        this.resourceList = resourceList
        this.errorResourceList = errorResourceList
        this.warningResourceList = warningResourceList
        // The first run starts here, so no separate call is needed after initialization.
        prepareListView()
    }

    // Rows by index: 0 notification settings, 1 Play services, 2 ring mode,
    // 3 push token, 4 device type, 5 test notification
    private fun prepareListView() {
        showLoadingItems(resourceList)
        getSparkSettings()
        getGooglePlayServices()
        getDeviceSettings()
        getTokenInfo()
        getDeviceModelInfo()
        getPushNotificationInfo()
    }

    private fun showLoadingItems(displayItems: ArrayList<String>) {
        view?.showDiagnosticsResult(displayItems.map {
            DiagnosticListItemView(DiagnosticDetail(it, null, DiagnosticStatus.DIAGNOSTICS_LOADING))
        })
    }

    private fun getSparkSettings() {
        // Single.just evaluates its argument right away on the calling thread, so the manager
        // check runs before the schedulers are applied. Only the delivery of the result is
        // scheduled. The same holds for the other Single.just checks.
        Single.just(notificationDiagnosticManager.areNotificationsEnabled())
            .doAfterSuccess {
                notificationDiagnosticAnalytics.logNotificationSettings(it)
            }
            .doOnError {
                notificationDiagnosticAnalytics.logError(0, it)
            }
            .let {
                applySchedulers(it)
            }
            .subscribe({ isEnabled ->
                if (isEnabled) {
                    updateListItemWithSuccess(0)
                } else {
                    updateListItemWithError(0)
                }
            }, {
                updateListItemWithError(0)
            })
            .let { autoDispose(it) }
    }

    private fun getGooglePlayServices() {
        Single.just(notificationDiagnosticManager.isPlayServicesAvailable())
            .doAfterSuccess {
                notificationDiagnosticAnalytics.logGooglePlayServicesAvailability(it)
            }
            .doOnError {
                notificationDiagnosticAnalytics.logError(1, it)
            }
            .let {
                applySchedulers(it)
            }
            .subscribe({ isGooglePlayAvailable ->
                if (isGooglePlayAvailable) {
                    updateListItemWithSuccess(1)
                } else {
                    updateListItemWithError(1)
                }
            }, {
                updateListItemWithError(1)
            })
            .let { autoDispose(it) }
    }

    private fun getDeviceSettings() {
        Single.just(notificationDiagnosticManager.isDeviceInSilentMode())
            .doAfterSuccess {
                notificationDiagnosticAnalytics.logDeviceRingState(it)
            }
            .doOnError {
                notificationDiagnosticAnalytics.logError(2, it)
            }
            .let {
                applySchedulers(it)
            }
            .subscribe({
                // first is false when the device is not silenced, which marks row 2 as passed.
                if (!it.first) {
                    updateListItemWithSuccess(2)
                } else {
                    // The two listed texts of second downgrade the row to a warning that still
                    // shows the error text. Any other text marks it as an error.
                    when (it.second) {
                        "In Silent mode", "In vibrate mode" -> updateListItemWithError(
                            2,
                            DiagnosticStatus.DIAGNOSTICS_WARNING
                        )
                        else -> updateListItemWithError(2)
                    }
                }
            }, {
                updateListItemWithError(2)
            })
            .let { autoDispose(it) }
    }

    private fun getTokenInfo() {
        // Schedulers are applied before the logging steps here, so analytics runs on the same side
        // as the subscriber.
        pushNotificationInteractor.isTokenValid()
            .let {
                applySchedulers(it)
            }
            .doOnSuccess {
                notificationDiagnosticAnalytics.logPushTokenValidity(it)
            }
            .doOnError {
                notificationDiagnosticAnalytics.logError(3, it)
            }
            .subscribe({ isTokenValid ->
                if (isTokenValid) {
                    updateListItemWithSuccess(3)
                } else {
                    updateListItemWithError(3)
                }
            }, {
                updateListItemWithError(3)
            })
            .let { autoDispose(it) }
    }

    private fun getDeviceModelInfo() {
        Single.just(notificationDiagnosticManager.isTablet())
            .doOnSuccess {
                // Logs the inverse of isTablet, so analytics receives true for a non-tablet
                // device, the same case that makes row 4 pass.
                notificationDiagnosticAnalytics.logDeviceType(!it)
            }
            .doOnError {
                notificationDiagnosticAnalytics.logError(4, it)
            }
            .let {
                applySchedulers(it)
            }
            .subscribe({
                if (!it) {
                    updateListItemWithSuccess(4)
                } else {
                    updateListItemWithError(4)
                }
            }, {
                updateListItemWithError(4)
            })
            .let { autoDispose(it) }
    }

    private fun getPushNotificationInfo() {
        // After the trigger call succeeds, the chain waits two seconds. If the subject emits
        // first, takeUntil cancels the chain and delivers an error. For example, a notification
        // that arrives at 1.2 s sets the flag, and the error callback then only logs. If nothing
        // arrives within 2 s, the timer's success marks row 5 as failed.
        pushNotificationInteractor.triggerNotification()
            .doOnError {
                notificationDiagnosticAnalytics.logError(5, it)
            }
            .flatMap {
                Single.timer(2, TimeUnit.SECONDS)
            }
            .takeUntil(notificationReceivedPublisher)
            .let {
                applySchedulers(it)
            }
            .subscribe({
                // The flag is checked because the notification may already have set row 5 to
                // success.
                if (!isNotificationReceived) {
                    updateListItemWithError(5)
                    logNotificationReceiveStatus()
                }
            }, {
                // A failure here comes either from the trigger call itself or from the
                // cancellation that takeUntil causes after the notification arrives. The flag
                // tells the two cases apart.
                if (!isNotificationReceived) {
                    updateListItemWithError(5)
                    LogMessagesUtil.printErrorLog(
                        TAG,
                        "Trigger Notification Failed with: ${it.localizedMessage}"
                    )
                } else {
                    LogMessagesUtil.printErrorLog(
                        TAG,
                        "Notification Test :: Disposing the Scheduler" +
                            " as notification is already received"
                    )
                }
            })
            .also { pushNotificationDisposable = it }
            .let { autoDispose(it) }
    }

    /**
     * Passed rows carry no error text.
     */
    private fun updateListItemWithSuccess(index: Int) {
        view?.updateDiagnosticListItem(
            index,
            DiagnosticListItemView(
                DiagnosticDetail(resourceList[index], null, DiagnosticStatus.DIAGNOSTICS_COMPLETE)
            )
        )
    }

    /**
     * A null status falls back to error. Only the ring-mode row passes DIAGNOSTICS_WARNING.
     */
    private fun updateListItemWithError(
        index: Int,
        diagnosticsStatus: DiagnosticStatus? = null
    ) {
        view?.updateDiagnosticListItem(
            index,
            DiagnosticListItemView(
                DiagnosticDetail(
                    resourceList[index],
                    errorResourceList[index],
                    diagnosticsStatus ?: DiagnosticStatus.DIAGNOSTICS_ERROR
                )
            )
        )
    }

    companion object {
        /**
         * Log tag for the trigger-chain messages.
         */
        private const val TAG = "NotificationDiagnosticsPresenter"
    }
}
