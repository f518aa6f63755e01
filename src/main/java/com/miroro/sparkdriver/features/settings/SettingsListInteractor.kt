/*
 * Backs the settings screen by exposing the current driver, running logout and forwarding
 * terms-of-use analytics. Logout first sets the token authenticator's logout flag on subscribe. It
 * then asks the server to sign out the driver's user id and reports success or error to logout
 * analytics. Whether or not that step fails, it goes on to wipe repository data and then the
 * stored refresh timestamp.
 */
package com.miroro.sparkdriver.features.settings

import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager
import com.miroro.sparkdriver.analytics.TermsAndConditionsAnalytics
import com.miroro.sparkdriver.data.RepositoryDataManager
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.login.LogoutRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository
import io.reactivex.Completable
import io.reactivex.Single

/**
 * All collaborators are injected and held without further state, so each call here builds a fresh
 * Rx chain.
 */
class SettingsListInteractor(
        private val driverInteractor: DriverInteractor,
        private val analytics: TermsAndConditionsAnalytics,
        private val orchestratorApiService: OrchestratorApiService,
        private val logoutAnalyticsManager: LogoutAnalyticsManager,
        private val tokenAuthenticator: TokenAuthenticator,
        private val refreshTimeRepository: RefreshTimeRepository,
        private val repositoryDataManager: RepositoryDataManager,
        private val pxManager: PXManager) {

    fun getDriver(): Single<Driver> = driverInteractor.driver

    // A failed remote sign-out does not prevent the local data from being cleaned.
    fun logout(): Completable =
        attemptSignOut()
            .onErrorComplete()
            .andThen(cleanLocalData())
            .doOnSubscribe { tokenAuthenticator.hasSentToLogout = true }

    /**
     * A failure to load the driver also goes down the error path, so it is reported as a logout
     * error and then swallowed by logout.
     */
    private fun attemptSignOut(): Completable {
        // Only completion matters here, since ignoreElement drops the server's response body.
        return getDriver().flatMap {
            orchestratorApiService.logout(LogoutRequest(it.driverUserId)).captcha(pxManager)
        }
            .ignoreElement()
            .doOnComplete { logoutAnalyticsManager.logoutSuccess() }
            .doOnError { logoutAnalyticsManager.logoutError(it) }
    }

    /**
     * The timestamp is cleared only after cleanData completes, so if cleanData fails the timestamp
     * stays and logout ends with that error.
     */
    private fun cleanLocalData(): Completable {
        return repositoryDataManager.cleanData()
            .andThen(Completable.fromAction { refreshTimeRepository.clearRefreshTimeStamp() })
    }

    /**
     * Only forwards the document type to analytics, with no navigation or data loading.
     */
    fun sendAnalyticsForTermsOfUse(documentType: DocumentType) {
        analytics.showDocumentTypeFromSettings(documentType)
    }
}
