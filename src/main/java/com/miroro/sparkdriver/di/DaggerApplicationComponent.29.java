package com.miroro.sparkdriver.di;
import android.content.SharedPreferences;

import androidx.work.WorkManager;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.NotificationsCenterAnalyticsManager;
import com.miroro.sparkdriver.analytics.OfferAnalyticsManager;
import com.miroro.sparkdriver.analytics.ParkingBayNumberAnalyticsManager;
import com.miroro.sparkdriver.analytics.PostPickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ParkingBayAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.OrderDetailMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.OrderItemListMapper;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor;
import com.miroro.sparkdriver.chaining.dropoff.wrapper.OrderItemResourceWrapper;
import com.miroro.sparkdriver.chaining.home.OfferListUIModelFactory;
import com.miroro.sparkdriver.chaining.home.mapper.OfferForecastMapper;
import com.miroro.sparkdriver.chaining.home.mapper.OfferLoadingListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.OrderToScanCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ParkingBayCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.pickup.PickupChecklistStateRepository;
import com.miroro.sparkdriver.chaining.repository.pin.PinRepository;
import com.miroro.sparkdriver.chaining.repository.trip.mapper.OrderLabelMapper;
import com.miroro.sparkdriver.chaining.repository.trip.wrapper.OrderLabelResourceWrapper;
import com.miroro.sparkdriver.chaining.shared.parkingBay.ParkingBayInteractor;
import com.miroro.sparkdriver.common.PermissionManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.offer.OfferRepository;
import com.miroro.sparkdriver.data.offerPrice.OfferPriceRepository;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences;
import com.miroro.sparkdriver.db.OfferPriceDataSource;
import com.miroro.sparkdriver.db.OfferPriceDataSource_Factory;
import com.miroro.sparkdriver.extensions.StringToBase64Converter;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryPresenter;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryPresenter_Factory;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimerPresenter;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimerPresenter_Factory;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaPresenter;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaPresenter_Factory;
import com.miroro.sparkdriver.features.idVerification.persona.analytics.PersonaAnalytics;
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaEnvironmentManager;
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaFieldsManager;
import com.miroro.sparkdriver.features.idVerification.persona.util.PersonaTimeManager;
import com.miroro.sparkdriver.features.inapp.NotificationsInteractor;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter_Factory;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.notification.offer.OfferNotificationHandler;
import com.miroro.sparkdriver.features.notification.partners.PartnersNotificationHandler;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter_Factory;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastUiMapper;
import com.miroro.sparkdriver.features.offers.OffersInteractor;
import com.miroro.sparkdriver.features.offers.OffersPresenter;
import com.miroro.sparkdriver.features.offers.OffersPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.OnBoardingInteractor;
import com.miroro.sparkdriver.features.onboarding.OnBoardingPresenter;
import com.miroro.sparkdriver.features.onboarding.OnBoardingPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.wrapper.OnBoardingResourceWrapper;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberInteractor;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter_Factory;
import com.miroro.sparkdriver.features.trips.OrderLineHostPresenter;
import com.miroro.sparkdriver.features.trips.OrderLineHostPresenter_Factory;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrderToPickupInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter_Factory;
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedPresenter;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedPresenter_Factory;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotInteractor;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotPresenter;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotPresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter_Factory;
import com.miroro.sparkdriver.features.trips.scanLoad.PackageBagIssueListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.PackageBagIssueListPresenter_Factory;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayMapper;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryMapper;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateScheduleInteractor;
import com.miroro.sparkdriver.wrapper.OrderLineHostResourceWrapper;
import com.miroro.swift.sortation.profile.ProfileInteractor;
import com.miroro.swift.sortation.profile.ProfilePresenter;
import com.miroro.swift.sortation.profile.ProfilePresenter_Factory;

import dagger.internal.Provider;

/**
 * Holder for the component implementation. It declares no state of its own; all wiring lives in
 * the nested class.
 */
