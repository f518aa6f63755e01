/*
 * Runs the home setup onboarding flow. initialize loads the driver through the interactor, and
 * only its success path sets driver and calls setupView. setupView then builds the card sequence
 * on the view, fills the welcome text and records the current onboarding screen. Which cards
 * appear depends on the driver's state and on feature flags. Each interactor call is subscribed
 * with applySchedulers, and the subscription is passed to autoDispose.
 */
package com.miroro.sparkdriver.features.onboarding.setup

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.OnBoardingState
import com.miroro.sparkdriver.util.LogMessagesUtil

class HomeSetupPresenter(
    private val interactor: HomeSetupInteractor,
    private val featureFlagProvider: FeatureFlagProvider
) : LifecyclePresenter<HomeSetupView>() {

    internal var currentPage: Int = 0
    var pageLimit: Int = 0
    lateinit var driver: Driver

    private fun determineOnBoardingCards() {
        // Numbering starts after currentPage. With currentPage 0 and all cards shown, ID
        // verification is page 1 (it takes no number), then location 2, availability 3 and
        // referral 4. Without ID verification, location is 1.
        var pageNo: Int = currentPage + 1
        if (isIdVerificationNeeded()) {
            pageNo += 1
            view?.addIdVerificationScreen()
        }
        view?.addLocationScreen(pageNo++)

        if (showAvailabilityScreen()) {
            view?.addAvailabilityScreen(pageNo++)
        }

        if (showReferralScreen()) {
            // No increment is needed because referral is the last numbered card.
            view?.addReferralScreen(pageNo)
        }

        view?.addFinishScreenAndSetupAdapter()
    }

    private fun isIdVerificationNeeded(): Boolean {
        // All three conditions must hold. An inactive driver never gets the ID card.
        return driver.active && featureFlagProvider.idVerificationEnabled &&
            OnBoardingState.isIdVerificationOnBoarding(driver.onBoardingState)
    }

    private fun loadDriver() {
        val disposable =
            interactor.getDriver().applySchedulers().subscribe({
                driver = it
                setupView()
            }, {
                LogMessagesUtil.printErrorLog("HomeSetupPresenter", it, "Error in fetching driver")
            })
        autoDispose(disposable)
    }

    private fun setOnboardingScreenPreferences() {
        val disposable =
            interactor.setCurrentOnboardingScreen().applySchedulers().subscribe({
                LogMessagesUtil.printLog(
                    "HomeSetupPresenter",
                    "Onboarding screen's preferences have been successfully updated - ONBOARDING_SETUP"
                )
            }, {
                LogMessagesUtil.printErrorLog(
                    "HomeSetupPresenter",
                    it,
                    "Error on onboarding screen flow - ONBOARDING_SETUP"
                )
            })
        autoDispose(disposable)
    }

    private fun setupViewAccordingToDriver() {
        driver.preferredFirstName()?.let { view?.populateWelcomeText(it) }
    }

    private fun showAvailabilityScreen(): Boolean {
        return !featureFlagProvider.isOnDemandOffersEnabled
    }

    private fun showReferralScreen(): Boolean {
        return featureFlagProvider.isReferralIncentiveEnabled
    }

    private fun updateDriverOnBoardingStatus() {
        val disposable = interactor.updateDriverOnBoardingStatus().applySchedulers().subscribe({
            LogMessagesUtil.printLog("HomeSetupPresenter", "Driver onboarding status updated")
        }, {
            LogMessagesUtil.printErrorLog("HomeSetupPresenter", it, "Error in updating driver onboarding status")
        })
        autoDispose(disposable)
    }

    fun finishSetup() {
        updateDriverOnBoardingStatus()
        // Home launches right after the status update is started, without waiting for it to
        // succeed.
        view?.launchHomeActivity()
    }

    // Advances the page, staying on the last page once the limit is reached
    fun incrementPage() {
        // With pageLimit 4 and currentPage 3, the increment gives 4, which is reset to 3.
        if (++currentPage >= pageLimit) {
            currentPage = pageLimit - 1
        }
    }

    fun initialize() {
        loadDriver()
    }

    /**
     * Reads the lateinit driver, so it must run only after loadDriver has set it.
     */
    fun setupView() {
        determineOnBoardingCards()
        setupViewAccordingToDriver()
        setOnboardingScreenPreferences()
    }
}
