// Stand-in for the positioning service's login, which can't be had here: login never succeeds.
package com.lanleza.login

import com.google.android.gms.tasks.TaskCompletionSource
import com.lanleza.completion.LoginResult
import kotlin.coroutines.Continuation
import me.lanleza.ipssdk.api.listeners.IPSLoginListener

/** Logs in to the positioning service; no service is reachable here, so login does not succeed. */
object LoginManager {
    suspend fun login(
        completionSource: TaskCompletionSource<LoginResult>?,
        listener: IPSLoginListener?,
        continuationFun: ((Continuation<LoginResult>) -> Unit)?,
    ): Boolean {
        completionSource?.trySetResult(LoginResult(false))
        return false
    }
}
