/*
 * Creates HomeInteractor objects for Dagger from nine dependencies, covering driver, trips,
 * settings, app settings, analytics, notifications, cache, current chain trip and trip storage.
 * The constructor only stores the providers; each get() call asks every provider for a value in
 * turn and passes the nine results to newInstance, which calls the HomeInteractor constructor in
 * the same order. newInstance is static and takes ready values, so an interactor can also be built
 * with no providers.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.analytics.HomeActivityAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;
import com.miroro.sparkdriver.features.trips.TripUseCase;
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeInteractor_Factory implements Factory {
    /**
     * Fields are declared in the constructor's parameter order, provider through provider9, and
     * get() reads them in that same order.
     */
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<TripUseCase> tripUseCaseProvider;
    /**
     * SettingsRepository and AppSettingsRepository are separate types with separate providers, so
     * each reaches its own constructor parameter.
     */
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;
    private final Provider<HomeActivityAnalyticsManager> homeActivityAnalyticsManagerProvider;
    private final Provider<NotificationsRepository> notificationsRepositoryProvider;
    private final Provider<CacheRepository> cacheRepositoryProvider;
    private final Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;
    private final Provider<TripRepository> tripRepositoryProvider;

    @Override
    public HomeInteractor get() {
        // Providers are queried left to right, so an exception from one means the later providers
        // are not called and no interactor is returned.
        return newInstance(this.driverInteractorProvider.get(), this.tripUseCaseProvider.get(), this.settingsRepositoryProvider.get(), this.appSettingsRepositoryProvider.get(), this.homeActivityAnalyticsManagerProvider.get(), this.notificationsRepositoryProvider.get(), this.cacheRepositoryProvider.get(), this.currentChainTripInteractorProvider.get(), this.tripRepositoryProvider.get());
    }

    /**
     * Generic parameter types differ for all nine arguments, so a misordered call is rejected by
     * the compiler.
     */
    public HomeInteractor_Factory(Provider<DriverInteractor> provider, Provider<TripUseCase> provider2, Provider<SettingsRepository> provider3, Provider<AppSettingsRepository> provider4, Provider<HomeActivityAnalyticsManager> provider5, Provider<NotificationsRepository> provider6, Provider<CacheRepository> provider7, Provider<CurrentChainTripInteractor> provider8, Provider<TripRepository> provider9) {
        this.driverInteractorProvider = provider;
        this.tripUseCaseProvider = provider2;
        this.settingsRepositoryProvider = provider3;
        this.appSettingsRepositoryProvider = provider4;
        this.homeActivityAnalyticsManagerProvider = provider5;
        this.notificationsRepositoryProvider = provider6;
        this.cacheRepositoryProvider = provider7;
        this.currentChainTripInteractorProvider = provider8;
        this.tripRepositoryProvider = provider9;
    }

    /**
     * Only wraps the constructor; no dependency is fetched until get() is called.
     */
    public static HomeInteractor_Factory create(Provider<DriverInteractor> provider, Provider<TripUseCase> provider2, Provider<SettingsRepository> provider3, Provider<AppSettingsRepository> provider4, Provider<HomeActivityAnalyticsManager> provider5, Provider<NotificationsRepository> provider6, Provider<CacheRepository> provider7, Provider<CurrentChainTripInteractor> provider8, Provider<TripRepository> provider9) {
        return new HomeInteractor_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * The argument order here must match HomeInteractor's constructor exactly, since this method
     * passes them straight through.
     */
    public static HomeInteractor newInstance(DriverInteractor driverInteract, TripUseCase tripUseCase, SettingsRepository settings, AppSettingsRepository appSettingsRepository, HomeActivityAnalyticsManager analytics, NotificationsRepository notificationsRepository, CacheRepository cacheRepository, CurrentChainTripInteractor currentChainTripInteractor, TripRepository tripRepository) {
        return new HomeInteractor(driverInteract, tripUseCase, settings, appSettingsRepository, analytics, notificationsRepository, cacheRepository, currentChainTripInteractor, tripRepository);
    }
}
