/*
 * Singleton entry point that hands out the internal API, the positioning manager and the
 * initializer, and routes SDK errors to an optional log listener. On creation it registers an
 * error listener with ErrorManager, so both error kinds reach the log listener as "code: message"
 * events. Each read of api checks initialization first: before it, an error is reported; after it,
 * with blue dot enabled, positioning is restarted if stopped and the session timer is reset.
 */
package com.miroro.compass.api.implementations

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.interfaces.CompassApi
import com.miroro.compass.api.interfaces.CompassApiProvider
import com.miroro.compass.api.interfaces.CompassInitialization
import com.miroro.compass.api.interfaces.CompassPositioning
import com.miroro.compass.api.interfaces.LogListener
import com.miroro.compass.api.listener.ErrorManager
import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compass.api.listener.interfaces.CompassErrorListener
import com.miroro.compassSDK.BuildConfig
import com.miroro.compassSDK.features.FeatureProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Compass : com.miroro.compass.api.interfaces.Compass {

    /**
     * Null until setLogListener is called and again after invalidate, and every send is skipped
     * while it is null.
     */
    private var logListener: LogListener? = null

    internal val compassPositioning = CompassPositioningManager()

    private val compassErrorListener = object : CompassErrorListener {
        override fun onUpdateError(error: CompassError) {
            logger()?.sendErrorEvent("${error.code}: ${error.message}")
        }

        override fun onUpdateFailable(error: CompassError) {
            logger()?.sendErrorEvent("${error.code}: ${error.message}")
        }
    }

    private val featureProvider: FeatureProvider = FeatureProvider()

    init {
        ErrorManager.addErrorListener(compassErrorListener)
    }

    override val api: CompassApi get() {
        if (InternalCompassData.initialized) {
            // A new FeatureProvider is built for this check, separate from the cached
            // featureProvider field.
            if (FeatureProvider().getBlueDotEnabled()) {
                if (!compassPositioning.isPositioning) {
                    logListener?.sendLogEvent("Resuming positioning")
                    CoroutineScope(Dispatchers.IO).launch {
                        compassPositioning.startPositioning()
                    }
                }
                // Runs on every api access while blue dot is enabled, so each use restarts the
                // session timer with the refresh value.
                InternalApiImpl.resetSessionTimer(featureProvider.getSessionRefreshTimer())
            }
        } else {
            ErrorManager.notifyNotInitializedError()
        }
        // Returned even when not initialized, after the error has been reported.
        return InternalApiImpl
    }

    /**
     * Only the exact code "IMAGE_CAPTURE" in a build with that flag set yields a provider, and any
     * other code gives null.
     */
    override fun getApiProvider(apiCode: String): CompassApiProvider? =
        if (apiCode == "IMAGE_CAPTURE" && BuildConfig.IMAGE_CAPTURE) {
            ImageCaptureHelper.getImageCaptureApi()
        } else {
            null
        }

    fun getFeatureProvider(): FeatureProvider = featureProvider

    override fun getInitializer(): CompassInitialization {
        return InternalApiImpl
    }

    fun getLogListener(): LogListener? {
        return logListener
    }

    override fun getPositioning(): CompassPositioning {
        return compassPositioning
    }

    override fun invalidate() {
        // The finally clears the listener even when the internal invalidation throws, and the
        // exception still reaches the caller.
        try {
            InternalApiImpl.invalidate()
        } finally {
            logListener = null
        }
    }

    internal fun logger() = logListener

    override fun setLogListener(listener: LogListener) {
        logListener = listener
    }
}
