package com.evreren.mobile_sdk

import android.app.Application
import com.evreren.mobile_sdk.block.BlockResponse
import com.evreren.mobile_sdk.main.PXPolicy
import com.evreren.mobile_sdk.session.PXSessionsManager
import org.json.JSONObject

/**
 * The SDK's entry point. start opens a session per app id; with the interception type NONE the app
 * asks for the headers to add to its requests and hands blocked responses back here.
 * The challenge screen the vendor's servers drive is not in the tree (a human solves it there), so
 * a handled block ends CANCELLED: the blocked request is not retried.
 */
object EvreRen {

    @JvmStatic
    fun start(application: Application, appId: String, delegate: EvreRenDelegate?, policy: PXPolicy) {
        PXSessionsManager.start(application, appId, delegate, policy)
    }

    /** The headers of the app id's session (a copy); none before start. */
    @JvmStatic
    fun headersForURLRequest(appId: String?): HashMap<String, String> =
        HashMap(PXSessionsManager.session(appId)?.headers ?: emptyMap())

    /** True when a session is started and the response is one of the SDK's block responses. */
    @JvmStatic
    fun canHandleResponse(response: String, appId: String?): Boolean =
        PXSessionsManager.session(appId) != null && blockResponse(response) != null

    /**
     * Keeps the block response on the session and reports the challenge's end to the callback.
     * Returns false, without calling back, for a response the SDK can't handle.
     */
    @JvmStatic
    fun handleResponse(response: String, appId: String?, callback: (EvreRenChallengeResult) -> Unit): Boolean {
        val session = PXSessionsManager.session(appId) ?: return false
        val block = blockResponse(response) ?: return false
        session.blockResponse = block
        callback(EvreRenChallengeResult.CANCELLED)
        return true
    }

    private fun blockResponse(body: String): BlockResponse? = try {
        BlockResponse(JSONObject(body)).takeIf { it.blockCookies != null }
    } catch (e: Exception) {
        null
    }
}
