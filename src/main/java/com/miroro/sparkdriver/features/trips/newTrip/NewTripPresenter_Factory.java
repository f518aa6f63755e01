/*
 * Builds NewTripPresenter objects for Dagger from fourteen providers, one per dependency. Each
 * get() call resolves every provider again, passes twelve of the values to the presenter's
 * constructor through newInstance, and then sets schedulers and logger through
 * LifecyclePresenter_MembersInjector. Nothing is cached here, so whether presenters share a
 * dependency depends on the providers handed to create() or the constructor. The constructor and
 * create() take providers in the presenter's constructor order, with schedulers and logger last,
 * which differs from the alphabetical order of the fields.
 */
package com.miroro.sparkdriver.features.trips.newTrip;

import com.miroro.sparkdriver.analytics.PostPickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.trips.NewTripInteractor;
import com.miroro.sparkdriver.tracking.TrackingInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.wrapper.ResourceWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewTripPresenter_Factory implements Factory<NewTripPresenter> {
    /**
     * Field order carries no meaning, because get() and the constructor refer to each provider by
     * name.
     */
    private final Provider<NewChainingTripInteractor> chainingTripInteractorProvider;
    private final Provider<ChatInteractor> chatInteractorProvider;
    private final Provider<ColdChainInteractor> coldChainInteractorProvider;
    private final Provider<NewTripInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<PostPickupCancellationAnalytics> postPickupCancellationAnalyticsProvider;
    private final Provider<PrePickupCancellationAnalytics> prePickupCancellationAnalyticsProvider;
    private final Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider;
    private final Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider;
    private final Provider<ResourceWrapper> resourceWrapperProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<TrackingInteractor> trackingInteractorProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<TripFlowRouter> tripFlowRouterProvider;

    @Override // javax.inject.Provider
    public NewTripPresenter get() {
        // Providers are asked in the constructor's argument order, once per presenter built, so an
        // unscoped provider yields a new dependency for every presenter.
        NewTripPresenter newInstance = newInstance(this.interactorProvider.get(), this.tripAnalyticsManagerProvider.get(), this.trackingInteractorProvider.get(), this.postPickupCancellationAnalyticsProvider.get(), this.tripFlowRouterProvider.get(), this.chatInteractorProvider.get(), this.coldChainInteractorProvider.get(), this.resourceWrapperProvider.get(), this.chainingTripInteractorProvider.get(), this.prePickupOrderCancelMapperProvider.get(), this.prePickupCancellationAnalyticsProvider.get(), this.prepPickupCancellationResourceWrapperProvider.get());
        // Schedulers and logger are injected only after the constructor returns, so code in
        // NewTripPresenter's constructor runs before either has been injected.
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        // Both injections must finish before the return so that callers of get() receive a fully
        // injected presenter.
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        // The factory keeps no reference to the presenter it returns.
        return newInstance;
    }

    /**
     * Stores the providers without calling them, so building the factory creates no dependency and
     * resolution waits until get().
     */
    public NewTripPresenter_Factory(Provider<NewTripInteractor> interactorProvider, Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, Provider<TrackingInteractor> trackingInteractorProvider, Provider<PostPickupCancellationAnalytics> postPickupCancellationAnalyticsProvider, Provider<TripFlowRouter> tripFlowRouterProvider, Provider<ChatInteractor> chatInteractorProvider, Provider<ColdChainInteractor> coldChainInteractorProvider, Provider<ResourceWrapper> resourceWrapperProvider, Provider<NewChainingTripInteractor> chainingTripInteractorProvider, Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider, Provider<PrePickupCancellationAnalytics> prePickupCancellationAnalyticsProvider, Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
        this.trackingInteractorProvider = trackingInteractorProvider;
        this.postPickupCancellationAnalyticsProvider = postPickupCancellationAnalyticsProvider;
        this.tripFlowRouterProvider = tripFlowRouterProvider;
        this.chatInteractorProvider = chatInteractorProvider;
        this.coldChainInteractorProvider = coldChainInteractorProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
        this.chainingTripInteractorProvider = chainingTripInteractorProvider;
        this.prePickupOrderCancelMapperProvider = prePickupOrderCancelMapperProvider;
        this.prePickupCancellationAnalyticsProvider = prePickupCancellationAnalyticsProvider;
        this.prepPickupCancellationResourceWrapperProvider = prepPickupCancellationResourceWrapperProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Only forwards to the constructor, with the same argument order; both signatures must change
     * together when a dependency is added.
     */
    public static NewTripPresenter_Factory create(Provider<NewTripInteractor> interactorProvider, Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, Provider<TrackingInteractor> trackingInteractorProvider, Provider<PostPickupCancellationAnalytics> postPickupCancellationAnalyticsProvider, Provider<TripFlowRouter> tripFlowRouterProvider, Provider<ChatInteractor> chatInteractorProvider, Provider<ColdChainInteractor> coldChainInteractorProvider, Provider<ResourceWrapper> resourceWrapperProvider, Provider<NewChainingTripInteractor> chainingTripInteractorProvider, Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider, Provider<PrePickupCancellationAnalytics> prePickupCancellationAnalyticsProvider, Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        return new NewTripPresenter_Factory(interactorProvider, tripAnalyticsManagerProvider, trackingInteractorProvider, postPickupCancellationAnalyticsProvider, tripFlowRouterProvider, chatInteractorProvider, coldChainInteractorProvider, resourceWrapperProvider, chainingTripInteractorProvider, prePickupOrderCancelMapperProvider, prePickupCancellationAnalyticsProvider, prepPickupCancellationResourceWrapperProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Constructs the presenter without member injection, so a presenter built here has no injected
     * schedulers or logger unless the caller injects them as get() does.
     */
    public static NewTripPresenter newInstance(NewTripInteractor newTripInteractor, TripAnalyticsManager tripAnalyticsManager, TrackingInteractor trackingInteractor, PostPickupCancellationAnalytics postPickupCancellationAnalytics, TripFlowRouter tripFlowRouter, ChatInteractor chatInteractor, ColdChainInteractor coldChainInteractor, ResourceWrapper resourceWrapper, NewChainingTripInteractor newChainingTripInteractor, PrePickupOrderCancelMapper prePickupOrderCancelMapper, PrePickupCancellationAnalytics prePickupCancellationAnalytics, PrepPickupCancellationResourceWrapper prepPickupCancellationResourceWrapper) {
        return new NewTripPresenter(newTripInteractor, tripAnalyticsManager, trackingInteractor, postPickupCancellationAnalytics, tripFlowRouter, chatInteractor, coldChainInteractor, resourceWrapper, newChainingTripInteractor, prePickupOrderCancelMapper, prePickupCancellationAnalytics, prepPickupCancellationResourceWrapper);
    }
}
