/*
 * Receives Compass SDK callbacks and forwards them to JavaScript through the event emitter. A
 * status change goes out as a COMPASS_STATUS_EVENT, plus a copied log map and a toast. Errors go
 * out as error events, and map-load results go out as map events. Progress is not reported here
 * directly; it is queued onto the shared progress channel from the default scope.
 */
package com.miroro.compassrnimpl

import com.facebook.react.bridge.Arguments
import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compass.api.listener.interfaces.CompassStatusListener
import com.miroro.compass.api.models.CompassProgress
import com.miroro.compass.api.types.CompassState
import kotlinx.coroutines.launch

class StatusListener(private val impl: MileRaImpl) : CompassStatusListener {
    override fun onMapLoaded(mapLoaded: Boolean) {
        // Empty strings fill the two remaining map event arguments.
        impl.eventEmitter.sendMapEvent(mapLoaded, "", "")
    }

    override fun onStatus(state: CompassState) {
            try {
                val statusMap = Arguments.createMap()

                val type = state.name
                val stateVal = state.state

                statusMap.putInt("EventCode", stateVal)
                statusMap.putString("EventType", type)

                impl.eventEmitter.sendEvent("COMPASS_STATUS_EVENT", statusMap)
                // A copy is logged, so adding LogType does not change the map already sent as the
                // status event.
                val logMap = statusMap.copy().apply {
                    putString("LogType", "CompassStatus")
                }

                impl.eventEmitter.sendLogEvent(logMap)
                impl.showToast("State: $type")
            } catch (ex: Exception) {
                ex.toString()
            }
        }

    override fun onError(error: CompassError) {
        error.toString()
        try {
                val errorMap = Arguments.createMap().apply {
                    putInt("code", error.code)
                    // The error message fills both errortype and message.
                    putString("errortype", error.message)
                    putString("message", error.message)
                }

                impl.eventEmitter.sendErrorEvent(errorMap)

            } catch (ex: Exception) {
                ex.toString()
            }
    }

    override fun onProgress(initProgress: CompassProgress) {
        // send suspends, so launching it keeps this callback from waiting on the channel.
        impl.scopeDefault.launch {
            impl.progressChannel.send(initProgress)
        }
    }
}
