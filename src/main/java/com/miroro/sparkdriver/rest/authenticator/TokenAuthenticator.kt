/*
 * Runs the shared refresh and silent-login flow under this object's lock. When sign-out is forced,
 * it records the logout and returns the user to the splash screen. signOut is reached both through
 * stopFlow and by direct calls, so each path ends with the flags in the same state.
 */
package com.miroro.sparkdriver.rest.authenticator

import android.content.Context
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.rest.RefreshTokenService
import com.miroro.sparkdriver.util.LogMessagesUtil
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    val context: Context,
    authenticationRepository: IAuthenticationRepository,
    service: RefreshTokenService,
    tokenAnalyticsManager: TokenAnalyticsManager,
    logoutAnalyticsManager: LogoutAnalyticsManager,
    sparkCredentialsManager: SparkCredentialsManager
) : BaseRefreshTokenAuthenticator(
    authenticationRepository,
    service,
    tokenAnalyticsManager,
    logoutAnalyticsManager,
    sparkCredentialsManager
) {
    @Volatile
    override var allowRefreshToken: Boolean = false

    @Volatile
    override var hasSentToLogout: Boolean = false

    /**
     * Locking the whole flow on this object means concurrent challenges wait in turn. The nested
     * synchronized calls in the base class reuse the same reentrant monitor.
     */
    @Synchronized
    override fun authenticate(route: Route?, originalResponse: Response): Request? {
        return super.authenticate(route, originalResponse)
    }

    @Synchronized
    override fun signOut() {
        super.signOut()
        allowRefreshToken = false
        // stopFlow already set this before calling signOut; setting it here covers direct calls,
        // after which authenticate returns null.
        hasSentToLogout = true
        logoutAnalyticsManager.forcedLogoutSuccess()
        LogMessagesUtil.printLog(TAG, "Signing out after something went wrong on TokenAuthenticator")
        // The intent is built by SplashActivity.createInstance with true and started from the
        // context held by this authenticator.
        context.startActivity(SplashActivity.createInstance(context, true))
    }
}
