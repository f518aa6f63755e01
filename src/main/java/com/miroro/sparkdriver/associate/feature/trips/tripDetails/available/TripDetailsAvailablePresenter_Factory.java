/*
 * Dagger factory for TripDetailsAvailablePresenter. get() first builds the presenter from the
 * interactor and feature flag provider through newInstance, then injects schedulers and logger,
 * because those two are set as fields after construction, not taken by the constructor. Only get()
 * sets all four dependencies; newInstance alone leaves schedulers and logger unset. create wraps
 * the four providers the generated component passes in.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.available;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TripDetailsAvailablePresenter for Dagger, then sets the LifecyclePresenter fields (schedulers, logger) through LifecyclePresenter_MembersInjector.
 */
public final class TripDetailsAvailablePresenter_Factory implements Factory<TripDetailsAvailablePresenter> {
    /**
     * Each field holds a provider, not a value, so each get() call asks every provider again.
     */
    private final Provider<TripDetailsAvailableInteractor> interactorProvider;
    private final Provider<FeatureFlagProvider> featureFlagProviderProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Provider order here fixes the order in create and in the component's call.
     */
    public TripDetailsAvailablePresenter_Factory(Provider<TripDetailsAvailableInteractor> interactorProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.featureFlagProviderProvider = featureFlagProviderProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public TripDetailsAvailablePresenter get() {
        // Constructor arguments first; the object must exist before the members injector can set
        // its fields.
        TripDetailsAvailablePresenter instance = newInstance(interactorProvider.get(), featureFlagProviderProvider.get());
        // Set before logger; nothing here reads either field between the two calls.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        // Returned only after both injections, so callers get a fully wired presenter.
        return instance;
    }

    /**
     * Same as the constructor, with the providers in the same order.
     */
    public static TripDetailsAvailablePresenter_Factory create(Provider<TripDetailsAvailableInteractor> interactorProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new TripDetailsAvailablePresenter_Factory(interactorProvider, featureFlagProviderProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Gives a presenter with no schedulers or logger; a caller using it directly must inject both
     * as get() does.
     */
    public static TripDetailsAvailablePresenter newInstance(TripDetailsAvailableInteractor interactor, FeatureFlagProvider featureFlagProvider) {
        return new TripDetailsAvailablePresenter(interactor, featureFlagProvider);
    }
}
