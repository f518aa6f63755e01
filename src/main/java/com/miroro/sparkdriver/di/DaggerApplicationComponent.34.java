package com.miroro.sparkdriver.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.AnalyticsCommon;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.analytics.UpdateAnalyticsManager;
import com.miroro.sparkdriver.analytics.VehicleInfoAnalyticsManager;
import com.miroro.sparkdriver.analytics.WebViewAnalyticsManager;
import com.miroro.sparkdriver.analytics.ZoneChangeAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.UserSignatureSetupLayoutMapper;
import com.miroro.sparkdriver.chaining.home.TripListUIModelFactory;
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBtmSheetPresenter;
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBtmSheetPresenter_Factory;
import com.miroro.sparkdriver.chaining.repository.dropoff.ActivityChecklistStateRepository;
import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.di.CommsComponent;
import com.miroro.sparkdriver.data.UpdateIndependentPreferencesRepository;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerLocalDataSource;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository;
import com.miroro.sparkdriver.db.CustomerDataSource;
import com.miroro.sparkdriver.documentReader.di.DocumentReaderComponent;
import com.miroro.sparkdriver.documentReader.utils.DocumentDateUtils;
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsPresenter;
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsPresenter_Factory;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningPresenter_Factory;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheetPresenter;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.notification.trip.TripNotificationHandler;
import com.miroro.sparkdriver.features.notification.web.WebNotificationHandler;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationViewModel;
import com.miroro.sparkdriver.features.trips.signature.UserSignatureInteractor;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter;
import com.miroro.sparkdriver.features.trips.signature.UserSignaturePresenter_Factory;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.IUnattendedTakePictureView;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePicturePresenter_Factory;
import com.miroro.sparkdriver.features.trips.thanks.UserThanksPresenter;
import com.miroro.sparkdriver.features.trips.thanks.UserThanksPresenter_Factory;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnInteractor;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter_Factory;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationInteractor;
import com.miroro.sparkdriver.features.vehicleInfo.VehicleInformationRepository;
import com.miroro.sparkdriver.features.zonechange.ZoneChangeInteractor;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter;
import com.miroro.sparkdriver.features.zonechange.ZoneChangePresenter_Factory;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.FailsafeApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.room.RoomModule;
import com.miroro.sparkdriver.room.RoomModule_ProvideActivityDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideChainTripDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideChainTripLiteDaoFactory;
import com.miroro.sparkdriver.room.SparkDatabase;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDao;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDao;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSource;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripListLiteDataSource;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDao;
import com.miroro.sparkdriver.room.triplite.TripLiteDB;
import com.miroro.sparkdriver.room.triplite.TripLiteMapper;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository;
import com.miroro.sparkdriver.sharedprefs.DeviceRepository;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository;
import com.miroro.sparkdriver.util.DeviceUtilImpl;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.workManager.WorkerFactoryFactory;
import com.miroro.sparkdriver.workManager.itemUpdate.analytics.UpdateItemAnalytics;
import com.miroro.sparkdriver.wrapper.BuildWrapper;
import com.miroro.sparkdriver.wrapper.DateWrapper;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressInteractor;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter_Factory;
import com.miroro.swift.sortation.trips.tripReport.TripReportInteractor;
import com.miroro.swift.sortation.trips.tripReport.TripReportPresenter;
import com.miroro.swift.sortation.trips.tripReport.TripReportPresenter_Factory;
import com.lanletra.anivia.AniviaTracker;

import dagger.internal.Provider;

import okhttp3.Cache;

/**
 * Outer holder for the component implementation. Callers reach the object graph through
 * ApplicationComponentImpl rather than through this class.
 */
public final class DaggerApplicationComponent {
	/**
	 * Wires every ApplicationComponent binding. A binding held in a Provider field comes from that
	 * provider, which decides whether one instance is shared. A binding built with "new" in a
	 * method below gives a fresh object on every call, so no state is shared between callers.
	 */
	public static final class ApplicationComponentImpl implements ApplicationComponent {
		/**
		 * Handed to subcomponent factories so that subcomponents resolve parent bindings against
		 * this same instance and its providers.
		 */
		private final ApplicationComponentImpl applicationComponentImpl = this;

