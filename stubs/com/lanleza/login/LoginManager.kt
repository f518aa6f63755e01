// Stand-in for the map library's login to the positioning service: logs in through the positioning SDK
// (IPSCore.login) with the compass SDK's Lanleza user and API key, at the domain setting below.
package com.lanleza.login

import com.google.android.gms.tasks.TaskCompletionSource
import com.lanleza.completion.LoginResult
import com.miroro.compass.api.implementations.InternalApiImpl
import com.miroro.compassSDK.BuildConfig
import com.miroro.compassSDK.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import me.lanleza.ipssdk.api.listeners.IPSLoginListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSSpace
import me.lanleza.ipssdk.ips.IPSCore

/** Logs in to the positioning service; the listener and the completion source hear how it went. */
object LoginManager {
    /** Set to log in elsewhere; while null, the lanleza_position_domain setting is used. */
    var domain: String? = null

    suspend fun login(
        completionSource: TaskCompletionSource<LoginResult>?,
        listener: IPSLoginListener?,
        continuationFun: ((Continuation<LoginResult>) -> Unit)?,
    ): Boolean {
        val done = CompletableDeferred<Boolean>()
        IPSCore.login(BuildConfig.LANLEZA_USERNAME, BuildConfig.LANLEZA_POSITION_API_KEY,
            domain ?: InternalApiImpl.applicationContext.getString(R.string.lanleza_position_domain), object : IPSLoginListener {
            override fun onLogin(spaces: List<IPSSpace>) {
                listener?.onLogin(spaces)
                done.complete(true)
            }

            override fun onError(error: IPSError) {
                listener?.onError(error)
                done.complete(false)
            }
        })
        val success = done.await()
        completionSource?.trySetResult(LoginResult(success))
        return success
    }
}
