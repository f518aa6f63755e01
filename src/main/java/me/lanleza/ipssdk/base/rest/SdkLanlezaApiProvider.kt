package me.lanleza.ipssdk.base.rest

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.rest.LanlezaApi
import me.lanleza.internal.infra.rest.LanlezaApiProvider

/**
 * Adds a login hook and an observable api, so callers can collect the flow instead of reading
 * lanlezaApi before login.
 */
internal interface SdkLanlezaApiProvider : LanlezaApiProvider {
    /**
     * a [StateFlow] that provides the last provided LanlezaApi
     */
    val lanlezaApiFlow: StateFlow<LanlezaApi?>

    /**
     * to be called upon login, provides a newly initialized [LanlezaApi] for the given domain
     */
    fun onLogin(ipsDomain: String)
}
