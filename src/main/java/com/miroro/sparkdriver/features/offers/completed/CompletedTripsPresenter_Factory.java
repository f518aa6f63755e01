/*
 * Dagger factory that builds a CompletedTripsPresenter in two stages. First comes constructor
 * injection of the interactor, feature-flag provider and analytics manager. Then schedulers and
 * logger are set through LifecyclePresenter_MembersInjector. The schedulers and logger providers
 * are held only for that second stage. newInstance alone returns a presenter without them, so a
 * caller using it directly must supply those members itself.
 */
package com.miroro.sparkdriver.features.offers.completed;

import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletedTripsPresenter_Factory implements Factory<CompletedTripsPresenter> {
    private final Provider<CompletedTripInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;

    public CompletedTripsPresenter_Factory(Provider<CompletedTripInteractor> interactorProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.tripLiteAnalyticsManagerProvider = tripLiteAnalyticsManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    public static CompletedTripsPresenter_Factory create(Provider<CompletedTripInteractor> interactorProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new CompletedTripsPresenter_Factory(interactorProvider, featureFlagProvider, tripLiteAnalyticsManagerProvider, schedulersProvider, loggerProvider);
    }

    public static CompletedTripsPresenter newInstance(CompletedTripInteractor completedTripInteractor, FeatureFlagProvider featureFlagProvider, TripLiteAnalyticsManager tripLiteAnalyticsManager) {
        return new CompletedTripsPresenter(completedTripInteractor, featureFlagProvider, tripLiteAnalyticsManager);
    }

    /**
     * Each call builds a new presenter. Providers are queried in a fixed order, constructor
     * dependencies first and then schedulers and logger, so any side effects of those providers
     * happen in that order.
     */
    @Override
    public CompletedTripsPresenter get() {
        CompletedTripsPresenter newInstance = newInstance(this.interactorProvider.get(), this.featureFlagProvider.get(), this.tripLiteAnalyticsManagerProvider.get());
        // Members are injected only after construction, so the presenter's constructor cannot yet
        // see schedulers or logger; they become set once the object exists.
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }
}
