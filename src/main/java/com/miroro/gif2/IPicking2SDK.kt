package com.miroro.gif2

import android.app.Application
import android.content.Context
import com.miroro.gif2.model.GIFPickingEvents
import com.miroro.gif2.model.GIFStartupData

/**
 * Picking2SDK implements this, with all state in a companion object shared by every instance. Call
 * initialize before startPicking, and set a non-null token through updateAuthToken first.
 * Otherwise pickingCb receives GIF_SDK_NOT_INITIALIZED or MISSING_AUTH_TOKEN instead of a launched
 * activity.
 */
interface IPicking2SDK {

    /**
     * Initialize the Picking2SDK with an initCb and optional dynamicModuleName.
     * Checks if the Picking2SDK has already been initialized and calls the initCb if it has.
     * If the Picking2SDK has not been initialized, it registers the package name
     * (with the dynamicModuleName appended) in the ReactApplicationContext.
     * Then, it initializes the container and calls the initCb once React Native is ready.
     */
    fun initialize(application: Application, initCb: (Boolean) -> Unit, dynamicModuleName: String? = null)

    /**
     * De-initializes the PickingSDK by clearing all static values and callbacks.
     */
    fun deInit()

    /**
     * Starts the picking process by launching a PickingMiniAppActivity.
     *
     * @param context The context from which the activity is launched.
     * @param startupData The initial properties for the Picking2SDK.
     * @param pickingCb The callback to be invoked when a picking event occurs.
     */
    fun startPicking(
        context: Context,
        startupData: GIFStartupData,
        pickingCb: (GIFPickingEvents) -> Unit
    )

    /**
     * Sets the authToken for the Picking2SDK.
     */
    fun updateAuthToken(token: String?)

    /**
     * Gets the shopper sdk status.
     */
    fun getShopperSdkStatus(): Boolean

    /**
     * Handles sending the push notification.
     *
     * @param title The title of the push notification.
     * @param body The body of the push notification.
     * @param messageMetaData The metadata of the push notification.
     */
    fun sendPushNotification(title: String?, body: String?, messageMetaData: String?)
}
