/*
 * Builds a RepositoryDataManager from 23 injected dependencies through Dagger's Factory contract.
 * The constructor (or create) stores one javax.inject Provider per dependency and resolves nothing
 * yet. Each get call then pulls a value from every provider and passes them all, in a fixed order,
 * to newInstance, which calls the RepositoryDataManager constructor. Code that already holds the
 * dependency objects can call newInstance directly and skip the providers.
 */
package com.miroro.sparkdriver.data;

import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.data.coldchain.ColdChainRepository;
import com.miroro.sparkdriver.data.feedback.FeedbackRepository;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.data.offerPrice.OfferPriceRepository;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository;
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository;
import com.miroro.sparkdriver.data.task.TaskRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.trips.ReturnsItemsUseCase;
import com.miroro.sparkdriver.features.trips.TripUseCase;
import com.miroro.sparkdriver.room.ShoppingTaskDB;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB;
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only Provider references and no built RepositoryDataManager, so the factory itself caches
 * nothing between calls; whether get returns a shared or a fresh manager depends on how the
 * surrounding Dagger component scopes this binding.
 */
public final class RepositoryDataManager_Factory implements Factory<RepositoryDataManager> {
    /**
     * Each field holds the supplier for one RepositoryDataManager constructor argument, kept in
     * the same order as that constructor's parameters; the fields are final and written only in
     * the constructor.
     */
    private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;
    private final Provider<TaskRepository> taskRepositoryProvider;
    private final Provider<TripUseCase> tripUseCaseProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;
    private final Provider<ReturnReasonsRepository> returnReasonsRepositoryProvider;
    private final Provider<ReturnsItemsUseCase> returnsItemsUseCaseProvider;
    private final Provider<FeedbackRepository> feedbackRepositoryProvider;
    private final Provider<OfferPriceRepository> offerPriceRepositoryProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<CacheRepository> cacheRepositoryProvider;
    private final Provider<AvailabilityRepository> availabilityRepositoryProvider;
    private final Provider<ReasonCodesRepository> reasonCodesRepositoryProvider;
    private final Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider;
    private final Provider<ColdChainRepository> coldChainRepositoryProvider;
    private final Provider<ShoppingTaskDB> shoppingTaskDBProvider;
    private final Provider<ParkingBayNumberDB> parkingBayNumberDBProvider;
    private final Provider<SparkNowRepository> sparkNowRepositoryProvider;
    private final Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider;
    private final Provider<ChainingTripRepository> chainingTripRepositoryProvider;
    /**
     * The type argument here is itself named FeatureFlagProvider, so featureFlagProvider.get()
     * yields the FeatureFlagProvider object that is handed on, not another Provider wrapper.
     */
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<PlannedDistanceDB> plannedDistanceDBProvider;
    private final Provider<CommsManager> commsManagerProvider;

    /**
     * Only stores the 23 providers and calls none of them, so building the factory never creates
     * any dependency. No argument is checked for null; a null provider is only noticed later, when
     * get calls it and throws NullPointerException.
     */
    public RepositoryDataManager_Factory(Provider<IAuthenticationRepository> authenticationRepositoryProvider, Provider<TaskRepository> taskRepositoryProvider, Provider<TripUseCase> tripUseCaseProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ReturnReasonsRepository> returnReasonsRepositoryProvider, Provider<ReturnsItemsUseCase> returnsItemsUseCaseProvider, Provider<FeedbackRepository> feedbackRepositoryProvider, Provider<OfferPriceRepository> offerPriceRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<CacheRepository> cacheRepositoryProvider, Provider<AvailabilityRepository> availabilityRepositoryProvider, Provider<ReasonCodesRepository> reasonCodesRepositoryProvider, Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider, Provider<ColdChainRepository> coldChainRepositoryProvider, Provider<ShoppingTaskDB> shoppingTaskDBProvider, Provider<ParkingBayNumberDB> parkingBayNumberDBProvider, Provider<SparkNowRepository> sparkNowRepositoryProvider, Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider, Provider<ChainingTripRepository> chainingTripRepositoryProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<PlannedDistanceDB> plannedDistanceDBProvider, Provider<CommsManager> commsManagerProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.tripUseCaseProvider = tripUseCaseProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.returnReasonsRepositoryProvider = returnReasonsRepositoryProvider;
        this.returnsItemsUseCaseProvider = returnsItemsUseCaseProvider;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        this.offerPriceRepositoryProvider = offerPriceRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.availabilityRepositoryProvider = availabilityRepositoryProvider;
        this.reasonCodesRepositoryProvider = reasonCodesRepositoryProvider;
        this.onBoardingConfigRepositoryProvider = onBoardingConfigRepositoryProvider;
        this.coldChainRepositoryProvider = coldChainRepositoryProvider;
        this.shoppingTaskDBProvider = shoppingTaskDBProvider;
        this.parkingBayNumberDBProvider = parkingBayNumberDBProvider;
        this.sparkNowRepositoryProvider = sparkNowRepositoryProvider;
        this.proofOfDeliveryRepositoryProvider = proofOfDeliveryRepositoryProvider;
        this.chainingTripRepositoryProvider = chainingTripRepositoryProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.plannedDistanceDBProvider = plannedDistanceDBProvider;
        this.commsManagerProvider = commsManagerProvider;
    }

