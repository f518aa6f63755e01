package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;
import androidx.work.Configuration;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.CompanyAlertAnalyticsManager;
import com.miroro.sparkdriver.analytics.CreatePasswordAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainingPickStatusAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainingPickupAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainingStopAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.ContactCustomerCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupInteractor;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupPresenter_Factory;
import com.miroro.sparkdriver.chaining.pickup.mappers.ChainingPickupTagsMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ConfirmOrderCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.router.ChainingTripFlowRouter;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.chat.analytics.ChatAnalytics;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.data.coldchain.ColdChainRepository;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.analytics.CurrentTripAnalytics;
import com.miroro.sparkdriver.db.ColdChainCancellationDataSource;
import com.miroro.sparkdriver.db.ColdChainCancellationDataSource_Factory;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.chat.ChatSDK;
import com.miroro.sparkdriver.features.chat.hub.ChatHubInteractor;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter;
import com.miroro.sparkdriver.features.chat.hub.ChatHubPresenter_Factory;
import com.miroro.sparkdriver.features.chat.hub.mapper.ChatHubMapper;
import com.miroro.sparkdriver.features.chat.hub.wrapper.ChatHubResourceWrapper;
import com.miroro.sparkdriver.features.chat.wrapper.ChatResourceWrapper;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.coldchain.analytics.ColdChainAnalyticsManager;
import com.miroro.sparkdriver.features.earning.referral.CopyAndShareManager;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewPresenter;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewPresenter_Factory;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripInteractor;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter;
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordInteractor;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordPresenter;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordPresenter_Factory;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubJsBridge;
import com.miroro.sparkdriver.features.training.CredentialsSignaturePresenter;
import com.miroro.sparkdriver.features.training.CredentialsSignaturePresenter_Factory;
import com.miroro.sparkdriver.features.training.CredentialsTermsPresenter;
import com.miroro.sparkdriver.features.training.CredentialsTermsPresenter_Factory;
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalInteractor;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter;
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalPresenter_Factory;
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodePresenter;
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodePresenter_Factory;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureInteractor;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePicturePresenter_Factory;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationInteractor;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationPresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationPresenter_Factory;
import com.miroro.sparkdriver.features.version.ConfigVersionInteractor;
import com.miroro.sparkdriver.features.version.ConfigVersionUseCase;
import com.miroro.sparkdriver.modules.CsdpRouter;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.UnauthenticatedApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter_Factory;
import com.miroro.sparkdriver.ui.offerlocation.CheckOfferLocationPresenter;
import com.miroro.sparkdriver.ui.offerlocation.CheckOfferLocationPresenter_Factory;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.SubjectProvider;
import com.miroro.sparkdriver.util.URLUtilWrapper;
import com.miroro.sparkdriver.util.ValidationUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.workManager.WorkManagerModule_Companion_ProvideConfigurationFactory;
import com.miroro.swift.sortation.profile.ChooserInteractor;
import com.miroro.swift.sortation.profile.ChooserPresenter;
import com.miroro.swift.sortation.profile.ChooserPresenter_Factory;
import com.miroro.swift.sortation.trips.ContactCustomerPresenter;
import com.miroro.swift.sortation.trips.ContactCustomerPresenter_Factory;

import dagger.internal.Provider;

// Application component implementation: provider fields and the private factory methods that build
// chaining, chat, cold chain, trip and onboarding objects.
public final class DaggerApplicationComponent {

  /**
   * Builds each object graph on request. Members backed by a Provider field are fetched with get()
   * at the moment a dependent object is built, while private factory methods construct a new
   * instance on every call. Two objects therefore share a dependency only when it comes from a
   * Provider field.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Source of the Context, Application and version-error handler passed to several factories
     * below. It is final, so every object built here sees the same module instance.
     */
    private final ApplicationModule applicationModule;

    /**
     * Each Provider field is dereferenced inside factory methods, so all of them must be assigned
     * before the first factory method runs, or the get() calls fail on null.
     */
    private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

    private Provider<ConfigVersionRepository> configVersionRepositoryProvider;

    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<UnauthenticatedApiService> provideUnauthenticatedApiServiceProvider;

    private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

    private Provider<FeatureFlagProvider> featureFlagProvider;

