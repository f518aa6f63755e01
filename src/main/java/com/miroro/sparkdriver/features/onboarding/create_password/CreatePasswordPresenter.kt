/*
 * Checks the new password locally, then subscribes to the interactor and turns the outcome into
 * view callbacks. The progress bar is shown on subscribe and hidden in doFinally. All view calls
 * use view?, so they are skipped when no view is attached.
 */
package com.miroro.sparkdriver.features.onboarding.create_password

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.ValidationUtils

class CreatePasswordPresenter(private val interactor: CreatePasswordInteractor,
                              private val validationUtils: ValidationUtils) : LifecyclePresenter<CreatePasswordView>() {
    fun createPassword(oldPassword: String, newPassword: String, loginId: String) {
        // An invalid password stops here with no network call; isPasswordValid has already shown
        // the matching message.
        if (!isPasswordValid(newPassword)) {
            return
        }
        autoDispose(applySchedulers(interactor.createPassword(oldPassword, newPassword, loginId))
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe({ response ->
                    if (response.changed) {
                        view?.navigateToLogin()
                    } else {
                        view?.onCreatePasswordError(R.string.error_try_again)
                    }
                }, ::createPasswordError))
    }

    /**
     * Order matters: "" hits the first branch and shows empty_password. A non-empty string that
     * validationUtils rejects shows password_invalid.
     */
    private fun isPasswordValid(password: String): Boolean =
            when {
                password.isEmpty() -> {
                    view?.onCreatePasswordError(R.string.empty_password)
                    false
                }
                !validationUtils.isPasswordValid(password) -> {
                    view?.onCreatePasswordError(R.string.password_invalid)
                    false
                }
                else -> true
            }

    /**
     * Internal, not private, so it can be called from elsewhere in the module. The user sees only
     * the generic message, and the throwable is only logged.
     */
    internal fun createPasswordError(throwable: Throwable) {
        view?.onCreatePasswordError(R.string.error_try_again)
        LogMessagesUtil.printErrorLog("CreatePasswordPresenter", throwable)
    }
}
