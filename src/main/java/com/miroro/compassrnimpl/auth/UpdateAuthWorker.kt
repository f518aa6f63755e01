/*
 * Refreshes the Compass SDK's IAM auth token in the background. A WorkManager coroutine worker
 * reads cached credentials from CompassAuthParams and hands them to updateAuth. updateAuth
 * requests a token and, only when one arrives, pushes new auth parameters into the Compass
 * initializer.
 */
package com.miroro.compassrnimpl.auth

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.miroro.compass.api.implementations.Compass
import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.interfaces.TokenType
import com.miroro.compassrnimpl.CompassAuthParams
import com.miroro.compassrnimpl.auth.iAM.client.IAMAuthClient

const val AUTH_WORKER: String = "auth_refresh_worker"
class UpdateAuthWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val cacheConsumerId = CompassAuthParams.cacheConsumerId
        val cacheClientSecret = CompassAuthParams.cacheClientSec
        val isProd = CompassAuthParams.isProd
        updateAuth(applicationContext, cacheConsumerId, cacheClientSecret, isProd)

        // Returns success whatever updateAuth did, so WorkManager does not retry a failed token
        // request.
        return Result.success()
    }
}

suspend fun updateAuth(context: Context, consumerId: String, clientSec: String, isProd: Boolean) {
    var auth: AuthParameters? = null
    // The client has no emitter, so a failed request here raises no events and simply gives a null
    // token.
    val authToken = IAMAuthClient(context, null).getAuthToken(consumerId, clientSec, isProd)
    authToken?.let {
        // The consumer and account IDs are getters that read CompassAuthParams on each access, so
        // they follow later cache changes. The token stays the one from this response.
        auth = object : AuthParameters {
            override val authToken: String
                get() = it.access_token
            override val consumerID: String
                get() = CompassAuthParams.cacheConsumerId
            override val accountID: String
                get() = CompassAuthParams.cacheAccountId
            override val tokenType: TokenType
                get() = TokenType.IAM

        }
    }
    auth?.let {
        Compass.getInitializer().updateAuthParams(auth!!)
    }

}