    private Provider<SharedPreferences> provideColdChainSharedPreferencesProvider;

    private Provider<TripAnalytics> tripAnalyticsProvider;

    private Provider<ChainTripAnalytics> chainTripAnalyticsProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<CommsManager> commsManagerProvider;

    private Provider<PXManager> pXManagerProvider;

    private Provider<DriverRepository> driverRepositoryProvider;

    private Provider<LocationUtilsImpl> locationUtilsImplProvider;

    private ChainingDropoffResourceWrapper chainingDropoffResourceWrapper() {
      return new ChainingDropoffResourceWrapper(resourceWrapperImpl());
    }

    /**
     * Called from both chainingPickupAnalyticsManager() and chainingStopAnalyticsManager(), and
     * directly by chainingPickupPresenter(). Each call returns a separate instance, so state kept
     * inside one is not seen by the others.
     */
    private ChainingPickStatusAnalyticsManager chainingPickStatusAnalyticsManager() {
      return new ChainingPickStatusAnalyticsManager(analyticsProvider.get());
    }

    /**
     * The pick-status manager passed here is a fresh instance, distinct from the one the presenter
     * receives in its own argument list.
     */
    private ChainingPickupAnalyticsManager chainingPickupAnalyticsManager() {
      return new ChainingPickupAnalyticsManager(analyticsProvider.get(), chainingPickStatusAnalyticsManager());
    }

    /**
     * Arguments are positional and several share the analytics family of types, so reordering them
     * must follow the constructor's parameter order exactly. A new DateUtilsWrapper is created per
     * interactor.
     */
    private ChainingPickupInteractor chainingPickupInteractor() {
      return new ChainingPickupInteractor(getStopRepository(), chainToteRepository(), tripRepository(), chainingTripRepository(), activityRepository(), pickupChecklistStateRepository(), chainingPickupAnalyticsManager(), scanItemsAnalyticsManager(), driverPinAnalyticsManager(), latestETAAnalyticsManager(), pinRepository(), new DateUtilsWrapper(), featureFlagProvider.get());
    }

    /**
     * The presenter is first constructed, then member-injected, and only then returned. Callers
     * never see it before its injected fields are set. The graph holds separate copies of some
     * dependencies. For example, chainingPickStatusAnalyticsManager is built twice: once for this
     * call and once inside chainingPickupInteractor() via chainingPickupAnalyticsManager().
     * chainingTripRepository is also built twice, once in the interactor and once inside
     * currentChainTripInteractor().
     */
    private ChainingPickupPresenter chainingPickupPresenter() {
      return injectChainingPickupPresenter(ChainingPickupPresenter_Factory.newInstance(parkingBayCheckListItemMapper(), driverPINCheckListItemMapper(), scanLabelsCheckListItemMapper(), orderToScanCheckListItemMapper(), accessPointPickupMapper(), confirmOrderCheckListItemMapper(), returnAddressConfirmationCheckListItemMapper(), returnScanBarcodeCheckListItemMapper(), returnConfirmationCheckListItemMapper(), chainingPickupInteractor(), pickStatusInteractor(), featureFlagProvider.get(), pickupChecklistResourceWrapper(), new DateUtilsWrapper(), driverCommunicationInteractor(), new GuidedDeliveryInstructionMapper(), currentChainTripInteractor(), new ChainingPickupTagsMapper(), chainingPickStatusAnalyticsManager(), appLocationManager()));
    }

    /**
     * Trip-level analytics come from the shared provider, while the pick-status manager is newly
     * built per call.
     */
    private ChainingStopAnalyticsManager chainingStopAnalyticsManager() {
      return new ChainingStopAnalyticsManager(chainTripAnalyticsProvider.get(), chainingPickStatusAnalyticsManager());
    }

