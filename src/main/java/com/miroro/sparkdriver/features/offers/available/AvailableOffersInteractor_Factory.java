/*
 * Dagger factory that builds an AvailableOffersInteractor from seven providers. The constructor,
 * or create, stores the providers. Each get call then asks every provider for a value and hands
 * the values to newInstance, which calls the interactor's constructor. get asks the providers
 * again on every call, so whether two interactors share a dependency depends on the providers, not
 * on this class. newInstance can also be called directly with ready objects, which bypasses the
 * providers.
 */
package com.miroro.sparkdriver.features.offers.available;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableOffersInteractor_Factory implements Factory<AvailableOffersInteractor> {
    /**
     * Fields are declared in a different order from the constructor parameters; the constructor
     * assignments, not this order, tie each provider to its role.
     */
    private final Provider<AvailableOffersAnalytics> availableOffersAnalyticsProvider;
    private final Provider<AppNotificationManager> appNotificationManagerProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<OfferRepository> offerRepositoryProvider;
    private final Provider<PXManager> pxManagerProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    @Override
    public AvailableOffersInteractor get() {
        // Java evaluates arguments left to right, so each provider's get runs once per call in
        // newInstance's parameter order: repository, settings, analytics, notifications, trip
        // analytics, driver, then PX manager.
        return newInstance(this.offerRepositoryProvider.get(), this.settingsRepositoryProvider.get(), this.availableOffersAnalyticsProvider.get(), this.appNotificationManagerProvider.get(), this.tripAnalyticsManagerProvider.get(), this.driverInteractorProvider.get(), this.pxManagerProvider.get());
    }

    /**
     * The nth parameter here feeds the nth newInstance parameter, so both signatures must keep the
     * same order.
     */
    public AvailableOffersInteractor_Factory(Provider<OfferRepository> provider, Provider<SettingsRepository> provider2, Provider<AvailableOffersAnalytics> provider3, Provider<AppNotificationManager> provider4, Provider<TripAnalyticsManager> provider5, Provider<DriverInteractor> provider6, Provider<PXManager> provider7) {
        this.offerRepositoryProvider = provider;
        this.settingsRepositoryProvider = provider2;
        this.availableOffersAnalyticsProvider = provider3;
        this.appNotificationManagerProvider = provider4;
        this.tripAnalyticsManagerProvider = provider5;
        this.driverInteractorProvider = provider6;
        this.pxManagerProvider = provider7;
    }

    /**
     * Only forwards to the constructor and caches nothing, so each call yields a separate factory.
     */
    public static AvailableOffersInteractor_Factory create(Provider<OfferRepository> provider, Provider<SettingsRepository> provider2, Provider<AvailableOffersAnalytics> provider3, Provider<AppNotificationManager> provider4, Provider<TripAnalyticsManager> provider5, Provider<DriverInteractor> provider6, Provider<PXManager> provider7) {
        return new AvailableOffersInteractor_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Builds the interactor with no member injection afterwards, unlike the presenter factories in
     * this package.
     */
    public static AvailableOffersInteractor newInstance(OfferRepository offerRepository, SettingsRepository settingsRepository, AvailableOffersAnalytics availableOffersAnalytics, AppNotificationManager appNotificationManager, TripAnalyticsManager tripAnalyticsManager, DriverInteractor driverInteractor, PXManager pXManager) {
        return new AvailableOffersInteractor(offerRepository, settingsRepository, availableOffersAnalytics, appNotificationManager, tripAnalyticsManager, driverInteractor, pXManager);
    }
}
