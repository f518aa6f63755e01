/*
 * Builds TripFlowRouter objects for Dagger from six providers. get() resolves each provider once
 * per call and passes the values straight to the router's constructor through newInstance. Unlike
 * the presenter factory, no member injection follows, so the router is complete when its
 * constructor returns. The feedback mapper provider can be FeedbackUiModelMapper_Factory, since
 * that class is a Provider of FeedbackUiModelMapper.
 */
package com.miroro.sparkdriver.features.trips.newTrip;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.trips.NewTripInteractor;
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor;
import com.miroro.sparkdriver.util.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripFlowRouter_Factory implements Factory<TripFlowRouter> {
    private final Provider<CompleteTripInteractor> completeTripInteractorProvider;
    private final Provider<ColdChainInteractor> coldChainInteractorProvider;
    private final Provider<FeedbackUiModelMapper> feedbackUiModelMapperProvider;
    private final Provider<NewTripInteractor> interactorProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

    @Override // javax.inject.Provider
    public TripFlowRouter get() {
        // Argument order follows the router's constructor, not the field order. Each call asks
        // every provider again, so repeated calls build separate routers.
        return newInstance(this.tripAnalyticsManagerProvider.get(), this.interactorProvider.get(), this.completeTripInteractorProvider.get(), this.schedulersProvider.get(), this.coldChainInteractorProvider.get(), this.feedbackUiModelMapperProvider.get());
    }

    /**
     * Keeps the providers without resolving them, so nothing is created until get().
     */
    public TripFlowRouter_Factory(Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, Provider<NewTripInteractor> interactorProvider, Provider<CompleteTripInteractor> completeTripInteractorProvider, Provider<Schedulers> schedulersProvider, Provider<ColdChainInteractor> coldChainInteractorProvider, Provider<FeedbackUiModelMapper> feedbackUiModelMapperProvider) {
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
        this.interactorProvider = interactorProvider;
        this.completeTripInteractorProvider = completeTripInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.coldChainInteractorProvider = coldChainInteractorProvider;
        this.feedbackUiModelMapperProvider = feedbackUiModelMapperProvider;
    }

    /**
     * Only forwards to the constructor, with the same parameter order.
     */
    public static TripFlowRouter_Factory create(Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, Provider<NewTripInteractor> interactorProvider, Provider<CompleteTripInteractor> completeTripInteractorProvider, Provider<Schedulers> schedulersProvider, Provider<ColdChainInteractor> coldChainInteractorProvider, Provider<FeedbackUiModelMapper> feedbackUiModelMapperProvider) {
        return new TripFlowRouter_Factory(tripAnalyticsManagerProvider, interactorProvider, completeTripInteractorProvider, schedulersProvider, coldChainInteractorProvider, feedbackUiModelMapperProvider);
    }

    /**
     * Constructs the router from six values that the caller has already resolved, without going
     * through providers.
     */
    public static TripFlowRouter newInstance(TripAnalyticsManager tripAnalyticsManager, NewTripInteractor newTripInteractor, CompleteTripInteractor completeTripInteractor, Schedulers schedulers, ColdChainInteractor coldChainInteractor, FeedbackUiModelMapper feedbackUiModelMapper) {
        return new TripFlowRouter(tripAnalyticsManager, newTripInteractor, completeTripInteractor, schedulers, coldChainInteractor, feedbackUiModelMapper);
    }
}
