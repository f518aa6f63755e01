/*
 * Dagger factory for TripDetailsCompletedPresenter, built in two steps: newInstance passes the
 * completed-trip interactor and the feature flag provider to the constructor, then get() sets
 * schedulers and logger through LifecyclePresenter_MembersInjector because they are fields, not
 * constructor parameters. The four providers are kept as given and each is asked once per get()
 * call. A presenter from newInstance alone lacks the two injected fields.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TripDetailsCompletedPresenter for Dagger, then sets the LifecyclePresenter fields (schedulers, logger) through LifecyclePresenter_MembersInjector.
 */
public final class TripDetailsCompletedPresenter_Factory implements Factory<TripDetailsCompletedPresenter> {
    /**
     * Holds the provider, not an interactor, so each presenter gets whatever this provider returns
     * at that time.
     */
    private final Provider<TripDetailsCompletedInteractor> tripDetailsCompletedInteractorProvider;
    private final Provider<FeatureFlagProvider> featureFlagProviderProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Argument order must match create and the component that calls it.
     */
    public TripDetailsCompletedPresenter_Factory(Provider<TripDetailsCompletedInteractor> tripDetailsCompletedInteractorProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.tripDetailsCompletedInteractorProvider = tripDetailsCompletedInteractorProvider;
        this.featureFlagProviderProvider = featureFlagProviderProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public TripDetailsCompletedPresenter get() {
        // Construction comes first; the injector can only set fields on an existing object.
        TripDetailsCompletedPresenter instance = newInstance(tripDetailsCompletedInteractorProvider.get(), featureFlagProviderProvider.get());
        // Schedulers then logger; the order has no effect on the result here, since neither call
        // reads the other field.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        // Both fields are set by this point, so callers never see a half-built presenter from
        // get().
        return instance;
    }

    /**
     * Static entry that just calls the constructor with the four providers unchanged.
     */
    public static TripDetailsCompletedPresenter_Factory create(Provider<TripDetailsCompletedInteractor> tripDetailsCompletedInteractorProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new TripDetailsCompletedPresenter_Factory(tripDetailsCompletedInteractorProvider, featureFlagProviderProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Skips the schedulers and logger, so a presenter made here still needs both injected before
     * use.
     */
    public static TripDetailsCompletedPresenter newInstance(TripDetailsCompletedInteractor tripDetailsCompletedInteractor, FeatureFlagProvider featureFlagProvider) {
        return new TripDetailsCompletedPresenter(tripDetailsCompletedInteractor, featureFlagProvider);
    }
}