    /**
     * Takes the Context from the application module, not from a screen, so the manager does not
     * hold an Activity.
     */
    private ChainingTrackingServiceManager chainingTrackingServiceManager() {
      return new ChainingTrackingServiceManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), trackingServiceAnalyticsManager(), permissionManager());
    }

    /**
     * Each router gets its own SparkSchedulers and its own CurrentChainTripInteractor, but shares
     * the logger, feature flags and comms manager through providers.
     */
    private ChainingTripFlowRouter chainingTripFlowRouter() {
      return new ChainingTripFlowRouter(new SparkSchedulers(), currentChainTripInteractor(), bindLoggerProvider.get(), featureFlagProvider.get(), commsManagerProvider.get());
    }

    private ChainingTripLiteRepository chainingTripLiteRepository() {
      return new ChainingTripLiteRepository(remoteChainTripLiteDataSource(), localChainTripLiteDataSource());
    }

    /**
     * Combines remote and local chain trip sources. Every call creates new data-source objects, so
     * any caching inside this repository is per instance.
     */
    private ChainingTripRepository chainingTripRepository() {
      return new ChainingTripRepository(remoteChainTripData(), localChainTripData(), bindLoggerProvider.get(), new DateUtilsWrapper(), locationUtilsImplProvider.get());
    }

    private ChatAnalytics chatAnalytics() {
      return new ChatAnalytics(analyticsProvider.get());
    }

    private ChatHubInteractor chatHubInteractor() {
      return new ChatHubInteractor(driverInteractor(), currentChainTripInteractor(), chatInteractor());
    }

    private ChatHubMapper chatHubMapper() {
      return new ChatHubMapper(chatHubResourceWrapper());
    }

    private ChatHubPresenter chatHubPresenter() {
      return injectChatHubPresenter(ChatHubPresenter_Factory.newInstance(chatHubInteractor(), featureFlagProvider.get(), chatHubMapper()));
    }

    private ChatHubResourceWrapper chatHubResourceWrapper() {
      return new ChatHubResourceWrapper(resourceWrapperImpl());
    }

    /**
     * Sixteen positional dependencies. The Gson and driver repository come from providers and are
     * therefore shared, while chatSDK(), chatAnalytics() and currentChainTripInteractor() are
     * rebuilt for each ChatInteractor.
     */
    private ChatInteractor chatInteractor() {
      return new ChatInteractor(localAuthenticationData(), driverInteractor(), driverRepositoryProvider.get(), chatSDK(), chatAnalytics(), taskRepository(), notificationRepository(), getResources(), localBroadcastManager(), bindLoggerProvider.get(), currentChainTripInteractor(), permissionManager(), notificationDiagnosticManager(), featureFlagProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get(), chatResourceWrapper());
    }

    private ChatResourceWrapper chatResourceWrapper() {
      return new ChatResourceWrapper(resourceWrapperImpl());
    }

    /**
     * Passes the Application, not a plain Context, along with a converse SDK from its own
     * companion provider. Whether repeated calls yield the same SDK depends on providesChatSdk,
     * not on this method.
     */
    private ChatSDK chatSDK() {
      return ChatModule_Companion_ProvidesChatSdkFactory.providesChatSdk(ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule), ChatModule_Companion_ProvideConverseSDKFactory.provideConverseSDK());
    }

    private CheckOfferLocationPresenter checkOfferLocationPresenter() {
      return injectCheckOfferLocationPresenter(CheckOfferLocationPresenter_Factory.newInstance(appLocationManager()));
    }

    private CheckTripLocationPresenter checkTripLocationPresenter() {
      return injectCheckTripLocationPresenter(CheckTripLocationPresenter_Factory.newInstance(appLocationManager()));
    }

    private ChooseTakePictureInteractor chooseTakePictureInteractor() {
      return new ChooseTakePictureInteractor(proofOfDeliveryRepository(), bitmapToBase64Converter());
    }

    private ChooseTakePicturePresenter chooseTakePicturePresenter() {
      return injectChooseTakePicturePresenter(ChooseTakePicturePresenter_Factory.newInstance(chooseTakePictureInteractor()));
    }

    private ChooserInteractor chooserInteractor() {
      return new ChooserInteractor(settingsRepository());
    }

    private ChooserPresenter chooserPresenter() {
      return injectChooserPresenter(ChooserPresenter_Factory.newInstance(chooserInteractor()));
    }

    private ColdChainAnalyticsManager coldChainAnalyticsManager() {
      return new ColdChainAnalyticsManager(analyticsProvider.get(), chainTripAnalyticsProvider.get());
    }

    /**
     * Created with no constructor arguments, so every dependency it has arrives through member
     * injection afterwards.
     */
    private ColdChainCancellationDataSource coldChainCancellationDataSource() {
      return injectColdChainCancellationDataSource(ColdChainCancellationDataSource_Factory.newInstance());
    }

    /**
     * Also builds its own ChatInteractor and ChainingTripRepository. This makes creating one
     * ColdChainInteractor pull in the whole chat dependency chain.
     */
    private ColdChainInteractor coldChainInteractor() {
      return new ColdChainInteractor(coldChainRepository(), coldChainAnalyticsManager(), taskRepository(), tripAnalyticsManager(), taskDetailRepository(), activityRepository(), getStopRepository(), postPickupCancellationAnalytics(), new DateUtilsWrapper(), chainingTripRepository(), chatInteractor(), bindLoggerProvider.get());
    }

    /**
     * This is the data-layer ColdChainRepository, combining local and remote expiry details. It is
     * a different type from the one returned by coldChainRepository2().
     */
    private ColdChainRepository coldChainRepository() {
      return new ColdChainRepository(localColdChainExpiryDetails(), remoteColdChainExpiryDetails());
    }

    /**
     * Fully qualified because it shares its simple name with the data-layer ColdChainRepository
     * imported above. This one is backed only by the cold-chain SharedPreferences.
     */
    private com.miroro.sparkdriver.sharedprefs.ColdChainRepository coldChainRepository2() {
      return new com.miroro.sparkdriver.sharedprefs.ColdChainRepository(provideColdChainSharedPreferencesProvider.get());
    }

    private CompanyAlertAnalyticsManager companyAlertAnalyticsManager() {
      return new CompanyAlertAnalyticsManager(analyticsProvider.get());
    }

    private CompleteTripInteractor completeTripInteractor() {
      return new CompleteTripInteractor(tripRepository(), driverInteractor(), tripAnalyticsManager(), settingsRepository(), toteRepository(), repositoryDataManager(), trackingServiceManager(), currentTripInteractor());
    }

    private CompletedTripInteractor completedTripInteractor() {
      return new CompletedTripInteractor(offerRepository(), driverInteractor());
    }

    private CompletedTripsPresenter completedTripsPresenter() {
      return injectCompletedTripsPresenter(CompletedTripsPresenter_Factory.newInstance(completedTripInteractor(), featureFlagProvider.get(), tripLiteAnalyticsManager()));
    }

    /**
     * The version-error callback comes from the application module. The repository and logger are
     * shared through providers.
     */
    private ConfigVersionInteractor configVersionInteractor() {
      return new ConfigVersionInteractor(configVersionUseCase(), ApplicationModule_ProvideOnVersionErrorFactory.provideOnVersionError(applicationModule), configVersionRepositoryProvider.get(), new SparkSchedulers(), bindLoggerProvider.get());
    }

    /**
     * Uses the unauthenticated API service, so the version check can run before any login.
     */
    private ConfigVersionUseCase configVersionUseCase() {
      return new ConfigVersionUseCase(provideUnauthenticatedApiServiceProvider.get(), configVersionRepositoryProvider.get(), buildWrapperImpl());
    }

    /**
     * The WorkManager Configuration carries the worker factory. Workers receive their dependencies
     * through it rather than through their default construction.
     */
    private Configuration configuration() {
      return WorkManagerModule_Companion_ProvideConfigurationFactory.provideConfiguration(workerFactoryFactory());
    }

    private ConfirmArrivalInteractor confirmArrivalInteractor() {
      return new ConfirmArrivalInteractor(tripRepository(), taskRepository(), estimatedArrivalInteractor(), tripAnalyticsManager(), currentTripInteractor());
    }

    /**
     * The location utilities come from the shared provider, so this presenter and
     * ChainingTripRepository use the same LocationUtilsImpl if that provider returns one instance.
     */
    private ConfirmArrivalPresenter confirmArrivalPresenter() {
      return injectConfirmArrivalPresenter(ConfirmArrivalPresenter_Factory.newInstance(confirmArrivalInteractor(), tripAnalyticsManager(), featureFlagProvider.get(), callCustomerRepository(), fraudDetectionManager(), driverCommunicationInteractor(), pickStatusInteractor(), locationUtilsImplProvider.get()));
    }

    private ConfirmLocationInteractor confirmLocationInteractor() {
      return new ConfirmLocationInteractor(taskRepository(), tripAnalyticsManager());
    }

    private ConfirmLocationPresenter confirmLocationPresenter() {
      return injectConfirmLocationPresenter(ConfirmLocationPresenter_Factory.newInstance(confirmLocationInteractor(), mapsSdkInteractor(), new SubjectProvider()));
    }

    private ConfirmOrderCheckListItemMapper confirmOrderCheckListItemMapper() {
      return new ConfirmOrderCheckListItemMapper(pickupChecklistResourceWrapper());
    }

    private ContactCustomerCheckListItemMapper contactCustomerCheckListItemMapper() {
      return new ContactCustomerCheckListItemMapper(deliveryCheckListWrapper());
    }

    private ContactCustomerPresenter contactCustomerPresenter() {
      return injectContactCustomerPresenter(ContactCustomerPresenter_Factory.newInstance(tripAnalyticsManager(), chatAnalytics()));
    }

    private ContextAwareHelpWebViewPresenter contextAwareHelpWebViewPresenter() {
      return injectContextAwareHelpWebViewPresenter(ContextAwareHelpWebViewPresenter_Factory.newInstance(new ResourcesHubJsBridge(), webViewAnalyticsManager()));
    }

    private CopyAndShareManager copyAndShareManager() {
      return new CopyAndShareManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), referralAnalyticsManager());
    }

    private CreatePasswordAnalyticsManager createPasswordAnalyticsManager() {
      return new CreatePasswordAnalyticsManager(analyticsProvider.get());
    }

    private CreatePasswordInteractor createPasswordInteractor() {
      // Uses the authenticated orchestrator service, so password creation depends on an existing
      // authenticated session.
      return new CreatePasswordInteractor(provideAuthenticatedOrchestratorApiServiceProvider.get(), createPasswordAnalyticsManager(), pXManagerProvider.get());
    }

    private CreatePasswordPresenter createPasswordPresenter() {
      return injectCreatePasswordPresenter(CreatePasswordPresenter_Factory.newInstance(createPasswordInteractor(), new ValidationUtils()));
    }

    private CredentialsSignaturePresenter credentialsSignaturePresenter() {
      return injectCredentialsSignaturePresenter(CredentialsSignaturePresenter_Factory.newInstance(driverInteractor(), new DateUtilsWrapper(), new URLUtilWrapper(), bitmapToBase64Converter()));
    }

    private CredentialsTermsPresenter credentialsTermsPresenter() {
      return injectCredentialsTermsPresenter(CredentialsTermsPresenter_Factory.newInstance(new URLUtilWrapper()));
    }

    private CsdpRouter csdpRouter() {
      return new CsdpRouter(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
    }

    /**
     * Each call builds a full new repository chain: chain trip, stop, activity and trip-lite.
     * Callers that need consistent state across objects cannot rely on receiving the same
     * interactor.
     */
    private CurrentChainTripInteractor currentChainTripInteractor() {
      return new CurrentChainTripInteractor(chainingTripRepository(), getStopRepository(), activityRepository(), chainingTripLiteRepository(), getChainTripDetailsAnalyticsManager(), new DateUtilsWrapper());
    }

    private CurrentTripAnalytics currentTripAnalytics() {
      return new CurrentTripAnalytics(tripAnalyticsProvider.get());
    }

    /**
     * Wraps the trip-level analytics provider in a new CurrentTripAnalytics per interactor.
     */
    private CurrentTripInteractor currentTripInteractor() {
      return new CurrentTripInteractor(tripRepository(), taskRepository(), proofOfDeliveryRepository(), currentTripAnalytics());
    }

    private CustomerPasscodePresenter customerPasscodePresenter() {
      // Has no constructor dependencies. Anything it needs is set by
      // injectCustomerPasscodePresenter.
      return injectCustomerPasscodePresenter(CustomerPasscodePresenter_Factory.newInstance());
    }

    /**
     * Static accessor for code outside this class that needs the private logMessagesUtilV2()
     * factory of a given component instance. Each call builds a new object through that factory.
     */
    public static com.miroro.sparkdriver.comms.utils.log.LogMessagesUtilV2 logMessagesUtilFrom(
        ApplicationComponentImpl impl) {
      return impl.logMessagesUtilV2();
    }
  }
}
