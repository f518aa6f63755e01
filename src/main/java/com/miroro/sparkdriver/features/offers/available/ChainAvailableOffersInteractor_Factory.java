/*
 * Dagger factory for ChainAvailableOffersInteractor built from six providers. The constructor or
 * create stores them, and each get asks every provider for a fresh value and passes the values to
 * newInstance, which calls the interactor's constructor. No members are injected after
 * construction, so what newInstance returns is what get returns.
 */
package com.miroro.sparkdriver.features.offers.available;

import com.miroro.sparkdriver.chaining.repository.offer.ChainOfferRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.sparkdriver.tracking.AppLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChainAvailableOffersInteractor_Factory implements Factory<ChainAvailableOffersInteractor> {
    private final Provider<AppNotificationManager> appNotificationManagerProvider;
    private final Provider<AppLocationManager> appLocationManagerProvider;
    private final Provider<ChainOfferRepository> chainOfferRepositoryProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    /**
     * Supplies AvailableOffersAnalytics and feeds the second constructor argument, right after the
     * chain offer repository.
     */
    private final Provider<AvailableOffersAnalytics> offersAnalyticsProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    @Override
    public ChainAvailableOffersInteractor get() {
        // Arguments are evaluated left to right in newInstance's order: repository, analytics,
        // driver, settings, notifications, then location manager.
        return newInstance(this.chainOfferRepositoryProvider.get(), this.offersAnalyticsProvider.get(), this.driverInteractorProvider.get(), this.settingsRepositoryProvider.get(), this.appNotificationManagerProvider.get(), this.appLocationManagerProvider.get());
    }

    /**
     * Parameter n feeds newInstance parameter n; both lists must keep the same order.
     */
    public ChainAvailableOffersInteractor_Factory(Provider<ChainOfferRepository> provider, Provider<AvailableOffersAnalytics> provider2, Provider<DriverInteractor> provider3, Provider<SettingsRepository> provider4, Provider<AppNotificationManager> provider5, Provider<AppLocationManager> provider6) {
        this.chainOfferRepositoryProvider = provider;
        this.offersAnalyticsProvider = provider2;
        this.driverInteractorProvider = provider3;
        this.settingsRepositoryProvider = provider4;
        this.appNotificationManagerProvider = provider5;
        this.appLocationManagerProvider = provider6;
    }

    /**
     * Only forwards to the constructor and caches nothing.
     */
    public static ChainAvailableOffersInteractor_Factory create(Provider<ChainOfferRepository> provider, Provider<AvailableOffersAnalytics> provider2, Provider<DriverInteractor> provider3, Provider<SettingsRepository> provider4, Provider<AppNotificationManager> provider5, Provider<AppLocationManager> provider6) {
        return new ChainAvailableOffersInteractor_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Can be called directly with ready objects, which skips the providers entirely.
     */
    public static ChainAvailableOffersInteractor newInstance(ChainOfferRepository chainOfferRepository, AvailableOffersAnalytics availableOffersAnalytics, DriverInteractor driverInteractor, SettingsRepository settingsRepository, AppNotificationManager appNotificationManager, AppLocationManager appLocationManager) {
        return new ChainAvailableOffersInteractor(chainOfferRepository, availableOffersAnalytics, driverInteractor, settingsRepository, appNotificationManager, appLocationManager);
    }
}
