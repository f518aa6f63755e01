/*
 * Exposes a map and location feature to React Native, where the working code lives in a separately
 * installed dynamic module. downloadAndInstall returns early if that module is already present;
 * otherwise it collects DownloadHelper's install-progress flow on the main dispatcher. That flow
 * resolves the promise on INSTALLED and rejects it on any other finish that is not a cancellation.
 * initialize builds the implementation by reflection and caches it. Every later call forwards to
 * the cached implementation and does nothing while it is null, so initialize must come first.
 * invalidate cancels pending install work and drops the implementation.
 */
package com.milera

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.miroro.compassrnimpl.CompassRnInternalProviderImpl
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.InstallProgress

@Suppress("TooManyFunctions")
class MileRaModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Launched work runs on the main thread, so the install callbacks settle promises there.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Stays null until the first initialize and is set back to null by invalidate, so the next
     * initialize builds a fresh instance.
     */
    private var compassRnApiImpl: CompassRnApi? = null
    internal val downloadHelper: DownloadHelper = DownloadHelper(reactContext)

    override fun getName(): String {
        return MODULE_NAME
    }

    override fun invalidate() {
        // cancelChildren stops running installs but keeps the scope's job active, so a later
        // downloadAndInstall can still launch.
        coroutineScope.coroutineContext.cancelChildren()
        compassRnApiImpl?.invalidate()
        compassRnApiImpl = null
    }

    @ReactMethod
    fun downloadAndInstall(promise: Promise? = null) {
        // If the module is already installed, the promise resolves at once and no flow is
        // collected.
        if (downloadHelper.splitInstallManager.installedModules.contains(IMPL_DYNAMIC_MODULE_NAME)) {
            promise?.resolve("installed")
            return
        }
        // The two lambdas are positional: the first is onError, which rejects with
        // INSTALL_FAILED_ERROR, and the second is onSuccess.
        internalDownloadAndInstall({
            promise?.reject(INSTALL_FAILED_ERROR, "failed")
        }, {
            promise?.resolve("installed")
        })
    }

    private fun internalDownloadAndInstall(
        onError: () -> Unit = {},
        onSuccess: () -> Unit = {}
    ) {
        // Returns immediately; the outcome is reported only through the callbacks.
        coroutineScope.launch {
            // Set once the module reports INSTALLED, so completion does not report an error afterwards
            var installed = false
            val flow = downloadHelper.installModule(IMPL_DYNAMIC_MODULE_NAME)
            flow
                .onEach { installProgress ->
                    when (installProgress) {
                        InstallProgress.INSTALLED -> {
                            // The flag is set before onSuccess runs, so the completion check below
                            // does not also fire onError.
                            installed = true
                            onSuccess.invoke()
                        }

                        else -> {}
                    }
                }
                .onCompletion { cause ->
                    // onCompletion runs on normal end, on exception and on cancellation; any
                    // finish without INSTALLED, other than cancellation, counts as a failure.
                    if (!installed && cause !is CancellationException) onError.invoke()
                }
                .catch { }
                .collect()
        }
    }

    @ReactMethod
    fun compassActive() {
        compassRnApiImpl?.compassActive(reactApplicationContext.applicationContext)
    }

    @ReactMethod
    fun getCompassStatus(promise: Promise) {
        compassRnApiImpl?.getCompassStatus(promise)
    }

    @ReactMethod
    fun initialize(
        token: String,
        consumerID: String,
        accountID: String,
        tokenType: String,
        storeId: Int,
        environment: String,
        config: ReadableMap,
        promise: Promise
    ) {
        // The implementation is created only once; repeated initialize calls reuse it and just
        // forward the new arguments.
        if (compassRnApiImpl == null) {
            // createInstance needs a no-argument constructor, and the result must implement
            // CompassRnInternalProvider or the cast throws.
            val bridge = CompassRnInternalProviderImpl::class.createInstance() as CompassRnInternalProvider
            compassRnApiImpl = bridge.getInternalApi(reactApplicationContext)
        }

        compassRnApiImpl?.initialize(
            token,
            consumerID,
            accountID,
            tokenType,
            storeId,
            environment,
            config,
            promise
        )
    }

    @ReactMethod
    fun clearMap() {
        compassRnApiImpl?.clearMap()
    }

    @ReactMethod
    fun centerAndZoom(asset: String, zoomLevel: Int = 3) {
        compassRnApiImpl?.centerAndZoom(asset, zoomLevel)
    }

    @ReactMethod
    fun updateAuthParams(
        token: String,
        tokenType: String,
        consumerID: String,
        accountID: String
    ) {
        compassRnApiImpl?.updateAuthParams(
            token, tokenType, consumerID, accountID
        )
    }

    @ReactMethod
    fun getLocation(assetId: String, promise: Promise) {
        compassRnApiImpl?.getLocation(assetId, promise)
    }

    @ReactMethod
    fun updateEvent(
        eventType: String,
        eventValue: String,
        metadata: ReadableMap,
        promise: Promise
    ) {
        compassRnApiImpl?.updateEvent(
            eventType,
            eventValue,
            metadata,
            promise
        )
    }

    @ReactMethod
    fun displayMap(
        workflowType: String,
        workflowId: String,
        workflowValue: String
    ) {
        compassRnApiImpl?.displayMap(workflowType, workflowId, workflowValue)
    }

    @ReactMethod
    fun displayPins(uuid: ReadableArray, type: String, promise: Promise) {
        compassRnApiImpl?.displayPins(uuid, type, promise)
    }

    @ReactMethod
    fun displayPinsV2(pins: ReadableArray, config: ReadableMap, promise: Promise) {
        compassRnApiImpl?.displayPinsV2(pins, config, promise)
    }

    companion object {
        private const val TAG = "MileRaModule"
        private const val MODULE_NAME = "MileRa"
        private const val IMPL_DYNAMIC_MODULE_NAME = "compass_dynamic_module"
        private const val NOT_DOWNLOADED = "compass_not_downloaded"
        /**
         * Error code passed to promise.reject when installation finishes without INSTALLED.
         */
        private const val INSTALL_FAILED_ERROR = "compass_install_failed_error"
    }
}
