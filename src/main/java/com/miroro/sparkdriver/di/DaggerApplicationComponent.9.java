package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.EarningsAnalyticsManager;
import com.miroro.sparkdriver.analytics.FeatureFlagAnalytics;
import com.miroro.sparkdriver.analytics.HealthInsuranceAnalyticsManager;
import com.miroro.sparkdriver.analytics.HelpAnalyticsManager;
import com.miroro.sparkdriver.analytics.HomeActivityAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.DropOffLocationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.chaining.home.mapper.ChainOfferMapper;
import com.miroro.sparkdriver.chaining.home.mapper.ShimmerLoadingListItemMapper;
import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRemoteDataSource;
import com.miroro.sparkdriver.chaining.tripdetails.ui.GoogleMapManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.data.dynamicBatching.DynamicBatchPreferenceRepository;
import com.miroro.sparkdriver.data.feedback.FeedbackRepository;
import com.miroro.sparkdriver.data.healthcare.HealthInsuranceRepository;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheetPresenter;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.GeofenceDetectionInteractor;
import com.miroro.sparkdriver.features.earning.EarningsInteractor;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.EarningsPresenter_Factory;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsInteractor;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter_Factory;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursInteractor;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursPresenter;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursPresenter_Factory;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter_Factory;
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor;
import com.miroro.sparkdriver.features.help.HelpRepository;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatRepository;
import com.miroro.sparkdriver.features.help.wrapper.HelpResourceWrapper;
import com.miroro.sparkdriver.features.home.EstimatedArrivalInteractor;
import com.miroro.sparkdriver.features.home.HomeInteractor;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodePresenter;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodePresenter_Factory;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertPresenter;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertPresenter_Factory;
import com.miroro.sparkdriver.features.offers.dynamicBatching.DynamicBatchPreferenceInteractor;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceInteractor;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServicePresenter;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServicePresenter_Factory;
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferencePresenter;
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferencePresenter_Factory;
import com.miroro.sparkdriver.features.trips.TripUseCase;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryPresenter_Factory;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripInteractor;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripPresenter;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripPresenter_Factory;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter_Factory;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackWorkSchedulerInteractor;
import com.miroro.sparkdriver.features.trips.feedback.wrapper.FeedbackResourceWrapper;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningPresenter;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningPresenter_Factory;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter_Factory;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.rest.UnauthenticatedApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository;
import com.miroro.sparkdriver.sharedprefs.FraudDetectionRepository;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheetPresenter;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.util.DeviceUtilImpl;
import com.miroro.sparkdriver.util.EncryptedDatabaseWrapper;
import com.miroro.sparkdriver.util.EncryptedDatabaseWrapper_Factory;
import com.miroro.sparkdriver.util.FileUtils;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.swift.sortation.trips.help.HelpInteractor;
import com.miroro.swift.sortation.trips.help.HelpPresenter;
import com.miroro.swift.sortation.trips.help.HelpPresenter_Factory;

import dagger.internal.Provider;

/**
 * Holds the application-wide object graph. Every dependency is built inside
 * ApplicationComponentImpl, which holds the bindings.
 */
public final class DaggerApplicationComponent {

    /**
     * The private methods below never cache what they build. Each call constructs a new object and
     * a new copy of every dependency it builds itself. Only values taken from the Provider fields
     * can be shared, and whether they are depends on how each provider was bound.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        private Provider<Analytics> analyticsProvider;
        private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
        private Provider<LoggerContract> bindLoggerProvider;
        private Provider<CommsManager> commsManagerProvider;
        private Provider<DeviceUtilImpl> deviceUtilImplProvider;
        private Provider<FeatureFlagProvider> featureFlagProvider;
        private Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider;
        private Provider<NetworkUtils> networkUtilsProvider;
        private Provider<PXManager> pXManagerProvider;
        private Provider<ApiService> provideAuthenticatedApiServiceProvider;
        private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;
        private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;
        private Provider<UnauthenticatedApiService> provideUnauthenticatedApiServiceProvider;
        private Provider<TripAnalytics> tripAnalyticsProvider;
        private Provider<TripUseCase> tripUseCaseProvider;
        /**
         * Passed to the static ApplicationModule_* factory methods, which supply the Context and
         * the feature flag query.
         */
        private final ApplicationModule applicationModule;

