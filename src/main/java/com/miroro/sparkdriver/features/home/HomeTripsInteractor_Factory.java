/*
 * Builds HomeTripsInteractor objects for Dagger from twenty-five javax.inject.Provider handles
 * covering trip and chained-trip repositories, analytics managers, tracking service managers,
 * fraud detection, screen-load timing and notifications. The constructor, or create, only stores
 * the providers. Each get call resolves every one of them, in field order, and passes the results
 * by position to newInstance, which calls the HomeTripsInteractor constructor. Unlike
 * HomePresenter_Factory, no member injection follows, so the constructor is the only place this
 * interactor receives its dependencies. newInstance can also be called directly with objects that
 * are already built.
 */
package com.miroro.sparkdriver.features.home;

import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripLiteAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.TripRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository;
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.sparkdriver.tracking.TrackingServiceManager;

import dagger.internal.Factory;

/**
 * The class keeps only the twenty-five final provider fields, set once in the constructor, so
 * repeated get calls differ only in what those providers return.
 */
@SuppressWarnings("unchecked")
public final class HomeTripsInteractor_Factory implements Factory<HomeTripsInteractor> {
    /**
     * The first three providers supply the trip, chaining trip and chaining trip-lite
     * repositories, which are the first three constructor arguments of HomeTripsInteractor, in
     * that order.
     */
    private final javax.inject.Provider<TripRepository> tripRepositoryProvider;

    private final javax.inject.Provider<ChainingTripRepository> chainingTripRepositoryProvider;

    private final javax.inject.Provider<ChainingTripLiteRepository> chainingTripLiteRepositoryProvider;

    /**
     * Driver, availability, offer, settings and config-version sources take constructor positions
     * four to eight; get must keep this exact order, because newInstance matches arguments by
     * position.
     */
    private final javax.inject.Provider<DriverInteractor> driverInteractorProvider;

    private final javax.inject.Provider<AvailabilityRepository> availabilityRepositoryProvider;

    private final javax.inject.Provider<OfferRepository> offerRepositoryProvider;

    private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

    private final javax.inject.Provider<ConfigVersionRepository> configVersionRepositoryProvider;

    /**
     * Four analytics managers in a row (trip, trip lite, chain trip details, chain trip lite)
     * occupy positions nine to twelve; each has its own type, so swapping two of them would not
     * compile.
     */
    private final javax.inject.Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;

    private final javax.inject.Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider;

    private final javax.inject.Provider<ChainTripDetailsAnalyticsManager> chainTripDetailsAnalyticsManagerProvider;

    private final javax.inject.Provider<ChainTripLiteAnalyticsManager> chainTripLiteAnalyticsManagerProvider;

    /**
     * EstimatedArrivalInteractor belongs to this same package, so it is the only dependency here
     * without an import.
     */
    private final javax.inject.Provider<EstimatedArrivalInteractor> estimatedArrivalInteractorProvider;

    /**
     * Position fourteen; the chaining tracking service manager further down is a separate type
     * with its own provider and its own argument slot.
     */
    private final javax.inject.Provider<TrackingServiceManager> trackingServiceManagerProvider;

    /**
     * CurrentTripInteractor and, further down, CurrentChainTripInteractor are separate
     * dependencies with separate providers, and both are passed to the interactor.
     */
    private final javax.inject.Provider<CurrentTripInteractor> currentTripInteractorProvider;

    private final javax.inject.Provider<CacheRepository> cacheRepositoryProvider;

    /**
     * Despite its name, this field holds a Provider of FeatureFlagProvider; get calls
     * featureFlagProvider.get() to obtain the FeatureFlagProvider instance passed at position
     * seventeen.
     */
    private final javax.inject.Provider<FeatureFlagProvider> featureFlagProvider;

    /**
     * The fraud detection repository, at position eighteen, and the fraud detection analytics
     * manager, at position twenty, are separate dependencies with separate providers.
     */
    private final javax.inject.Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider;

    private final javax.inject.Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;

    private final javax.inject.Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider;

    private final javax.inject.Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider;

    /**
     * The screen-load-time analytics manager and repository are adjacent arguments, positions
     * twenty-two and twenty-three.
     */
    private final javax.inject.Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManagerProvider;

    private final javax.inject.Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider;

    /**
     * The two notification sources are the last two constructor arguments, twenty-four and
     * twenty-five, matching the end of both parameter lists below.
     */
    private final javax.inject.Provider<AppNotificationManager> appNotificationManagerProvider;

    private final javax.inject.Provider<NotificationRepository> notificationRepositoryProvider;

