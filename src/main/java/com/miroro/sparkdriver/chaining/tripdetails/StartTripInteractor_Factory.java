/*
 * Builds StartTripInteractor objects for Dagger from eleven providers covering location, feature
 * flags, fraud detection, analytics, stops and trips. The factory stores the providers when it is
 * created through create or the constructor. Each get() pulls one value from every provider and
 * hands them to newInstance, which calls the interactor's constructor. newInstance can also be
 * called directly with ready objects, bypassing the providers. Nothing is cached here, so every
 * get() yields a new interactor; whether its dependencies are shared depends on the bindings
 * behind each provider.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager;
import com.miroro.sparkdriver.chaining.analytics.MockLocationAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.LocationUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() is the method the graph calls; create and newInstance
 * are static helpers around it.
 */
public final class StartTripInteractor_Factory implements Factory<StartTripInteractor> {

    /**
     * Held only for later get() calls. None is called during construction, so a factory can be
     * built before its dependencies are ready.
     */
    private final Provider<LocationUtils> locationUtilsProvider;
    /**
     * Holds a Provider<FeatureFlagProvider>; its get() yields the FeatureFlagProvider that is
     * passed on to the interactor.
     */
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<MockLocationAnalyticsManager> mockLocationAnalyticsManagerProvider;
    private final Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider;
    private final Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider;
    private final Provider<ChainTripDetailsAnalyticsManager> tripDetailsAnalyticsManagerProvider;
    private final Provider<StopRepository> stopRepositoryProvider;
    private final Provider<CurrentChainTripInteractor> currentTripInteractorProvider;
    private final Provider<ChainingTripRepository> tripRepositoryProvider;
    private final Provider<ChainingTripLiteRepository> tripLiteRepositoryProvider;
    private final Provider<AppLocationManager> appLocationManagerProvider;

    /**
     * Stores references only. The factory keeps no other state, so it can be reused for any number
     * of get() calls.
     */
    public StartTripInteractor_Factory(Provider<LocationUtils> locationUtilsProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<MockLocationAnalyticsManager> mockLocationAnalyticsManagerProvider, Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider, Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider, Provider<ChainTripDetailsAnalyticsManager> tripDetailsAnalyticsManagerProvider, Provider<StopRepository> stopRepositoryProvider, Provider<CurrentChainTripInteractor> currentTripInteractorProvider, Provider<ChainingTripRepository> tripRepositoryProvider, Provider<ChainingTripLiteRepository> tripLiteRepositoryProvider, Provider<AppLocationManager> appLocationManagerProvider) {
        this.locationUtilsProvider = locationUtilsProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.mockLocationAnalyticsManagerProvider = mockLocationAnalyticsManagerProvider;
        this.fraudDetectionRepositoryProvider = fraudDetectionRepositoryProvider;
        this.fraudDetectionAnalyticsManagerProvider = fraudDetectionAnalyticsManagerProvider;
        this.tripDetailsAnalyticsManagerProvider = tripDetailsAnalyticsManagerProvider;
        this.stopRepositoryProvider = stopRepositoryProvider;
        this.currentTripInteractorProvider = currentTripInteractorProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.tripLiteRepositoryProvider = tripLiteRepositoryProvider;
        this.appLocationManagerProvider = appLocationManagerProvider;
    }

    @Override
    public StartTripInteractor get() {
        // Providers are queried in constructor order, left to right as Java evaluates arguments.
        // If one throws, no interactor is built and the values already fetched are dropped.
        return newInstance(locationUtilsProvider.get(), featureFlagProvider.get(), mockLocationAnalyticsManagerProvider.get(), fraudDetectionRepositoryProvider.get(), fraudDetectionAnalyticsManagerProvider.get(), tripDetailsAnalyticsManagerProvider.get(), stopRepositoryProvider.get(), currentTripInteractorProvider.get(), tripRepositoryProvider.get(), tripLiteRepositoryProvider.get(), appLocationManagerProvider.get());
    }

    /**
     * Same as the constructor, but as a static method that returns the concrete factory type.
     */
    public static StartTripInteractor_Factory create(Provider<LocationUtils> locationUtilsProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<MockLocationAnalyticsManager> mockLocationAnalyticsManagerProvider, Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider, Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider, Provider<ChainTripDetailsAnalyticsManager> tripDetailsAnalyticsManagerProvider, Provider<StopRepository> stopRepositoryProvider, Provider<CurrentChainTripInteractor> currentTripInteractorProvider, Provider<ChainingTripRepository> tripRepositoryProvider, Provider<ChainingTripLiteRepository> tripLiteRepositoryProvider, Provider<AppLocationManager> appLocationManagerProvider) {
        return new StartTripInteractor_Factory(locationUtilsProvider, featureFlagProvider, mockLocationAnalyticsManagerProvider, fraudDetectionRepositoryProvider, fraudDetectionAnalyticsManagerProvider, tripDetailsAnalyticsManagerProvider, stopRepositoryProvider, currentTripInteractorProvider, tripRepositoryProvider, tripLiteRepositoryProvider, appLocationManagerProvider);
    }

    /**
     * Argument order must match StartTripInteractor's constructor. The eleven types are distinct,
     * so a mismatch shows up as a compile error rather than as wrong wiring.
     */
    public static StartTripInteractor newInstance(LocationUtils locationUtils, FeatureFlagProvider featureFlagProvider, MockLocationAnalyticsManager mockLocationAnalyticsManager, FraudDetectionRepository fraudDetectionRepository, FraudDetectionAnalyticsManager fraudDetectionAnalyticsManager, ChainTripDetailsAnalyticsManager tripDetailsAnalyticsManager, StopRepository stopRepository, CurrentChainTripInteractor currentTripInteractor, ChainingTripRepository tripRepository, ChainingTripLiteRepository tripLiteRepository, AppLocationManager appLocationManager) {
        return new StartTripInteractor(locationUtils, featureFlagProvider, mockLocationAnalyticsManager, fraudDetectionRepository, fraudDetectionAnalyticsManager, tripDetailsAnalyticsManager, stopRepository, currentTripInteractor, tripRepository, tripLiteRepository, appLocationManager);
    }
}