		/**
		 * Bindings such as the application, the context and the feature flag query are read from
		 * this module on every call. Nothing in this class caches them.
		 */
		private final ApplicationModule applicationModule;

		/**
		 * Source of every DAO. Each DAO getter passes it the one SparkDatabase provider, so all
		 * DAOs come from the same database binding.
		 */
		private final RoomModule roomModule;

		/**
		 * These Provider fields are not final, so they must be assigned before any accessor below
		 * runs. A get() on a field that is still null throws NullPointerException.
		 */
		private Provider<SparkDatabase> provideSparkDatabaseProvider;

		private Provider<AnalyticsCommon> analyticsCommonProvider;

		private Provider<TripAnalytics> tripAnalyticsProvider;

		private Provider<ChainTripAnalytics> chainTripAnalyticsProvider;

		/**
		 * Several SharedPreferences bindings share this type and differ only by field. Using the
		 * wrong field reads and writes another store. For example, update containers use this one,
		 * while the drop-off checklist uses provideDropOffChecklistSharedPreferencesProvider.
		 */
		private Provider<SharedPreferences> provideUpdateContainerSharedPreferencesProvider;

		/**
		 * One Gson binding serves both update containers and the activity checklist. A change to
		 * it affects how both persist their data.
		 */
		private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

		/**
		 * Only UpdateIndependentPreferencesRepository reads this store here.
		 */
		private Provider<SharedPreferences> provideUndyingSharedPreferencesProvider;

		private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

		private Provider<PXManager> pXManagerProvider;

		private Provider<Analytics> analyticsProvider;

		private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;

		private Provider<LoggerContract> bindLoggerProvider;

		private Provider<DriverRepository> driverRepositoryProvider;

		private Provider<LocationUtilsImpl> locationUtilsImplProvider;

		private Provider<ApiService> provideAuthenticatedApiServiceProvider;

		private Provider<DeviceUtilImpl> deviceUtilImplProvider;

		private Provider<SharedPreferences> provideDeliveryStatusSharedPreferencesProvider;

		private Provider<AppNotificationManager> appNotificationManagerProvider;

		private Provider<AniviaTracker> provideAniviaTrackerProvider;

		private Provider<LocalNotificationRepository> localNotificationRepositoryProvider;

		private Provider<Cache> provideOKHttpCacheResponseProvider;

		private Provider<FeatureFlagProvider> featureFlagProvider;

		private Provider<DeviceRepository> deviceRepositoryProvider;

		private Provider<CustomerDataSource> customerDataSourceProvider;

		private Provider<FailsafeApiService> provideAuthenticatedFailsafeApiServiceProvider;

		private Provider<ConfigVersionRepository> configVersionRepositoryProvider;

		private Provider<SharedPreferences> provideDropOffChecklistSharedPreferencesProvider;

		private Provider<SharedPreferences> provideChainTripStatePreferencesProvider;

		private Provider<AudioManager> provideAudioManagerProvider;

		private Provider<NetworkUtils> networkUtilsProvider;

		private TripIdVerificationDisclaimerBottomSheetPresenter tripIdVerificationDisclaimerBottomSheetPresenter() {
			// The presenter is constructed first and its members are injected afterwards, so
			// injected members are not set yet while its constructor runs. The same order holds
			// for every inject...(newInstance(...)) pair below.
			return injectTripIdVerificationDisclaimerBottomSheetPresenter(TripIdVerificationDisclaimerBottomSheetPresenter_Factory.newInstance());
		}

		private TripListUIModelFactory tripListUIModelFactory() {
			return new TripListUIModelFactory(tripCardMapper(), featureFlagProvider.get(), buttonListItemMapper());
		}

		private TripLiteAnalyticsManager tripLiteAnalyticsManager() {
			return new TripLiteAnalyticsManager(tripAnalyticsProvider.get());
		}

		private TripLiteDB tripLiteDB() {
			// Each call builds a new TripLiteMapper and asks for the DAO again. Two TripLiteDB
			// objects never share a mapper.
			return new TripLiteDB(getTripLiteDao(), new TripLiteMapper());
		}

