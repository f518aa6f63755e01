/*
 * Supplies CurrentChainTripInteractor instances to Dagger, holding a Provider for each of six
 * dependencies: the chaining trip repository, stop repository, activity repository, trip-lite
 * repository, chain trip details analytics manager and date utility wrapper. get() asks every
 * provider for a value and passes the values to newInstance(), which calls the constructor and
 * returns a new interactor each time. create() and the constructor take the providers in that same
 * order, and the fields only store them.
 */
package com.miroro.sparkdriver.chaining.repository.trip.interactor;

import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentChainTripInteractor_Factory implements Factory<CurrentChainTripInteractor> {
    /**
     * The fields are not declared in constructor order; only the argument order in get() and
     * newInstance() must match the constructor.
     */
    private final Provider<ActivityRepository> activityRepositoryProvider;
    private final Provider<ChainingTripLiteRepository> chainingTripLiteRepositoryProvider;
    private final Provider<ChainingTripRepository> chainTripRepositoryProvider;
    private final Provider<ChainTripDetailsAnalyticsManager> chainTripDetailsAnalyticsManagerProvider;
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;
    private final Provider<StopRepository> stopRepositoryProvider;

    /**
     * All six providers are resolved on each call, so an exception from any one of them propagates
     * out of get(). Any sharing of instances comes from the providers' own scoping.
     */
    @Override // javax.inject.Provider
    public CurrentChainTripInteractor get() {
        return newInstance(this.chainTripRepositoryProvider.get(), this.stopRepositoryProvider.get(), this.activityRepositoryProvider.get(), this.chainingTripLiteRepositoryProvider.get(), this.chainTripDetailsAnalyticsManagerProvider.get(), this.dateUtilsWrapperProvider.get());
    }

    public CurrentChainTripInteractor_Factory(Provider<ChainingTripRepository> provider, Provider<StopRepository> provider2, Provider<ActivityRepository> provider3, Provider<ChainingTripLiteRepository> provider4, Provider<ChainTripDetailsAnalyticsManager> provider5, Provider<DateUtilsWrapper> provider6) {
        this.chainTripRepositoryProvider = provider;
        this.stopRepositoryProvider = provider2;
        this.activityRepositoryProvider = provider3;
        this.chainingTripLiteRepositoryProvider = provider4;
        this.chainTripDetailsAnalyticsManagerProvider = provider5;
        this.dateUtilsWrapperProvider = provider6;
    }

    /**
     * A static entry point that takes the six providers in constructor order and only wraps the
     * constructor.
     */
    public static CurrentChainTripInteractor_Factory create(Provider<ChainingTripRepository> provider, Provider<StopRepository> provider2, Provider<ActivityRepository> provider3, Provider<ChainingTripLiteRepository> provider4, Provider<ChainTripDetailsAnalyticsManager> provider5, Provider<DateUtilsWrapper> provider6) {
        return new CurrentChainTripInteractor_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Builds the interactor directly from resolved values, bypassing providers, for callers that
     * already hold them.
     */
    public static CurrentChainTripInteractor newInstance(ChainingTripRepository chainingTripRepository, StopRepository stopRepository, ActivityRepository activityRepository, ChainingTripLiteRepository chainingTripLiteRepository, ChainTripDetailsAnalyticsManager chainTripDetailsAnalyticsManager, DateUtilsWrapper dateUtilsWrapper) {
        return new CurrentChainTripInteractor(chainingTripRepository, stopRepository, activityRepository, chainingTripLiteRepository, chainTripDetailsAnalyticsManager, dateUtilsWrapper);
    }
}
