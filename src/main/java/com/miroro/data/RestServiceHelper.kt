/*
 * Builds compass service URLs and request headers from global configuration. The base URL comes
 * from the baseUrl override or, while that is null, from a string resource chosen by the
 * configured environment, with stage as the fallback. The analytics URL follows the same
 * override-then-resource pattern. Headers are built from the current auth data, and their shape
 * depends on the token type.
 */
package com.miroro.data

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.implementations.InternalApiImpl
import com.miroro.compass.api.interfaces.TokenType
import com.miroro.compassSDK.R

class RestServiceHelper {

    companion object {
        fun compassUri(): String {
            return getBaseUrl() + "/api-proxy/service/COMPASS/SERVICE"
        }

        /**
         * Set to send analytics elsewhere; while null, the compass_analytics_url setting is used.
         */
        var analyticsUrl: String? = null

        fun analyticsUri(): String {
            return analyticsUrl ?: InternalApiImpl.applicationContext.getString(R.string.compass_analytics_url)
        }

        /**
         * Takes the environment explicitly, but a non-null baseUrl still overrides it.
         */
        fun compassUri(env: Environments): String {
            return getBaseUrl(env) + "/api-proxy/service/COMPASS/SERVICE"
        }
        /**
         * Set to point the compass service elsewhere; while null, the environment's setting is used
         * (compass_server_url, compass_stage_server_url).
         */
        var baseUrl: String? = null

        /**
         * The default env is evaluated on each call, so later config changes are picked up. An
         * unset config falls back to STAGE, and any non-null baseUrl wins over both environments.
         */
        fun getBaseUrl(env: Environments = InternalCompassData.compassConfig?.env ?: Environments.STAGE): String {
            return baseUrl ?: InternalApiImpl.applicationContext.getString(if(env == Environments.PROD) R.string.compass_server_url else R.string.compass_stage_server_url)
        }
    }

    fun storeMapUri(storeId: String?): String {
        return getBaseUrl() + "/api-proxy/service/COMPASS/SERVICE/v1/instore-map/store/" + storeId + "/map"
    }

    fun analyticRequestUri(): String {
        return "/v1/analytics"
    }

    /**
     * Returns null when there is no auth data or the token type is neither IAM nor USER, so
     * callers then add no headers.
     */
    fun getHeaders(): HashMap<String, String>? {
        val authData = InternalCompassData.authData ?: return null
        return when (authData.tokenType) {
            // IAM sends the token as a Bearer Authorization header, while USER sends it raw in
            // wm_sec.auth_token. A missing consumer id becomes an empty header value in both
            // cases.
            TokenType.IAM -> {
                HashMap<String, String>().apply {
                    val consumerId = InternalCompassData.authData?.consumerID ?: ""
                    put("wm_consumer.id", consumerId)
                    put("Authorization", "Bearer ${InternalCompassData.authData?.authToken}")
                    put("content-type", "application/json")
                }
            }

            TokenType.USER -> {
                HashMap<String, String>().apply {
                    val consumerId = InternalCompassData.authData?.consumerID ?: ""
                    put("wm_consumer.id", consumerId)
                    val authToken = InternalCompassData.authData?.authToken ?: ""
                    put("wm_sec.auth_token", authToken)
                    put("content-type", "application/json")
                }
            }

            else -> null
        }
    }
}
