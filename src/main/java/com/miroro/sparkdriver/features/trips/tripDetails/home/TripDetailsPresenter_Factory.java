/*
 * Builds TripDetailsPresenter objects for Dagger from nineteen Providers held since construction.
 * get pulls one value from each of the first seventeen providers and hands them in order to
 * newInstance, which runs the presenter constructor. It then sets the schedulers and logger
 * through LifecyclePresenter_MembersInjector before returning the presenter. create is a static
 * route to the same constructor, and newInstance lets callers build a presenter from ready objects
 * without any Provider. The providers are only stored at construction, so no dependency is built
 * until get runs.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.home;

import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsChainingMapper;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsListMapper;
import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.LocationUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, which extends javax.inject.Provider, so get is the method Dagger's graph
 * calls each time it needs a presenter.
 */
public final class TripDetailsPresenter_Factory implements Factory<TripDetailsPresenter> {
    /**
     * Supplies the first constructor argument. The fields are listed in the same order as the
     * newInstance parameters, which keeps the positional wiring in get easy to check.
     */
    private final Provider<TripDetailsHomeInteractor> interactorProvider;
    private final Provider<CancelTripInteractor> cancelTripInteractorProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<TripDetailsListMapper> tripDetailsListMapperProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<CurrentChainTripInteractor> chainTripInteractorProvider;
    private final Provider<TripDetailsChainingMapper> tripDetailsChainingMapperProvider;
    private final Provider<TripDetailsResourceWrapper> resourceWrapperProvider;
    private final Provider<LocationUtils> locationUtilsProvider;
    private final Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider;
    private final Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider;
    private final Provider<PrePickupCancellationAnalytics> prePickupCancellationAnalyticsProvider;
    private final Provider<CommsManager> commsManagerProvider;
    private final Provider<AppLocationManager> appLocationManagerProvider;
    private final Provider<StartTripInteractor> startTripInteractorProvider;
    private final Provider<PushNotificationInteractor> pushNotificationInteractorProvider;
    /**
     * Unlike the seventeen fields above it, this field and loggerProvider do not feed the
     * presenter constructor. get uses them only for member injection after construction.
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Only stores references and never calls a Provider, so building the factory costs nothing and
     * cannot fail on a dependency.
     */
    public TripDetailsPresenter_Factory(Provider<TripDetailsHomeInteractor> interactorProvider, Provider<CancelTripInteractor> cancelTripInteractorProvider, Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<TripDetailsListMapper> tripDetailsListMapperProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<CurrentChainTripInteractor> chainTripInteractorProvider, Provider<TripDetailsChainingMapper> tripDetailsChainingMapperProvider, Provider<TripDetailsResourceWrapper> resourceWrapperProvider, Provider<LocationUtils> locationUtilsProvider, Provider<PrePickupOrderCancelMapper> prePickupOrderCancelMapperProvider, Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider, Provider<PrePickupCancellationAnalytics> prePickupCancellationAnalyticsProvider, Provider<CommsManager> commsManagerProvider, Provider<AppLocationManager> appLocationManagerProvider, Provider<StartTripInteractor> startTripInteractorProvider, Provider<PushNotificationInteractor> pushNotificationInteractorProvider, Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.cancelTripInteractorProvider = cancelTripInteractorProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.tripDetailsListMapperProvider = tripDetailsListMapperProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.chainTripInteractorProvider = chainTripInteractorProvider;
        this.tripDetailsChainingMapperProvider = tripDetailsChainingMapperProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
        this.locationUtilsProvider = locationUtilsProvider;
        this.prePickupOrderCancelMapperProvider = prePickupOrderCancelMapperProvider;
        this.prepPickupCancellationResourceWrapperProvider = prepPickupCancellationResourceWrapperProvider;
        this.prePickupCancellationAnalyticsProvider = prePickupCancellationAnalyticsProvider;
        this.commsManagerProvider = commsManagerProvider;
        this.appLocationManagerProvider = appLocationManagerProvider;
        this.startTripInteractorProvider = startTripInteractorProvider;
        this.pushNotificationInteractorProvider = pushNotificationInteractorProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override // javax.inject.Provider
    public TripDetailsPresenter get() {
        // Every call asks each provider again, so whether this presenter shares an interactor or
        // mapper with other objects depends on how that provider is scoped, not on this factory.
        // The values are passed by position, so their order must match the newInstance parameter
        // list exactly.
        TripDetailsPresenter newInstance = newInstance(this.interactorProvider.get(), this.cancelTripInteractorProvider.get(), this.tripAnalyticsManagerProvider.get(), this.featureFlagProvider.get(), this.tripDetailsListMapperProvider.get(), this.driverInteractorProvider.get(), this.chainTripInteractorProvider.get(), this.tripDetailsChainingMapperProvider.get(), this.resourceWrapperProvider.get(), this.locationUtilsProvider.get(), this.prePickupOrderCancelMapperProvider.get(), this.prepPickupCancellationResourceWrapperProvider.get(), this.prePickupCancellationAnalyticsProvider.get(), this.commsManagerProvider.get(), this.appLocationManagerProvider.get(), this.startTripInteractorProvider.get(), this.pushNotificationInteractorProvider.get());
        // Member injection runs after the constructor returns, so the presenter constructor cannot
        // use the schedulers or logger. Both are set only here, once per get call.
        LifecyclePresenter_MembersInjector.injectSchedulers(newInstance, this.schedulersProvider.get());
        // Same step for the logger. Both values go through LifecyclePresenter_MembersInjector
        // rather than through a setter on TripDetailsPresenter itself.
        LifecyclePresenter_MembersInjector.injectLogger(newInstance, this.loggerProvider.get());
        // The caller receives a presenter with all nineteen dependencies set. The factory keeps no
        // reference to it, so a second get builds a separate instance.
        return newInstance;
    }

    /**
     * Static entry point that takes the same nineteen providers in the same order as the
     * constructor. For example, provider18 becomes schedulersProvider and provider19 becomes
     * loggerProvider.
     */
    public static TripDetailsPresenter_Factory create(Provider<TripDetailsHomeInteractor> provider, Provider<CancelTripInteractor> provider2, Provider<TripAnalyticsManager> provider3, Provider<FeatureFlagProvider> provider4, Provider<TripDetailsListMapper> provider5, Provider<DriverInteractor> provider6, Provider<CurrentChainTripInteractor> provider7, Provider<TripDetailsChainingMapper> provider8, Provider<TripDetailsResourceWrapper> provider9, Provider<LocationUtils> provider10, Provider<PrePickupOrderCancelMapper> provider11, Provider<PrepPickupCancellationResourceWrapper> provider12, Provider<PrePickupCancellationAnalytics> provider13, Provider<CommsManager> provider14, Provider<AppLocationManager> provider15, Provider<StartTripInteractor> provider16, Provider<PushNotificationInteractor> provider17, Provider<Schedulers> provider18, Provider<LoggerContract> provider19) {
        return new TripDetailsPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19);
    }

