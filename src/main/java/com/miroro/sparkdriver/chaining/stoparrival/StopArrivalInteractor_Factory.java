/*
 * Builds StopArrivalInteractor objects from eighteen Providers, one for each constructor argument.
 * The constructor or create captures the Providers once. Each get() then resolves all eighteen and
 * passes the results through newInstance, which calls the StopArrivalInteractor constructor.
 * Nothing is cached here, so every get() yields a new object. newInstance can also be called
 * directly with dependencies that are already resolved, and then no Provider is involved.
 */
package com.miroro.sparkdriver.chaining.stoparrival;

import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainingStopAnalyticsManager;
import com.miroro.sparkdriver.chaining.analytics.MockLocationAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.GeofenceDetectionInteractor;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.trips.CallCustomerRepository;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.LocationUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so a component obtains a StopArrivalInteractor from it
 * through get().
 */
public final class StopArrivalInteractor_Factory implements Factory<StopArrivalInteractor> {
    /**
     * The fields keep Providers rather than instances, so each dependency is obtained only when
     * get() runs. The field order matches both the constructor's parameter order and the argument
     * order of newInstance.
     */
    private final Provider<StopRepository> stopRepositoryProvider;
    private final Provider<TripRepository> tripRepositoryProvider;
    private final Provider<CallCustomerRepository> callCustomerRepositoryProvider;
    private final Provider<LoggerContract> loggerContractProvider;
    private final Provider<ActivityRepository> activityRepositoryProvider;
    private final Provider<TaskDetailRepository> taskDetailRepositoryProvider;
    private final Provider<ChainingStopAnalyticsManager> chainingStopAnalyticsManagerProvider;
    private final Provider<ChainTripAnalytics> chainTripAnalyticsProvider;
    private final Provider<ChainingTripRepository> chainTripRepositoryProvider;
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;
    private final Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;
    private final Provider<AppLocationManager> appLocationManagerProvider;
    private final Provider<LocationUtils> locationUtilsProvider;
    /**
     * Holds a Provider of FeatureFlagProvider; the value from its get() becomes the fourteenth
     * argument of newInstance.
     */
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<MockLocationAnalyticsManager> mockLocationAnalyticsManagerProvider;
    private final Provider<FraudDetectionManager> fraudDetectionManagerProvider;
    private final Provider<ColdChainInteractor> coldChainInteractorProvider;
    private final Provider<GeofenceDetectionInteractor> geofenceDetectionInteractorProvider;

    /**
     * Only stores the Providers and resolves none of them, so any failure inside a Provider can
     * appear only once get() is called.
     */
    public StopArrivalInteractor_Factory(
            Provider<StopRepository> stopRepositoryProvider, Provider<TripRepository> tripRepositoryProvider,
            Provider<CallCustomerRepository> callCustomerRepositoryProvider,
            Provider<LoggerContract> loggerContractProvider,
            Provider<ActivityRepository> activityRepositoryProvider,
            Provider<TaskDetailRepository> taskDetailRepositoryProvider,
            Provider<ChainingStopAnalyticsManager> chainingStopAnalyticsManagerProvider,
            Provider<ChainTripAnalytics> chainTripAnalyticsProvider,
            Provider<ChainingTripRepository> chainTripRepositoryProvider, Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
            Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider, Provider<AppLocationManager> appLocationManagerProvider,
            Provider<LocationUtils> locationUtilsProvider,
            Provider<FeatureFlagProvider> featureFlagProvider,
            Provider<MockLocationAnalyticsManager> mockLocationAnalyticsManagerProvider,
            Provider<FraudDetectionManager> fraudDetectionManagerProvider,
            Provider<ColdChainInteractor> coldChainInteractorProvider,
            Provider<GeofenceDetectionInteractor> geofenceDetectionInteractorProvider) {
        this.stopRepositoryProvider = stopRepositoryProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.callCustomerRepositoryProvider = callCustomerRepositoryProvider;
        this.loggerContractProvider = loggerContractProvider;
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.taskDetailRepositoryProvider = taskDetailRepositoryProvider;
        this.chainingStopAnalyticsManagerProvider = chainingStopAnalyticsManagerProvider;
        this.chainTripAnalyticsProvider = chainTripAnalyticsProvider;
        this.chainTripRepositoryProvider = chainTripRepositoryProvider;
        this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
        this.currentChainTripInteractorProvider = currentChainTripInteractorProvider;
        this.appLocationManagerProvider = appLocationManagerProvider;
        this.locationUtilsProvider = locationUtilsProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.mockLocationAnalyticsManagerProvider = mockLocationAnalyticsManagerProvider;
        this.fraudDetectionManagerProvider = fraudDetectionManagerProvider;
        this.coldChainInteractorProvider = coldChainInteractorProvider;
        this.geofenceDetectionInteractorProvider = geofenceDetectionInteractorProvider;
    }

