/*
 * Builds ChainingPickupInteractor instances for Dagger from thirteen providers of repositories,
 * analytics managers, a date wrapper and a feature-flag source. The constructor and create only
 * store the providers. Each call to get pulls one value from every provider and passes them to
 * newInstance, which calls the interactor's constructor. Every get therefore returns a new
 * interactor, and whether dependencies are shared is left to each provider. One argument order,
 * stop repository first and feature flags last, runs through the constructor, create, get and
 * newInstance, and it must match the interactor's constructor.
 */
package com.miroro.sparkdriver.chaining.pickup;

import com.miroro.sparkdriver.analytics.DriverPinAnalyticsManager;
import com.miroro.sparkdriver.analytics.LatestETAAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainingPickupAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.pickup.PickupChecklistStateRepository;
import com.miroro.sparkdriver.chaining.repository.pin.PinRepository;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so get is the method the injection graph calls to obtain
 * an interactor.
 */
public final class ChainingPickupInteractor_Factory implements Factory<ChainingPickupInteractor> {
    /**
     * Declared order here differs from the constructor order. Despite its name, this field holds
     * the ChainingPickupAnalyticsManager provider that becomes the seventh argument.
     */
    private final Provider<ChainingPickupAnalyticsManager> chainTripAnalyticsManagerProvider;
    private final Provider<ActivityRepository> activityRepositoryProvider;
    private final Provider<PickupChecklistStateRepository> checklistStateRepositoryProvider;
    /**
     * Chain-trip repository, the fourth argument, kept apart from the plain TripRepository
     * provider below, which is the third.
     */
    private final Provider<ChainingTripRepository> chainingTripRepositoryProvider;
    /**
     * Date helper wrapper, the twelfth argument.
     */
    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;
    private final Provider<DriverPinAnalyticsManager> driverPinAnalyticsManagerProvider;
    /**
     * Feature-flag source, always the last argument.
     */
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<LatestETAAnalyticsManager> latestETAAnalyticsManagerProvider;
    /**
     * Pin repository, the eleventh argument, placed after the four analytics managers rather than
     * with the other repositories.
     */
    private final Provider<PinRepository> pinRepositoryProvider;
    private final Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider;
    private final Provider<StopRepository> stopRepositoryProvider;
    private final Provider<TripRepository> tripRepositoryProvider;
    /**
     * Tote repository, the second argument, right after the stop repository.
     */
    private final Provider<ChainToteRepository> toteRepositoryProvider;

    /**
     * Parameter order fixes which provider feeds which interactor argument. Nothing is called or
     * checked here, so a null provider fails only when get runs.
     */
    public ChainingPickupInteractor_Factory(Provider<StopRepository> stopRepositoryProvider,
                                            Provider<ChainToteRepository> toteRepositoryProvider,
                                            Provider<TripRepository> tripRepositoryProvider,
                                            Provider<ChainingTripRepository> chainingTripRepositoryProvider,
                                            Provider<ActivityRepository> activityRepositoryProvider,
                                            Provider<PickupChecklistStateRepository> checklistStateRepositoryProvider,
                                            Provider<ChainingPickupAnalyticsManager> chainTripAnalyticsManagerProvider,
                                            Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider,
                                            Provider<DriverPinAnalyticsManager> driverPinAnalyticsManagerProvider,
                                            Provider<LatestETAAnalyticsManager> latestETAAnalyticsManagerProvider,
                                            Provider<PinRepository> pinRepositoryProvider,
                                            Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
                                            Provider<FeatureFlagProvider> featureFlagProvider) {
        // Plain stores; the providers stay unqueried until get.
        this.stopRepositoryProvider = stopRepositoryProvider;
        this.toteRepositoryProvider = toteRepositoryProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.chainingTripRepositoryProvider = chainingTripRepositoryProvider;
        this.activityRepositoryProvider = activityRepositoryProvider;
        this.checklistStateRepositoryProvider = checklistStateRepositoryProvider;
        this.chainTripAnalyticsManagerProvider = chainTripAnalyticsManagerProvider;
        this.scanItemsAnalyticsManagerProvider = scanItemsAnalyticsManagerProvider;
        this.driverPinAnalyticsManagerProvider = driverPinAnalyticsManagerProvider;
        this.latestETAAnalyticsManagerProvider = latestETAAnalyticsManagerProvider;
        this.pinRepositoryProvider = pinRepositoryProvider;
        this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
        this.featureFlagProvider = featureFlagProvider;
    }

