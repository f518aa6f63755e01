package com.miroro.sparkdriver.di;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.HomeSetupAnalyticsManager;
import com.miroro.sparkdriver.analytics.IncentiveAnalyticsManager;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapPresenter;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapPresenter_Factory;
import com.miroro.sparkdriver.chaining.home.mapper.HomeSharedCardMapper;
import com.miroro.sparkdriver.chaining.myzone.HomeZonePresenter;
import com.miroro.sparkdriver.chaining.myzone.HomeZonePresenter_Factory;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.data.idScanStatus.local.IdScanStatusRepository;
import com.miroro.sparkdriver.data.idtype.IDTypeRepository;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialogPresenter;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialogPresenter_Factory;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomePresenterAnalyticsManager;
import com.miroro.sparkdriver.features.home.HomePresenter_Factory;
import com.miroro.sparkdriver.features.home.HomeTripsInteractor;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter_Factory;
import com.miroro.sparkdriver.features.home.wrapper.HomeTripsResourceWrapper;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.incentives.IncentiveRepository;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsInteractor;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter_Factory;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryInteractor;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter_Factory;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListInteractor;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter_Factory;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler;
import com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupInteractor;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupPresenter;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupPresenter_Factory;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupRepository;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingPresenter;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingPresenter_Factory;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.UnauthenticatedApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository;
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository;
import com.miroro.sparkdriver.util.ImageStoringMediator;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.NetworkUtils;

import dagger.internal.Provider;

/**
 * Holds the object graph for the application: each private method below builds one type from its
 * dependencies.
 */
public final class DaggerApplicationComponent {
  /**
   * Methods here return a new instance on every call, while the Provider fields hand out whatever
   * their bindings yield, so sharing happens only through those fields.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationModule applicationModule;

    /**
     * Every Provider field is dereferenced inside the builder methods, so all of them must be
     * assigned before any builder method runs.
     */
    private Provider<SharedPreferences> provideIdScanStatusSharedPreferencesProvider;

    /**
     * The field name is matched by the code that assigns it, so rename both together.
     */
    private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

    private Provider<UnauthenticatedApiService> provideUnauthenticatedApiServiceProvider;

    private Provider<AppNotificationManager> appNotificationManagerProvider;

    private Provider<PXManager> pXManagerProvider;

    private Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider;

    private Provider<FeatureFlagProvider> featureFlagProvider;

    private Provider<SparkCredentialsManager> sparkCredentialsManagerProvider;

    private Provider<ConfigVersionRepository> configVersionRepositoryProvider;

    private Provider<CommsManager> commsManagerProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<LocationUtilsImpl> locationUtilsImplProvider;

    private IDTypeRepository iDTypeRepository() {
      // Built on the unauthenticated API service, unlike the incentive and home setup
      // repositories, which use the authenticated orchestrator service.
      return new IDTypeRepository(provideUnauthenticatedApiServiceProvider.get(), ApplicationModule_ProvideIdTypeQueryFactory.provideIdTypeQuery(applicationModule));
    }

    private ImageStoringMediator imageStoringMediator() {
      // Each mediator gets its own SparkSchedulers instance.
      return new ImageStoringMediator(bitmapUtils(), fileUtils(), new SparkSchedulers());
    }

    /**
     * Arguments must follow the exact parameter order of HomePresenter_Factory.newInstance. The
     * DriverInquiryDataManager and IdFlowProvider created here are private to this presenter and
     * not shared with the trips or onboarding presenters.
     */
    private HomePresenter homePresenter() {
      // The presenter is fully constructed before member injection runs, so injected members are
      // not yet set inside its constructor.
      return injectHomePresenter(HomePresenter_Factory.newInstance(homeInteractor(), termsConditionsInteractor(), sparkCredentialsManagerProvider.get(), boosterOfferInteractor(), trackingInteractor(), featureFlagProvider.get(), onBoardingInteractor(), repositoryDataManager(), chatInteractor(), quantumMetricsWrapper(), new DriverInquiryDataManager(), new IdFlowProvider(), deeplinkPathsResourceWrapper(), uIAnalyticsManager(), homePresenterAnalyticsManager(), networkUtilsProvider.get(), commsManagerProvider.get()));
    }

