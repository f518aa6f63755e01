package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.utils.models.Error

/** Checks of the public API's calls, and the app's listeners called so that an exception they throw stays in the app. */
internal object ValidationService {
    fun safeCompleteListener(listener: IPSCompletionListener?) {
        try {
            listener?.onCompleted()
        } catch (e: Exception) {
            CoreLogic.logger().e(CoreLogic.TAG, "Exception in application's onCompleted", e)
        }
    }

    fun safeFailListener(listener: IPSCompletionListener?, error: IPSError) {
        try {
            listener?.onError(error)
        } catch (e: Exception) {
            CoreLogic.logger().e(CoreLogic.TAG, "Exception in application's onError", e)
        }
    }

    /** False, and the listener fails, while the device is offline. */
    fun validateConnected(listener: IPSCompletionListener?): Boolean {
        if (di.get(NetworkManager::class).isConnected().value) return true
        safeFailListener(listener, Error("No internet connection", 5, 1))
        return false
    }

    /** A starting position must be a finite point; none at all is valid. */
    fun validateStartingPosition(startingPosition: IPSStartingPosition?, listener: IPSCompletionListener?): Boolean {
        if (startingPosition == null || (startingPosition.x.isFinite() && startingPosition.y.isFinite())) return true
        safeFailListener(listener, Error("Invalid starting position", 4, 2))
        return false
    }
}
