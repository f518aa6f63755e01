/*
 * Implements CompassRnApi by forwarding each bridged call to the compass SDK. Slower calls launch
 * on scopeDefault, a SupervisorJob scope on the default dispatcher, so one failed coroutine leaves
 * the rest running; answers reach JS through each call's Promise or eventEmitter. After invalidate
 * cancels that scope, launched calls no longer run.
 */
package com.miroro.compassrnimpl

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.UiThreadUtil
import com.milera.CompassRnApi
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.implementations.Compass
import com.miroro.compass.api.interfaces.MapListener
import com.miroro.compass.api.models.CompassEvent
import com.miroro.compass.api.models.CompassProgress
import com.miroro.compassrnimpl.auth.AUTH_WORKER
import com.miroro.compassrnimpl.auth.UpdateAuthWorker
import com.miroro.compassrnimpl.auth.iAM.client.IAMAuthClient
import com.miroro.data.Environments
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The compass SDK behind the React Native module: each bridged call runs through the SDK's API and
 * answers JS through its promise and the event emitter.
 */
class MileRaImpl(internal val rc: ReactApplicationContext) : CompassRnApi {

    internal val eventEmitter = EventEmitter(rc)
    internal val iAMAuthClient = IAMAuthClient(rc, eventEmitter)
    /**
     * Gets this before scopeDefault and progressChannel below are initialized.
     */
    internal val statusListener = StatusListener(this)
    internal val scopeDefault = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * With unlimited capacity senders never suspend; updates wait in order until the collector
     * takes them.
     */
    internal val progressChannel = Channel<CompassProgress>(Channel.UNLIMITED)

    init {
        scopeDefault.launch {
            // Drains progressChannel into a ProgressCollector until scopeDefault is cancelled;
            // nothing here closes the channel.
            progressChannel.receiveAsFlow().collect(ProgressCollector(this@MileRaImpl))
        }
    }

    /** The SDK is let go only once it has started: before that it holds no context to clear. */
    override fun invalidate() {
        if (InternalCompassData.initialized) Compass.invalidate()
        // This also stops the progress collector; a cancelled scope cannot be restarted.
        scopeDefault.cancel()
    }

    override fun compassActive(context: Context) {
        scopeDefault.launch { compassActive() }
    }

    override fun getCompassStatus(promise: Promise) {
        getCompassStatus(this, promise)
    }

    override fun initialize(
        token: String,
        consumerID: String,
        accountID: String,
        tokenType: String,
        storeId: Int,
        environment: String,
        config: ReadableMap,
        promise: Promise
    ) {
        // Compared ignoring case; the flag is shared and updateAuthParams reads it too.
        CompassAuthParams.isProd = environment.equals(Environments.PROD.desc, ignoreCase = true)
        // True only when the key exists, holds a boolean and that boolean is true; a missing key
        // or the string "true" gives false.
        val mockUser = config.hasKey("mockUser") &&
            config.getType("mockUser") == ReadableType.Boolean &&
            config.getBoolean("mockUser")
        scopeDefault.launch {
            // The helper's arguments come in a different order from this method's parameters.
            initialize(this@MileRaImpl, tokenType, consumerID, token, promise, storeId, mockUser, accountID)
        }
    }

    override fun clearMap() {
        Compass.api.clearMap()
    }

    /** The compass SDK has no call to center on an asset; the request is logged to JS. */
    override fun centerAndZoom(asset: String, zoomLevel: Int) {
        eventEmitter.sendLogEvent("centerAndZoom($asset, $zoomLevel) is not supported")
    }

    override fun updateAuthParams(token: String, tokenType: String, consumerID: String, accountID: String) {
        // Only tokenType iam, in any case, exchanges the token first; any other value passes the
        // token straight through as UserAuthParameters.
        if (tokenType.equals("iam", ignoreCase = true)) {
            scopeDefault.launch {
                // A null token from the client skips let, so no update is made.
                iAMAuthClient.getAuthToken(consumerID, token, CompassAuthParams.isProd)?.let {
                    Compass.getInitializer().updateAuthParams(IamAuthParameters(it, accountID, consumerID))
                }
            }
        } else {
            // This path applies at once, while the IAM path finishes later on scopeDefault.
            Compass.getInitializer().updateAuthParams(UserAuthParameters(token, accountID, consumerID))
        }
    }

    override fun getLocation(assetId: String, promise: Promise) {
        // Package-qualified because, unqualified, the call would resolve to this member and
        // relaunch itself.
        scopeDefault.launch { com.miroro.compassrnimpl.getLocation(assetId, promise) }
    }

    override fun updateEvent(eventType: String, eventValue: String, metadata: ReadableMap, promise: Promise) {
        // Null metadata values are dropped before !!, so it cannot throw; for example {a: 1, b:
        // null} becomes {a: 1}.
        val payload = CompassEvent(eventType, eventValue, metadata.toHashMap().filterValues { it != null }.mapValues { it.value!! })
        scopeDefault.launch { updateEvent(payload, promise) }
    }

    /** Before the SDK is initialized it gives no map; the store map screen stands empty instead. */
    override fun displayMap(workflowType: String?, workflowId: String?, workflowValue: String?): Fragment {
        // Only onMapLoaded is overridden; its flag goes to JS with the other two map event
        // arguments null.
        val listener = object : MapListener {
            override fun onMapLoaded(loaded: Boolean) {
                eventEmitter.sendMapEvent(loaded, null, null)
            }
        }
        return Compass.api.displayMap(listener, workflowType, workflowId, workflowValue)
            ?: CompassRnInternalProviderImpl().getMapFragment()
    }

    override fun displayPins(uuid: ReadableArray, type: String, promise: Promise) {
        // Entries read as null are dropped, so ["a", null, "b"] yields two ids.
        val ids = (0 until uuid.size()).mapNotNull { uuid.getString(it) }
        displayPins(this, type, ids, promise)
    }

    override fun displayPinsV2(pins: ReadableArray, config: ReadableMap, promise: Promise) {
        displayPinsV2(this, pins, config, promise)
    }

    /** Renews the IAM token in the background from the cached credentials. */
    internal fun startRefreshAuthTokenJob() {
        // Repeats at WorkManager's minimum period of 15 minutes.
        val request = PeriodicWorkRequestBuilder<UpdateAuthWorker>(
            PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS
        ).build()
        // KEEP keeps an already scheduled AUTH_WORKER job, so repeat calls don't reset its
        // schedule.
        WorkManager.getInstance(rc).enqueueUniquePeriodicWork(AUTH_WORKER, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    internal fun showToast(text: String) {
        // Toasts need the UI thread; callers may be on scopeDefault.
        UiThreadUtil.runOnUiThread { Toast.makeText(rc, text, Toast.LENGTH_SHORT).show() }
    }

    internal fun internalGetCompassStatus(): String = Compass.api.compassStatus
}
