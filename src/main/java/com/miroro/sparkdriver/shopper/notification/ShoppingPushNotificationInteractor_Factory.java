/*
 * Builds ShoppingPushNotificationInteractor objects from three providers: notification analytics,
 * the Shopper and ShopperPreferencesData. The constructor or create stores them. get() resolves
 * each provider once per call, in that order, and passes the values to newInstance, which
 * constructs a new interactor.
 */
package com.miroro.sparkdriver.shopper.notification;

import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager;
import com.miroro.sparkdriver.shopper.Shopper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingPushNotificationInteractor_Factory implements Factory {
    private final Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider;
    private final Provider<Shopper> shopperProvider;
    private final Provider<ShopperPreferencesData> shopperPreferencesDataProvider;

    /**
     * Arguments are positional and must follow the interactor's constructor order. Their distinct
     * type arguments turn a mismatch into a compile error.
     */
    public ShoppingPushNotificationInteractor_Factory(Provider<NotificationAnalyticsManager> provider, Provider<Shopper> provider2, Provider<ShopperPreferencesData> provider3) {
        this.notificationAnalyticsManagerProvider = provider;
        this.shopperProvider = provider2;
        this.shopperPreferencesDataProvider = provider3;
    }

    public static ShoppingPushNotificationInteractor_Factory create(Provider<NotificationAnalyticsManager> provider, Provider<Shopper> provider2, Provider<ShopperPreferencesData> provider3) {
        return new ShoppingPushNotificationInteractor_Factory(provider, provider2, provider3);
    }

    public static ShoppingPushNotificationInteractor newInstance(NotificationAnalyticsManager notificationAnalyticsManager, Shopper shopper, ShopperPreferencesData shopperPreferencesData) {
        return new ShoppingPushNotificationInteractor(notificationAnalyticsManager, shopper, shopperPreferencesData);
    }

    @Override
    public ShoppingPushNotificationInteractor get() {
        // If a provider throws, the later providers are not called and no interactor is created.
        return newInstance(this.notificationAnalyticsManagerProvider.get(), this.shopperProvider.get(), this.shopperPreferencesDataProvider.get());
    }
}
