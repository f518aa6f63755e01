/*
 * Starts the wrapped PX SDK once and then forwards header, response-check and challenge calls to
 * it, each tagged with the app id read during start. Every method except logEvreRenError throws
 * PxNotInitializedException until a start has succeeded. A challenge result arrives through the
 * callback given to handleResponse, and the caller then passes it to processChallengeResult. That
 * method completes or fails a Subject that tells the caller whether to retry the blocked request.
 * Solved and cancelled challenges are recorded through the analytics manager.
 */
package com.miroro.sparkdriver.security

import android.app.Application
import com.evreren.mobile_sdk.EvreRenChallengeResult
import com.evreren.mobile_sdk.main.PXPolicy
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.wrapper.PXWrapper
import io.reactivex.subjects.Subject as a_2

/**
 * @class PXManager An implementation class to set up and manage the interactions
 * with EvreRen
 *
 * @property px an injected wrapper that abstracts the calls to EvreRen
 * @property logger an injected facade for logging items
 * @property appId Type String the EvreRen app id read from the resources
 * @property isPxStarted Boolean a flag that marks if the SDK is started
 */
class PXManager(
    private val px: PXWrapper,
    private val logger: LoggerContract,
    private val analytics: EvreRenAnalyticsManager
) {

    /**
     * Becomes true only after px.start returns without throwing, so a failed start leaves it false
     * and a later initialize call tries again.
     */
    private var isPxStarted: Boolean = false
    private lateinit var appId: String

    /**
     * Synchronized so that two concurrent callers cannot both see the flag as false and start the
     * SDK twice.
     */
    @Synchronized
    fun initialize(application: Application) {

        if (!isPxStarted) {
            appId = application.applicationContext.getString(R.string.evreren_key)
            val policy: PXPolicy = px.getPolicy(appId)
            try {
                px.start(
                    application = application,
                    appId = appId,
                    delegate = null,
                    policy = policy
                )
                isPxStarted = true
            } catch (exception: Exception) {
                // Exceptions from start are logged, not rethrown; callers learn of the failure
                // later through PxNotInitializedException.
                logger.printErrorLog("PXManagerWrapper", exception)
            }
        }

    }

    fun getEvreRenHeaders(): Map<String, String> {
        if (isPxStarted) {
            // A null header map from the SDK becomes an empty map, so callers can merge the result
            // without a null check.
            return px.headersForURLRequest(appId) ?: mapOf()
        }
        throw PxNotInitializedException()
    }

    @Throws(PxNotInitializedException::class)
    fun canHandleResponse(responseString: String): Boolean {
        if (isPxStarted) {
            return px.canHandleResponse(responseString, appId)
        }
        throw PxNotInitializedException()
    }

    fun handleResponse(
        responseString: String,
        callback: (EvreRenChallengeResult) -> Unit
    ): Boolean {
        if (isPxStarted) {
            // The callback is wrapped to log the challenge result before passing it on; the
            // Boolean returned is the SDK's own answer.
            return px.handleResponse(responseString, appId) { result ->
                logger.printLog("PXManagerWrapper", "challenge result = $result")
                callback(result)
            }
        }
        throw PxNotInitializedException()
    }
    fun logEvreRenError(bodyString: String, path: String){
        analytics.logEvreRenError(bodyString, path)
    }

    fun processChallengeResult(challengeResult: EvreRenChallengeResult,
                               shouldRetry: a_2<Boolean>){
        if (isPxStarted) {
            // Only SOLVED counts as success: the subject emits true and then completes. Any other
            // result fails the subject with an Exception, so a subscriber waiting to retry gets an
            // error instead.
            if (challengeResult == EvreRenChallengeResult.SOLVED) {
                analytics.logCaptchaSolvedSuccessfully()
                shouldRetry.onNext(true)
                shouldRetry.onComplete()
            } else {
                val error = "request was blocked by PX and challenge was cancelled"
                analytics.logFailure(error)
                shouldRetry.onError(Exception(error))
            }
        } else {
            throw PxNotInitializedException()
        }
    }


    class PxNotInitializedException(
        msg: String = "EvreRen SDK was not initialized. Check documentation first and call PXManager.initialize()"
    ) :
        Exception(msg)
}
