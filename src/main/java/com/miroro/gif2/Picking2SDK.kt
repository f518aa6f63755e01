package com.miroro.gif2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norlevio.ern.api.PickingApi
import com.norlevio.ern.model.CspNotification
import com.facebook.react.bridge.ReactApplicationContext
import com.miroro.gif2.model.GIFErrorMessages
import com.miroro.gif2.model.GIFPickingEvents
import com.miroro.gif2.model.GIFStartupData
import com.lanletra.ern.container.b

class Picking2SDK : IPicking2SDK {
    /**
     * All state is static and outlives any single instance. PickingMiniAppActivity reads
     * authToken, sdkVersion, clientPackageName and applicationInstance from here.
     */
    companion object {
        private var pickingModuleClosedCb: ((GIFPickingEvents) -> Unit)? = null
        private var containerInitCb: ((Boolean) -> Unit)? = null
        var clientDynamicModuleName: String? = null
        private var rootContext: Context? = null
        var authToken: String? = null
        var initialProps: GIFStartupData? = null
        var sdkVersion: String? = null
        var isSdkOpen: Boolean = false

        //Set for every GIF SDK initialization
        var applicationInstance: Application? = null
        /**
         * Set by startPicking when b.a is false. onInitialized then replays startPicking with the
         * stored context, props and callback.
         */
        var tryLaunchingAgain: Boolean = false
        var clientPackageName: String = ""

        // Notifies the client app about a picking event.
        // It sets the isSdkOpen flag to false and invokes the pickingModuleClosedCb callback with the specified cbObj object.
        fun notifyClientApp(cbObj: GIFPickingEvents) {
            // Cleared before the callback runs, so getShopperSdkStatus already returns false
            // inside it.
            isSdkOpen = false
            pickingModuleClosedCb?.invoke(cbObj)
        }

        // Runs once React Native is ready: reports success and retries a launch that was pending.
        private fun onInitialized(whenInitCBs: (Boolean) -> Unit, initObject: Picking2SDK) {
            whenInitCBs(true)

            if (tryLaunchingAgain) {
                // Reset before the replay, so it is set again only if the replayed start still
                // finds b.a false.
                tryLaunchingAgain = false
                // The retry runs only while context, props and callback are all set. After deInit
                // the pending launch is dropped without any event.
                rootContext?.let { context ->
                    initialProps?.let { props ->
                        pickingModuleClosedCb?.let { pickingCb ->
                            initObject.startPicking(context, props, pickingCb)
                        }
                    }
                }
            }
        }
    }

    override fun initialize(
        application: Application,
        initCb: (Boolean) -> Unit,
        dynamicModuleName: String?
    ) {
        // Stored on every call, even when b.a is already true, so a retry from startPicking reuses
        // the latest callback and module name.
        applicationInstance = application
        containerInitCb = initCb
        clientDynamicModuleName = dynamicModuleName
        val appPackageName = application.applicationContext.packageName

        // Initialize the app container if it doesn't already exist.
        if (!b.a) {

            // Example: app package "com.example.app" with module "picker" gives
            // "com.example.app.picker". A null or empty module keeps "com.example.app".
            val packageName = dynamicModuleName?.takeIf { it.isNotEmpty() }?.let { "$appPackageName.$it" } ?: appPackageName
            clientPackageName = packageName
            // Register the package name with React Native
            b.packageName = packageName

            val config = b.a_2()
            config.a = false
            b.b(application, config)

            // Run right away if React Native is already ready, otherwise once it is.
            if (b.a) {
                onInitialized(initCb, this)
            } else {
                b.f.add { onInitialized(initCb, this) }
            }
        } else {
            // onInitialized is not run on this path, so a pending tryLaunchingAgain is not
            // replayed here.
            initCb(true)
        }
    }

    /**
     * sdkVersion, clientPackageName, clientDynamicModuleName and tryLaunchingAgain keep their
     * values. With applicationInstance null, startPicking cannot re-initialize, and
     * PickingMiniAppActivity finishes itself.
     */
    override fun deInit() {
        pickingModuleClosedCb = null
        containerInitCb = null
        rootContext = null
        authToken = null
        initialProps = null
        applicationInstance = null
        isSdkOpen = false
    }

    override fun getShopperSdkStatus(): Boolean {
        StringBuilder("Is Shopper SDK Open : ").append(isSdkOpen)
        return isSdkOpen
    }

    override fun startPicking(
        context: Context,
        startupData: GIFStartupData,
        pickingCb: (GIFPickingEvents) -> Unit
    ) {

        // Set the callback for when the picking module is closed
        pickingModuleClosedCb = pickingCb

        // Set the root context variable provided as param in this function
        rootContext = context

        // Store the initial props for the picking module
        initialProps = startupData

        // Set the sdk version in a static variable
        sdkVersion = "2.44.3"

        //defensive coding to add check to see if initialization is complete and ern container is ready
        if (b.c == null || b.a() == null) {
            // Returns without setting tryLaunchingAgain, so no retry follows this error.
            pickingModuleClosedCb?.invoke(GIFPickingEvents.Error(GIFErrorMessages.GIF_SDK_NOT_INITIALIZED))
            return
        }

        if (b.a.not()) {
            tryLaunchingAgain = true
            // Re-runs initialize with the stored application and callback, after which
            // onInitialized calls startPicking again.
            applicationInstance?.let { app ->
                containerInitCb?.let { cb ->
                    initialize(app, cb, clientDynamicModuleName)
                    // Returns from startPicking. The error below is reported only when
                    // applicationInstance or containerInitCb is null.
                    return
                }
            }
            pickingModuleClosedCb?.invoke(GIFPickingEvents.Error(GIFErrorMessages.GIF_SDK_NOT_INITIALIZED))
        } else if (authToken != null) {
            val intent = Intent(context, PickingMiniAppActivity::class.java)
            // Needed because context may be an Application or another non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("startupData", startupData.toBundle())
            context.startActivity(intent)
            // Set once startActivity returns, not when the screen appears. notifyClientApp clears
            // it.
            isSdkOpen = true
        } else {
            // Only null is rejected here; an empty token still launches.
            pickingModuleClosedCb?.invoke(GIFPickingEvents.Error(GIFErrorMessages.MISSING_AUTH_TOKEN))
        }
    }

    override fun updateAuthToken(token: String?) {
        authToken = token
    }

    override fun sendPushNotification(title: String?, body: String?, messageMetaData: String?) {
        val notificationData = Bundle().apply {
            putString("title", title)
            putString("body", body)
            putString("messageMetaData", messageMetaData)
        }
        val notification = CspNotification(notificationData)
        PickingApi.events().emitPushNotificationReceived(notification)
        notification.title
        notification.body
    }
}
