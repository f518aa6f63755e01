package com.miroro.sparkdriver.di;
import android.content.SharedPreferences;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.SortationJobAnalyticsManager;
import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager;
import com.miroro.sparkdriver.analytics.TermsAndConditionsAnalytics;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.StopListAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.ReturnOrderCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.TakePhotoCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper.CustomerPasscodeValidationListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter_Factory;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffStateRepository;
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper;
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalInteractor;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter_Factory;
import com.miroro.sparkdriver.chaining.stoparrival.mapper.StopArrivalMapper;
import com.miroro.sparkdriver.chaining.stoparrival.wrapper.StopArrivalResourceWrapper;
import com.miroro.sparkdriver.chaining.stoplist.StopListInteractor;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter_Factory;
import com.miroro.sparkdriver.chaining.stoplist.mapper.StopListMapper;
import com.miroro.sparkdriver.chaining.stoplist.wrapper.StopListResourceWrapper;
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkLinkManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepositoryContract;
import com.miroro.sparkdriver.features.GeofenceUIModelMapper;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.splash.SplashInteractor;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.splash.SplashPresenter_Factory;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter_Factory;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionPresenter_Factory;
import com.miroro.sparkdriver.features.trips.startDelivery.StartDeliveryInteractor;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnInteractor;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter_Factory;
import com.miroro.sparkdriver.features.trips.survey.SurveyQuestionInteractor;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator;
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator;
import com.miroro.sparkdriver.room.chaining.stop.StopDBMapperImpl;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDBMapperImpl;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSourceImpl;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository;
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository;
import com.miroro.sparkdriver.util.DeviceUtilImpl;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.stops.analytics.StopStatusAnalytics;
import com.miroro.sparkdriver.workManager.feedback.SurveyLocalDataSource;
import com.miroro.sparkdriver.wrapper.UriWrapper;
import com.miroro.swift.sortation.data.trip.SortationTripRepository;
import com.miroro.swift.sortation.data.trip.local.SortationLocalTripData;
import com.miroro.swift.sortation.data.trip.remote.SortationRemoteTripData;
import com.miroro.swift.sortation.home.SortationHomeInteractor;
import com.miroro.swift.sortation.home.SortationHomePresenter;
import com.miroro.swift.sortation.home.SortationHomePresenter_Factory;
import com.miroro.swift.sortation.home.SortationHomeTripsInteractor;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter_Factory;
import com.miroro.swift.sortation.sharedprefs.SortationTripSharedPrefRepository;
import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.SortationTripUseCase;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter_Factory;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalInteractor;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter_Factory;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterInteractor;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter_Factory;

import dagger.internal.Provider;

/**
 * Holds the object graph for the app; every private method here builds one dependency from the
 * others, and none of them caches what it returns.
 */
public final class DaggerApplicationComponent {

    /**
     * Two kinds of source are mixed: Provider fields, read with get(), and private methods that
     * call new on every use. Only the Provider fields can hand out the same object twice; the
     * methods never do.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * These fields are read but never assigned anywhere in this class, so each must be set
         * before any method below that reads it runs, or that call fails with a
         * NullPointerException.
         */
        private Provider<Analytics> analyticsProvider;
        private Provider<LoggerContract> bindLoggerProvider;
        private Provider<SurveyQuestionRepositoryContract> bindSurveyQuestionRepositoryContractProvider;
        private Provider<ChainTripAnalytics> chainTripAnalyticsProvider;
        private Provider<DeviceUtilImpl> deviceUtilImplProvider;
        private Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider;
        private Provider<FeatureFlagProvider> featureFlagProvider;
        private Provider<LocationUtilsImpl> locationUtilsImplProvider;
        private Provider<NetworkUtils> networkUtilsProvider;
        private Provider<PXManager> pXManagerProvider;
        private Provider<ApiService> provideAuthenticatedApiServiceProvider;
        private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;
        private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;
        /**
         * The three SharedPreferences providers share one type and differ only by field. Swapping
         * one for another still compiles but points a repository at another preferences store.
         */
        private Provider<SharedPreferences> provideFeedbackSharedPreferencesProvider;
        /**
         * Keep this field name exactly as it stands; every Gson consumer here refers to it by this
         * name.
         */
        private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;
        private Provider<SharedPreferences> provideSingleActivityDropOffStateSharedPreferencesProvider;
        private Provider<SharedPreferences> provideSparkNowSharedPreferencesProvider;
        private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;
        private Provider<RefreshTimeRepository> refreshTimeRepositoryProvider;
        private Provider<ReturnsUseCase> returnsUseCaseProvider;
        private Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider;
        private Provider<SortationTripSharedPrefRepository> sortationTripSharedPrefRepositoryProvider;
        private Provider<TokenAuthenticator> tokenAuthenticatorProvider;
        private Provider<TripAnalytics> tripAnalyticsProvider;
        /**
         * Used only to obtain the Context and the SplitInstallManager; it is read directly rather
         * than through a Provider.
         */
        private final ApplicationModule applicationModule;