    /**
     * Each call asks every provider for a value again, so any per-call or per-scope behaviour
     * comes from the individual bindings and not from this method. For example, an unscoped
     * TaskRepository binding would give two get calls two different TaskRepository instances.
     */
    @Override
    public RepositoryDataManager get() {
        // Java evaluates these arguments left to right, so the providers are called in field
        // order, from authentication first to comms manager last. If one provider throws, the
        // providers after it are never called and no RepositoryDataManager is built; for example,
        // a failure in coldChainRepositoryProvider leaves the last eight unasked.
        return newInstance(authenticationRepositoryProvider.get(), taskRepositoryProvider.get(),
                tripUseCaseProvider.get(), driverInteractorProvider.get(), settingsRepositoryProvider.get(),
                returnReasonsRepositoryProvider.get(), returnsItemsUseCaseProvider.get(), feedbackRepositoryProvider.get(),
                offerPriceRepositoryProvider.get(), notificationRepositoryProvider.get(), cacheRepositoryProvider.get(),
                availabilityRepositoryProvider.get(), reasonCodesRepositoryProvider.get(), onBoardingConfigRepositoryProvider.get(),
                coldChainRepositoryProvider.get(), shoppingTaskDBProvider.get(), parkingBayNumberDBProvider.get(),
                sparkNowRepositoryProvider.get(), proofOfDeliveryRepositoryProvider.get(), chainingTripRepositoryProvider.get(),
                featureFlagProvider.get(), plannedDistanceDBProvider.get(), commsManagerProvider.get());
    }

    /**
     * Static entry point with the same 23 parameters, in the same order, as the constructor; it
     * adds no checks and simply wraps them in a new factory. Reordering parameters here means
     * changing the constructor, the fields and get to match.
     */
    public static RepositoryDataManager_Factory create(Provider<IAuthenticationRepository> authenticationRepositoryProvider, Provider<TaskRepository> taskRepositoryProvider, Provider<TripUseCase> tripUseCaseProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ReturnReasonsRepository> returnReasonsRepositoryProvider, Provider<ReturnsItemsUseCase> returnsItemsUseCaseProvider, Provider<FeedbackRepository> feedbackRepositoryProvider, Provider<OfferPriceRepository> offerPriceRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<CacheRepository> cacheRepositoryProvider, Provider<AvailabilityRepository> availabilityRepositoryProvider, Provider<ReasonCodesRepository> reasonCodesRepositoryProvider, Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider, Provider<ColdChainRepository> coldChainRepositoryProvider, Provider<ShoppingTaskDB> shoppingTaskDBProvider, Provider<ParkingBayNumberDB> parkingBayNumberDBProvider, Provider<SparkNowRepository> sparkNowRepositoryProvider, Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider, Provider<ChainingTripRepository> chainingTripRepositoryProvider,Provider<FeatureFlagProvider> featureFlagProvider, Provider<PlannedDistanceDB> plannedDistanceDBProvider, Provider<CommsManager> commsManagerProvider) {
        return new RepositoryDataManager_Factory(authenticationRepositoryProvider, taskRepositoryProvider, tripUseCaseProvider, driverInteractorProvider, settingsRepositoryProvider, returnReasonsRepositoryProvider, returnsItemsUseCaseProvider, feedbackRepositoryProvider, offerPriceRepositoryProvider, notificationRepositoryProvider, cacheRepositoryProvider, availabilityRepositoryProvider, reasonCodesRepositoryProvider, onBoardingConfigRepositoryProvider, coldChainRepositoryProvider, shoppingTaskDBProvider, parkingBayNumberDBProvider, sparkNowRepositoryProvider, proofOfDeliveryRepositoryProvider, chainingTripRepositoryProvider, featureFlagProvider, plannedDistanceDBProvider, commsManagerProvider);
    }

    /**
     * Lets callers such as tests supply ready objects instead of providers; get also funnels
     * through here, so this is the only place the RepositoryDataManager constructor is called in
     * this class.
     */
    public static RepositoryDataManager newInstance(IAuthenticationRepository authenticationRepository, TaskRepository taskRepository, TripUseCase tripUseCase, DriverInteractor driverInteractor, SettingsRepository settingsRepository, ReturnReasonsRepository returnReasonsRepository, ReturnsItemsUseCase returnsItemsUseCase, FeedbackRepository feedbackRepository, OfferPriceRepository offerPriceRepository, NotificationRepository notificationRepository, CacheRepository cacheRepository, AvailabilityRepository availabilityRepository, ReasonCodesRepository reasonCodesRepository, OnBoardingConfigRepository onBoardingConfigRepository, ColdChainRepository coldChainRepository, ShoppingTaskDB shoppingTaskDB, ParkingBayNumberDB parkingBayNumberDB, SparkNowRepository sparkNowRepository, ProofOfDeliveryRepository proofOfDeliveryRepository, ChainingTripRepository chainingTripRepository, FeatureFlagProvider featureFlagProvider, PlannedDistanceDB plannedDistanceDB, CommsManager commsManager) {
        // Arguments are passed positionally, so this list must follow the RepositoryDataManager
        // constructor's parameter order exactly; any parameter added there needs a new field, a
        // constructor and create parameter, and a provider call in get, all at the same position.
        return new RepositoryDataManager(authenticationRepository, taskRepository, tripUseCase, driverInteractor, settingsRepository, returnReasonsRepository, returnsItemsUseCase, feedbackRepository, offerPriceRepository, notificationRepository, cacheRepository, availabilityRepository, reasonCodesRepository, onBoardingConfigRepository, coldChainRepository, shoppingTaskDB, parkingBayNumberDB, sparkNowRepository, proofOfDeliveryRepository, chainingTripRepository, featureFlagProvider, plannedDistanceDB,commsManager);
    }
}