    /**
     * Creates a fresh interactor on each call; the factory caches nothing itself. If any
     * provider's get throws, the exception propagates and no interactor is built.
     */
    @Override
    public ChainingPickupInteractor get() {
        // Java evaluates these arguments left to right, so the providers are queried in the listed
        // order, from the stop repository to feature flags. This order matters when a provider's
        // get has side effects.
        return newInstance(this.stopRepositoryProvider.get(),
                this.toteRepositoryProvider.get(),
                this.tripRepositoryProvider.get(),
                this.chainingTripRepositoryProvider.get(),
                this.activityRepositoryProvider.get(),
                this.checklistStateRepositoryProvider.get(),
                this.chainTripAnalyticsManagerProvider.get(),
                this.scanItemsAnalyticsManagerProvider.get(),
                this.driverPinAnalyticsManagerProvider.get(),
                this.latestETAAnalyticsManagerProvider.get(),
                this.pinRepositoryProvider.get(),
                this.dateUtilsWrapperProvider.get(),
                this.featureFlagProvider.get());
    }

    /**
     * Static entry point that wraps the constructor with the same parameter order; the returned
     * factory holds the providers but resolves none of them.
     */
    public static ChainingPickupInteractor_Factory create(
            Provider<StopRepository> stopRepositoryProvider,
            Provider<ChainToteRepository> toteRepositoryProvider,
            Provider<TripRepository> tripRepositoryProvider,
            Provider<ChainingTripRepository> chainingTripRepositoryProvider,
            Provider<ActivityRepository> activityRepositoryProvider,
            Provider<PickupChecklistStateRepository> checklistStateRepositoryProvider,
            Provider<ChainingPickupAnalyticsManager> chainTripAnalyticsManagerProvider,
            Provider<ScanItemsAnalyticsManager> scanItemsAnalyticsManagerProvider,
            Provider<DriverPinAnalyticsManager> driverPinAnalyticsManagerProvider,
            Provider<LatestETAAnalyticsManager> latestETAAnalyticsManagerProvider,
            Provider<PinRepository> pinRepositoryProvider,
            Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
            Provider<FeatureFlagProvider> featureFlagProvider) {
        // Each call makes a new factory; nothing is shared between factories made here.
        ChainingPickupInteractor_Factory chainingPickupInteractor_Factory = new ChainingPickupInteractor_Factory(
                stopRepositoryProvider,
                toteRepositoryProvider,
                tripRepositoryProvider,
                chainingTripRepositoryProvider,
                activityRepositoryProvider,
                checklistStateRepositoryProvider,
                chainTripAnalyticsManagerProvider,
                scanItemsAnalyticsManagerProvider,
                driverPinAnalyticsManagerProvider,
                latestETAAnalyticsManagerProvider,
                pinRepositoryProvider,
                dateUtilsWrapperProvider,
                featureFlagProvider);
        return chainingPickupInteractor_Factory;
    }

    /**
     * Builds the interactor directly from already-resolved dependencies, with no providers
     * involved. get delegates here, so both paths construct it the same way.
     */
    public static ChainingPickupInteractor newInstance(StopRepository stopRepository,
                                                       ChainToteRepository toteRepository,
                                                       TripRepository tripRepository,
                                                       ChainingTripRepository chainingTripRepository,
                                                       ActivityRepository activityRepository,
                                                       PickupChecklistStateRepository checklistStateRepository,
                                                       ChainingPickupAnalyticsManager chainTripAnalyticsManager,
                                                       ScanItemsAnalyticsManager scanItemsAnalyticsManager,
                                                       DriverPinAnalyticsManager driverPinAnalyticsManager,
                                                       LatestETAAnalyticsManager latestETAAnalyticsManager,
                                                       PinRepository pinRepository,
                                                       DateUtilsWrapper dateUtilsWrapper,
                                                       FeatureFlagProvider featureFlagProvider) {
        // Arguments go straight to the interactor's constructor in the order received, with no
        // null checks or defaults added.
        return new ChainingPickupInteractor(stopRepository,
                toteRepository,
                tripRepository,
                chainingTripRepository,
                activityRepository,
                checklistStateRepository,
                chainTripAnalyticsManager,
                scanItemsAnalyticsManager,
                driverPinAnalyticsManager,
                latestETAAnalyticsManager,
                pinRepository,
                dateUtilsWrapper,
                featureFlagProvider);
    }
}
