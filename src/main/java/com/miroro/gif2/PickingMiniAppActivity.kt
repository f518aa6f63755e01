/*
 * Hosts the picking React Native mini app screen that Picking2SDK.startPicking launches, reading
 * the SDK's shared static state. Before rendering it finishes itself when Picking2SDK has no
 * stored application. Otherwise getProps adds the auth token, SDK version and app and device
 * details to the launch extras. While the screen is alive, auth token expiry events are
 * rebroadcast. On finishFlow the JSON payload is mapped to a GIFPickingEvents value and passed to
 * Picking2SDK.notifyClientApp, which clears isSdkOpen.
 */
package com.miroro.gif2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import com.altenia.api.impl.core.LaunchConfig
import com.altenia.api.impl.navigation.ElectrodeBaseActivity
import com.altenia.api.impl.navigation.NavigationLaunchConfig
import com.norlevio.ern.api.PickingApi
import com.google.android.play.core.splitcompat.SplitCompat
import com.miroro.gif2.model.GIFAdditionalInfo
import com.miroro.gif2.model.GIFErrorMessages
import com.miroro.gif2.model.GIFPickingEvents
import com.miroro.gif2.model.GIFPickingNotificationKeys
import com.lanletra.ern.container.b
import org.json.JSONObject
import java.util.UUID

class PickingMiniAppActivity : ElectrodeBaseActivity() {

    /**
     * Handle returned by addAuthTokenExpiredEventListener; it is the only way to remove that
     * listener later, so it is kept until onDestroy.
     */
    private var authTokenExpiredEventListener: UUID? = null

    override fun getRootComponentName(): String = "PickingMiniapp"

    override fun getFragmentContainerId(): Int = R.id.fragment_container

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        try {
            // Lets this activity load code and resources from dynamically installed split modules;
            // any failure is swallowed so attaching still completes.
            SplitCompat.installActivity(this)
        } catch (ex: Exception) {
        }
    }

    override fun createNavigationLaunchConfig(): NavigationLaunchConfig {
        val navigationLaunchConfig = super.createNavigationLaunchConfig()
        navigationLaunchConfig.setNavigationTransition(LaunchConfig.TRANSITION.FADE)
        // The React Native side decides what a back press does on the root screen.
        navigationLaunchConfig.setRootBackPressHandledByRN(true)
        return navigationLaunchConfig
    }

    override fun mainLayout(): Int = R.layout.activity_picking_mini_app

    override fun preRootComponentRender() {
        // applicationInstance is null after deInit or when initialize never ran in this process,
        // so the screen closes instead of rendering.
        if (Picking2SDK.applicationInstance == null) {
            try {
                finish()
            } catch (ex: Exception) {
            }
            return;
        }
        b.b(application, b.a_2())
    }

    override fun getProps(): Bundle? {
        // With no extras the bundle is null, every put below is skipped, and null is returned.
        val bundle: Bundle? = intent.extras
        val packageInfo: PackageInfo =
            packageManager.getPackageInfo(packageName, 0)
        val appVersion = packageInfo.versionName
        val additionalInfo = GIFAdditionalInfo()
        additionalInfo.appVersion = appVersion
        additionalInfo.deviceModel = Build.MODEL
        additionalInfo.packageName = Picking2SDK.clientPackageName
        bundle?.putString("authToken", Picking2SDK.authToken)
        bundle?.putString("sdkVersion", Picking2SDK.sdkVersion)
        // The startupData bundle is read, extended and put back under the same key. For example,
        // extras {startupData:{…}} become {startupData:{…, additionalInfo:{…}}, authToken,
        // sdkVersion}.
        val startupDataBundle = bundle?.getBundle("startupData")
        startupDataBundle?.putParcelable("additionalInfo", additionalInfo.toBundle())
        bundle?.putParcelable("startupData", startupDataBundle)
        return bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerAuthTokenExpiredEventListener()
    }

    override fun finishFlow(finalPayload: JSONObject?) {
        // The client callback runs before the base class finishes the flow.
        sendPickingModuleClosedEvent(finalPayload)
        super.finishFlow(finalPayload)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyEventListeners()
        authTokenExpiredEventListener = null
    }

    fun destroyEventListeners() {
        authTokenExpiredEventListener?.let {
            PickingApi.events().removeAuthTokenExpiredEventListener(it)
        }
    }

    private fun registerAuthTokenExpiredEventListener() {
        authTokenExpiredEventListener =
            PickingApi.events().addAuthTokenExpiredEventListener {
                val intent = Intent()
                // Lets receivers in packages that are in the stopped state also get the expiry
                // broadcast.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                intent.action = GIFPickingNotificationKeys.AUTH_TOKEN_EXPIRED.action
                sendBroadcast(intent)
            }
    }

    private fun sendPickingModuleClosedEvent(resultObj: JSONObject?) {
        // Default result. A null payload, or a missing eventType or message (getString throws a
        // JSONException, which is caught), leaves GENERIC_SERVICE_ERROR.
        var generatedEvent: GIFPickingEvents = GIFPickingEvents.Error(GIFErrorMessages.GENERIC_SERVICE_ERROR)
        destroyEventListeners()
        try {
            resultObj?.let {
                val type = it.getString("eventType")
                // Example: {"eventType":"ERROR","message":"INVALID_AUTH_TOKEN"} gives
                // Error(INVALID_AUTH_TOKEN), {"eventType":"PICK_CANCEL"} gives PickCancel, and an
                // unknown type or message gives GENERIC_SERVICE_ERROR.
                generatedEvent = when (type) {
                    "ERROR" -> {
                        when (it.getString("message")) {
                            "GIF_SDK_NOT_INITIALIZED" -> GIFPickingEvents.Error(
                                GIFErrorMessages.GIF_SDK_NOT_INITIALIZED
                            )
                            "GENERIC_SERVICE_ERROR" -> GIFPickingEvents.Error(
                                GIFErrorMessages.GENERIC_SERVICE_ERROR
                            )
                            "MISSING_AUTH_TOKEN" -> GIFPickingEvents.Error(
                                GIFErrorMessages.MISSING_AUTH_TOKEN
                            )
                            "ORDER_NOT_CSP_ELIGIBLE" -> GIFPickingEvents.Error(
                                GIFErrorMessages.ORDER_NOT_CSP_ELIGIBLE
                            )
                            "INVALID_AUTH_TOKEN" -> GIFPickingEvents.Error(GIFErrorMessages.INVALID_AUTH_TOKEN)
                            else -> GIFPickingEvents.Error(GIFErrorMessages.GENERIC_SERVICE_ERROR)
                        }
                    }
                    "CONFIRM_CHECKOUT" -> GIFPickingEvents.ConfirmCheckout
                    "PICK_CANCEL" -> GIFPickingEvents.PickCancel
                    else -> GIFPickingEvents.Error(GIFErrorMessages.GENERIC_SERVICE_ERROR)
                }
            }
        } catch (ex: Exception) {
        }
        // Runs even when parsing failed, so the client always gets exactly one closing event from
        // finishFlow.
        Picking2SDK.notifyClientApp(generatedEvent)
    }
}
