package com.miroro.voice.appcontext

/**
 * The last screens of the host app, sent as context with assistant queries.
 */
interface AppContextStackManager {
    val allowedStackSize: Int
    val currentStackSize: Int
    val contexts: List<AppContextData>
    fun pushContext(appContext: AppContextData)
    fun removeAllContext(): Boolean
}
