package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.common.LifecyclePresenter

/**
 * The screen shown once the account is deleted; its only way on is back to the sign-in.
 */
class DeleteAccountCompletePresenter : LifecyclePresenter<IDeleteAccountCompleteView>() {
    fun onGotItButtonClicked() {
        view?.navigateToLoginScreen()
    }
}