public final class DaggerApplicationComponent {
  /**
   * Builds the object graph behind ApplicationComponent. Each private method below constructs a
   * new instance on every call and keeps no cache. Only the Provider fields can hand back a shared
   * object, depending on how each provider is set up. A change that needs one instance shared
   * between two consumers has to go through a Provider field, not through one of these methods.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Every Provider field must be assigned before any method below runs. The methods call get()
     * eagerly while building, so an unset field fails with a NullPointerException during
     * construction, not later.
     */
    private Provider<Analytics> analyticsProvider;
    private Provider<AppNotificationManager> appNotificationManagerProvider;
    private Provider<LoggerContract> bindLoggerProvider;
    private Provider<ChainTripAnalytics> chainTripAnalyticsProvider;
    private Provider<FeatureFlagProvider> featureFlagProvider;
    private Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider;
    private Provider<PXManager> pXManagerProvider;
    private Provider<ApiService> provideAuthenticatedApiServiceProvider;
    private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;
    private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;
    private Provider<WorkManager> provideWorkManagerProvider;
    private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;
    private Provider<SharedPreferences> providesProofOfDeliverySharedPreferencesProvider;
    private Provider<TripAnalytics> tripAnalyticsProvider;

    /**
     * All analytics managers in this class wrap the same analyticsProvider.get() result. They
     * differ only in which events they report, not in the sink they send to.
     */
    private NotificationsCenterAnalyticsManager notificationsCenterAnalyticsManager() {
      return new NotificationsCenterAnalyticsManager(analyticsProvider.get());
    }
    
    private NotificationsInteractor notificationsInteractor() {
      return new NotificationsInteractor(notificationsRepository(), cacheRepository());
    }
    
    /**
     * The presenter is created through its factory and then passed to
     * injectNotificationsPresenter. Its injected members are therefore filled in before the caller
     * gets it, and any code relying on those members must not run inside the constructor. The same
     * create-then-inject order holds for every presenter built below.
     */
    private NotificationsPresenter notificationsPresenter() {
      // A fresh DateUtilsWrapper is made for each presenter, so no date-helper state is shared
      // between screens.
      return injectNotificationsPresenter(NotificationsPresenter_Factory.newInstance(notificationsInteractor(), screenLoadTimeAnalyticsManager(), new DateUtilsWrapper()));
    }
    
