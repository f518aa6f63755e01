/*
 * Builds SDK credentials, configures a US store site and starts the Compass SDK, then reports the
 * outcome through the promise, events and toasts. For the iam auth type, the passed token is first
 * exchanged through the IAM client. Any other value is used directly as a user token. After a
 * successful start with iam, the inputs are cached and a refresh job is started. Every start then
 * emits a COMPASS_STATUS_EVENT with the current status. Each failure path rejects with code "-1".
 */
package com.miroro.compassrnimpl

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.miroro.compass.api.implementations.Compass
import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.interfaces.TokenType
import com.miroro.compass.api.models.CompassConfiguration
import com.miroro.compass.api.types.SiteTypes
import com.miroro.data.Environments

suspend fun initialize(
    impl: MileRaImpl,
    authType: String,
    consumerID: String,
    authToken: String,
    promise: Promise,
    storeID: Int,
    ppMockUser: Boolean,
    accountID: String,
) {
    // The auth type is matched in any letter case, so "IAM" and "iam" both take the token-exchange
    // path.
    val authCompassParams: AuthParameters = if (authType.lowercase() == "iam") {
        impl.iAMAuthClient.getAuthToken(consumerID, authToken, CompassAuthParams.isProd)?.let { response ->
            object : AuthParameters {
                override val tokenType: TokenType = TokenType.IAM
                override val authToken: String get() = response.access_token
                override val consumerID: String = consumerID
                override val accountID: String = accountID
            }
        } ?: run {
            // A null IAM response stops here, before any SDK call is made.
            promise.reject("-1", "Auth token failed to generate")
            return
        }
    } else {
        object : AuthParameters {
            override val tokenType: TokenType = TokenType.USER
            override val authToken: String = authToken
            override val consumerID: String = consumerID
            override val accountID: String = accountID
        }
    }
    impl.eventEmitter.sendLogEvent("AuthToken Fetched.")
    // The !! throws if the SDK has no site type described as "Store".
    val siteType = SiteTypes.getSiteTypeByDescription("Store")!!
    // The environment follows the shared isProd flag, the same flag passed to the IAM token
    // request.
    val environment = if (CompassAuthParams.isProd) Environments.PROD else Environments.STAGE
    val compassConfig = CompassConfiguration(
        country = "US",
        site = storeID,
        siteType = siteType,
        env = environment,
        mockUser = ppMockUser
    )
    // Initialization needs a current activity. Without one, the promise is rejected and the SDK is
    // never started.
    val currentActivity = impl.rc.currentActivity ?: run {
        promise.reject("-1", "Compass Initialization failed: no current activity")
        return
    }

    val success = Compass.getInitializer().initializeAndStart(
        authCompassParams,
        compassConfig,
        currentActivity,
        impl.statusListener
    )

    if (success) {
        if (authType.equals("iam", ignoreCase = true)) {
            // Caching happens only after a successful start, so a failed attempt leaves earlier
            // cached values unchanged.
            CompassAuthParams.cacheClientSec = authToken
            CompassAuthParams.cacheConsumerId = consumerID
            CompassAuthParams.cacheAccountId = accountID
            impl.startRefreshAuthTokenJob()
        }
        promise.resolve("Compass Initialization success")
        impl.eventEmitter.sendLogEvent("compass-sdk-rn is initialized")
        impl.showToast("Compass Initialized")

        val compassStatus = impl.internalGetCompassStatus()
        val initializeEvent = Arguments.createMap().apply {
            // Status names match case-sensitively: POSITION_LOCKED is 0, POSITION_NEEDED is 1,
            // CALIBRATION_NEEDED is 2, and anything else is 3.
            val eventCode = when {
                compassStatus.equals("POSITION_LOCKED", ignoreCase = false) -> 0
                compassStatus.equals("POSITION_NEEDED", ignoreCase = false) -> 1
                compassStatus.equals("CALIBRATION_NEEDED", ignoreCase = false) -> 2
                else -> 3
            }

            putInt("EventCode", eventCode)
            putString("EventType", compassStatus)
        }
        // Uses the same event name and EventCode/EventType keys as StatusListener.onStatus. Here,
        // though, the code comes from the name table above rather than from the state's own value.
        impl.eventEmitter.sendEvent("COMPASS_STATUS_EVENT", initializeEvent)
    } else {
        promise.reject("-1", "Compass Initialization failed")
        impl.eventEmitter.sendErrorEvent("Compass Initialization failed")
        impl.showToast("Compass Initialization Failed")
    }
}
