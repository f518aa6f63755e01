/*
 * Answers OkHttp authentication challenges by retrying the failed request with a fresh
 * WM_SEC.AUTH_TOKEN header. authenticate first checks whether the failure came from the
 * refresh-token endpoint; if it did, it goes straight to silent login. Otherwise it counts chained
 * retries and asks the refresh service for a new token, saving it on the user and rewriting the
 * request. Any failure falls back to trySilentLogin, which logs in with a stored credential, and a
 * failure there ends in stopFlow. Subclasses own the allowRefreshToken and hasSentToLogout flags
 * that gate this flow, while this class owns priorResponseCount.
 */
package com.miroro.sparkdriver.rest.authenticator

import com.google.android.gms.auth.api.credentials.Credential
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.common.DefaultException
import com.miroro.sparkdriver.rest.RefreshTokenService
import com.miroro.sparkdriver.util.LogMessagesUtil
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

abstract class BaseRefreshTokenAuthenticator(
    val authenticationRepository: IAuthenticationRepository,
    val service: RefreshTokenService,
    val tokenAnalyticsManager: TokenAnalyticsManager,
    val logoutAnalyticsManager: LogoutAnalyticsManager,
    private val sparkCredentialsManager: SparkCredentialsManager
) : Authenticator {
    /**
     * Counts challenges whose response already had a priorResponse; it only grows until signOut
     * resets it to 0.
     */
    @Volatile
    var priorResponseCount: Int = 0

    /**
     * Refresh runs only while this is true; when false, refreshAuthToken returns null without
     * trying silent login.
     */
    abstract var allowRefreshToken: Boolean

    /**
     * Once true, every challenge returns null at once, and nothing in the authenticators sets it
     * back to false.
     */
    abstract var hasSentToLogout: Boolean

    /**
     * Attempts to authenticate a request by retrying it with a new token
     *
     * @param route the route of the failed request
     * @param originalResponse the response from the failed request
     * @return the request retried with a new token
     */
    override fun authenticate(route: Route?, originalResponse: Response): Request? {
        LogMessagesUtil.printLog(TAG, "authenticate")
        // A failed refresh token request falls back to silent login
        val authenticatedRequest = if (checkTokenRefreshRequest(originalResponse)) {
            tokenAnalyticsManager.error(originalResponse, "request is the same from the request token")
            trySilentLogin(originalResponse)
        } else {
            // The count is bumped before the limit is checked; e.g. the third chained retry makes
            // the count 3, which fails the check against MAX_RETRIES_PRIOR_RESPONSE.
            checkIsSameUnauthorizedRequest(originalResponse)
            checkUserAndRefreshToken(authenticationRepository.getCurrentUser(), originalResponse, priorResponseCount)
        }
        return authenticatedRequest
    }

    /**
     * Resets the authenticator for another login session
     */
    open fun signOut() {
        LogMessagesUtil.printLog(TAG, "signOut")
        priorResponseCount = 0
    }

    private fun attemptLogin(credential: Credential, originalResponse: Response): Request? {
        LogMessagesUtil.printLog(TAG, "attemptLogin")
        // Captured before logging in so the success and error logs carry the user who was signed
        // in when the failure happened.
        val dasId = authenticationRepository.getCurrentUser()?.username
        return try {
            // blockingGet blocks the OkHttp thread until the credential login finishes. A result
            // that is not a User throws a ClassCastException, which the catch below handles.
            val loggedUser = sparkCredentialsManager.attemptLoginGivenCredential(credential).blockingGet() as User
            sparkCredentialsManager.logLoginWithCredential(dasId, true)
            rewriteRequest(originalResponse.request, loggedUser.authToken)
        } catch (e: Exception) {
            sparkCredentialsManager.logAttemptLoginWithCredentialError(dasId, true, e)
            LogMessagesUtil.printLog(TAG, "attemptLogin - exception")
            stopFlow()
        }
    }

    private fun checkIsSameUnauthorizedRequest(originalResponse: Response) {
        if (originalResponse.priorResponse != null) {
            priorResponseCount++
        }
    }

    private fun checkTokenAndRewriteRequest(originalResponse: Response, user: User, newAuthToken: String?): Request? {
        val oldAuthToken = originalResponse.request.header("WM_SEC.AUTH_TOKEN")
        // Retrying with a null token or with the token that just failed would hit the same
        // challenge again, so silent login is tried instead.
        return if (newAuthToken == null || newAuthToken == oldAuthToken) {
            tokenAnalyticsManager.error(originalResponse,
                "new token is null or new token is the same of old token",
                user.username)
            LogMessagesUtil.printLog(TAG, "newAuthToken:$newAuthToken , Header response:$oldAuthToken")
            trySilentLogin(originalResponse)
        } else {
            updateToken(user, newAuthToken, originalResponse)
            rewriteRequest(originalResponse.request, newAuthToken)
        }
    }

    /**
     * Verify if the response comes from the refresh token request
     */
    private fun checkTokenRefreshRequest(originalResponse: Response): Boolean {
        val requestUrl = originalResponse.request.url.toString()
        // This is a substring match on the whole URL, query included.
        return requestUrl.contains("app/refreshtoken")
    }

    private fun checkUserAndRefreshToken(user: User?, originalResponse: Response, priorResponseCount: Int): Request? {
        LogMessagesUtil.printLog(TAG, "checkUserAndRefreshToken")
        // Returning null tells OkHttp to give up and deliver the failing response to the caller.
        if (hasSentToLogout) return null
        return if (user == null) {
            LogMessagesUtil.printLog(TAG, "checkUserAndRefreshToken - User is null")
            logUserIsNullAndSignOut(originalResponse)
        } else if (user.refreshToken.isEmpty()) {
            LogMessagesUtil.printLog(TAG, "checkUserAndRefreshToken - refreshToken is empty")
            logRefreshTokenNullAndTrySilentLogin(originalResponse)
        } else {
            if (priorResponseCount < MAX_RETRIES_PRIOR_RESPONSE) {
                refreshAuthToken(originalResponse, user)
            } else {
                logMaxRetriesAnalyticsAndSignOut(originalResponse)
            }
        }
    }

    private fun logMaxRetriesAnalyticsAndSignOut(originalResponse: Response): Request? {
        tokenAnalyticsManager.error(originalResponse, "Max retries has been reached")
        return trySilentLogin(originalResponse)
    }

    private fun logRefreshTokenError(response: Response, dasId: String?, throwable: Throwable) {
        tokenAnalyticsManager.logNewAuthTokenError(throwable, response, dasId)
        LogMessagesUtil.printErrorLog(TAG, throwable)
    }

    private fun logRefreshTokenNullAndTrySilentLogin(originalResponse: Response): Request? {
        tokenAnalyticsManager.error(originalResponse,"Current refresh token is null")
        return trySilentLogin(originalResponse)
    }

    private fun logUserIsNullAndSignOut(originalResponse: Response): Request? {
        tokenAnalyticsManager.error(originalResponse, "Current user is null")
        return stopFlow()
    }

    private fun refreshAuthToken(originalResponse: Response, user: User): Request? {
        // This locks the same monitor as trySilentLogin, whose lock is reentrant, so concurrent
        // challenges refresh one at a time.
        return synchronized(this) {
                if (allowRefreshToken) {
                    // There are up to six attempts, with retry values 0 through 5. The return
                    // inside the inline synchronized block leaves refreshAuthToken at the first
                    // response that arrives. A non-successful response without an exception has a
                    // null body, so it goes to silent login rather than another attempt.
                    for (retry in 0 until MAX_RETRIES_REFRESH_TOKEN) {
                        try {
                            val newToken = sendNewAuthTokenRequest(user, retry, originalResponse)
                            val requestNewToken = newToken.body()
                            return checkTokenAndRewriteRequest(originalResponse, user, requestNewToken)
                        } catch (e: Exception) {
                            logRefreshTokenError(originalResponse, user.username, e)

                            // A 401 from the refresh call stops further attempts, while any other
                            // exception moves on to the next attempt.
                            if (e is DefaultException && e.response?.code == UNAUTHORIZED) {
                                tokenAnalyticsManager.logUnauthorizedRefreshToken(user.username)
                                break
                            }
                        }
                    }

                    // This is reached after a 401 break or after all six attempts have thrown.
                    trySilentLogin(originalResponse)
                } else {
                    null
                }
            }
    }

    @Synchronized
    private fun trySilentLogin(originalResponse: Response): Request? {
        LogMessagesUtil.printLog(TAG, "trySilentLogin")
        return try {
            val retrievedCredential = sparkCredentialsManager.requestSingleCredential().blockingGet() as Credential
            attemptLogin(retrievedCredential, originalResponse)
        } catch (e: Exception) {
            sparkCredentialsManager.logRetrieveCredentialError(authenticationRepository.getCurrentUser()?.username, e)
            LogMessagesUtil.printLog(TAG, "trySilentLogin - exception")
            stopFlow()
        }
    }

    private fun rewriteRequest(request: Request?, newAuthToken: String): Request? {
        // header() replaces any existing WM_SEC.AUTH_TOKEN value instead of adding a second one.
        return request?.newBuilder()?.header("WM_SEC.AUTH_TOKEN", newAuthToken)?.build()
    }

    private fun updateToken(currentUser: User, authToken: String, originalResponse: Response) {
        // The user is changed in place and then saved through the repository before the rewritten
        // request is returned.
        currentUser.authToken = authToken
        authenticationRepository.saveUser(currentUser)
        tokenAnalyticsManager.logNewAuthTokenSuccess(currentUser.username, originalResponse)
    }

    private fun sendNewAuthTokenRequest(
        user: User,
        retryCount: Int,
        originalResponse: Response
    ): retrofit2.Response<String> {
        tokenAnalyticsManager.logNewAuthTokenRequest(user.username, retryCount, originalResponse)
        return service.getNewAuthToken(user.refreshToken).execute()
    }

    private fun stopFlow(): Request? {
        // The flag is set before signOut so that subclass overrides and later challenges already
        // see the flow as ended. The null return then makes OkHttp stop retrying.
        hasSentToLogout = true
        signOut()
        return null
    }
}
