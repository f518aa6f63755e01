/*
 * Supplies the data and side effects behind home setup. It loads the driver, records that
 * onboarding reached the setup screen, and marks the driver's onboarding as completed through
 * HomeSetupRepository, with analytics. Every operation is returned as an Rx Single or Completable,
 * so none of it runs until the caller subscribes.
 */
package com.miroro.sparkdriver.features.onboarding.setup

import com.miroro.sparkdriver.analytics.HomeSetupAnalyticsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.version.AppOnBoardingStatus
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.sharedprefs.OnboardingScreen
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import io.reactivex.Completable
import io.reactivex.Single

class HomeSetupInteractor(
    private val driverInteractor: DriverInteractor,
    private val settingsRepository: SettingsRepository,
    private val homeSetupRepository: HomeSetupRepository,
    private val homeSetupAnalyticsManager: HomeSetupAnalyticsManager
) {
    /**
     * Gets the driver with getDriver(true), falling back to getDriver() on error
     * @return Single driver
     */
    fun getDriver(): Single<Driver> {
        // Any error from getDriver(true) is replaced by a plain getDriver() call; an error from
        // that second call reaches the subscriber.
        return driverInteractor.getDriver(true).onErrorResumeNext { driverInteractor.getDriver() }
    }

    /**
     * Sets the currentOnboardingScreen to ONBOARDING_SETUP
     * @return Completable
     */
    fun setCurrentOnboardingScreen(): Completable {
        // fromAction delays the preference write until subscription and turns a thrown exception
        // into an error signal.
        return Completable.fromAction {
            settingsRepository.currentOnboardingScreen = OnboardingScreen.ONBOARDING_SETUP
        }
    }

    /**
     * Updates driver's onboarding status to COMPLETED
     */
    fun updateDriverOnBoardingStatus(): Completable {
        // The driver is fetched first for its driverUserId. Success is logged only after the
        // update completes. doOnError logs a failure from either step and still passes it on.
        return driverInteractor.getDriver()
            .flatMapCompletable { driver ->
                homeSetupRepository.updateDriverOnBoardingStatus(
                    driver.driverUserId,
                    AppOnBoardingStatus.COMPLETED
                )
            }
            .doOnComplete {
                homeSetupAnalyticsManager.logOnboardingStatusResult(
                    AppOnBoardingStatus.COMPLETED.lowercaseName
                )
            }
            .doOnError { error -> homeSetupAnalyticsManager.logOnboardingStatusError(error) }
    }
}
