/*
 * Refreshes the stored auth token before a request proceeds when a refresh is due, so the request
 * goes out with the new token. On a non-null body the request header is rewritten, the user saved
 * and the refresh time recorded. A null body or any exception is logged and reported, and the
 * request still proceeds with whatever token it already carried.
 */
package com.miroro.sparkdriver.rest

import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.common.DefaultNetworkException
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository
import com.miroro.sparkdriver.util.LogMessagesUtil

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RefreshTokenValidatorInterceptor(
    private val refreshTimeRepository: RefreshTimeRepository,
    private val tokenAnalyticsManager: TokenAnalyticsManager,
    private val authenticationRepository: IAuthenticationRepository,
    private val networkAnalyticsManager: NetworkAnalyticsManager,
    private val refreshTokenService: RefreshTokenService
) : Interceptor {

    /**
     * This is a substring match on the full URL, so any URL containing the refresh path counts as
     * the refresh call and never triggers a refresh of its own.
     */
    private fun containsRefreshTokenPath(request: Request) : Boolean {
        return request.url.toString().contains(REFRESH_TOKEN_ENDPOINT)
    }

    private fun onNewAuthTokenAcquired(newAuthToken: String) {
        refreshTimeRepository.updateCurrentTime()
    }

    /**
     * header() replaces any existing WM_SEC.AUTH_TOKEN value rather than adding a second one. The
     * success log receives the request as it was before the update.
     */
    private fun updateToken(currentUser: User, newToken: String, request: Request) : Request {
        val builder = request.newBuilder()
        builder.header("WM_SEC.AUTH_TOKEN", newToken)
        val newRequest = builder.build()

        // Persist the new auth token on the current user
        currentUser.authToken = newToken
        authenticationRepository.saveUser(currentUser)
        tokenAnalyticsManager.logNewAuthTokenSuccess(currentUser.username, request)
        return newRequest
    }

    /**
     * Synchronized on this instance, so concurrent requests run the check-and-refresh sequence one
     * at a time instead of issuing parallel refresh calls.
     */
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        val isRefreshTokenEnabled = refreshTimeRepository.isTimeToRefreshToken()
        val isTokenPath = containsRefreshTokenPath(chain.request())
        LogMessagesUtil.printLog("RefreshTokenValidatorInterceptor",
            "request-> " + chain.request().url.toString())

        val currentUser = authenticationRepository.getCurrentUser()
        if (isRefreshTokenEnabled && !isTokenPath && currentUser != null) {
            var response: retrofit2.Response<String>? = null
            try {
                // execute() blocks the calling thread until the refresh call finishes.
                response = refreshTokenService.getNewAuthToken(currentUser.refreshToken).execute()
                response.body()?.let {
                    originalRequest = updateToken(currentUser, it, originalRequest)
                    // Runs only after updateToken returns, so if saving the user throws, the
                    // refresh time is left unchanged.
                    onNewAuthTokenAcquired(it)
                } ?: kotlin.run {
                    LogMessagesUtil.printLog("RefreshTokenValidatorInterceptor", "body is null")
                    val errorUrl = originalRequest.url.toString()
                    val okResponse = response.raw()
                    val cause = Throwable("response body is null")
                    val networkException = DefaultNetworkException(errorUrl, okResponse, cause)
                    networkAnalyticsManager.error(networkException)
                }
            } catch (e: Exception) {
                LogMessagesUtil.printLog("RefreshTokenValidatorInterceptor",
                    "refreshToken Failed with: ${e.localizedMessage}")
                // response is non-null here only when execute() succeeded and a later step threw;
                // if execute() itself threw, nothing is sent to network analytics.
                response?.raw()?.let {
                    val errorUrl = originalRequest.url.toString()
                    val okResponse = it
                    val networkException = DefaultNetworkException(errorUrl, okResponse, e)
                    networkAnalyticsManager.error(networkException)
                }
            }
        }

        return chain.proceed(originalRequest)
    }

}
