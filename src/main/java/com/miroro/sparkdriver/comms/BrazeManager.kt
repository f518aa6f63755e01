/*
 * Thin layer over the Braze SDK. It registers itself as an activity lifecycle listener on the
 * application, and it logs custom events, sets custom attributes and switches the current user
 * through the instance that BrazeWrapper returns. Each call fetches that instance first, so a null
 * from getInstance() turns the Braze call into a no-op while the log line still prints.
 */
package com.miroro.sparkdriver.comms

import android.app.Application

import com.braze.BrazeActivityLifecycleCallbackListener
import com.miroro.sparkdriver.comms.utils.log.LoggerContract
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapper

class BrazeManager(
    private val application: Application,
    private val logger: LoggerContract,
    private val brazeWrapper: BrazeWrapper
) : BrazeActivityLifecycleCallbackListener() {

    companion object {
        private const val TAG = "BrazeManager"
    }

    fun init() {
        logger.printLog(TAG, "init")
    }

    fun registerLifeCycleCallback() {
        logger.printLog(TAG, "registerLifeCycleCallback")
        // Hands this object to the application so it receives activity lifecycle callbacks;
        // unregisterLifeCycleCallback must pass the same instance to undo it.
        application.registerActivityLifecycleCallbacks(this)
    }

    fun sendEvent(event: CommsEvent) {
        brazeWrapper.getInstance()?.logCustomEvent(event.event)
        logger.printLog(TAG, "sendEvent $event")
    }

    fun setCustomAttributes(key: String, value: String) {
        val currentUser = brazeWrapper.getInstance()?.currentUser
        if (currentUser != null) {
            val isSuccess = currentUser.setCustomUserAttribute(key, value)
            logger.printLog(TAG, "setCustomAttributes key: $key value: $value isSuccess: $isSuccess")
        } else {
            logger.printLog(TAG, "currentUser is null")
        }
    }

    fun setupDriverUUID(driverUUID: String) {
        brazeWrapper.getInstance()?.changeUser(driverUUID)
        logger.printLog(TAG, "setupDriverUUID $driverUUID")
    }

    fun unregisterLifeCycleCallback() {
        logger.printLog(TAG, "unregisterLifeCycleCallback")
        application.unregisterActivityLifecycleCallbacks(this)
    }
}
