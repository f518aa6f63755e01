/*
 * Starts Compass from auth parameters, configuration, an Android Context and a status listener,
 * suspending until a Boolean result; updateAuthParams takes fresh credentials separately.
 */
package com.miroro.compass.api.interfaces

import android.content.Context

import com.miroro.compass.api.listener.interfaces.CompassStatusListener
import com.miroro.compass.api.models.CompassConfiguration

interface CompassInitialization {

    suspend fun initializeAndStart(
        authParameters: AuthParameters,
        appConfig: CompassConfiguration,
        context: Context,
        statusListener: CompassStatusListener
    ): Boolean

    fun updateAuthParams(authParameters: AuthParameters)
}
