/*
 * Holds the enter-code screen's state and decides what its view shows. The email and the
 * alreadyHaveCode flag pick the description text, entered codes are checked before navigation, and
 * resendEmail asks RecoveryPasswordInteractor for a new reset token. Every view call uses ?., so
 * nothing is shown while no view is attached. email is lateinit and must be set before
 * determineDescriptionText takes its false branch or resendEmail runs.
 */
package com.miroro.sparkdriver.features.login.enter_code

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordInteractor
import com.miroro.sparkdriver.util.LogMessagesUtil

class EnterCodePresenter(
    private val recoveryPasswordInteractor: RecoveryPasswordInteractor
) : LifecyclePresenter<EnterCodeView>() {

    var alreadyHaveCode = false
    lateinit var email: String

    fun determineDescriptionText() {
        if (alreadyHaveCode) {
            view?.showResendText()
        } else {
            view?.showCodeSentText(email)
        }
    }

    fun navigateToPasswordOrShowError(code: String) {
        // isBlank rejects "" and "   ", while " 1234" passes unchanged, with its spaces, to the
        // next screen.
        if (code.isBlank()) {
            view?.showInvalidCodeError()
        } else {
            view?.navigateToResetPasswordUsingCodeActivity(code)
        }
    }

    fun resendEmail(){
        // The progress bar appears on subscribe and is hidden on termination, so it goes away
        // after both success and error.
        recoveryPasswordInteractor.resetPasswordToken(email)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doOnTerminate { view?.hideProgressBar() }
            .subscribe({
                view?.resentEmailSuccess(email)
            }, {
                view?.showResentEmailError()
                LogMessagesUtil.printErrorLog(ENTER_CODE_PRESENTER_TAG, it)
            }).autoDispose()

    }


    companion object {
        private const val ENTER_CODE_PRESENTER_TAG = "EnterCodePresenter"
    }

}
