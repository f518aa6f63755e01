/*
 * Decides which screen the app opens on at launch. initialize first loads feature flags and starts
 * metrics, then asks whether a user is signed in. A signed-in driver is loaded and routed in
 * order: by the stored onboarding screen, then by the terms and NDA checks, then by driver type. A
 * failed sign-in check, a failed driver load or a sign-out all end at login. All subscriptions are
 * registered with autoDispose, and each view call is skipped when no view is attached.
 */
package com.miroro.sparkdriver.features.splash

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DriverType
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor
import com.miroro.sparkdriver.sharedprefs.OnboardingScreen
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper
import io.reactivex.Completable

class SplashPresenter(
    private val interactor: SplashInteractor,
    private val featureFlagManager: FeatureFlagManager,
    private val termsConditionsInteractor: TermsConditionsInteractor,
    private val quantumMetricsWrapper: QuantumMetricsWrapper
) : LifecyclePresenter<SplashView>() {

    /**
     * Set only by setAsNotificationIntent and read only when no onboarding screen is pending; it
     * must be set before the driver finishes loading to take effect.
     */
    private var isNotificationIntent = false

    fun initialize() {
        // onErrorComplete covers both flag loading and the metrics start, so a failure in either
        // still goes on to the sign-in check; only an error from isUserSignedIn reaches
        // handleIsUserSignedInError.
        loadFeatureFlags()
            .andThen(Completable.fromAction { quantumMetricsWrapper.startIfEnabled() })
            .onErrorComplete()
            .andThen(interactor.isUserSignedIn())
            .applySchedulers()
            .subscribe({ handleIsUserSignedInSuccess(it) }, { handleIsUserSignedInError(it) })
            .autoDispose()
    }

    private fun handleIsUserSignedInSuccess(isLogged: Boolean) {
        if (isLogged) {
            loadDriver()
        } else {
            view?.navigateToLogin()
        }
    }

    private fun handleIsUserSignedInError(throwable: Throwable) {
        view?.navigateToLogin()
        logger.printErrorLog(TAG, throwable)
    }

    private fun checkIfToShowNonDisclosureAgreement(driver: Driver) {
        // Reached only after the terms check decides not to show terms; a true result opens the
        // terms screen with isNdaAvailable set.
        termsConditionsInteractor.shouldShowUpdatedDoc(DocumentType.NDA)
            .applySchedulers()
            .subscribe({ it ->
                if (it) {
                    view?.navigateToTermsAndConditions(driver, true)
                } else {
                    view?.navigateToLocationServices(driver)
                }
            }, {
                // If the NDA status can't be fetched, the NDA is shown rather than skipped.
                logger.printErrorLog(TAG, it, "Error checking NDA status, showing NDA")
                view?.navigateToTermsAndConditions(driver, true)
            })
            .autoDispose()
    }

    private fun checkIfToShowTermsAndConditions(driver: Driver) {
        // When document acceptance is off, the terms screen opens directly without asking the
        // interactor.
        if (driver.isDocAcceptanceEnabled)
            termsConditionsInteractor.shouldShowUpdatedDoc(DocumentType.TNC)
                .applySchedulers()
                .subscribe({
                    if (it) {
                        view?.navigateToTermsAndConditions(driver)
                    } else {
                        checkIfToShowNonDisclosureAgreement(driver)
                    }
                },
                    {
                        // If the check fails, a driver with any accepted documents is sent to
                        // terms, and one with none goes on to the NDA check.
                        if(driver.acceptedDocuments.isNotEmpty()) view?.navigateToTermsAndConditions(driver)
                        else checkIfToShowNonDisclosureAgreement(driver)
                        logger.printLog(TAG, "Error navigating to terms and conditions for driverType ${driver.driverType}")
                    })
                .autoDispose()
        else view?.navigateToTermsAndConditions(driver)
    }

    private fun loadFeatureFlags(): Completable {
        return featureFlagManager.retrieveFeatureFlags()
    }

    private fun loadDriver() {
        // The driver's user id is handed to metrics before routing, so later metrics carry it.
        interactor.getDriver()
            .applySchedulers()
            .subscribe({ driver ->
                quantumMetricsWrapper.setDriverInformation(driver.driverUserId)
                navigateToOnboardOrHome(driver)
            }, {
                logger.printErrorLog(TAG, it, "Error on loading driver, going to login")
                view?.navigateToLogin()
            })
            .autoDispose()
    }

    /**
     * Sign-out success and failure both end at login; failure is only logged.
     */
    fun signOut() {
        interactor
            .signOut()
            .applySchedulers()
            .subscribe({ handleSignOutSuccess() }, { handleSignOutError(it) })
            .autoDispose()
    }

    private fun handleSignOutError(throwable: Throwable) {
        view?.navigateToLogin()
        logger.printErrorLog(TAG, throwable, "Something went wrong on logout user, going to login anyway")
    }

    private fun handleSignOutSuccess() {
        view?.navigateToLogin()
    }

    private fun navigateToOnboardOrHome(driver: Driver) {
        // The stored screen is read for each comparison and matched by identity; the first match
        // wins, and no pending screen falls through to the home routing.
        if (interactor.getOnboardingScreen() === OnboardingScreen.ONBOARDING_TERMS_CONDITIONS) {
            checkIfToShowTermsAndConditions(driver)
        } else if (interactor.getOnboardingScreen() === OnboardingScreen.ONBOARDING_LOCATION_SERVICE) {
            view?.navigateToLocationServices(driver)
        } else if (interactor.getOnboardingScreen() === OnboardingScreen.ONBOARDING_SETUP) {
            view?.navigateToOnboardingSetup()
        } else {
            // For example, a PICKER driver opened from a notification lands on the general home
            // rather than the picker home.
            if (isNotificationIntent) navigateToHome()
            else when (driver.driverType) {
                DriverType.SORTATION -> view?.navigateToSortationHome(driver)
                DriverType.PICKER -> view?.navigateToPickerHome(driver)
                else -> navigateToHome()
            }
        }
    }

    /**
     * Only this path logs app start time; the sortation and picker homes do not.
     */
    private fun navigateToHome() {
        view?.navigateToHome()
        logAppStartTime()
    }

    /**
     * This method is invoked after Home screen transition
     */
    private fun logAppStartTime() = interactor.logStartAppTime()
            .subscribeOn(schedulers.io)
            .subscribe()
            .autoDispose()

    fun setAsNotificationIntent() {
        isNotificationIntent = true
    }

    companion object {
        private const val TAG = "SplashPresenter"
    }
}