		private TripNotificationHandler tripNotificationHandler() {
			return new TripNotificationHandler(providerAuthenticationRepositoryProvider.get(), localBroadcastManager(), settingsRepository(), appNotificationManagerProvider.get(), appStatusRepository(), notificationRepository(), localNotificationRepositoryProvider.get());
		}

		private TripProgressInteractor tripProgressInteractor() {
			return new TripProgressInteractor(sortationTripRepository(), sortationTaskStatusUseCase(), settingsRepository(), sortationTripAnalyticsManager());
		}

		private TripProgressPresenter tripProgressPresenter() {
			return injectTripProgressPresenter(TripProgressPresenter_Factory.newInstance(tripProgressInteractor(), networkUtilsProvider.get()));
		}

		private TripReportInteractor tripReportInteractor() {
			return new TripReportInteractor(sortationTripRepository(), sortationTripAnalyticsManager());
		}

		private TripReportPresenter tripReportPresenter() {
			return injectTripReportPresenter(TripReportPresenter_Factory.newInstance(tripReportInteractor(), networkUtilsProvider.get()));
		}

		private com.miroro.sparkdriver.data.trip.TripRepository tripRepository() {
			// Every call builds a new repository from freshly built local and remote data objects.
			// tripToReturnInteractor gets its own copy, not one shared with other callers.
			return new com.miroro.sparkdriver.data.trip.TripRepository(remoteTripData(), localTripData(), tripAnalyticsManager(), tripLiteAnalyticsManager(), remoteFeedback(), localTripLiteData(), featureFlagProvider.get(), locationUtilsImplProvider.get());
		}

		private TripToReturnInteractor tripToReturnInteractor() {
			// Builds its own trip repository through tripRepository(), so it shares no instance
			// with other interactors.
			return new TripToReturnInteractor(driverInteractor(), tripRepository(), tripAnalyticsManager(), currentTripInteractor());
		}

		private TripToReturnPresenter tripToReturnPresenter() {
			return injectTripToReturnPresenter(TripToReturnPresenter_Factory.newInstance(tripToReturnInteractor(), featureFlagProvider.get()));
		}

		private UIAnalyticsManager uIAnalyticsManager() {
			return new UIAnalyticsManager(analyticsProvider.get());
		}

		private UnattendedTakePicturePresenter<IUnattendedTakePictureView> unattendedTakePicturePresenterOfIUnattendedTakePictureView(
				) {
			return injectUnattendedTakePicturePresenter(UnattendedTakePicturePresenter_Factory.newInstance(driverInteractor(), cameraAnalyticsManager(), permissionManager(), fileUtils(), featureFlagProvider.get()));
		}

		private UnconfirmedTipsPresenter unconfirmedTipsPresenter() {
			return injectUnconfirmedTipsPresenter(UnconfirmedTipsPresenter_Factory.newInstance());
		}

		private UpdateAnalyticsManager updateAnalyticsManager() {
			return new UpdateAnalyticsManager(analyticsProvider.get());
		}

