package com.miroro.sparkdriver.features.onboarding.termsConditions

import com.miroro.sparkdriver.common.LifecyclePresenter

/**
 * Logging out confirms the decline; cancelling only closes the sheet.
 */
class DeclineLogoutPresenter : LifecyclePresenter<IDeclineLogoutView>() {
    fun onLogoutClicked() {
        view?.confirmLogout()
        view?.dismissSheet()
    }

    fun onCancelClicked() {
        view?.dismissSheet()
    }
}
