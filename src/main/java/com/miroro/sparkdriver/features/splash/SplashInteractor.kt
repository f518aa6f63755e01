/*
 * Gives the splash presenter the driver, the onboarding state, the sign-in status and sign-out.
 * isUserSignedIn reads the sign-in flag and turns token refresh back on for both authenticators.
 * signOut first marks the token authenticator as having sent the user to logout. It then tries a
 * backend logout and records the outcome in analytics. Whether or not that succeeds, it clears the
 * local data and the refresh timestamp.
 */
package com.miroro.sparkdriver.features.splash

import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager
import com.miroro.sparkdriver.data.RepositoryDataManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.login.LogoutRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.OnboardingScreen
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository
import com.miroro.sparkdriver.sharedprefs.SettingsRepository

import io.reactivex.Completable
import io.reactivex.Single

class SplashInteractor(
    private val driverInteractor: DriverInteractor,
    private val authenticationRepository: IAuthenticationRepository,
    private val settingsRepository: SettingsRepository,
    private val repositoryDataManager: RepositoryDataManager,
    private val logoutAnalyticsManager: LogoutAnalyticsManager,
    private val failsafeAuthenticator: FailsafeAuthenticator,
    private val tokenAuthenticator: TokenAuthenticator,
    private val refreshTimeRepository: RefreshTimeRepository,
    private val orchestratorApiService: OrchestratorApiService,
    private var screenLoadTimeRepository: ScreenLoadTimeRepository,
    private val pxManager: PXManager
    ) {

    fun getDriver(): Single<Driver> = driverInteractor.getDriver()

    fun getOnboardingScreen(): OnboardingScreen = settingsRepository.currentOnboardingScreen

    fun isUserSignedIn(): Single<Boolean> =
        Single.just(authenticationRepository.isSignedIn())
        .doOnSuccess {
            // Both flags are set on every success, whether the driver is signed in or not.
            failsafeAuthenticator.allowRefreshToken = true
            tokenAuthenticator.allowRefreshToken = true
        }

    fun logStartAppTime(): Completable {
        return screenLoadTimeRepository.setAppStartTime()
    }

    fun signOut(): Completable {
        // onErrorComplete drops a failed logout, so local cleanup runs after any logout attempt,
        // successful or not.
        return attemptSignOut()
            .onErrorComplete()
            .andThen(cleanLocalData())
            .doOnSubscribe { tokenAuthenticator.hasSentToLogout = true }
    }

    /**
     * Tells the backend to log the driver out.
     */
    private fun attemptSignOut(): Completable {
        // The driver is loaded first to get its driverUserId. The response is discarded, and its
        // success or error is logged before signOut swallows the error.
        return getDriver()
            .flatMap { driver -> orchestratorApiService.logout(LogoutRequest(driver.driverUserId)).captcha(pxManager) }
            .ignoreElement()
            .doOnComplete { logoutAnalyticsManager.logoutSuccess() }
            .doOnError { logoutAnalyticsManager.logoutError(it) }
    }

    /**
     * Cleans the local data and the refresh timestamp.
     */
    private fun cleanLocalData(): Completable {
        return repositoryDataManager.cleanData()
            .andThen(Completable.fromAction { refreshTimeRepository.clearRefreshTimeStamp() })
    }
}