		private UpdateContainerLocalDataSource updateContainerLocalDataSource() {
			// Both arguments come from providers, so the data source is new but the preferences
			// and Gson it wraps follow those providers.
			return new UpdateContainerLocalDataSource(provideUpdateContainerSharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
		}

		private UpdateContainerRepository updateContainerRepository() {
			return new UpdateContainerRepository(updateContainerLocalDataSource());
		}

		private UpdateIndependentPreferencesRepository updateIndependentPreferencesRepository() {
			return new UpdateIndependentPreferencesRepository(provideUndyingSharedPreferencesProvider.get());
		}

		private UpdateItemAnalytics updateItemAnalytics() {
			return new UpdateItemAnalytics(analyticsProvider.get());
		}

		private UserAcknowledgementBottomSheetPresenter userAcknowledgementBottomSheetPresenter() {
			return injectUserAcknowledgementBottomSheetPresenter(UserAcknowledgementBottomSheetPresenter_Factory.newInstance(termsConditionsInteractor(), bitmapToBase64Converter()));
		}

		private UserSignatureInteractor userSignatureInteractor() {
			return new UserSignatureInteractor(taskDetailRepository(), chainingTripRepository());
		}

		private UserSignaturePresenter userSignaturePresenter() {
			// Builds a new UserSignatureSetupLayoutMapper for each presenter. Only the device
			// utility comes from a provider.
			return injectUserSignaturePresenter(UserSignaturePresenter_Factory.newInstance(userSignatureInteractor(), tripAnalyticsManager(), bitmapToBase64Converter(), new UserSignatureSetupLayoutMapper(), deviceUtilImplProvider.get()));
		}

		private UserThanksPresenter userThanksPresenter() {
			return injectUserThanksPresenter(UserThanksPresenter_Factory.newInstance());
		}

		private VehicleInfoAnalyticsManager vehicleInfoAnalyticsManager() {
			return new VehicleInfoAnalyticsManager(analyticsProvider.get());
		}

		private VehicleInformationInteractor vehicleInformationInteractor() {
			return new VehicleInformationInteractor(vehicleInformationRepository(), driverInteractor(), vehicleInfoAnalyticsManager());
		}

		private VehicleInformationRepository vehicleInformationRepository() {
			return new VehicleInformationRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
		}

		private WalkingDirectionsBtmSheetPresenter walkingDirectionsBtmSheetPresenter() {
			return injectWalkingDirectionsBtmSheetPresenter(WalkingDirectionsBtmSheetPresenter_Factory.newInstance());
		}

		private WebNotificationHandler webNotificationHandler() {
			return new WebNotificationHandler(appNotificationManagerProvider.get());
		}

		private WebViewAnalyticsManager webViewAnalyticsManager() {
			return new WebViewAnalyticsManager(analyticsProvider.get());
		}

		private WeeklyEarningPresenter weeklyEarningPresenter() {
			return injectWeeklyEarningPresenter(WeeklyEarningPresenter_Factory.newInstance(featureFlagProvider.get(), sparkLinkManager(), disclaimerMapper(), disclaimerResourceWrapper()));
		}

		private WorkerFactoryFactory workerFactoryFactory() {
			// Pairs the worker-factory map with the bound logger. The map is rebuilt on each call.
			return new WorkerFactoryFactory(mapOfClassOfAndProviderOfRxWorkerFactory(), bindLoggerProvider.get());
		}

		private ZoneChangeAnalyticsManager zoneChangeAnalyticsManager() {
			return new ZoneChangeAnalyticsManager(analyticsProvider.get());
		}

		private ZoneChangeInteractor zoneChangeInteractor() {
			// The API service and PX manager come from the same providers that
			// VehicleInformationRepository uses.
			return new ZoneChangeInteractor(provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), featureFlagManager(), zoneChangeAnalyticsManager(), sparkNowRepository(), cacheRepository(), pXManagerProvider.get());
		}

		private ZoneChangePresenter zoneChangePresenter() {
			return injectZoneChangePresenter(ZoneChangePresenter_Factory.newInstance(zoneChangeInteractor()));
		}

		@Override
		public AlcoholConfirmationViewModel alcoholConfirmationViewModel() {
			// DocumentDateUtils and DateWrapper are built new for each view model, while the
			// logger and feature flags come from providers. Every call gives a distinct view
			// model.
			return new AlcoholConfirmationViewModel(new DocumentDateUtils(), idScanStatusRepository(), alcoholConfirmationViewModelAnalytics(), trainingCertificationInteractor(), ageConfirmationResourceWrapper(), featureFlagProvider.get(), bindLoggerProvider.get(), new DateWrapper(), documentVerificationInteractor());
		}

		@Override
		public SharedPreferences deliveryStatusSharedPreferences() {
			// Exposes the same provider that the delivery-status bindings use, not a separate
			// store.
			return provideDeliveryStatusSharedPreferencesProvider.get();
		}

		@Override
		public String featureFlagQuery() {
			// Read from the module each time it is called. The value is not held in this class.
			return ApplicationModule_ProvideFeatureFlagQueryFactory.provideFeatureFlagQuery(applicationModule);
		}