        private DriverSupportChatRepository driverSupportChatRepository() {
            return new DriverSupportChatRepository(this.provideAuthenticatedOrchestratorApiServiceProvider.get(), this.pXManagerProvider.get());
        }

        private DriverVehicleListPresenter driverVehicleListPresenter() {
            // The presenter is first built through its constructor and then passed to the matching
            // inject method. That second step fills in the members the constructor does not take,
            // so skipping it leaves those members unset.
            return injectDriverVehicleListPresenter(DriverVehicleListPresenter_Factory.newInstance(vehicleInformationInteractor()));
        }

        private DropOffLocationCheckListItemMapper dropOffLocationCheckListItemMapper() {
            return new DropOffLocationCheckListItemMapper(deliveryCheckListWrapper());
        }

        private DynamicBatchPreferenceInteractor dynamicBatchPreferenceInteractor() {
            return new DynamicBatchPreferenceInteractor(driverInteractor(), dynamicBatchPreferenceRepository());
        }

        private DynamicBatchPreferencePresenter dynamicBatchPreferencePresenter() {
            return injectDynamicBatchPreferencePresenter(DynamicBatchPreferencePresenter_Factory.newInstance(dynamicBatchPreferenceInteractor()));
        }

        private DynamicBatchPreferenceRepository dynamicBatchPreferenceRepository() {
            // Like most repositories here, it talks to the authenticated orchestrator service.
            return new DynamicBatchPreferenceRepository(this.provideAuthenticatedOrchestratorApiServiceProvider.get());
        }

        private EarningTripDetailsInteractor earningTripDetailsInteractor() {
            return new EarningTripDetailsInteractor(tripRepository(), tripAnalyticsManager());
        }

        private EarningTripDetailsPresenter earningTripDetailsPresenter() {
            return injectEarningTripDetailsPresenter(EarningTripDetailsPresenter_Factory.newInstance(earningTripDetailsInteractor(), this.featureFlagProvider.get(), sparkLinkManager(), disclaimerMapper(), disclaimerResourceWrapper()));
        }

        private EarningsAnalyticsManager earningsAnalyticsManager() {
            return new EarningsAnalyticsManager(this.tripAnalyticsProvider.get());
        }

