/*
 * Holds the driver and passes navigation and button display to the attached view through
 * getView()?. The preference write goes to the interactor.
 */
package com.miroro.sparkdriver.features.onboarding.locationService

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Driver

class EnableLocationServicePresenter(private val interactor: EnableLocationServiceInteractor) :
    LifecyclePresenter<EnableLocationServiceView>() {

    private var driver: Driver? = null

    /**
     * Initialize the driver and show the next buttons
     */
    fun initialize(driver: Driver?) {
        this.driver = driver
        getView()?.showButtons()
    }

    fun progressToNextScreen() {
        getView()?.goToSetupHome()
    }

    /**
     * Set the onboarding screen preference
     */
    fun setOnboardingScreenPreference() {
        interactor.setOnboardingScreenPreference()
    }
}