    /**
     * Runs only the presenter constructor with the seventeen given objects and does not set the
     * schedulers or logger. A presenter built through this method alone has had no member
     * injection.
     */
    public static TripDetailsPresenter newInstance(TripDetailsHomeInteractor tripDetailsHomeInteractor, CancelTripInteractor cancelTripInteractor, TripAnalyticsManager tripAnalyticsManager, FeatureFlagProvider featureFlagProvider2, TripDetailsListMapper tripDetailsListMapper, DriverInteractor driverInteractor, CurrentChainTripInteractor currentChainTripInteractor, TripDetailsChainingMapper tripDetailsChainingMapper, TripDetailsResourceWrapper tripDetailsResourceWrapper, LocationUtils locationUtils, PrePickupOrderCancelMapper prePickupOrderCancelMapper, PrepPickupCancellationResourceWrapper prepPickupCancellationResourceWrapper, PrePickupCancellationAnalytics prePickupCancellationAnalytics, CommsManager commsManager, AppLocationManager appLocationManager, StartTripInteractor startTripInteractor, PushNotificationInteractor pushNotificationInteractor) {
        return new TripDetailsPresenter(tripDetailsHomeInteractor, cancelTripInteractor, tripAnalyticsManager, featureFlagProvider2, tripDetailsListMapper, driverInteractor, currentChainTripInteractor, tripDetailsChainingMapper, tripDetailsResourceWrapper, locationUtils, prePickupOrderCancelMapper, prepPickupCancellationResourceWrapper, prePickupCancellationAnalytics, commsManager, appLocationManager, startTripInteractor, pushNotificationInteractor);
    }
}