        /**
         * Arguments are positional and several share a shape (many CheckListItemMapper types), so
         * the order must match the factory's parameter list exactly. Java evaluates them left to
         * right, so the interactors are built before the mappers.
         */
        private SingleActivityDropOffChecklistPresenter singleActivityDropOffChecklistPresenter() {
            // ReturnOrderCheckListItemMapper, DateUtilsWrapper, UriWrapper,
            // GuidedDeliveryInstructionMapper and CustomerPasscodeValidationListItemMapper take no
            // dependencies, so each call creates fresh ones.
            return injectSingleActivityDropOffChecklistPresenter(SingleActivityDropOffChecklistPresenter_Factory.newInstance(singleActivityDropOffChecklistInteractor(), activityChecklistInteractor(), rejectionInteractor2(), driverCommunicationInteractor(), proofOfDeliveryInteractor(), this.featureFlagProvider.get(), chainingDropoffMapper(), deliveryInstructionsCheckListItemMapper(), dropOffLocationCheckListItemMapper(), takePhotoCheckListItemMapper(), signatureCheckListItemMapper(), ageConfirmationCheckListItemMapper(), contactCustomerCheckListItemMapper(), new ReturnOrderCheckListItemMapper(), imageStoringMediator(), new DateUtilsWrapper(), new UriWrapper(), new GuidedDeliveryInstructionMapper(), orderDetailMapper(), chainingDropoffResourceWrapper(), new CustomerPasscodeValidationListItemMapper(), chatInteractor(), appLocationManager()));
        }

