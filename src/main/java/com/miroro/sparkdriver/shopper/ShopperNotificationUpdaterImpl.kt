/*
 * Passes shopper push notifications and the enabled flag unchanged to
 * ShoppingPushNotificationInteractor.
 */
package com.miroro.sparkdriver.shopper

import androidx.annotation.Keep
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.modules.ShopperNotificationUpdater
import com.miroro.sparkdriver.shopper.di.DaggerShopperComponent
import com.miroro.sparkdriver.shopper.notification.ShoppingPushNotificationInteractor
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

@Keep
class ShopperNotificationUpdaterImpl : ShopperNotificationUpdater {

    @Inject
    lateinit var interactor: ShoppingPushNotificationInteractor

    /**
     * Injection runs in the constructor, so interactor is set before handleNotificationMessage can
     * be called.
     */
    init {
        DaggerShopperComponent
            .factory()
            .create(SparkDriverApplication.instance.component)
            .inject(this)
    }

    override fun handleNotificationMessage(notification: Notification?, areNotificationsEnabled: Boolean) {
        interactor.handleNotificationMessage(notification, areNotificationsEnabled)
    }
}