    /**
     * Builds a fresh interactor on every call. For example, two calls make 36 Provider.get() calls
     * and return two distinct objects.
     */
    @Override
    public StopArrivalInteractor get() {
        // Java evaluates arguments left to right, so the Providers are queried in field order,
        // from stopRepositoryProvider to geofenceDetectionInteractorProvider. If one throws, the
        // Providers after it are not queried and no interactor is built.
        return newInstance(stopRepositoryProvider.get(), tripRepositoryProvider.get(),
                callCustomerRepositoryProvider.get(), loggerContractProvider.get(),
                activityRepositoryProvider.get(), taskDetailRepositoryProvider.get(),
                chainingStopAnalyticsManagerProvider.get(), chainTripAnalyticsProvider.get(),
                chainTripRepositoryProvider.get(), dateUtilsWrapperProvider.get(),
                currentChainTripInteractorProvider.get(), appLocationManagerProvider.get(),
                locationUtilsProvider.get(),
                featureFlagProvider.get(), mockLocationAnalyticsManagerProvider.get(),
                fraudDetectionManagerProvider.get(),
                coldChainInteractorProvider.get(),
                geofenceDetectionInteractorProvider.get());
    }

    /**
     * Passes the eighteen Providers unchanged and in the same order to the constructor, and
     * returns a new factory on each call.
     */
    public static StopArrivalInteractor_Factory create(
            Provider<StopRepository> stopRepositoryProvider, Provider<TripRepository> tripRepositoryProvider,
            Provider<CallCustomerRepository> callCustomerRepositoryProvider,
            Provider<LoggerContract> loggerContractProvider,
            Provider<ActivityRepository> activityRepositoryProvider,
            Provider<TaskDetailRepository> taskDetailRepositoryProvider,
            Provider<ChainingStopAnalyticsManager> chainingStopAnalyticsManagerProvider,
            Provider<ChainTripAnalytics> chainTripAnalyticsProvider,
            Provider<ChainingTripRepository> chainTripRepositoryProvider, Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
            Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider, Provider<AppLocationManager> appLocationManagerProvider,
            Provider<LocationUtils> locationUtilsProvider,
            Provider<FeatureFlagProvider> featureFlagProvider,
            Provider<MockLocationAnalyticsManager> mockLocationAnalyticsManagerProvider,
            Provider<FraudDetectionManager> fraudDetectionManagerProvider,
            Provider<ColdChainInteractor> coldChainInteractorProvider,
            Provider<GeofenceDetectionInteractor> geofenceDetectionInteractorProvider) {
        return new StopArrivalInteractor_Factory(
                stopRepositoryProvider, tripRepositoryProvider, callCustomerRepositoryProvider, loggerContractProvider, activityRepositoryProvider,
                taskDetailRepositoryProvider, chainingStopAnalyticsManagerProvider, chainTripAnalyticsProvider,
                chainTripRepositoryProvider, dateUtilsWrapperProvider, currentChainTripInteractorProvider, appLocationManagerProvider, locationUtilsProvider,
                featureFlagProvider, mockLocationAnalyticsManagerProvider,
                fraudDetectionManagerProvider,
                coldChainInteractorProvider,
                geofenceDetectionInteractorProvider);
    }

    /**
     * Builds an interactor from dependencies that are already resolved, with no Provider involved.
     * Nothing here checks the values, so each one, including null, goes to the constructor as
     * given.
     */
    public static StopArrivalInteractor newInstance(
            StopRepository stopRepository, TripRepository tripRepository, CallCustomerRepository callCustomerRepository,
            LoggerContract loggerContract,
            ActivityRepository activityRepository,
            TaskDetailRepository taskDetailRepository,
            ChainingStopAnalyticsManager chainingStopAnalyticsManager,
            ChainTripAnalytics chainTripAnalytics,
            ChainingTripRepository chainTripRepository, DateUtilsWrapper dateUtilsWrapper,
            CurrentChainTripInteractor currentChainTripInteractor, AppLocationManager appLocationManager,
            LocationUtils locationUtils,
            FeatureFlagProvider featureFlagProvider,
            MockLocationAnalyticsManager mockLocationAnalyticsManager,
            FraudDetectionManager fraudDetectionManager,
            ColdChainInteractor coldChainInteractor,
            GeofenceDetectionInteractor geofenceDetectionInteractor) {
        // Arguments are passed by position, so this list must follow the StopArrivalInteractor
        // constructor's parameter order. If that constructor gains, loses or reorders a parameter,
        // newInstance, get, create and the field list all have to change with it.
        return new StopArrivalInteractor(stopRepository, tripRepository, callCustomerRepository, loggerContract,
                activityRepository, taskDetailRepository, chainingStopAnalyticsManager, chainTripAnalytics, chainTripRepository,
                dateUtilsWrapper, currentChainTripInteractor, appLocationManager, locationUtils, featureFlagProvider,
                mockLocationAnalyticsManager, fraudDetectionManager, coldChainInteractor, geofenceDetectionInteractor);
    }
}