        /**
         * Reads its state from the drop-off preferences and shares the Gson provider with
         * surveyLocalDataSource.
         */
        private SingleActivityDropOffStateRepository singleActivityDropOffStateRepository() {
            return new SingleActivityDropOffStateRepository(this.provideSingleActivityDropOffStateSharedPreferencesProvider.get(), this.provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        /**
         * Both sortCenterArrivalPresenter and sortCenterAuthorizePresenter call this, so each
         * presenter receives its own interactor and no state passes between them.
         */
        private SortCenterArrivalInteractor sortCenterArrivalInteractor() {
            return new SortCenterArrivalInteractor(sortationTripRepository(), sortationTripUseCase(), settingsRepository(), sortationTripAnalyticsManager());
        }

        /**
         * The presenter is returned only after passing through injectSortCenterArrivalPresenter,
         * so work done there is done on every call.
         */
        private SortCenterArrivalPresenter sortCenterArrivalPresenter() {
            return injectSortCenterArrivalPresenter(SortCenterArrivalPresenter_Factory.newInstance(sortCenterArrivalInteractor(), this.networkUtilsProvider.get()));
        }

        private SortCenterAuthorizePresenter sortCenterAuthorizePresenter() {
            return injectSortCenterAuthorizePresenter(SortCenterAuthorizePresenter_Factory.newInstance(sortCenterArrivalInteractor()));
        }

        private SortCenterInteractor sortCenterInteractor() {
            return new SortCenterInteractor(driverInteractor(), sortationTripUseCase());
        }

        private SortCenterPresenter sortCenterPresenter() {
            return injectSortCenterPresenter(SortCenterPresenter_Factory.newInstance(sortCenterInteractor()));
        }

        /**
         * Built from the same pieces as sortCenterInteractor, but as a separate instance.
         */
        private SortationHomeInteractor sortationHomeInteractor() {
            return new SortationHomeInteractor(driverInteractor(), sortationTripUseCase());
        }

        private SortationHomePresenter sortationHomePresenter() {
            return injectSortationHomePresenter(SortationHomePresenter_Factory.newInstance(sortationHomeInteractor(), termsConditionsInteractor()));
        }

        private SortationHomeTripsInteractor sortationHomeTripsInteractor() {
            return new SortationHomeTripsInteractor(sortationTripRepository(), settingsRepository(), driverInteractor(), sortationTripAnalyticsManager());
        }

        private SortationHomeTripsPresenter sortationHomeTripsPresenter() {
            return injectSortationHomeTripsPresenter(SortationHomeTripsPresenter_Factory.newInstance(sortationHomeTripsInteractor(), this.networkUtilsProvider.get()));
        }

        /**
         * This and sortationTripAnalyticsManager wrap the same tripAnalyticsProvider, so events
         * from both reach the same TripAnalytics only if that provider returns one shared
         * instance.
         */
        private SortationJobAnalyticsManager sortationJobAnalyticsManager() {
            return new SortationJobAnalyticsManager(this.tripAnalyticsProvider.get());
        }

        /**
         * Local trip data and sortationTripUseCase both read
         * sortationTripSharedPrefRepositoryProvider, which keeps the local copy and the use case
         * working on the same preferences.
         */
        private SortationLocalTripData sortationLocalTripData() {
            return new SortationLocalTripData(this.sortationTripSharedPrefRepositoryProvider.get());
        }

        /**
         * Needs the authenticated ApiService, so it works only after
         * providerAuthenticationRepositoryProvider and the authenticators have been set up.
         */
        private SortationRemoteTripData sortationRemoteTripData() {
            return new SortationRemoteTripData(this.provideAuthenticatedApiServiceProvider.get(), sortationTripUseCase(), sortationJobAnalyticsManager());
        }

        private SortationTaskStatusUseCase sortationTaskStatusUseCase() {
            return new SortationTaskStatusUseCase(this.provideAuthenticatedApiServiceProvider.get(), sortationTripUseCase(), sortationJobAnalyticsManager());
        }

        private SortationTripAnalyticsManager sortationTripAnalyticsManager() {
            return new SortationTripAnalyticsManager(this.tripAnalyticsProvider.get());
        }

        /**
         * One call builds sortationTripUseCase three times (directly through the two data sources
         * and through sortationTaskStatusUseCase) and sortationTripAnalyticsManager twice. Those
         * copies share state only through their Provider-backed inputs.
         */
        private SortationTripRepository sortationTripRepository() {
            return new SortationTripRepository(driverInteractor(), sortationTaskStatusUseCase(), sortationRemoteTripData(), sortationLocalTripData(), sortationTripAnalyticsManager());
        }

        /**
         * Holds no state of its own beyond the shared-prefs repository, which is why it is cheap
         * to rebuild on every call.
         */
        private SortationTripUseCase sortationTripUseCase() {
            return new SortationTripUseCase(this.sortationTripSharedPrefRepositoryProvider.get());
        }

        /**
         * The Context comes straight from applicationModule, so each manager is bound to that
         * module's Context.
         */
        private SparkLinkManager sparkLinkManager() {
            return new SparkLinkManager(ApplicationModule_ProvideContextFactory.provideContext(this.applicationModule));
        }

        private SparkNowAttentionBottomSheetPresenter sparkNowAttentionBottomSheetPresenter() {
            return injectSparkNowAttentionBottomSheetPresenter(SparkNowAttentionBottomSheetPresenter_Factory.newInstance(homeBottomSheetResourceWrapper()));
        }

        private SparkNowRepository sparkNowRepository() {
            return new SparkNowRepository(this.provideSparkNowSharedPreferencesProvider.get());
        }

        /**
         * Eleven collaborators in fixed order. The two authenticators and the three repositories
         * come from Provider fields, while driverInteractor, settingsRepository and the analytics
         * managers are built fresh.
         */
        private SplashInteractor splashInteractor() {
            return new SplashInteractor(driverInteractor(), this.providerAuthenticationRepositoryProvider.get(), settingsRepository(), repositoryDataManager(), logoutAnalyticsManager(), this.failsafeAuthenticatorProvider.get(), this.tokenAuthenticatorProvider.get(), this.refreshTimeRepositoryProvider.get(), this.provideAuthenticatedOrchestratorApiServiceProvider.get(), this.screenLoadTimeRepositoryProvider.get(), this.pXManagerProvider.get());
        }

        private SplashPresenter splashPresenter() {
            return injectSplashPresenter(SplashPresenter_Factory.newInstance(splashInteractor(), featureFlagManager(), termsConditionsInteractor(), quantumMetricsWrapper()));
        }

        /**
         * Asks applicationModule for a new SplitInstallManager on each call, passing the module's
         * Context.
         */
        private SplitInstallManager splitInstallManager() {
            return ApplicationModule_ProvideSplitInstallManagerFactory.provideSplitInstallManager(this.applicationModule, ApplicationModule_ProvideContextFactory.provideContext(this.applicationModule));
        }

        private StartDeliveryInteractor startDeliveryInteractor() {
            return new StartDeliveryInteractor(tripRepository(), taskRepository(), driverInteractor(), tripAnalyticsManager(), currentTripInteractor());
        }

        /**
         * appLocationManager, mockLocationAnalyticsManager and the fraud-detection pieces are
         * rebuilt here, so this interactor does not share them with StopArrivalInteractor or
         * StopListPresenter.
         */
        private StartTripInteractor startTripInteractor() {
            return new StartTripInteractor(this.locationUtilsImplProvider.get(), this.featureFlagProvider.get(), mockLocationAnalyticsManager(), fraudDetectionRepository(), fraudDetectionAnalyticsManager(), getChainTripDetailsAnalyticsManager(), getStopRepository(), currentChainTripInteractor(), chainingTripRepository(), chainingTripLiteRepository(), appLocationManager());
        }

        /**
         * The eighteen arguments are positional. chainTripAnalyticsProvider and bindLoggerProvider
         * are the only Provider-backed objects that can be shared with other interactors.
         */
        private StopArrivalInteractor stopArrivalInteractor() {
            return new StopArrivalInteractor(getStopRepository(), tripRepository(), callCustomerRepository(), this.bindLoggerProvider.get(), activityRepository(), taskDetailRepository(), chainingStopAnalyticsManager(), this.chainTripAnalyticsProvider.get(), chainingTripRepository(), new DateUtilsWrapper(), currentChainTripInteractor(), appLocationManager(), this.locationUtilsImplProvider.get(), this.featureFlagProvider.get(), mockLocationAnalyticsManager(), fraudDetectionManager(), coldChainInteractor(), geofenceDetectionInteractor());
        }

        private StopArrivalMapper stopArrivalMapper() {
            return new StopArrivalMapper(stopArrivalResourceWrapper(), this.featureFlagProvider.get());
        }

        private StopArrivalPresenter stopArrivalPresenter() {
            // IdFlowProvider, DriverInquiryDataManager and GeofenceUIModelMapper are created with
            // new, so each presenter starts with an empty copy of whatever they hold.
            return injectStopArrivalPresenter(StopArrivalPresenter_Factory.newInstance(stopArrivalInteractor(), pickStatusInteractor(), stopArrivalMapper(), this.featureFlagProvider.get(), this.bindLoggerProvider.get(), driverCommunicationInteractor(), new GuidedDeliveryInstructionMapper(), coldChainInteractor(), orderItemListMapper(), chainingPickStatusAnalyticsManager(), prepPickupCancellationResourceWrapper(), this.deviceUtilImplProvider.get(), new GeofenceUIModelMapper(), driverInteractor(), new IdFlowProvider(), new DriverInquiryDataManager(), personaInteractor(), idVerificationNotificationHandler()));
        }

        /**
         * This and stopListResourceWrapper both wrap resourceWrapperImpl(), which is called afresh
         * for each.
         */
        private StopArrivalResourceWrapper stopArrivalResourceWrapper() {
            return new StopArrivalResourceWrapper(resourceWrapperImpl());
        }

        /**
         * Pairs the stop DAO with a new StopDBMapperImpl; the mapper takes no arguments.
         */
        private StopDataSourceImpl stopDataSourceImpl() {
            return new StopDataSourceImpl(getStopDao(), new StopDBMapperImpl());
        }

        /**
         * StopListAnalyticsManager, StopStatusAnalytics and TermsAndConditionsAnalytics all wrap
         * analyticsProvider rather than tripAnalyticsProvider.
         */
        private StopListAnalyticsManager stopListAnalyticsManager() {
            return new StopListAnalyticsManager(this.analyticsProvider.get());
        }

        private StopListInteractor stopListInteractor() {
            return new StopListInteractor(currentChainTripInteractor(), getStopRepository(), stopListAnalyticsManager(), chatInteractor());
        }

        private StopListMapper stopListMapper() {
            return new StopListMapper(stopListResourceWrapper());
        }

        private StopListPresenter stopListPresenter() {
            return injectStopListPresenter(StopListPresenter_Factory.newInstance(stopListInteractor(), latestETAInteractor(), stopListMapper(), this.locationUtilsImplProvider.get(), this.featureFlagProvider.get(), mockLocationAnalyticsManager(), driverCommunicationInteractor(), coldChainInteractor(), appLocationManager()));
        }

        private StopListResourceWrapper stopListResourceWrapper() {
            return new StopListResourceWrapper(resourceWrapperImpl());
        }

        private StopStatusAnalytics stopStatusAnalytics() {
            return new StopStatusAnalytics(this.analyticsProvider.get());
        }

        /**
         * Uses the authenticated trip-executor service, not ApiService; mixing the two up still
         * compiles if the constructor types allow it.
         */
        private StopStatusUpdateInteractor stopStatusUpdateInteractor() {
            return new StopStatusUpdateInteractor(this.provideAuthenticatedTripExecutorApiServiceProvider.get(), stopStatusAnalytics());
        }

        private StoreReturnInteractor storeReturnInteractor() {
            return new StoreReturnInteractor(driverInteractor(), tripRepository(), this.returnsUseCaseProvider.get(), tripAnalyticsManager(), currentTripInteractor(), estimatedArrivalInteractor());
        }

        private StoreReturnPresenter storeReturnPresenter() {
            return injectStoreReturnPresenter(StoreReturnPresenter_Factory.newInstance(storeReturnInteractor(), this.featureFlagProvider.get(), fraudDetectionManager(), tripAnalyticsManager(), this.locationUtilsImplProvider.get()));
        }

        /**
         * Reads the feedback preferences with the same Gson provider as the drop-off state
         * repository.
         */
        private SurveyLocalDataSource surveyLocalDataSource() {
            return new SurveyLocalDataSource(this.provideFeedbackSharedPreferencesProvider.get(), this.provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private SurveyPresenter surveyPresenter() {
            return injectSurveyPresenter(SurveyPresenter_Factory.newInstance(cRFeedbackWorkScheduler(), cRSurveyInteractor()));
        }

        private SurveyQuestionInteractor surveyQuestionInteractor() {
            return new SurveyQuestionInteractor(this.bindSurveyQuestionRepositoryContractProvider.get());
        }

        private SurveyQuestionPresenter surveyQuestionPresenter() {
            return injectSurveyQuestionPresenter(SurveyQuestionPresenter_Factory.newInstance(surveyQuestionInteractor()));
        }

        private TakePhotoCheckListItemMapper takePhotoCheckListItemMapper() {
            return new TakePhotoCheckListItemMapper(deliveryCheckListWrapper());
        }

        /**
         * Remote source first and local second; both are rebuilt on every call.
         */
        private TaskDetailRepository taskDetailRepository() {
            return new TaskDetailRepository(remoteTaskDetailData(), localTaskDetailData());
        }

        private TaskDetailsSqlDataSourceImpl taskDetailsSqlDataSourceImpl() {
            return new TaskDetailsSqlDataSourceImpl(getTaskDetailsDao(), new TaskDetailsDBMapperImpl());
        }

        /**
         * Written with its full name because TaskRepository is not imported here. The full name
         * picks out the class from com.miroro.sparkdriver.data.task.
         */
        private com.miroro.sparkdriver.data.task.TaskRepository taskRepository() {
            return new com.miroro.sparkdriver.data.task.TaskRepository(remoteTaskData(), localTaskData(), returnsDataSource());
        }

        private TermsAndConditionsAnalytics termsAndConditionsAnalytics() {
            return new TermsAndConditionsAnalytics(this.analyticsProvider.get());
        }
    }
}
