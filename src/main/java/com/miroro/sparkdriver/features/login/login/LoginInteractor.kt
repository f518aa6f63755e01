/*
 * Runs the driver login sequence. It authenticates the credentials, loads login data, fetches
 * feature flags when the driver has a market, registers the driver with crash reporting, metrics
 * and notification-token submission, and records analytics. login passes the authentication Single
 * into handleUserResponse, which chains each step with flatMap, so a step runs only after the one
 * before it succeeds. A failure while loading login data or flags triggers a fire-and-forget
 * server logout. Any failure other than ChangePasswordException clears stored user, driver and
 * cache data.
 */
package com.miroro.sparkdriver.features.login.login

import androidx.work.WorkManager

import com.miroro.sparkdriver.analytics.LoginAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper
import com.miroro.sparkdriver.data.RepositoryDataManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.common.ChangePasswordException
import com.miroro.sparkdriver.data.model.login.DriverUserId
import com.miroro.sparkdriver.data.model.login.LogoutRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper
import com.miroro.sparkdriver.util.CrashReportWrapper

import io.reactivex.Single

/**
 * Keeps no mutable state of its own beyond the flags it writes on the injected authenticators.
 */
class LoginInteractor(
    private val crashReportWrapper: CrashReportWrapper,
    private val repositoryDataManager: RepositoryDataManager,
    private val authenticationRepository: IAuthenticationRepository,
    private val loginAnalyticsManager: LoginAnalyticsManager,
    private val configVersionRepository: ConfigVersionRepository,
    private val failsafeAuthenticator: FailsafeAuthenticator,
    private val tokenAuthenticator: TokenAuthenticator,
    private val refreshTimeRepository: RefreshTimeRepository,
    private val driverInteractor: DriverInteractor,
    private val cacheRepository: CacheRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val workManager: WorkManager,
    private val quantumMetricsWrapper: QuantumMetricsWrapper,
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager,
    private val appConfigResourceWrapper: AppConfigResourceWrapper
) {

    /**
     * Nothing runs until the returned Single is subscribed. Because every step hangs off
     * userResponse, a failed authentication skips all later steps and reaches the subscriber
     * unchanged. The emitted Driver comes from loadLoginData; the User is discarded.
     */
    private fun handleUserResponse(userResponse: Single<User>, username: String, silentLogin: Boolean): Single<Driver> {
        return userResponse.flatMap { 
                // If loading fails, the server session is logged out, but the original error still
                // propagates.
                repositoryDataManager.loadLoginData().doOnError { logout(username) }
            }
            .flatMap { driver ->
                // Feature flags are only fetched when the driver has a market
                driver.market?.let { market ->
                    featureFlagManager.retrieveFeatureFlags(market, driver.driverType)
                        .doOnError { logout(username) }
                        .ignoreElement()
                        .andThen(Single.just(driver))
                } ?: Single.just(driver)
            }.flatMap {
                // These side effects run inside flatMap, so an exception thrown here fails the
                // Single before the doOnSuccess callbacks below run.
                crashReportWrapper.setDriverInformation(it)
                quantumMetricsWrapper.startIfEnabled(it.driverUserId)
                // Notification-token submission is enqueued once for each successful login, keyed
                // by driverUserId.
                SubmitNotificationTokenWorker.enqueue(workManager, it.driverUserId)
                Single.just(it)
            }.doOnSuccess {
                // Reset only after the whole chain succeeds, so a failed login leaves any earlier
                // true value in place.
                tokenAuthenticator.hasSentToLogout = false
                loginAnalyticsManager.loginSuccess(username, it.isOnboardingCompleted, it.driverType.name, silentLogin)
            }
    }

    /**
     * Subscribes with empty success and error handlers, so the logout result and any failure are
     * ignored. It is called from doOnError hooks, so it never changes the error the caller sees.
     */
    internal fun logout(username: String) {
        orchestratorApiService.logout(LogoutRequest(username)).captcha(pxManager).subscribe({}, {})
    }

    /**
     * Sets both authenticators to the same value. In this class it is only ever called with true.
     */
    private fun setAllowAuthenticatorRefreshTokens(allow: Boolean) {
        failsafeAuthenticator.allowRefreshToken = allow
        tokenAuthenticator.allowRefreshToken = allow
    }

    fun getVersionException() = configVersionRepository.getVersionException()

    /**
     * Refresh-token permission and the refresh time are set as soon as authentication succeeds, so
     * they stay set even if a later step fails. The outer doOnError is attached after
     * handleUserResponse, so it sees failures from every step.
     */
    fun login(username: String, password: String, silentLogin: Boolean) = handleUserResponse(
            authenticationRepository.login(User(username, password),
                appConfigResourceWrapper.isDMSLoginEnabled()
            ).doOnSuccess {
                setAllowAuthenticatorRefreshTokens(true)
                refreshTimeRepository.updateCurrentTime()
            }, username, silentLogin).doOnError {
                // ChangePasswordException leaves stored data intact and logs no error. Every other
                // error wipes user, driver and cache data and reports loginError.
                if (it !is ChangePasswordException) {
                    authenticationRepository.deleteUserData()
                    driverInteractor.deleteDriver()
                    cacheRepository.cleanCacheResponse()
                    loginAnalyticsManager.loginError(username, silentLogin, it)
                }
            }

    /**
     * Wraps the raw id in DriverUserId before asking the repository.
     */
    fun loginType(userId: String) = authenticationRepository.loginType(DriverUserId(userId))

    fun removeVersionException() = configVersionRepository.removeVersionException()

}