        private EarningsInteractor earningsInteractor() {
            // Arguments are positional and must follow the EarningsInteractor constructor. The
            // same rule holds for every constructor and newInstance call in this class.
            return new EarningsInteractor(this.provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), earningsAnalyticsManager(), settingsRepository(), this.pXManagerProvider.get(), this.featureFlagProvider.get());
        }

        private EarningsPresenter earningsPresenter() {
            // This DateUtilsWrapper is the imported one from util.wrapper. The home presenter uses
            // a different class with the same simple name from util.
            return injectEarningsPresenter(EarningsPresenter_Factory.newInstance(boosterOfferInteractor(), earningsInteractor(), this.featureFlagProvider.get(), sparkLinkManager(), disclaimerMapper(), disclaimerResourceWrapper(), screenLoadTimeAnalyticsManager(), new DateUtilsWrapper()));
        }

        private EasyReturnOfferAcceptanceAlertPresenter easyReturnOfferAcceptanceAlertPresenter() {
            return injectEasyReturnOfferAcceptanceAlertPresenter(EasyReturnOfferAcceptanceAlertPresenter_Factory.newInstance(availableOffersInteractor()));
        }

        private EnableLocationBottomSheetPresenter enableLocationBottomSheetPresenter() {
            // Each call builds a fresh settings repository and location manager for this
            // presenter.
            return injectEnableLocationBottomSheetPresenter(EnableLocationBottomSheetPresenter_Factory.newInstance(settingsRepository(), appLocationManager()));
        }

        private EnableLocationServiceInteractor enableLocationServiceInteractor() {
            return new EnableLocationServiceInteractor(settingsRepository());
        }

        private EnableLocationServicePresenter enableLocationServicePresenter() {
            return injectEnableLocationServicePresenter(EnableLocationServicePresenter_Factory.newInstance(enableLocationServiceInteractor()));
        }

        private EncryptedDatabaseWrapper encryptedDatabaseWrapper() {
            // The factory takes no arguments, so everything this wrapper needs comes from the
            // inject step.
            return injectEncryptedDatabaseWrapper(EncryptedDatabaseWrapper_Factory.newInstance());
        }

        private EndTripInteractor endTripInteractor() {
            // None of the nine collaborators built through methods of this class are shared with
            // other graphs. Each one is constructed again for this interactor.
            return new EndTripInteractor(callCustomerRepository(), driverInteractor(), tripRepository(), tripAnalyticsManager(), settingsRepository(), toteRepository(), repositoryDataManager(), trackingServiceManager(), currentTripInteractor());
        }

        private EndTripPresenter endTripPresenter() {
            return injectEndTripPresenter(EndTripPresenter_Factory.newInstance(endTripInteractor(), trackingInteractor()));
        }

        private EngagedHoursInteractor engagedHoursInteractor() {
            return new EngagedHoursInteractor(this.provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), this.bindLoggerProvider.get(), this.pXManagerProvider.get());
        }

        private EngagedHoursPresenter engagedHoursPresenter() {
            return injectEngagedHoursPresenter(EngagedHoursPresenter_Factory.newInstance(engagedHoursInteractor()));
        }

        private EnterCodePresenter enterCodePresenter() {
            return injectEnterCodePresenter(EnterCodePresenter_Factory.newInstance(recoveryPasswordInteractor()));
        }

        private EstimatedArrivalInteractor estimatedArrivalInteractor() {
            // Unlike most interactors here, this one uses the authenticated ApiService rather than
            // the orchestrator service.
            return new EstimatedArrivalInteractor(this.provideAuthenticatedApiServiceProvider.get(), tripAnalyticsManager());
        }

        private FeatureFlagAnalytics featureFlagAnalytics() {
            return new FeatureFlagAnalytics(this.analyticsProvider.get());
        }

        private FeatureFlagManager featureFlagManager() {
            // This is the only consumer shown that uses the unauthenticated API service. It also
            // receives the query object from the module, so it works without the authenticated
            // services.
            return new FeatureFlagManager(this.provideUnauthenticatedApiServiceProvider.get(), this.featureFlagProvider.get(), ApplicationModule_ProvideFeatureFlagQueryFactory.provideFeatureFlagQuery(this.applicationModule), featureFlagAnalytics(), appConfigResourceWrapper());
        }

        private FeedbackPresenter feedbackPresenter() {
            return injectFeedbackPresenter(FeedbackPresenter_Factory.newInstance(feedbackWorkSchedulerInteractor(), cRFeedbackInteractor(), feedbackResourceWrapper()));
        }

        private FeedbackRepository feedbackRepository() {
            return new FeedbackRepository(localFeedback(), remoteFeedback());
        }

        private FeedbackResourceWrapper feedbackResourceWrapper() {
            return new FeedbackResourceWrapper(resourceWrapperImpl());
        }

        private FeedbackWorkSchedulerInteractor feedbackWorkSchedulerInteractor() {
            return new FeedbackWorkSchedulerInteractor(feedbackRepository(), taskRepository());
        }

        private FileUtils fileUtils() {
            // FileUtils depends only on the Context that ApplicationModule supplies.
            return new FileUtils(ApplicationModule_ProvideContextFactory.provideContext(this.applicationModule));
        }

        private FraudDetectionAnalyticsManager fraudDetectionAnalyticsManager() {
            // This builds the chaining-package FraudDetectionAnalyticsManager, which is the
            // imported one. A separate class with the same simple name lives in the analytics
            // package and is built below.
            return new FraudDetectionAnalyticsManager(this.analyticsProvider.get());
        }

        /**
         * The full name is needed because the simple name FraudDetectionAnalyticsManager already
         * refers to the imported chaining-package class.
         */
        private com.miroro.sparkdriver.analytics.FraudDetectionAnalyticsManager fraudDetectionAnalyticsManager2() {
            return new com.miroro.sparkdriver.analytics.FraudDetectionAnalyticsManager(this.analyticsProvider.get());
        }

        private FraudDetectionManager fraudDetectionManager() {
            // This uses the FraudDetectionRepository from sharedprefs, which is the imported one
            // and comes from a provider. It is not the chaining repository built below.
            return new FraudDetectionManager(this.fraudDetectionRepositoryProvider.get());
        }

        private FraudDetectionRemoteDataSource fraudDetectionRemoteDataSource() {
            // Fraud detection remote calls go to the authenticated trip executor service, not the
            // orchestrator service.
            return new FraudDetectionRemoteDataSource(this.provideAuthenticatedTripExecutorApiServiceProvider.get(), this.pXManagerProvider.get());
        }

        /**
         * The full name separates this chaining repository, which wraps the remote data source,
         * from the imported sharedprefs FraudDetectionRepository.
         */
        private com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository fraudDetectionRepository() {
            return new com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository(fraudDetectionRemoteDataSource());
        }

        private FraudWarningPresenter fraudWarningPresenter() {
            // The presenter takes both fraud analytics managers. The analytics-package one goes
            // second and the chaining-package one goes third. Their types differ, so swapping them
            // will not compile.
            return injectFraudWarningPresenter(FraudWarningPresenter_Factory.newInstance(fraudDetectionManager(), fraudDetectionAnalyticsManager2(), fraudDetectionAnalyticsManager()));
        }

        private FreelancerDeliveryDetailsSummaryPresenter freelancerDeliveryDetailsSummaryPresenter() {
            return injectFreelancerDeliveryDetailsSummaryPresenter(FreelancerDeliveryDetailsSummaryPresenter_Factory.newInstance(driverCommunicationInteractor(), this.featureFlagProvider.get(), tripAnalyticsManager()));
        }

        private GeofenceAlertBottomSheetPresenter geofenceAlertBottomSheetPresenter() {
            // Only the chaining-package analytics manager is passed here, together with the
            // sharedprefs-backed FraudDetectionManager.
            return injectGeofenceAlertBottomSheetPresenter(GeofenceAlertBottomSheetPresenter_Factory.newInstance(appLocationManager(), fraudDetectionManager(), fraudDetectionAnalyticsManager()));
        }

        private GeofenceDetectionInteractor geofenceDetectionInteractor() {
            // Geofence detection reads through the chaining FraudDetectionRepository, not the
            // sharedprefs one used by FraudDetectionManager.
            return new GeofenceDetectionInteractor(fraudDetectionRepository(), fraudDetectionAnalyticsManager());
        }

        private GoogleMapManager googleMapManager() {
            return new GoogleMapManager(ApplicationModule_ProvideContextFactory.provideContext(this.applicationModule), bitmapUtils(), this.bindLoggerProvider.get(), permissionManager());
        }

        private HealthCareSubsidyPresenter healthCareSubsidyPresenter() {
            // The feature flag provider comes first here, unlike the earnings presenters, where it
            // follows the interactors.
            return injectHealthCareSubsidyPresenter(HealthCareSubsidyPresenter_Factory.newInstance(this.featureFlagProvider.get(), healthInsuranceInteractor(), bitmapUtils(), fileUtils()));
        }

        private HealthInsuranceAnalyticsManager healthInsuranceAnalyticsManager() {
            return new HealthInsuranceAnalyticsManager(this.analyticsProvider.get());
        }

        private HealthInsuranceInteractor healthInsuranceInteractor() {
            return new HealthInsuranceInteractor(driverInteractor(), healthInsuranceRepository(), healthInsuranceAnalyticsManager(), cacheRepository());
        }

        private HealthInsuranceRepository healthInsuranceRepository() {
            // This repository needs both the orchestrator service and the plain authenticated
            // ApiService, plus the PXManager.
            return new HealthInsuranceRepository(this.provideAuthenticatedOrchestratorApiServiceProvider.get(), this.provideAuthenticatedApiServiceProvider.get(), this.pXManagerProvider.get());
        }

        private HelpAnalyticsManager helpAnalyticsManager() {
            return new HelpAnalyticsManager(this.analyticsProvider.get());
        }

        /**
         * This builds the imported HelpInteractor from swift.sortation.trips.help, which needs
         * only the settings repository.
         */
        private HelpInteractor helpInteractor() {
            return new HelpInteractor(settingsRepository());
        }

        /**
         * The full name distinguishes the sparkdriver features.help HelpInteractor from the
         * imported one.
         */
        private com.miroro.sparkdriver.features.help.HelpInteractor helpInteractor2() {
            return new com.miroro.sparkdriver.features.help.HelpInteractor(driverInteractor(), availabilityRepository(), this.featureFlagProvider.get(), helpRepository(), helpAnalyticsManager());
        }

        private HelpPresenter helpPresenter() {
            // This pairs the imported swift.sortation HelpPresenter with its matching
            // HelpInteractor. The two help stacks must not be crossed.
            return injectHelpPresenter(HelpPresenter_Factory.newInstance(helpInteractor()));
        }

        /**
         * Uses its own inject method, injectHelpPresenter2, because this is a different
         * HelpPresenter class from the one handled by injectHelpPresenter.
         */
        private com.miroro.sparkdriver.features.help.HelpPresenter helpPresenter2() {
            return injectHelpPresenter2(com.miroro.sparkdriver.features.help.HelpPresenter_Factory.newInstance(this.featureFlagProvider.get(), chatAnalytics(), notificationRepository(), helpInteractor2(), chatInteractor(), cancelTripInteractor(), driverInteractor(), uIAnalyticsManager(), helpResourceWrapper()));
        }

        private HelpRepository helpRepository() {
            return new HelpRepository(this.provideAuthenticatedOrchestratorApiServiceProvider.get(), this.pXManagerProvider.get());
        }

        private HelpResourceWrapper helpResourceWrapper() {
            return new HelpResourceWrapper(resourceWrapperImpl());
        }

        private HomeActivityAnalyticsManager homeActivityAnalyticsManager() {
            return new HomeActivityAnalyticsManager(this.analyticsProvider.get());
        }

        private HomeBottomSheetPresenter homeBottomSheetPresenter() {
            // This presenter takes 32 arguments in a fixed constructor order. ChainOfferMapper,
            // ShimmerLoadingListItemMapper, DriverInquiryDataManager, IdFlowProvider and the
            // util-package DateUtilsWrapper are created inline with no dependencies. Each
            // presenter built here therefore gets its own copies of them.
            return injectHomeBottomSheetPresenter(HomeBottomSheetPresenter_Factory.newInstance(homeTripsInteractor(), new ChainOfferMapper(), boosterOfferInteractor(), busyHoursInteractor(), tierOneErrorListItemMapper(), buttonListItemMapper(), offerForecastMapper(), offerForecastUiMapper(), tierTwoCarouselListItemMapper(), new com.miroro.sparkdriver.util.DateUtilsWrapper(), new DriverInquiryDataManager(), new IdFlowProvider(), this.featureFlagProvider.get(), healthInsuranceInteractor(), offerLoadingListItemMapper(), new ShimmerLoadingListItemMapper(), resourceWrapperImpl(), coldChainInteractor(), prePickupOrderCancelMapper(), prepPickupCancellationResourceWrapper(), appRatingInteractor(), chainAvailableOffersInteractor(), this.networkUtilsProvider.get(), currentChainTripInteractor(), getPushNotificationInteractor(), this.commsManagerProvider.get(), offerListUIModelFactory(), tripListUIModelFactory(), startTripInteractor(), alertManager(), this.deviceUtilImplProvider.get(), personaInteractor()));
        }

        private HomeBottomSheetResourceWrapper homeBottomSheetResourceWrapper() {
            return new HomeBottomSheetResourceWrapper(resourceWrapperImpl());
        }

        private HomeInteractor homeInteractor() {
            // The trip use case and app settings repository come from providers, while the
            // settings repository is built anew on each call. AppSettingsRepository and
            // settingsRepository() are separate dependencies.
            return new HomeInteractor(driverInteractor(), this.tripUseCaseProvider.get(), settingsRepository(), this.appSettingsRepositoryProvider.get(), homeActivityAnalyticsManager(), notificationsRepository(), cacheRepository(), currentChainTripInteractor(), tripRepository());
        }
    }
}
