/*
 * Dagger component in ShopperScope that adds ShopperModule bindings to those exposed by
 * ApplicationComponent. It is built with Factory.create and injects ShopperNotificationUpdaterImpl
 * and ShopperActivity.
 */
package com.miroro.sparkdriver.shopper.di

import com.miroro.sparkdriver.di.ApplicationComponent
import com.miroro.sparkdriver.shopper.ShopperActivity
import com.miroro.sparkdriver.shopper.ShopperNotificationUpdaterImpl
import dagger.Component

@ShopperScope
@Component(dependencies = [ApplicationComponent::class], modules = [ShopperModule::class])
interface ShopperComponent {
    @Component.Factory
    interface Factory {
        fun create(appComponent: ApplicationComponent): ShopperComponent
    }

    fun inject(shopperNotificationUpdaterImpl: ShopperNotificationUpdaterImpl)
    fun inject(shopperActivity: ShopperActivity)
}
