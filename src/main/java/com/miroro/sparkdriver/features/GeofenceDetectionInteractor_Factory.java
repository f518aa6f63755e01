/*
 * Builds GeofenceDetectionInteractor instances from a fraud detection repository and a fraud
 * detection analytics manager. get takes one value from each provider and passes them to
 * newInstance, which only calls the constructor; there are no member fields to inject afterward,
 * unlike the presenter factory.
 */
package com.miroro.sparkdriver.features;

import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceDetectionInteractor_Factory implements Factory<GeofenceDetectionInteractor> {
    private final Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider;
    private final Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider;

    public GeofenceDetectionInteractor_Factory(Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider, Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider) {
        this.fraudDetectionRepositoryProvider = fraudDetectionRepositoryProvider;
        this.fraudDetectionAnalyticsManagerProvider = fraudDetectionAnalyticsManagerProvider;
    }

    @Override
    public GeofenceDetectionInteractor get() {
        // A new interactor is built on every call; sharing one instance depends on the component
        // wrapping this factory in a caching provider.
        return newInstance(fraudDetectionRepositoryProvider.get(), fraudDetectionAnalyticsManagerProvider.get());
    }

    public static GeofenceDetectionInteractor_Factory create(Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider, Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider) {
        return new GeofenceDetectionInteractor_Factory(fraudDetectionRepositoryProvider, fraudDetectionAnalyticsManagerProvider);
    }

    /**
     * Calls the constructor with the arguments as given, so null checks, if any, are left to the
     * interactor.
     */
    public static GeofenceDetectionInteractor newInstance(FraudDetectionRepository fraudDetectionRepository, FraudDetectionAnalyticsManager fraudDetectionAnalyticsManager) {
        return new GeofenceDetectionInteractor(fraudDetectionRepository, fraudDetectionAnalyticsManager);
    }
}
