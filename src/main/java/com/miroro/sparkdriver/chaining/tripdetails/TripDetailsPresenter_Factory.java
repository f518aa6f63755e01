/*
 * Dagger factory that builds a TripDetailsPresenter from sixteen injected providers. Fourteen of
 * the dependencies go straight into the presenter's constructor through newInstance. The other
 * two, schedulers and logger, are set afterwards by LifecyclePresenter_MembersInjector. get
 * therefore runs in a fixed order: construct, inject schedulers, inject logger, then return.
 * create is a positional shortcut over the constructor, and newInstance exposes the bare
 * construction step on its own.
 */
package com.miroro.sparkdriver.chaining.tripdetails;

import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics;
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper;
import com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderChainingMapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.MapsSdkInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.offers.available.ChainAvailableOffersInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.TimerProvider;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so an instance can itself be passed wherever a
 * Provider of TripDetailsPresenter is expected.
 */
public final class TripDetailsPresenter_Factory implements Factory<TripDetailsPresenter> {
    /**
     * The providers from here down to commsManagerProvider feed the constructor in this same
     * order; schedulersProvider and loggerProvider feed member injection only.
     */
    private final Provider<TripDetailsInteractor> tripDetailsInteractorProvider;
    private final Provider<CancelTripInteractor> cancelTripInteractorProvider;
    private final Provider<MapsSdkInteractor> mapsSdkInteractorProvider;
    private final Provider<TripDetailsHeaderChainingMapper> tripDetailsHeaderMapperProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<TripDetailsUIModelFactory> tripDetailsUIModelFactoryProvider;
    private final Provider<StartTripInteractor> startTripInteractorProvider;
    private final Provider<ChainAvailableOffersInteractor> offersInteractorProvider;
    private final Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider;
    private final Provider<PrepPickupCancellationResourceWrapper> prePickupCancellationResourceWrapperProvider;
    private final Provider<PrePickupCancellationAnalytics> prePickupCancellationAnalyticsProvider;
    private final Provider<TimerProvider> timerProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<CommsManager> commsManagerProvider;
    /**
     * Not passed to the constructor; get uses it only for injectSchedulers.
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Only stores the providers; none is asked for a value until get runs, so building the
     * dependencies waits until each get call.
     */
    public TripDetailsPresenter_Factory(Provider<TripDetailsInteractor> tripDetailsInteractorProvider, Provider<CancelTripInteractor> cancelTripInteractorProvider, Provider<MapsSdkInteractor> mapsSdkInteractorProvider, Provider<TripDetailsHeaderChainingMapper> tripDetailsHeaderMapperProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<TripDetailsUIModelFactory> tripDetailsUIModelFactoryProvider, Provider<StartTripInteractor> startTripInteractorProvider, Provider<ChainAvailableOffersInteractor> offersInteractorProvider, Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider, Provider<PrepPickupCancellationResourceWrapper> prePickupCancellationResourceWrapperProvider, Provider<PrePickupCancellationAnalytics> prePickupCancellationAnalyticsProvider, Provider<TimerProvider> timerProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<CommsManager> commsManagerProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.tripDetailsInteractorProvider = tripDetailsInteractorProvider;
        this.cancelTripInteractorProvider = cancelTripInteractorProvider;
        this.mapsSdkInteractorProvider = mapsSdkInteractorProvider;
        this.tripDetailsHeaderMapperProvider = tripDetailsHeaderMapperProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.tripDetailsUIModelFactoryProvider = tripDetailsUIModelFactoryProvider;
        this.startTripInteractorProvider = startTripInteractorProvider;
        this.offersInteractorProvider = offersInteractorProvider;
        this.prePickupOrderCancelMapperProvider = prePickupOrderCancelMapperProvider;
        this.prePickupCancellationResourceWrapperProvider = prePickupCancellationResourceWrapperProvider;
        this.prePickupCancellationAnalyticsProvider = prePickupCancellationAnalyticsProvider;
        this.timerProvider = timerProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.commsManagerProvider = commsManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override // javax.inject.Provider
    public TripDetailsPresenter get() {
        // Calls get once on each constructor provider per presenter; whether that yields a shared
        // or a fresh object depends on the binding behind that Provider. The argument order must
        // match newInstance's parameters, and because every provider has a distinct type
        // parameter, the compiler rejects a mismatch.
        TripDetailsPresenter newInstance = newInstance(this.tripDetailsInteractorProvider.get(), this.cancelTripInteractorProvider.get(), this.mapsSdkInteractorProvider.get(), this.tripDetailsHeaderMapperProvider.get(), this.driverInteractorProvider.get(), this.tripDetailsUIModelFactoryProvider.get(), this.startTripInteractorProvider.get(), this.offersInteractorProvider.get(), this.prePickupOrderCancelMapperProvider.get(), this.prePickupCancellationResourceWrapperProvider.get(), this.prePickupCancellationAnalyticsProvider.get(), this.timerProvider.get(), this.featureFlagProvider.get(), this.commsManagerProvider.get());
        // The instance must exist before its members can be set, so this step cannot come before
        // newInstance.
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        // Logger is injected after schedulers; both are set before the presenter is returned, so
        // callers of get receive it fully injected.
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        return newInstance;
    }

    /**
     * Positional: provider through provider16 map in order onto the constructor, with provider15
     * for schedulers and provider16 for logger.
     */
    public static TripDetailsPresenter_Factory create(Provider<TripDetailsInteractor> provider, Provider<CancelTripInteractor> provider2, Provider<MapsSdkInteractor> provider3, Provider<TripDetailsHeaderChainingMapper> provider4, Provider<DriverInteractor> provider5, Provider<TripDetailsUIModelFactory> provider6, Provider<StartTripInteractor> provider7, Provider<ChainAvailableOffersInteractor> provider8, Provider<PrePickupOrderCancelMapper> provider9, Provider<PrepPickupCancellationResourceWrapper> provider10, Provider<PrePickupCancellationAnalytics> provider11, Provider<TimerProvider> provider12, Provider<FeatureFlagProvider> provider13, Provider<CommsManager> provider14, Provider<Schedulers> provider15, Provider<LoggerContract> provider16) {
        return new TripDetailsPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16);
    }

    /**
     * Calls only the constructor. Unlike get, it does not run the two member injections, so
     * setting schedulers and logger is left to whoever calls it.
     */
    public static TripDetailsPresenter newInstance(TripDetailsInteractor tripDetailsInteractor, CancelTripInteractor cancelTripInteractor, MapsSdkInteractor mapsSdkInteractor, TripDetailsHeaderChainingMapper tripDetailsHeaderChainingMapper, DriverInteractor driverInteractor, TripDetailsUIModelFactory tripDetailsUIModelFactory, StartTripInteractor startTripInteractor, ChainAvailableOffersInteractor chainAvailableOffersInteractor, PrePickupOrderCancelMapper prePickupOrderCancelMapper, PrepPickupCancellationResourceWrapper prepPickupCancellationResourceWrapper, PrePickupCancellationAnalytics prePickupCancellationAnalytics, TimerProvider timerProvider, FeatureFlagProvider featureFlagProvider, CommsManager commsManager) {
        // Arguments pass through in the order received, with no null checks at this level.
        return new TripDetailsPresenter(tripDetailsInteractor, cancelTripInteractor, mapsSdkInteractor, tripDetailsHeaderChainingMapper, driverInteractor, tripDetailsUIModelFactory, startTripInteractor, chainAvailableOffersInteractor, prePickupOrderCancelMapper, prepPickupCancellationResourceWrapper, prePickupCancellationAnalytics, timerProvider, featureFlagProvider, commsManager);
    }
}
