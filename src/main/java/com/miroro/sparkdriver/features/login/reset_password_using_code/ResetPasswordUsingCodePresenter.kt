package com.miroro.sparkdriver.features.login.reset_password_using_code

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.ValidationUtils
import javax.inject.Inject

/**
 * Reset Password Using Code presenter by providing all required business logic.
 *
 */
class ResetPasswordUsingCodePresenter @Inject constructor(
    private val interactor: ResetPasswordUsingCodeInteractor,
    private val validationUtils: ValidationUtils
) : LifecyclePresenter<ResetPasswordUsingCodeView>() {

    /**
     * Password Error
     */
    private fun createPasswordError(throwable: Throwable) {
        // Every failure from the request, whatever its cause, is shown as an invalid-code dialog.
        view?.onResetPasswordError()
        LogMessagesUtil.printErrorLog("ResetPasswordUsingCodePresenter", throwable)
    }

    /**
     * validate password.
     * @param password create password.
     * @return true if password is valid otherwise false.
     */
    private fun isPasswordValid(password: String): Boolean {
        return when {
            // Checked before validationUtils so an empty field gets its own message instead of the
            // generic invalid one.
            password.isEmpty() -> {
                view?.invalidPassword(R.string.empty_password)
                false
            }
            !validationUtils.isPasswordValid(password) -> {
                view?.invalidPassword(R.string.password_invalid)
                false
            }
            else -> true
        }
    }

    /**
     *  This method is used for Rest Api call if password is valid to update new password.
     * @param email is email Id
     * @param newPassword is new creating password
     * @param code is reset code
     */
    fun resetPasswordUsingCode(email: String, newPassword: String, code: String) {
        // An invalid password sends no request; the view is told through invalidPassword instead.
        if (isPasswordValid(newPassword)) {
            interactor.resetPasswordUsingCode(email, newPassword, code)
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                    { view?.onResetPasswordSuccess() },
                    ::createPasswordError
                ).autoDispose()
        }
    }

}
