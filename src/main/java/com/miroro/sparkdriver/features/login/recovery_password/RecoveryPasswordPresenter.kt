/*
 * Checks the email, then runs the reset request and reports the result and loading state to the
 * view. isEmailValid is also used on its own by the activity.
 */
package com.miroro.sparkdriver.features.login.recovery_password

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.ValidationUtils

/**
 * Presenter to manage all data and UI interaction on the recover password screen
 */
class RecoveryPasswordPresenter(private val interactor:RecoveryPasswordInteractor,
                                private val validationUtils: ValidationUtils):LifecyclePresenter<RecoveryPasswordView>(){
    companion object{
        private const val TAG = "RecoveryPasswordPresenter"
    }
    fun sendRecoveryPasswordEmail(email: String) {
        if (isEmailValid(email)) {
            applySchedulers(interactor.resetPasswordToken(email))
                .doOnSubscribe { view?.showProgressBar() }
                .doOnTerminate { view?.hideProgressBar() }
                .subscribe(
                    { view?.onSendEmailSuccess(email) },
                    {
                        view?.onSendEmailError()
                        LogMessagesUtil.printErrorLog(TAG, it)
                    }).run {
                    autoDispose(this)
                }
        }
    }

    fun isEmailValid(email:String): Boolean {
        // Empty input is checked first so it gets its own message: "" reports empty_email, while a
        // non-empty address rejected by validationUtils reports enter_valid_email. Both cases
        // return false.
        when{
            email.isEmpty() -> view?.invalidEmail(R.string.empty_email)
            !validationUtils.isEmailValid(email) -> view?.invalidEmail(R.string.enter_valid_email)
            else -> return true
        }
        return false
    }
}