    private HomePresenterAnalyticsManager homePresenterAnalyticsManager() {
      return new HomePresenterAnalyticsManager(homeActivityAnalyticsManager(), boosterOffersAnalyticsManager(), logoutAnalyticsManager(), memoryStateAnalyticsManager());
    }

    private IncentiveDetailsPresenter incentiveDetailsPresenter() {
      return injectIncentiveDetailsPresenter(IncentiveDetailsPresenter_Factory.newInstance(incentiveDetailsInteractor(), networkUtilsProvider.get()));
    }

    /**
     * The interactor and the repository it wraps each receive a separate
     * IncentiveAnalyticsManager, because incentiveAnalyticsManager() creates a new one on every
     * call.
     */
    private IncentiveDetailsInteractor incentiveDetailsInteractor() {
      return new IncentiveDetailsInteractor(incentiveRepository(), incentiveAnalyticsManager());
    }

    /**
     * A new repository per caller, so the details, history and list interactors never share
     * repository state.
     */
    private IncentiveRepository incentiveRepository() {
      return new IncentiveRepository(driverInteractor(), provideAuthenticatedOrchestratorApiServiceProvider.get(), incentiveAnalyticsManager(), pXManagerProvider.get());
    }

    private IncentiveAnalyticsManager incentiveAnalyticsManager() {
      return new IncentiveAnalyticsManager(analyticsProvider.get());
    }

    private IncentiveHistoryPresenter incentiveHistoryPresenter() {
      return injectIncentiveHistoryPresenter(IncentiveHistoryPresenter_Factory.newInstance(incentiveHistoryInteractor(), networkUtilsProvider.get()));
    }

    private IncentiveHistoryInteractor incentiveHistoryInteractor() {
      return new IncentiveHistoryInteractor(incentiveRepository());
    }

    private IncentiveListPresenter incentiveListPresenter() {
      return injectIncentiveListPresenter(IncentiveListPresenter_Factory.newInstance(incentiveListInteractor(), networkUtilsProvider.get()));
    }

    private IncentiveListInteractor incentiveListInteractor() {
      return new IncentiveListInteractor(incentiveRepository());
    }

    private HomeSharedCardMapper homeSharedCardMapper() {
      return new HomeSharedCardMapper(sharedHomeCardResourceWrapper());
    }

    private HomeZonePresenter homeZonePresenter() {
      return injectHomeZonePresenter(HomeZonePresenter_Factory.newInstance(myZoneInteractor(), busyHoursInteractor(), featureFlagProvider.get(), networkUtilsProvider.get(), mapsSdkInteractor(), myZoneAnalyticsManager()));
    }

    private HomeWithHeatMapPresenter homeWithHeatMapPresenter() {
      return injectHomeWithHeatMapPresenter(HomeWithHeatMapPresenter_Factory.newInstance(featureFlagProvider.get(), networkUtilsProvider.get(), resourceWrapperImpl(), driverInteractor()));
    }

    /**
     * The handler and its resource wrapper obtain separate resourceWrapperImpl() results.
     */
    private IdVerificationNotificationHandler idVerificationNotificationHandler() {
      return new IdVerificationNotificationHandler(appNotificationManagerProvider.get(), idVerificationResourceWrapper());
    }

    private IdVerificationResourceWrapper idVerificationResourceWrapper() {
      return new IdVerificationResourceWrapper(resourceWrapperImpl());
    }