    private NotificationsRepository notificationsRepository() {
      // Calling notificationsPresenter() builds a new NotificationsRepository and
      // NotificationsCenterAnalyticsManager each time, through notificationsInteractor().
      return new NotificationsRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), notificationsCenterAnalyticsManager(), pXManagerProvider.get(), bindLoggerProvider.get());
    }
    
    private OfferAnalyticsManager offerAnalyticsManager() {
      return new OfferAnalyticsManager(analyticsProvider.get());
    }
    
    private OfferForecastMapper offerForecastMapper() {
      return new OfferForecastMapper(homeBottomSheetResourceWrapper());
    }
    
    private OfferForecastPresenter offerForecastPresenter() {
      return injectOfferForecastPresenter(OfferForecastPresenter_Factory.newInstance(busyHoursInteractor(), driverInteractor(), offerForecastUiMapper()));
    }
    
    private OfferForecastUiMapper offerForecastUiMapper() {
      return new OfferForecastUiMapper(new DateUtilsWrapper(), resourceWrapperImpl());
    }
    
    private OfferListUIModelFactory offerListUIModelFactory() {
      return new OfferListUIModelFactory(availableOfferCardMapper(), featureFlagProvider.get());
    }
    
    private OfferLoadingListItemMapper offerLoadingListItemMapper() {
      return new OfferLoadingListItemMapper(homeBottomSheetResourceWrapper());
    }
    
    private OfferNotificationHandler offerNotificationHandler() {
      return new OfferNotificationHandler(providerAuthenticationRepositoryProvider.get(), settingsRepository(), appNotificationManagerProvider.get(), localBroadcastManager());
    }
    
    private OfferPriceDataSource offerPriceDataSource() {
      // The data source goes through member injection as well as construction. Fields it receives
      // that way are set only after newInstance() returns.
      return injectOfferPriceDataSource(OfferPriceDataSource_Factory.newInstance());
    }
    
    private OfferPriceRepository offerPriceRepository() {
      return new OfferPriceRepository(offerPriceDataSource());
    }
    
    private OfferRepository offerRepository() {
      // offerAnalyticsManager() is rebuilt here on each call, so two OfferRepository instances
      // never share one manager object.
      return new OfferRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), offerAnalyticsManager(), availableOffersAnalytics(), tripLiteAnalyticsManager(), pXManagerProvider.get());
    }
    
    private OffersInteractor offersInteractor() {
      return new OffersInteractor(driverInteractor(), sparkNowRepository());
    }
    
    private OffersPresenter offersPresenter() {
      return injectOffersPresenter(OffersPresenter_Factory.newInstance(featureFlagProvider.get(), offersInteractor()));
    }
    
    private OnBoardingInteractor onBoardingInteractor() {
      return new OnBoardingInteractor(featureFlagManager(), onBoardingConfigRepositoryProvider.get());
    }
    
    private OnBoardingPresenter onBoardingPresenter() {
      // onBoardingResourceWrapper() and onBoardingInteractor() are built independently. The
      // presenter holds its own copies, separate from those any other screen receives.
      return injectOnBoardingPresenter(OnBoardingPresenter_Factory.newInstance(onBoardingInteractor(), onBoardingResourceWrapper()));
    }
    
    private OnBoardingResourceWrapper onBoardingResourceWrapper() {
      return new OnBoardingResourceWrapper(resourceWrapperImpl());
    }
    
    private OrderDetailMapper orderDetailMapper() {
      return new OrderDetailMapper(chainingDropoffResourceWrapper());
    }
    
    private OrderItemListMapper orderItemListMapper() {
      return new OrderItemListMapper(orderItemResourceWrapper());
    }
    
    private OrderItemResourceWrapper orderItemResourceWrapper() {
      return new OrderItemResourceWrapper(resourceWrapperImpl());
    }
    
    private OrderLabelMapper orderLabelMapper() {
      return new OrderLabelMapper(orderLabelResourceWrapper());
    }
    
    private OrderLabelResourceWrapper orderLabelResourceWrapper() {
      return new OrderLabelResourceWrapper(resourceWrapperImpl());
    }
    
    private OrderLineHostPresenter orderLineHostPresenter() {
      return injectOrderLineHostPresenter(OrderLineHostPresenter_Factory.newInstance(orderLineHostResourceWrapper()));
    }
    
    private OrderLineHostResourceWrapper orderLineHostResourceWrapper() {
      return new OrderLineHostResourceWrapper(resourceWrapperImpl());
    }
    
    private OrderNotReadyWaitTimerPresenter orderNotReadyWaitTimerPresenter() {
      return injectOrderNotReadyWaitTimerPresenter(OrderNotReadyWaitTimerPresenter_Factory.newInstance());
    }
    
    private OrderReassignedPresenter orderReassignedPresenter() {
      return injectOrderReassignedPresenter(OrderReassignedPresenter_Factory.newInstance(taskRepository(), currentTripInteractor()));
    }
    
    private OrderToPickupInteractor orderToPickupInteractor() {
      // This interactor takes seven collaborators. tripRepository(), taskRepository() and
      // currentTripInteractor() are each called again by other methods here, so whether they are
      // shared depends on those methods, not on this one.
      return new OrderToPickupInteractor(driverInteractor(), taskRepository(), tripRepository(), settingsRepository(), tripAnalyticsManager(), currentTripInteractor(), startDeliveryInteractor());
    }
    
    private OrderToScanCheckListItemMapper orderToScanCheckListItemMapper() {
      return new OrderToScanCheckListItemMapper(pickupChecklistResourceWrapper());
    }
    
    private OrdersToPickupPresenter ordersToPickupPresenter() {
      // tripAnalyticsManager() is called here and again inside orderToPickupInteractor().
      // tripRepository() also reaches this presenter twice, through the interactor and through
      // pickStatusInteractor(). Whether either pair is one object depends on those methods.
      return injectOrdersToPickupPresenter(OrdersToPickupPresenter_Factory.newInstance(orderToPickupInteractor(), tripAnalyticsManager(), featureFlagProvider.get(), driverCommunicationInteractor(), new DateUtilsWrapper(), pickStatusInteractor()));
    }
    
    private PODUpdateInteractor pODUpdateInteractor() {
      return new PODUpdateInteractor(provideAuthenticatedApiServiceProvider.get(), deliveryStatusRepository(), podAnalyticsManager());
    }
    
    private PODUpdateScheduleInteractor pODUpdateScheduleInteractor() {
      // deliveryStatusRepository() is called here and again inside pODUpdateInteractor(). The
      // scheduler and the update interactor share one repository only if that method returns a
      // shared instance.
      return new PODUpdateScheduleInteractor(provideWorkManagerProvider.get(), deliveryStatusRepository(), pODUpdateInteractor());
    }
    
    private PackageBagIssueListPresenter packageBagIssueListPresenter() {
      return injectPackageBagIssueListPresenter(PackageBagIssueListPresenter_Factory.newInstance());
    }
    
    private ParkingBayAnalyticsManager parkingBayAnalyticsManager() {
      return new ParkingBayAnalyticsManager(analyticsProvider.get());
    }
    
    private ParkingBayCheckListItemMapper parkingBayCheckListItemMapper() {
      return new ParkingBayCheckListItemMapper(pickupChecklistResourceWrapper());
    }
    
    private ParkingBayInteractor parkingBayInteractor() {
      return new ParkingBayInteractor(getStopRepository(), parkingBayAnalyticsManager());
    }
    
    private ParkingBayNumberAnalyticsManager parkingBayNumberAnalyticsManager() {
      return new ParkingBayNumberAnalyticsManager(analyticsProvider.get());
    }
    
    private ParkingBayNumberDB parkingBayNumberDB() {
      // A new ParkingBayMapper is created per database wrapper, so the mapper must not hold state
      // that other wrappers rely on.
      return new ParkingBayNumberDB(getParkingBayDao(), new ParkingBayMapper());
    }
    
    private ParkingNumberInteractor parkingNumberInteractor() {
      return new ParkingNumberInteractor(tripRepository(), parkingBayNumberAnalyticsManager());
    }
    
    private ParkingNumberPresenter parkingNumberPresenter() {
      // The presenter gets two parking interactors. parkingNumberInteractor() reports through
      // ParkingBayNumberAnalyticsManager, and parkingBayInteractor() reports through
      // ParkingBayAnalyticsManager. Each is its own instance wrapping the same analytics provider.
      return injectParkingNumberPresenter(ParkingNumberPresenter_Factory.newInstance(parkingNumberInteractor(), parkingBayInteractor()));
    }
    
    private PartnersNotificationHandler partnersNotificationHandler() {
      return new PartnersNotificationHandler(appNotificationManagerProvider.get());
    }
    
    private PermissionManager permissionManager() {
      return new PermissionManager(activityCompatWrapper(), buildWrapperImpl());
    }
    
    private PersonaAnalytics personaAnalytics() {
      // personaEnvironmentManager() is called again here. personaPresenter() therefore ends up
      // with two separate PersonaEnvironmentManager objects: one passed directly and one inside
      // PersonaAnalytics.
      return new PersonaAnalytics(analyticsProvider.get(), personaEnvironmentManager());
    }
    
    private PersonaEnvironmentManager personaEnvironmentManager() {
      return new PersonaEnvironmentManager(buildWrapperImpl());
    }
    
    private PersonaInteractor personaInteractor() {
      // This interactor uses two authenticated API services, orchestrator and trip executor, in
      // addition to the cache repository.
      return new PersonaInteractor(provideAuthenticatedOrchestratorApiServiceProvider.get(), cacheRepository(), provideAuthenticatedTripExecutorApiServiceProvider.get(), personaAnalytics());
    }
    
    private PersonaPresenter personaPresenter() {
      // PersonaFieldsManager and PersonaTimeManager are created with no dependencies and are never
      // shared between presenters.
      return injectPersonaPresenter(PersonaPresenter_Factory.newInstance(personaInteractor(), personaEnvironmentManager(), new PersonaFieldsManager(), new PersonaTimeManager(), personaAnalytics()));
    }
    
    private PickStatusInteractor pickStatusInteractor() {
      return new PickStatusInteractor(localBroadcastManager(), tripRepository());
    }
    
    private PickupChecklistResourceWrapper pickupChecklistResourceWrapper() {
      return new PickupChecklistResourceWrapper(resourceWrapperImpl());
    }
    
    private PickupChecklistStateRepository pickupChecklistStateRepository() {
      return new PickupChecklistStateRepository(getPickupCheckListStateDataSource());
    }
    
    private PickupItemChecklistPresenter pickupItemChecklistPresenter() {
      return injectPickupItemChecklistPresenter(PickupItemChecklistPresenter_Factory.newInstance(deliveryDetailsOrderDetailsInteractor(), featureFlagProvider.get()));
    }
    
    private PickupSpotInteractor pickupSpotInteractor() {
      return new PickupSpotInteractor(currentTripInteractor());
    }
    
    private PickupSpotPresenter pickupSpotPresenter() {
      return injectPickupSpotPresenter(PickupSpotPresenter_Factory.newInstance(pickupSpotInteractor()));
    }
    
    private PinRepository pinRepository() {
      return new PinRepository(remotePinData());
    }
    
    private PodAnalyticsManager podAnalyticsManager() {
      return new PodAnalyticsManager(analyticsProvider.get());
    }
    
    private PostPickupCancellationAnalytics postPickupCancellationAnalytics() {
      // Post-pickup cancellation reports through the trip and chain-trip analytics providers.
      // Pre-pickup cancellation, below, uses the plain analytics provider instead.
      return new PostPickupCancellationAnalytics(tripAnalyticsProvider.get(), chainTripAnalyticsProvider.get());
    }
    
    private PrePickupCancellationAnalytics prePickupCancellationAnalytics() {
      return new PrePickupCancellationAnalytics(analyticsProvider.get());
    }
    
    private PrePickupOrderCancelMapper prePickupOrderCancelMapper() {
      return new PrePickupOrderCancelMapper(prepPickupCancellationResourceWrapper());
    }
    
    private PrepPickupCancellationResourceWrapper prepPickupCancellationResourceWrapper() {
      // This wrapper layers the trip card wrapper over the base resource wrapper. It receives a
      // new instance of each on every call.
      return new PrepPickupCancellationResourceWrapper(tripCardResourceWrapper(), resourceWrapperImpl());
    }
    
    private ProfileInteractor profileInteractor() {
      return new ProfileInteractor(settingsRepository(), driverInteractor());
    }
    
    private ProfilePresenter profilePresenter() {
      return injectProfilePresenter(ProfilePresenter_Factory.newInstance(profileInteractor()));
    }
    
    private ProofOfDeliveryDB proofOfDeliveryDB() {
      return new ProofOfDeliveryDB(getProofOfDeliveryDao(), new ProofOfDeliveryMapper());
    }
    
    private ProofOfDeliveryInteractor proofOfDeliveryInteractor() {
      // This is the chaining drop-off ProofOfDeliveryInteractor imported above. It takes a new
      // StringToBase64Converter each time, alongside the bitmap converter, plus the shared logger.
      return new ProofOfDeliveryInteractor(proofOfDeliveryRepository(), taskDetailRepository(), idScanStatusRepository(), driverInteractor(), bitmapToBase64Converter(), new StringToBase64Converter(), podAnalyticsManager(), bindLoggerProvider.get());
    }
    
    /**
     * This is a different class with the same simple name, from the cspd.pod package. The fully
     * qualified name and the "2" suffix keep it apart from proofOfDeliveryInteractor(). Renaming
     * either import or method must keep the two distinct.
     */
    private com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryInteractor proofOfDeliveryInteractor2() {
      return new com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryInteractor(currentTripInteractor());
    }
    
    private ProofOfDeliveryPresenter proofOfDeliveryPresenter() {
      // ProofOfDeliveryPresenter is built on the cspd.pod interactor (proofOfDeliveryInteractor2),
      // not on the chaining drop-off one.
      return injectProofOfDeliveryPresenter(ProofOfDeliveryPresenter_Factory.newInstance(proofOfDeliveryInteractor2(), tripAnalyticsManager()));
    }
    
    private ProofOfDeliveryRepository proofOfDeliveryRepository() {
      // The repository combines a database wrapper with a preferences wrapper. Both are rebuilt on
      // each call, but the underlying SharedPreferences comes from
      // providesProofOfDeliverySharedPreferencesProvider.
      return new ProofOfDeliveryRepository(proofOfDeliveryDB(), proofOfDeliverySharedPreferences2());
    }
    
    private ProofOfDeliverySharedPreferences proofOfDeliverySharedPreferences2() {
      // Wraps the raw SharedPreferences from the provider. The "2" suffix separates this method
      // from that provider field, whose name also contains "ProofOfDeliverySharedPreferences".
      return new ProofOfDeliverySharedPreferences(providesProofOfDeliverySharedPreferencesProvider.get());
    }
    
  }
  
}
