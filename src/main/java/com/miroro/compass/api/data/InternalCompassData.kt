/*
 * A process-wide singleton that holds Compass SDK state: auth parameters, the app and proxy
 * configurations, initialization flags, session fields, and one status listener. State changes go
 * through updateCompassState, which forwards a state to the listener only when it differs from the
 * stored one. HTTP error responses are mapped by status code to listener error types or to
 * ErrorManager. Every listener callback is skipped while no listener is set.
 */
package com.miroro.compass.api.data

import com.lanleza.data.CompassStatusValues
import com.lanleza.data.PercentProgress
import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.listener.ErrorManager
import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compass.api.listener.interfaces.CompassStatusListener
import com.miroro.compass.api.models.CompassConfiguration
import com.miroro.compass.api.models.CompassProgress
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compass.api.types.CompassState
import com.miroro.compass.api.types.ErrorType
import com.miroro.compassSDK.analytics.CompassAnalytics
import com.miroro.compassSDK.encoder.CompassCommunicatorImpl
import com.miroro.compassSDK.encoder.LocationConverterImpl
import com.miroro.data.source.proxyAPI.getConfig.models.ConfigResponseDetails
import me.lanleza.ipssdk.ips.IPSPositioning
import okhttp3.Response

internal const val INIT_TAG = "CompassInitialize"

object InternalCompassData {
    var androidId: String = ""
    var wifiConnected: Boolean? = null
    var authData: AuthParameters? = null
    var configFromProxy: ConfigResponseDetails? = null
    var compassConfig: CompassConfiguration? = null
    var compassStatusListener: CompassStatusListener? = null
    /**
     * Starts as IDLE. Assigning this field directly bypasses the listener notification that
     * updateCompassState performs.
     */
    var compassStatus: CompassState = CompassState.IDLE
    var initialized: Boolean = false
    var initializing: Boolean = false
    var authTokenValidation: Boolean = false
    var sessionId: Int = 0
    var shouldIncrementSessionID: Boolean = true
    var locationCommunication: CompassCommunicatorImpl =
        CompassCommunicatorImpl(LocationConverterImpl())
    internal var compassAnalytics: CompassAnalytics? = null

    /**
     * Only one listener is kept, so a second call replaces the first.
     */
    fun addCompassStatusListener(compassStatusListener: CompassStatusListener) {
        this.compassStatusListener = compassStatusListener
    }

    fun removeCompassStatusListener() {
        compassStatusListener = null
    }

    fun storeAuthParameters(authParameter: AuthParameters) {
        authData = authParameter
    }

    fun storeConfigData(config: CompassConfiguration) {
        compassConfig = config
    }

    fun storeConfigDataFromCompassProxy(config: ConfigResponseDetails) {
        configFromProxy = config
    }

    /**
     * Clears the auth data and both configurations but leaves the listener, state, session and
     * init flags unchanged.
     */
    fun clearConfigs() {
        authData = null
        configFromProxy = null
        compassConfig = null
    }

    /**
     * Returns the configured site, or null when no configuration is stored.
     */
    fun getStore(): Int? {
        return compassConfig?.site
    }

    fun getCompassStateName(): String {
        return compassStatus.name
    }

    /**
     * Notifies only on a change, so calling it with IDLE while already IDLE does nothing.
     */
    fun updateCompassState(state: CompassState) {
        if (compassStatus != state) {
            compassStatus = state
            notifyCompassOnStatus(compassState = state)
        }
    }

    /**
     * Notifies the listener without changing the stored compassStatus.
     */
    fun notifyCompassOnStatus(compassState: CompassState) {
        compassStatusListener?.onStatus(compassState)
    }

    fun notifyListenerOnMapLoaded(loaded: Boolean) {
        compassStatusListener?.onMapLoaded(loaded)
    }

    fun isStatusListenerActive(): Boolean = compassStatusListener != null

    /**
     * True only while the stored state is POSITION_LOCKED.
     */
    fun isUserPositionLocked(): Boolean = compassStatus == CompassState.POSITION_LOCKED

    /**
     * Always clears initializing, so a failed attempt leaves both flags false.
     */
    fun updateInitializeSuccess(initializationSuccess: Boolean) {
        initialized = initializationSuccess
        initializing = false
    }

    /**
     * Order matters because 401 also lies in 400..499 and must be tested first. For example, 401
     * gives AuthTokenError, 404 gives ClientError, 503 gives CompassServerError, and 302 falls
     * through to ErrorManager.
     */
    fun notifyStatusListenersOnError(response: Response) {
        when {
            response.code == 401 -> {
                updateCompassStatusListenerOnError(CompassErrorType.AuthTokenError)
            }

            response.code in 400..499 -> {
                updateCompassStatusListenerOnError(CompassErrorType.ClientError)
            }

            response.code in 500..599 -> {
                updateCompassStatusListenerOnError(CompassErrorType.CompassServerError)
            }

            else -> {
                // Codes outside 400..599 are sent to ErrorManager as a General error built from
                // the response code and message, not to the listener.
                ErrorManager.apply {
                    createError(response.code, response.message).also { error ->
                        updateError(ErrorType.General, error)
                    }
                }
            }
        }
    }

    fun updateCompassStatusListenerOnError(compassErrorType: CompassError) {
        compassStatusListener?.onError(compassErrorType)
    }

    /**
     * Builds the progress report from the calibration-gesture flag, the position-lock state and
     * CompassStatusValues.level. PercentProgress.progress is multiplied by 100 before it is
     * reported.
     */
    fun updateCompassStatusListenerProgress() {
        compassStatusListener?.onProgress(
            CompassProgress(
                IPSPositioning.isCalibrationGestureNeeded(),
                isUserPositionLocked(),
                CompassStatusValues.level,
                PercentProgress.progress * 100
            )
        )
    }
}
