/*
 * Turns authentication-token and login-type outcomes into analytics events and hands each one to
 * the injected Analytics. Every method builds an event with buildEvent or buildErrorEvent, chains
 * put calls for its fields, and ends with the private track extension, which passes the finished
 * event to analytics.track. Where a Request or Response is given, its URL string is logged as
 * originalEndpoint; for a Response it is read from the request the response carries. No state is
 * kept between calls.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.login.DriverUserId
import com.miroro.sparkdriver.data.model.login.LoginType
import com.lanletra.anivia.Event as AniviaEvent
import okhttp3.Request
import okhttp3.Response

class TokenAnalyticsManager(private val analytics: Analytics) {

    fun logNewAuthTokenSuccess(username: String?, response: Response) {
        val originalEndpoint = response.request.url.toString()
        analytics.buildEvent("authToken", "success")
            .putString("originalEndpoint", originalEndpoint)
            .putString("username", username)
            .track()
    }

    /**
     * Overload chosen when only a Request is available. Despite the shared name, it records the
     * 'tokenTimerExpired' action rather than 'success', so the argument type decides which action
     * is logged.
     */
    fun logNewAuthTokenSuccess(username: String?, request: Request) {
        val originalEndpoint = request.url.toString()
        analytics.buildEvent("authToken", "tokenTimerExpired")
            .putString("originalEndpoint", originalEndpoint)
            .putString("username", username)
            .track()
    }

    /**
     * Lets each builder chain end with .track() instead of being wrapped in analytics.track(...).
     */
    private fun AniviaEvent.track() {
        analytics.track(this)
    }

    fun error(response: Response, actionDescription: String, username: String? = null) {
        val errorEvent = analytics.buildEvent("authToken", "error")
            .putString("responseData", analytics.getBodyFromResponse(response))
            .putString("actionDescription", actionDescription)
            .putString("originalEndpoint", response.request.url.toString())
        // Unlike the other methods, the username key is written only when a username is given.
        // With the default null, the event carries no username entry at all.
        username?.apply { errorEvent.putString("username", this) }
        errorEvent.track()
    }

    fun logNewAuthTokenError(e: Throwable, response: Response, username: String?) {
        analytics.buildErrorEvent(e, "authToken", "Error on getting new auth token")
            .putString("responseData", analytics.getBodyFromResponse(response))
            .putString("originalEndpoint", response.request.url.toString())
            .putString("username", username)
            .track()
    }

    fun logNewAuthTokenRequest(
        username: String?,
        attempt: Int,
        response: Response
    ) {
        val originalEndpoint = response.request.url.toString()
        analytics.buildEvent("authToken", "requested")
            .putInt("Attempt", attempt)
            .putString("originalEndpoint", originalEndpoint)
            .putString("username", username)
            .track()
    }

    fun logNewRefreshToken(username: String?) {
        analytics.buildEvent("refreshToken", "refreshTokenHash")
            .putString("username", username)
            .track()
    }

    fun logUnauthorizedRefreshToken(username: String?) {
        analytics.buildEvent("refreshToken", "expiredRefreshToken")
            .putString("username", username)
            .track()
    }

    fun loginTypeError(exception: Throwable, driverUserId: DriverUserId) {
        analytics.buildErrorEvent(
            exception = exception,
            actionDescription = "Error on getting auth Type",
            eventType = "authenticationType"
        )
            .putString("driverUserId", driverUserId.driverUserId)
            .track()
    }

    fun loginTypeSuccess(driverUserId: DriverUserId, loginType: LoginType) {
        // A login type without oauthDetails, or with a null clientId, is recorded with an empty
        // string as clientId rather than null.
        analytics.buildEvent("authenticationType", "success")
            .putString("clientId", loginType.oauthDetails?.clientId ?: "")
            .putString("driverUserId", driverUserId.driverUserId)
            .track()
    }

}
