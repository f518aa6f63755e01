/*
 * Provides SortationHomeTripsInteractor instances by constructor injection. get draws a trip
 * repository, a settings repository, a driver interactor and a trip analytics manager from its
 * providers and hands them to newInstance. create builds the factory from the same four providers,
 * and newInstance builds the interactor directly from given objects. Nothing is cached, so each
 * get yields a new interactor built from whatever the providers return at that moment.
 */
package com.miroro.swift.sortation.home;

import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortationHomeTripsInteractor_Factory implements Factory<SortationHomeTripsInteractor> {
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * constructor order matters to callers: repository, settings, driver, analytics.
     */
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<SortationTripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<SortationTripRepository> tripRepositoryProvider;

    public SortationHomeTripsInteractor_Factory(Provider<SortationTripRepository> tripRepository, Provider<SettingsRepository> settingsRepository, Provider<DriverInteractor> driverInteractor, Provider<SortationTripAnalyticsManager> tripAnalyticsManager) {
        this.tripRepositoryProvider = tripRepository;
        this.settingsRepositoryProvider = settingsRepository;
        this.driverInteractorProvider = driverInteractor;
        this.tripAnalyticsManagerProvider = tripAnalyticsManager;
    }

    @Override
    public SortationHomeTripsInteractor get() {
        // Arguments are evaluated left to right, so the trip repository is fetched first and the
        // analytics manager last. A provider that throws stops the build before the later
        // providers are asked.
        return SortationHomeTripsInteractor_Factory.newInstance(this.tripRepositoryProvider.get(), this.settingsRepositoryProvider.get(), this.driverInteractorProvider.get(), this.tripAnalyticsManagerProvider.get());
    }

    public static SortationHomeTripsInteractor_Factory create(Provider<SortationTripRepository> tripRepository, Provider<SettingsRepository> settingsRepository, Provider<DriverInteractor> driverInteractor, Provider<SortationTripAnalyticsManager> tripAnalyticsManager) {
        return new SortationHomeTripsInteractor_Factory(tripRepository, settingsRepository, driverInteractor, tripAnalyticsManager);
    }

    public static SortationHomeTripsInteractor newInstance(SortationTripRepository tripRepository, SettingsRepository settingsRepository, DriverInteractor driverInteractor, SortationTripAnalyticsManager tripAnalyticsManager) {
        return new SortationHomeTripsInteractor(tripRepository, settingsRepository, driverInteractor, tripAnalyticsManager);
    }
}
