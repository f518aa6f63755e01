/*
 * Configures and drives the EvreRen SDK. getPolicy builds the policy that start hands to the SDK,
 * together with the app id and an optional delegate. The remaining methods pass header and
 * response handling straight through to EvreRen. The policy lists the two server URLs from string
 * resources as its domains for the given app id and sets request interception to NONE. Every
 * optional appId defaults to null and is forwarded unchanged.
 */
package com.miroro.sparkdriver.wrapper

import android.app.Application
import android.content.Context
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenChallengeResult
import com.evreren.mobile_sdk.EvreRenDelegate
import com.evreren.mobile_sdk.main.PXPolicy
import com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType
import com.miroro.sparkdriver.R

class PXWrapper(private val context: Context) {

    fun getPolicy(appId: String): PXPolicy {
        val policy = PXPolicy()
        policy.setDomains(
            listOf(
                context.getString(R.string.rest_server_url),
                context.getString(R.string.orchestrator_rest_server_url)
            ), appId
        )
        policy.setUrlRequestInterceptionType(PXPolicyUrlRequestInterceptionType.NONE)
        return policy
    }

    fun start(
        application: Application,
        appId: String,
        delegate: EvreRenDelegate? = null,
        policy: PXPolicy
    ) {
        EvreRen.start(
            application,
            appId,
            delegate,
            policy
        )
    }

    /**
     * Indicates if EvreRen can handle the supplied [responseString].
     */
    fun canHandleResponse(responseString: String, appId: String? = null): Boolean {
        return EvreRen.canHandleResponse(responseString, appId)
    }

    /**
     * Gets headers for URL request from EvreRen.
     */
    fun headersForURLRequest(appId: String? = null): HashMap<String, String> {
        return EvreRen.headersForURLRequest(appId)
    }

    /**
     * Returns the SDK's Boolean as is. The callback receives the challenge result that EvreRen
     * produces for the response.
     */
    fun handleResponse(responseString: String, appId: String? = null, callback: (challengeResult: EvreRenChallengeResult) -> Unit): Boolean {
        return EvreRen.handleResponse(responseString, appId, callback)
    }
}
