package me.lanleza.ipssdk.ips

import androidx.annotation.Keep
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.ipssdk.api.listeners.IPSConnectionStateListener
import me.lanleza.ipssdk.api.listeners.IPSLoginListener
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider
import me.lanleza.ipssdk.realtime.ips.Core
import me.lanleza.ipssdk.realtime.ips.CoreLogic

/** The SDK's entry points for the user and the connection. */
@Keep
object IPSCore {
    /**
     * Logs in to the positioning service of [ipsDomain] (a host, or a base URL such as
     * http://127.0.0.1:8080) with the user's API key; the listener hears the user's spaces or the error.
     */
    @JvmStatic
    fun login(userName: String, apiKey: String, ipsDomain: String, listener: IPSLoginListener) =
        CoreLogic.login(Core.LoginCandidate(userName, apiKey, ipsDomain), listener)

    /** The user of the last successful login, or null. */
    @JvmStatic
    fun getLoggedInUser(): User? = di.get<CommonRuntimeDataProvider>().user

    /** Adds a listener for going online and offline; it is told the current state at once. Adding it twice keeps one. */
    @JvmStatic
    fun addConnectionStateListener(listener: IPSConnectionStateListener) {
        if (CoreLogic.connectivityListeners.addIfAbsent(listener)) {
            CoreLogic.watchConnectivity()
            listener.onConnectivityChanged(di.get<NetworkManager>().isConnected().value)
        }
    }
}
