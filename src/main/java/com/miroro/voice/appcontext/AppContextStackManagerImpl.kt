/*
 * Keeps a last-in-first-out stack of AppContextData capped at five entries, usually reached
 * through the companion's sharedInstance.
 */
package com.miroro.voice.appcontext

import java.util.Stack

class AppContextStackManagerImpl :
    AppContextStackManager {
    private val allowedSize: Int
        get() = 5

    companion object {
        val sharedInstance = AppContextStackManagerImpl()
    }

    val appContextStack: Stack<AppContextData> by lazy { Stack<AppContextData>() }

    override val allowedStackSize: Int
        get() = allowedSize

    override val currentStackSize: Int
        get() = appContextStack.size

    override val contexts: List<AppContextData>
        get() = appContextStack

    /**
     * Returns null on an empty stack rather than letting Stack.pop throw EmptyStackException.
     */
    fun popContext(): AppContextData? {
        if (appContextStack.isEmpty()) {
            return null
        }
        return appContextStack.pop()
    }

    override fun pushContext(appContext: AppContextData) {
        // Keep the stack within the allowed size by dropping the top entry first
        if (appContextStack.size >= allowedSize) {
            popContext()
        }
        appContextStack.push(appContext)
    }

    override fun removeAllContext(): Boolean {
        appContextStack.removeAllElements()
        // Reports whether the clear left the stack empty.
        return appContextStack.isEmpty()
    }
}
