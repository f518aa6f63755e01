/*
 * Runs the shared refresh and silent-login flow, first recording each challenged request URL with
 * job analytics. Its signOut only resets the retry count and turns refresh off; it shows no screen
 * and logs no logout event. Both flags start false, so refresh stays off until something outside
 * this file enables it.
 */
package com.miroro.sparkdriver.rest.authenticator

import com.miroro.sparkdriver.analytics.JobAnalyticsManager
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.rest.RefreshTokenService
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class FailsafeAuthenticator(
    authenticationDataRepository: IAuthenticationRepository,
    service: RefreshTokenService,
    tokenAnalyticsManager: TokenAnalyticsManager,
    logoutAnalyticsManager: LogoutAnalyticsManager,
    sparkCredentialsManager: SparkCredentialsManager,
    val jobAnalyticsManager: JobAnalyticsManager
) : BaseRefreshTokenAuthenticator(
    authenticationDataRepository,
    service,
    tokenAnalyticsManager,
    logoutAnalyticsManager,
    sparkCredentialsManager
) {
    @Volatile
    override var allowRefreshToken: Boolean = false

    /**
     * Only stopFlow sets this, and nothing here clears it, so after one failed flow every later
     * challenge returns null.
     */
    @Volatile
    override var hasSentToLogout: Boolean = false

    /**
     * The URL is recorded for every challenge, including ones that later end in null.
     */
    override fun authenticate(route: Route?, originalResponse: Response): Request? {
        jobAnalyticsManager.unauthenticatedJob(originalResponse.request.url.toString())
        return super.authenticate(route, originalResponse)
    }

    override fun signOut() {
        super.signOut()
        // The flag is turned off after the base class resets the retry counter, so a later session
        // must enable refresh again.
        allowRefreshToken = false
    }
}
