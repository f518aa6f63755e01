/*
 * Builds CancelTripInteractor objects on demand from eight dependency providers. The constructor
 * or the static create method only stores the providers. get() then pulls one instance from each
 * provider in field order and passes them to newInstance, which calls the CancelTripInteractor
 * constructor. The stored providers are the only state kept between calls, so every get() builds a
 * new interactor; whether its dependencies are new or shared depends on how each provider is
 * bound.
 */
package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.analytics.chaining.CancelChainedTripAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainingPickStatusAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository;
import com.miroro.sparkdriver.data.tote.ToteRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.help.analytics.CancelTripInteractorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because it implements Dagger's Factory, which is a Provider, a component can hand this object to
 * anything that needs a Provider of CancelTripInteractor.
 */
public final class CancelTripInteractor_Factory implements Factory<CancelTripInteractor> {
    /**
     * Providers are held instead of instances, so nothing is resolved until get() runs. Each field
     * feeds one interactor constructor argument, in the same order.
     */
    private final Provider<TripRepository> tripRepositoryProvider;
    private final Provider<ToteRepository> toteRepositoryProvider;
    private final Provider<ReturnReasonsRepository> returnReasonsRepositoryProvider;
    private final Provider<CancelTripInteractorAnalytics> analyticsProvider;
    private final Provider<CurrentTripInteractor> currentTripInteractorProvider;
    private final Provider<ChainingTripRepository> chainingTripRepositoryProvider;
    private final Provider<CancelChainedTripAnalyticsManager> cancelChainedTripAnalyticsManagerProvider;
    private final Provider<ChainingPickStatusAnalyticsManager> chainingPickStatusAnalyticsManagerProvider;

    /**
     * Parameters are positional: providerN feeds the Nth interactor argument. Every parameter has
     * a distinct type, so a reordering that broke this mapping fails to compile. No null check is
     * made, and a null provider only shows up as a NullPointerException once get() calls it.
     */
    public CancelTripInteractor_Factory(Provider<TripRepository> provider, Provider<ToteRepository> provider2, Provider<ReturnReasonsRepository> provider3, Provider<CancelTripInteractorAnalytics> provider4, Provider<CurrentTripInteractor> provider5, Provider<ChainingTripRepository> provider6, Provider<CancelChainedTripAnalyticsManager> provider7, Provider<ChainingPickStatusAnalyticsManager> provider8) {
        this.tripRepositoryProvider = provider;
        this.toteRepositoryProvider = provider2;
        this.returnReasonsRepositoryProvider = provider3;
        this.analyticsProvider = provider4;
        this.currentTripInteractorProvider = provider5;
        this.chainingTripRepositoryProvider = provider6;
        this.cancelChainedTripAnalyticsManagerProvider = provider7;
        this.chainingPickStatusAnalyticsManagerProvider = provider8;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried from the trip
     * repository through to the pick status analytics. If any provider throws, no interactor is
     * built.
     */
    @Override
    public CancelTripInteractor get() {
        return newInstance(this.tripRepositoryProvider.get(), this.toteRepositoryProvider.get(), this.returnReasonsRepositoryProvider.get(), this.analyticsProvider.get(), this.currentTripInteractorProvider.get(), this.chainingTripRepositoryProvider.get(), this.cancelChainedTripAnalyticsManagerProvider.get(), this.chainingPickStatusAnalyticsManagerProvider.get());
    }

    /**
     * Works the same as the constructor and returns a new factory on each call, holding the given
     * providers.
     */
    public static CancelTripInteractor_Factory create(Provider<TripRepository> provider, Provider<ToteRepository> provider2, Provider<ReturnReasonsRepository> provider3, Provider<CancelTripInteractorAnalytics> provider4, Provider<CurrentTripInteractor> provider5, Provider<ChainingTripRepository> provider6, Provider<CancelChainedTripAnalyticsManager> provider7, Provider<ChainingPickStatusAnalyticsManager> provider8) {
        return new CancelTripInteractor_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Builds the interactor directly from instances that are already resolved. get() delegates
     * here, so both paths construct it the same way.
     */
    public static CancelTripInteractor newInstance(TripRepository tripRepository, ToteRepository toteRepository, ReturnReasonsRepository returnReasonsRepository, CancelTripInteractorAnalytics cancelTripInteractorAnalytics, CurrentTripInteractor currentTripInteractor, ChainingTripRepository chainingTripRepository, CancelChainedTripAnalyticsManager cancelChainedTripAnalyticsManager, ChainingPickStatusAnalyticsManager chainingPickStatusAnalyticsManager) {
        return new CancelTripInteractor(tripRepository, toteRepository, returnReasonsRepository, cancelTripInteractorAnalytics, currentTripInteractor, chainingTripRepository, cancelChainedTripAnalyticsManager, chainingPickStatusAnalyticsManager);
    }
}
