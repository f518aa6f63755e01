/*
 * Holds a singleton list of error listeners and fans errors out to them. createError builds
 * anonymous CompassError values; updateError delivers only General errors and logs any other type.
 * A listener that throws gets onUpdateFailable with LISTENER_UPDATE_ERROR, and later listeners
 * still receive the original error.
 */
package com.miroro.compass.api.listener

import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compass.api.listener.interfaces.CompassErrorListener
import com.miroro.compass.api.types.ErrorType

val TAG = "GeneralError"

internal object ErrorManager {
    private val generalErrorListeners = mutableListOf<CompassErrorListener>()

    /**
     * Add a listener to be notified of errors
     */
    fun addErrorListener(listener: CompassErrorListener?) {
        TAG.logv("adding error listener: $listener")
        when (listener) {
            null -> TAG.loge("error listener failed to add")
            else -> generalErrorListeners.apply {
                // Duplicates are skipped, so each listener hears an error once per update.
                if (!contains(listener)) {
                    add(listener)
                }
            }
        }
    }

    fun clearListeners() {
        generalErrorListeners.clear()
    }

    /**
     * This will create a new error object to be returned.
     */
    fun createError(code: Int, msg: String): CompassError {
        // Copied to a local because inside the object below, code names the overriding property,
        // whose getter would then call itself.
        val errorCode = code
        return object : CompassError {
            override val code: Int
                get() = errorCode
            override val message: String
                get() = msg
        }
    }

    fun notifyNotInitializedError(): CompassError {
        // Listeners are notified before the error is returned.
        val error = createError(EventListenerManager.COMPASS_NOT_INITIALIZED, "Compass not initialized")
        updateError(ErrorType.General, error)
        return error
    }

    /**
     * This will update all listeners
     */
    fun updateError(type: ErrorType, error: CompassError) {
        TAG.logv(error.toString())
        when (type) {
            ErrorType.General -> {
                // Iterates a snapshot, so listeners added or cleared during delivery do not
                // disturb the loop.
                generalErrorListeners.toList().forEach {
                    try {
                        it.onUpdateError(error)
                    } catch (e: Exception) {
                        TAG.loge(e.toString())
                        it.onUpdateFailable(createError(EventListenerManager.LISTENER_UPDATE_ERROR, "no message"))
                    }
                }
            }
            else -> {
                TAG.loge("Unaccounted for update type for error")
            }
        }
    }


}
