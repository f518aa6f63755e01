package com.evreren.mobile_sdk.session

import android.app.Application
import android.content.Context
import com.evreren.mobile_sdk.EvreRenDelegate
import com.evreren.mobile_sdk.main.PXPolicy

/**
 * The sessions the app started, by app id. The first started app id is the default one that calls
 * naming no app id use.
 */
object PXSessionsManager {
    @JvmField
    var application: Application? = null

    @JvmField
    var serviceContext: Context? = null

    private val sessions = LinkedHashMap<String, Session>()

    @Synchronized
    fun start(application: Application, appId: String, delegate: EvreRenDelegate?, policy: PXPolicy): Session {
        this.application = application
        serviceContext = application.applicationContext
        return sessions.getOrPut(appId) { Session(appId, policy, delegate) }
    }

    @Synchronized
    fun session(appId: String?): Session? = if (appId == null) sessions.values.firstOrNull() else sessions[appId]

}
