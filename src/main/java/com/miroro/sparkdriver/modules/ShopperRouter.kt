/*
 * Loads shopper classes at runtime by simple name under com.miroro.sparkdriver.shopper, either to
 * hand a notification to an updater or to build an Intent for the shopper activity.
 */
package com.miroro.sparkdriver.modules

import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.data.model.notification.Notification

class ShopperRouter(private val context: Context) {

    private fun classFromName(activity: String): Class<*> =
        Class.forName("com.miroro.sparkdriver.shopper.$activity")

    /**
     * Each call makes a new instance; if the class is not a ShopperNotificationUpdater, the safe
     * cast gives null and the handler is skipped.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun setNotificationToShopper(notification: Notification?, areNotificationsEnabled: Boolean): Unit? =
        (classFromName("ShopperNotificationUpdaterImpl").newInstance() as? ShopperNotificationUpdater)?.handleNotificationMessage(
            notification,
            areNotificationsEnabled
        )

    fun shopperActivityIntent(): Intent =
        Intent(context, classFromName("ShopperActivity"))
}