		@Override
		public ActivityChecklistStateRepository getActivityChecklistStateRepository() {
			// Each call gives a new repository. State persists only through the drop-off checklist
			// preferences it wraps.
			return new ActivityChecklistStateRepository(provideDropOffChecklistSharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
		}

		@Override
		public ActivityDao getActivityDao() {
			// Asks the module for a DAO on every call. Whether the same DAO object comes back
			// depends on the module and the database.
			return RoomModule_ProvideActivityDaoFactory.provideActivityDao(roomModule, provideSparkDatabaseProvider.get());
		}

		@Override
		public ActivityDataSource getActivityDataSource() {
			return activityDataSourceImpl();
		}

		@Override
		public Analytics getAnalytics() {
			return analyticsProvider.get();
		}

		@Override
		public AnalyticsCommon getAnalyticsCommon() {
			return analyticsCommonProvider.get();
		}

		@Override
		public AniviaTracker getAniviaTracker() {
			return provideAniviaTrackerProvider.get();
		}

		@Override
		public ApiService getApiService() {
			return provideAuthenticatedApiServiceProvider.get();
		}

		@Override
		public AppNotificationManager getAppNotificationManager() {
			return appNotificationManagerProvider.get();
		}

		@Override
		public Application getApplication() {
			// Delegates to the module each call, with no caching here.
			return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
		}

		@Override
		public AudioManager getAudioManager() {
			return provideAudioManagerProvider.get();
		}

		@Override
		public IAuthenticationRepository getAuthenticationRepository() {
			return providerAuthenticationRepositoryProvider.get();
		}

		@Override
		public BuildWrapper getBuildWrapper() {
			return buildWrapperImpl();
		}

		@Override
		public Cache getCache() {
			return provideOKHttpCacheResponseProvider.get();
		}

		@Override
		public ChainTripDao getChainTripDao() {
			// Goes through the same database provider as the activity and chain-trip-lite DAOs.
			return RoomModule_ProvideChainTripDaoFactory.provideChainTripDao(roomModule, provideSparkDatabaseProvider.get());
		}

		@Override
		public ChainTripDataSource getChainTripDataSource() {
			return chainTripDataSourceImpl();
		}

		@Override
		public ChainTripDetailsAnalyticsManager getChainTripDetailsAnalyticsManager() {
			// A new manager wraps the chain trip analytics from its provider on every call.
			return new ChainTripDetailsAnalyticsManager(chainTripAnalyticsProvider.get());
		}

		@Override
		public ChainTripLiteDao getChainTripLiteDao() {
			return RoomModule_ProvideChainTripLiteDaoFactory.provideChainTripLiteDao(roomModule, provideSparkDatabaseProvider.get());
		}

		@Override
		public ChainTripListLiteDataSource getChainTripLiteDataSource() {
			return chainTripLiteDataSourceImpl();
		}

		@Override
		public CommsComponent.Factory getCommsComponent() {
			// Each call gives a new factory bound to this component. Subcomponents created from
			// different factories still share this component's providers.
			return new CommsComponentFactory(applicationComponentImpl, 0);
		}

		@Override
		public ConfigVersionRepository getConfigVersionRepository() {
			return configVersionRepositoryProvider.get();
		}

		@Override
		public Context getContext() {
			// Delegates to the module each call.
			return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
		}

		@Override
		public CurrentTripStateDataSource getCurrentTripStateDataSource() {
			// Each call gives a new data source over the chain trip state preferences. Callers
			// share state only through those preferences.
			return new CurrentTripStateDataSource(provideChainTripStatePreferencesProvider.get());
		}

		@Override
		public CustomerDataSource getCustomerDataSource() {
			return customerDataSourceProvider.get();
		}

		@Override
		public DeviceRepository getDeviceRepository() {
			return deviceRepositoryProvider.get();
		}

		@Override
		public DocumentReaderComponent.Factory getDocumentReaderComponent() {
			// As with the comms factory, each call gives a new factory bound to this component.
			return new DocumentReaderComponentFactory(applicationComponentImpl, 0);
		}

		@Override
		public DriverRepository getDriverRepository() {
			return driverRepositoryProvider.get();
		}

		@Override
		public FailsafeApiService getFailsafeApiService() {
			return provideAuthenticatedFailsafeApiServiceProvider.get();
		}

		@Override
		public FeatureFlagProvider getFeatureFlagProvider() {
			return featureFlagProvider.get();
		}

	}
}
