/*
 * Runs the delete-account flow: it loads the reasons for deleting, tracks which reason the user
 * picks, sends and resends an emailed verification code with a countdown, and finally deletes the
 * account and logs out. Each request is an Rx chain that shows the progress bar on subscribe,
 * hides it in doFinally and is tied to the presenter's lifetime through autoDispose. Reason picks
 * arrive as row positions on notifyDataChangedObserver. The stored position and the code from
 * onContinueButtonClicked must both be set before onDeleteAccountClicked can send the delete
 * request. initialize starts the reason load, the selection listener and the email labels.
 */
package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager
import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountReasonCode
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.settings.SettingsListInteractor
import com.miroro.sparkdriver.util.log.LoggerContract

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class DeleteAccountPresenter(
    private val interactor: ManageAccountInteractor,
    private val driverInteractor: DriverInteractor,
    private val loggerContract: LoggerContract,
    private val resourceWrapper: DeleteAccountResourceWrapper,
    private val manageAccountInteractor: ManageAccountInteractor,
    private val settingsListInteractor: SettingsListInteractor,
    private val credentialsManager: SparkCredentialsManager
) : LifecyclePresenter<IDeleteAccountView>() {

    /**
     * Read-only view of the stored reason index, so the list rows can tell which one is checked;
     * -1 means nothing has been picked yet.
     */
    val lastSelectedPosition get() =  selectedPosition

    /**
     * Holds the current resend countdown so that starting a new one disposes the old one first.
     */
    private var disposable: Disposable? = null
    private var selectedPosition = -1

    private var reasonsList = mutableListOf<DeleteReason>()
    /**
     * Both values are set from user actions and stay null until then; onDeleteAccountClicked sends
     * a request only once both are non-null.
     */
    var reasonCode: String? = null
    var deleteCode: String? = null

    /**
     * Handed to every list row, which pushes the tapped row position here; emissions are handled
     * in handleListSelection.
     */
    val notifyDataChangedObserver: PublishSubject<Int> = PublishSubject.create()

    /**
     * On success the reasons replace the cached list and go to the view; on failure the banner is
     * shown instead.
     */
    fun loadDeleteAccountReasonCode() {
        interactor.getDeleteAccountReasonCode()
            .applySchedulers()
            .doOnSubscribe {
                getView()?.showProgressBar()
            }
            .doFinally {
                getView()?.hideProgressBar()
            }
            .subscribe(
                { codeList -> handleFetchReasonCodeSuccess(codeList) },
                { error -> handleFetchReasonCodeError(error) }
            )
            .autoDispose()
    }

    /**
     * Must be subscribed before the user can tap a row, or the position is lost, because a
     * PublishSubject does not replay earlier items.
     */
    private fun setupNotifyDataChangedForReasonSelection() {
        notifyDataChangedObserver
            .applySchedulers()
            .subscribe(
                { listSelected -> handleListSelection(listSelected) },
                { error -> loggerContract.printErrorLog(DeleteAccountPresenter::class.java.simpleName, error) }
            )
            .autoDispose()
    }

    internal fun handleFetchReasonCodeSuccess(reasonCodeList: List<DeleteAccountReasonCode>) {
        // An empty reply is treated like a failure, so the old cached list and the current
        // selection index are kept as they were.
        if (reasonCodeList.isNotEmpty()) {
            reasonsList.clear()
            reasonsList.addAll(reasonCodeList.map {
                DeleteReason(it.getReasonCode(), it.getReasonDescription())
            })
            getView()?.showReasonCodeList(prepareListItems())
        } else {
            getView()?.showSomethingWentWrongBanner()
            loggerContract.printErrorLog(DeleteAccountPresenter::class.java.simpleName, Error("list is empty"))
        }
    }

    /**
     * Each row gets only the description text plus the shared subject and this presenter; the
     * reason code stays here and is looked up later by index.
     */
    private fun prepareListItems(): List<DeleteAccountReasonsListItem> {
        return reasonsList.map {
            DeleteAccountReasonsListItem(
                it.reasonDescription,
                notifyDataChangedObserver,
                this
            )
        }
    }

    internal fun handleFetchReasonCodeError(e: Throwable) {
        loggerContract.printErrorLog(
            DeleteAccountPresenter::class.java.simpleName, e,
            "Error on fetching delete account reason code"
        )
        getView()?.showSomethingWentWrongBanner()
    }

    /**
     * The parameter is the tapped row's position, despite its name; the view redraws so the
     * checked state follows lastSelectedPosition.
     */
    internal fun handleListSelection(isItemSelected: Int) {
        saveSelectedPosition(isItemSelected)
        getView()?.onNotifyItemChanged()
    }

    fun saveSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun onDeleteAccountClicked() {
        // The index must fall inside the cached list; for example, with 3 reasons, position 2 maps
        // to reasonsList[2], while -1 or 3 shows the error toast.
        if (selectedPosition != -1 && selectedPosition < reasonsList.size) {
            reasonCode = reasonsList[selectedPosition].reasonCode

            val code = deleteCode
            val reason = reasonCode
            if (code != null && reason != null) {
                // Logout is started from doOnComplete, so it begins once deletion completes and
                // before handleSuccess runs; a logout error is only logged and does not reach
                // handleError.
                manageAccountInteractor.deleteAccount(code, reason)
                    .doOnComplete {
                        settingsListInteractor.logout()
                            .applySchedulers()
                            .subscribe(
                                { },
                                { error -> loggerContract.printErrorLog(DeleteAccountPresenter::class.java.simpleName, error) }
                            )
                            .autoDispose()
                    }
                    .applySchedulers()
                    .doOnSubscribe {
                        getView()?.showProgressBar()
                    }
                    .doFinally {
                        getView()?.hideProgressBar()
                    }
                    .subscribe(
                        { handleSuccess() },
                        { error -> handleError(error) }
                    )
                    .autoDispose()
            } else {
                getView()?.showErrorToast()
                loggerContract.printLog(
                    DeleteAccountPresenter::class.java.simpleName,
                    "Reason code or Delete code can't be null"
                )
            }
        } else {
            getView()?.showErrorToast()
            loggerContract.printLog(
                DeleteAccountPresenter::class.java.simpleName,
                "Fetch reason code from reason code list failed"
            )
        }
    }

    /**
     * Silent login is switched off here, presumably so the deleted account is not signed in again
     * automatically, and location tracking stops before the confirmation screen opens.
     */
    private fun handleSuccess() {
        credentialsManager.silentLoginStatus(false)
        getView()?.stopLocationTracking()
        getView()?.navigateToDeleteAccountConfirmationActivity()
    }

    internal fun handleError(throwable: Throwable) {
        loggerContract.printErrorLog(
            DeleteAccountPresenter::class.java.simpleName, throwable,
            "Error on account deletion"
        )
        getView()?.showErrorToast()
    }

    /**
     * The first send only moves the user to the code entry view; the countdown starts later, from
     * onEnterVerificationCodeViewVisible.
     */
    fun onSendCodeClicked() {
        interactor.sendDeleteAccountVerificationCode()
            .applySchedulers()
            .doOnSubscribe {
                getView()?.showProgressBar()
            }
            .doFinally {
                getView()?.hideProgressBar()
            }
            .subscribe(
                { handleSuccessForSendDeleteAccountVerificationCode() },
                { e -> handleFailureForSendDeleteAccountVerificationCode() }
            )
            .autoDispose()
    }

    private fun handleSuccessForSendDeleteAccountVerificationCode() {
        getView()?.showSubmitVerificationCodeView()
    }

    private fun handleFailureForSendDeleteAccountVerificationCode() {
        getView()?.showErrorToast()
    }

    /**
     * A non-blank code enables Continue; a blank code disables it, and while a countdown
     * subscription still exists and is not disposed, it also disables Resend.
     */
    fun onVerificationCodeEntered(code: String) {
        if (code.isNotBlank()) {
            getView()?.enableContinueButton()
        } else {
            if (disposable?.isDisposed == false) getView()?.disableResendButton()
            getView()?.disableContinueButton()
        }
    }

    /**
     * Stores the code without checking it; the server checks it later inside deleteAccount.
     */
    fun onContinueButtonClicked(code: String) {
        deleteCode = code
        getView()?.showDeleteConfirmationBottomSheet()
    }

    fun onResendCodePressed() {
        interactor.sendDeleteAccountVerificationCode()
            .applySchedulers()
            .doOnSubscribe {
                getView()?.showProgressBar()
            }
            .doFinally {
                getView()?.hideProgressBar()
            }
            .subscribe(
                { handleResendCodeSuccess() },
                { _ -> handleResendCodeFailure() }
            )
            .autoDispose()
    }

    /**
     * A successful resend locks the button again and restarts the countdown from 59.
     */
    private fun handleResendCodeSuccess() {
        getView()?.disableResendButton()
        startTimer()
    }

    private fun handleResendCodeFailure() {
        getView()?.showErrorToast()
    }

    fun onEnterVerificationCodeViewVisible(
        navigateToTag: String?,
        verificationViewTag: String?
    ) {
        // The countdown starts only when both tags are present and equal, i.e. the navigation
        // targets the verification view.
        if (navigateToTag != null && verificationViewTag != null && navigateToTag == verificationViewTag) {
            startTimer()
        }
    }

    // Counts down the seconds left until the code can be resent
    private fun startTimer() {
        disposable?.dispose()
        // intervalRange emits 0..58, one per second and the first at once, and the map turns these
        // into 59 down to 1, so the label reads 59 first.
        disposable =
            Observable.intervalRange(0, RESEND_VALUE_SECONDS, 0, 1, TimeUnit.SECONDS, schedulers.computation)
                .map { RESEND_VALUE_SECONDS - it }
                .applySchedulers()
                .subscribe {
                    getView()?.updateTimerValue(resourceWrapper.getSendCodeIn(it.toString()))
                    // The value 1 arrives after 58 seconds; it ends the countdown, enables Resend
                    // and replaces the label with the resend text.
                    if (it <= 1) {
                        disposable?.dispose()
                        getView()?.enableResendButton()
                        getView()?.updateTimerValue(resourceWrapper.getResendCode())
                    }
                }
                .also { compositeDisposable?.add(it) }
    }

    /**
     * Does nothing when there is no current driver; otherwise the send-code view is shown with the
     * driver's user id.
     */
    fun onSubmitClicked() {
        val currentDriver = driverInteractor.getCurrentDriver()
        currentDriver?.let {
            getView()?.showSendVerificationCodeView(currentDriver.driverUserId)
        }
    }

    companion object {
        private const val RESEND_VALUE_SECONDS = 59L
    }

    /**
     * Puts the driver's user id into both the send-code view and the code entry view; nothing
     * happens if there is no current driver.
     */
    private fun setEmailOnSendCodeAndVerificationViews(){
        val driver = driverInteractor.getCurrentDriver()
        driver?.let {
            getView()?.setEmailOnSendCodeView(driver.driverUserId)
            getView()?.setEmailOnEnterVerificationCode(driver.driverUserId)
        }
    }

    fun initialize() {
        loadDeleteAccountReasonCode()
        setupNotifyDataChangedForReasonSelection()
        setEmailOnSendCodeAndVerificationViews()
    }
}