    /**
     * This is the widest constructor here, with 22 arguments. A swap between two of the same type,
     * such as the several analytics managers, would still compile, so order has to be checked
     * against the factory. It also gets its own DriverInquiryDataManager and IdFlowProvider.
     */
    private HomeTripsPresenter homeTripsPresenter() {
      return injectHomeTripsPresenter(HomeTripsPresenter_Factory.newInstance(homeTripsInteractor(), featureFlagProvider.get(), tripAnalyticsManager(), tripLiteAnalyticsManager(), postPickupCancellationAnalytics(), boosterOfferInteractor(), healthInsuranceInteractor(), new DriverInquiryDataManager(), new IdFlowProvider(), coldChainInteractor(), appRatingInteractor(), resourceWrapperImpl(), tripCardMapper(), coldChainAnalyticsManager(), locationUtilsImplProvider.get(), homeTripsResourceWrapper(), prePickupOrderCancelMapper(), prePickupCancellationAnalytics(), prepPickupCancellationResourceWrapper(), currentChainTripInteractor(), startTripInteractor(), getPushNotificationInteractor()));
    }

    /**
     * Unlike the presenter, which builds its own tripAnalyticsManager() and
     * tripLiteAnalyticsManager(), this interactor receives separate instances. Only the
     * Provider-backed arguments can be the same objects in both.
     */
    private HomeTripsInteractor homeTripsInteractor() {
      return new HomeTripsInteractor(tripRepository(), chainingTripRepository(), chainingTripLiteRepository(), driverInteractor(), availabilityRepository(), offerRepository(), settingsRepository(), configVersionRepositoryProvider.get(), tripAnalyticsManager(), tripLiteAnalyticsManager(), getChainTripDetailsAnalyticsManager(), chainTripLiteAnalyticsManager(), estimatedArrivalInteractor(), trackingServiceManager(), currentTripInteractor(), cacheRepository(), featureFlagProvider.get(), fraudDetectionRepository(), currentChainTripInteractor(), fraudDetectionAnalyticsManager(), chainingTrackingServiceManager(), screenLoadTimeAnalyticsManager(), screenLoadTimeRepositoryProvider.get(), appNotificationManagerProvider.get(), notificationRepository());
    }

    private InAppChatDialogPresenter inAppChatDialogPresenter() {
      return injectInAppChatDialogPresenter(InAppChatDialogPresenter_Factory.newInstance(chatInteractor(), chatResourceWrapper()));
    }

    private HomeTripsResourceWrapper homeTripsResourceWrapper() {
      return new HomeTripsResourceWrapper(resourceWrapperImpl());
    }

    private IdVerificationOnboardingPresenter idVerificationOnboardingPresenter() {
      // Onboarding gets fresh DriverInquiryDataManager and IdFlowProvider instances. Data held by
      // the home presenters' copies is not visible here.
      return injectIdVerificationOnboardingPresenter(IdVerificationOnboardingPresenter_Factory.newInstance(new DriverInquiryDataManager(), new IdFlowProvider(), termsConditionsInteractor()));
    }

    private IdScanStatusRepository idScanStatusRepository() {
      // Reads the SharedPreferences bound specifically for ID scan status, not a general
      // preferences file, and serializes with the Gson from its own provider.
      return new IdScanStatusRepository(provideIdScanStatusSharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
    }

    private HomeSetupInteractor homeSetupInteractor() {
      // Home setup analytics goes through a new HomeSetupAnalyticsManager that shares only the
      // Analytics provider with the other analytics managers.
      return new HomeSetupInteractor(driverInteractor(), settingsRepository(), homeSetupRepository(), homeSetupAnalyticsManager());
    }

    private HomeSetupRepository homeSetupRepository() {
      return new HomeSetupRepository(provideAuthenticatedOrchestratorApiServiceProvider.get());
    }

    private HomeSetupAnalyticsManager homeSetupAnalyticsManager() {
      return new HomeSetupAnalyticsManager(analyticsProvider.get());
    }

    private HomeSetupPresenter homeSetupPresenter() {
      // As with the other presenters, construction happens first and member injection second.
      return injectHomeSetupPresenter(HomeSetupPresenter_Factory.newInstance(homeSetupInteractor(), featureFlagProvider.get()));
    }
  }
}