    /**
     * Stores each provider as given, without calling it and without null checks, so creating the
     * factory builds none of the twenty-five dependencies and a null provider only fails once get
     * calls it.
     */
    public HomeTripsInteractor_Factory(javax.inject.Provider<TripRepository> tripRepositoryProvider, javax.inject.Provider<ChainingTripRepository> chainingTripRepositoryProvider, javax.inject.Provider<ChainingTripLiteRepository> chainingTripLiteRepositoryProvider, javax.inject.Provider<DriverInteractor> driverInteractorProvider, javax.inject.Provider<AvailabilityRepository> availabilityRepositoryProvider, javax.inject.Provider<OfferRepository> offerRepositoryProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider, javax.inject.Provider<ConfigVersionRepository> configVersionRepositoryProvider, javax.inject.Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, javax.inject.Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider, javax.inject.Provider<ChainTripDetailsAnalyticsManager> chainTripDetailsAnalyticsManagerProvider, javax.inject.Provider<ChainTripLiteAnalyticsManager> chainTripLiteAnalyticsManagerProvider, javax.inject.Provider<EstimatedArrivalInteractor> estimatedArrivalInteractorProvider, javax.inject.Provider<TrackingServiceManager> trackingServiceManagerProvider, javax.inject.Provider<CurrentTripInteractor> currentTripInteractorProvider, javax.inject.Provider<CacheRepository> cacheRepositoryProvider, javax.inject.Provider<FeatureFlagProvider> featureFlagProvider, javax.inject.Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider, javax.inject.Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider, javax.inject.Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider, javax.inject.Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider, javax.inject.Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManagerProvider, javax.inject.Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider, javax.inject.Provider<AppNotificationManager> appNotificationManagerProvider, javax.inject.Provider<NotificationRepository> notificationRepositoryProvider) {
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.chainingTripRepositoryProvider = chainingTripRepositoryProvider;
        this.chainingTripLiteRepositoryProvider = chainingTripLiteRepositoryProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.availabilityRepositoryProvider = availabilityRepositoryProvider;
        this.offerRepositoryProvider = offerRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.configVersionRepositoryProvider = configVersionRepositoryProvider;
        this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
        this.tripLiteAnalyticsManagerProvider = tripLiteAnalyticsManagerProvider;
        this.chainTripDetailsAnalyticsManagerProvider = chainTripDetailsAnalyticsManagerProvider;
        this.chainTripLiteAnalyticsManagerProvider = chainTripLiteAnalyticsManagerProvider;
        this.estimatedArrivalInteractorProvider = estimatedArrivalInteractorProvider;
        this.trackingServiceManagerProvider = trackingServiceManagerProvider;
        this.currentTripInteractorProvider = currentTripInteractorProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.fraudDetectionRepositoryProvider = fraudDetectionRepositoryProvider;
        this.currentChainTripInteractorProvider = currentChainTripInteractorProvider;
        this.fraudDetectionAnalyticsManagerProvider = fraudDetectionAnalyticsManagerProvider;
        this.chainingTrackingServiceManagerProvider = chainingTrackingServiceManagerProvider;
        this.screenLoadTimeAnalyticsManagerProvider = screenLoadTimeAnalyticsManagerProvider;
        this.screenLoadTimeRepositoryProvider = screenLoadTimeRepositoryProvider;
        this.appNotificationManagerProvider = appNotificationManagerProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    /**
     * Each call creates a new HomeTripsInteractor; whether the objects passed in are new or shared
     * depends on each provider's binding, not on this factory.
     */
    @Override
    public HomeTripsInteractor get() {
        // Arguments are evaluated left to right, so tripRepositoryProvider is asked first and
        // notificationRepositoryProvider last; if any provider throws, the remaining providers are
        // not called and no interactor is built.
        HomeTripsInteractor instance = newInstance(tripRepositoryProvider.get(), chainingTripRepositoryProvider.get(), chainingTripLiteRepositoryProvider.get(), driverInteractorProvider.get(), availabilityRepositoryProvider.get(), offerRepositoryProvider.get(), settingsRepositoryProvider.get(), configVersionRepositoryProvider.get(), tripAnalyticsManagerProvider.get(), tripLiteAnalyticsManagerProvider.get(), chainTripDetailsAnalyticsManagerProvider.get(), chainTripLiteAnalyticsManagerProvider.get(), estimatedArrivalInteractorProvider.get(), trackingServiceManagerProvider.get(), currentTripInteractorProvider.get(), cacheRepositoryProvider.get(), featureFlagProvider.get(), fraudDetectionRepositoryProvider.get(), currentChainTripInteractorProvider.get(), fraudDetectionAnalyticsManagerProvider.get(), chainingTrackingServiceManagerProvider.get(), screenLoadTimeAnalyticsManagerProvider.get(), screenLoadTimeRepositoryProvider.get(), appNotificationManagerProvider.get(), notificationRepositoryProvider.get());
        // The instance is returned as constructed, since this class has no member-injection step
        // after the constructor.
        return instance;
    }

    /**
     * Static shortcut for the constructor with the same twenty-five parameters in the same order,
     * which must stay in line with the field order that get uses when it calls newInstance.
     */
    public static HomeTripsInteractor_Factory create(javax.inject.Provider<TripRepository> tripRepositoryProvider, javax.inject.Provider<ChainingTripRepository> chainingTripRepositoryProvider, javax.inject.Provider<ChainingTripLiteRepository> chainingTripLiteRepositoryProvider, javax.inject.Provider<DriverInteractor> driverInteractorProvider, javax.inject.Provider<AvailabilityRepository> availabilityRepositoryProvider, javax.inject.Provider<OfferRepository> offerRepositoryProvider, javax.inject.Provider<SettingsRepository> settingsRepositoryProvider, javax.inject.Provider<ConfigVersionRepository> configVersionRepositoryProvider, javax.inject.Provider<TripAnalyticsManager> tripAnalyticsManagerProvider, javax.inject.Provider<TripLiteAnalyticsManager> tripLiteAnalyticsManagerProvider, javax.inject.Provider<ChainTripDetailsAnalyticsManager> chainTripDetailsAnalyticsManagerProvider, javax.inject.Provider<ChainTripLiteAnalyticsManager> chainTripLiteAnalyticsManagerProvider, javax.inject.Provider<EstimatedArrivalInteractor> estimatedArrivalInteractorProvider, javax.inject.Provider<TrackingServiceManager> trackingServiceManagerProvider, javax.inject.Provider<CurrentTripInteractor> currentTripInteractorProvider, javax.inject.Provider<CacheRepository> cacheRepositoryProvider, javax.inject.Provider<FeatureFlagProvider> featureFlagProvider, javax.inject.Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider, javax.inject.Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider, javax.inject.Provider<FraudDetectionAnalyticsManager> fraudDetectionAnalyticsManagerProvider, javax.inject.Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider, javax.inject.Provider<ScreenLoadTimeAnalyticsManager> screenLoadTimeAnalyticsManagerProvider, javax.inject.Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider, javax.inject.Provider<AppNotificationManager> appNotificationManagerProvider, javax.inject.Provider<NotificationRepository> notificationRepositoryProvider) {
        return new HomeTripsInteractor_Factory(tripRepositoryProvider, chainingTripRepositoryProvider, chainingTripLiteRepositoryProvider, driverInteractorProvider, availabilityRepositoryProvider, offerRepositoryProvider, settingsRepositoryProvider, configVersionRepositoryProvider, tripAnalyticsManagerProvider, tripLiteAnalyticsManagerProvider, chainTripDetailsAnalyticsManagerProvider, chainTripLiteAnalyticsManagerProvider, estimatedArrivalInteractorProvider, trackingServiceManagerProvider, currentTripInteractorProvider, cacheRepositoryProvider, featureFlagProvider, fraudDetectionRepositoryProvider, currentChainTripInteractorProvider, fraudDetectionAnalyticsManagerProvider, chainingTrackingServiceManagerProvider, screenLoadTimeAnalyticsManagerProvider, screenLoadTimeRepositoryProvider, appNotificationManagerProvider, notificationRepositoryProvider);
    }

    /**
     * Calls the HomeTripsInteractor constructor directly with already resolved objects in
     * positional order; because get adds no further step, an instance built here has the same
     * dependencies as one from get given the same inputs.
     */
    public static HomeTripsInteractor newInstance(TripRepository tripRepository, ChainingTripRepository chainingTripRepository, ChainingTripLiteRepository chainingTripLiteRepository, DriverInteractor driverInteractor, AvailabilityRepository availabilityRepository, OfferRepository offerRepository, SettingsRepository settingsRepository, ConfigVersionRepository configVersionRepository, TripAnalyticsManager tripAnalyticsManager, TripLiteAnalyticsManager tripLiteAnalyticsManager, ChainTripDetailsAnalyticsManager chainTripDetailsAnalyticsManager, ChainTripLiteAnalyticsManager chainTripLiteAnalyticsManager, EstimatedArrivalInteractor estimatedArrivalInteractor, TrackingServiceManager trackingServiceManager, CurrentTripInteractor currentTripInteractor, CacheRepository cacheRepository, FeatureFlagProvider featureFlagProvider, FraudDetectionRepository fraudDetectionRepository, CurrentChainTripInteractor currentChainTripInteractor, FraudDetectionAnalyticsManager fraudDetectionAnalyticsManager, ChainingTrackingServiceManager chainingTrackingServiceManager, ScreenLoadTimeAnalyticsManager screenLoadTimeAnalyticsManager, ScreenLoadTimeRepository screenLoadTimeRepository, AppNotificationManager appNotificationManager, NotificationRepository notificationRepository) {
        return new HomeTripsInteractor(tripRepository, chainingTripRepository, chainingTripLiteRepository, driverInteractor, availabilityRepository, offerRepository, settingsRepository, configVersionRepository, tripAnalyticsManager, tripLiteAnalyticsManager, chainTripDetailsAnalyticsManager, chainTripLiteAnalyticsManager, estimatedArrivalInteractor, trackingServiceManager, currentTripInteractor, cacheRepository, featureFlagProvider, fraudDetectionRepository, currentChainTripInteractor, fraudDetectionAnalyticsManager, chainingTrackingServiceManager, screenLoadTimeAnalyticsManager, screenLoadTimeRepository, appNotificationManager, notificationRepository);
    }
}
