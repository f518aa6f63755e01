/*
 * Default methods return the standard coroutine dispatchers, so an implementer can override any
 * one of them.
 */
package com.miroro.compassSDK.dispatchers

import kotlinx.coroutines.Dispatchers

internal interface InternalDispatcherSource {
    fun default() = Dispatchers.Default

    fun io() = Dispatchers.IO

    fun main() = Dispatchers.Main

    fun unconfined() = Dispatchers.Unconfined
}
