package com.miroro.sparkdriver.di;
import com.miroro.sparkdriver.FlipperInitializer;
import com.miroro.sparkdriver.FlipperModule;
import com.miroro.sparkdriver.analytics.ActivityStatusAnalytics;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.AnalyticsCommon;
import com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager;
import com.miroro.sparkdriver.analytics.CredentialsAnalyticsManager;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.analytics.DeviceTokenAnalyticsManager;
import com.miroro.sparkdriver.analytics.DriverAnalyticsManager;
import com.miroro.sparkdriver.analytics.EncoderAnalytics;
import com.miroro.sparkdriver.analytics.JobAnalyticsManager;
import com.miroro.sparkdriver.analytics.LoginAnalyticsManager;
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager;
import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager;
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.repository.activity.local.LocalActivityData;
import com.miroro.sparkdriver.chaining.repository.stop.local.LocalStopData;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository;
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripData;
import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripLiteDataSource;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.comms.di.CommsModule;
import com.miroro.sparkdriver.comms.repository.CommsRepository;
import com.miroro.sparkdriver.comms.wrapper.BrazeWrapperImpl;
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRemoteDataSource;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepository;
import com.miroro.sparkdriver.data.driverResources.DriverResourcesRepositoryContract;
import com.miroro.sparkdriver.data.notification.LocalNotificationData;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepositoryContract;
import com.miroro.sparkdriver.data.task.local.LocalTaskData;
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor;
import com.miroro.sparkdriver.data.trip.analytics.CurrentTripAnalytics;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.data.trip.local.LocalTripLiteData;
import com.miroro.sparkdriver.db.CustomerDataSource;
import com.miroro.sparkdriver.db.FeedbackCausesDataSource;
import com.miroro.sparkdriver.di.wrapper.EncoderBag;
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor;
import com.miroro.sparkdriver.features.appRating.AppRatingRepository;
import com.miroro.sparkdriver.features.chat.ChatNotificationInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;
import com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.notification.DiagnosticNotificationHandler;
import com.miroro.sparkdriver.features.notification.NotificationSoundManager;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker;
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker;
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler;
import com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper;
import com.miroro.sparkdriver.features.settings.analytics.NotificationDiagnosticAnalytics;
import com.miroro.sparkdriver.modules.AppModule;
import com.miroro.sparkdriver.modules.CanadaModule;
import com.miroro.sparkdriver.modules.ShopperNotificationWorker;
import com.miroro.sparkdriver.rest.DomainInterceptor;
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator;
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor;
import com.miroro.sparkdriver.room.RoomModule;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSourceImpl;
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository;
import com.miroro.sparkdriver.sharedprefs.DeviceRepository;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository;
import com.miroro.sparkdriver.sharedprefs.FraudDetectionRepository;
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository;
import com.miroro.sparkdriver.util.BitmapUtils;
import com.miroro.sparkdriver.util.CrashReportWrapper;
import com.miroro.sparkdriver.util.DeviceUtilImpl;
import com.miroro.sparkdriver.util.FileUtils;
import com.miroro.sparkdriver.util.HardwareUtil;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.NotificationParserUtils;
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker;
import com.miroro.sparkdriver.workManager.appRating.AppRatingUserInteractionInteractor;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker;
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker;
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusInteractor;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusLocalDataSource;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.analytics.DeliveryStatusAnalytics;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker_Factory;
import com.miroro.sparkdriver.workManager.feedback.FeedbackInteractor;
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker;
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker_Factory;
import com.miroro.sparkdriver.workManager.feedback.analytics.FeedbackAnalytics;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker;
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper;
import com.miroro.sparkdriver.wrapper.BuildWrapperImpl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no state and cannot be created, because the constructor is private; builder() is the only
 * way in, and each component comes from a Builder.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  /**
   * The 0 only selects the public Builder(int) constructor. Its value is never read, so any int
   * gives the same empty builder.
   */
  public static Builder builder() {
    return new Builder(0);
  }

  /**
   * ApplicationModule is the only module the caller must supply. Every other module can be left
   * unset, and build() then fills it with a new instance made by its no-arg constructor.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private EncoderModule encoderModule;

    private BarcodeGeneratorModule barcodeGeneratorModule;

    private NetworkModule networkModule;

    private CommsModule commsModule;

    private RoomModule roomModule;

    private FlipperModule flipperModule;

    private RepositoryModule repositoryModule;

    /**
     * The argument is ignored and the call goes straight to the private no-arg constructor. It
     * gives outside code a public constructor while the no-arg one stays private.
     */
    public Builder(int i) {
      this();
    }

    private Builder() {}

    /**
     * checkNotNull throws NullPointerException here, at the call, not later in build(). Passing
     * null therefore cannot bring back the default or clear a module set earlier; to get the
     * default, do not call the setter. Calling a setter twice keeps the last value, as it does for
     * every setter below.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder encoderModule(EncoderModule encoderModule) {
      this.encoderModule = Preconditions.checkNotNull(encoderModule);
      return this;
    }

    public Builder barcodeGeneratorModule(BarcodeGeneratorModule barcodeGeneratorModule) {
      this.barcodeGeneratorModule = Preconditions.checkNotNull(barcodeGeneratorModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder commsModule(CommsModule commsModule) {
      this.commsModule = Preconditions.checkNotNull(commsModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder flipperModule(FlipperModule flipperModule) {
      this.flipperModule = Preconditions.checkNotNull(flipperModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * ApplicationModule is checked first, so a builder without it fails with IllegalStateException
     * before any default module is created. The message names the class by canonical name.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are stored back into the builder's own fields. If build() is called again on the
      // same builder, the second component receives the very same module objects as the first, not
      // fresh ones.
      if (encoderModule == null) {
        this.encoderModule = new EncoderModule();
      }
      if (barcodeGeneratorModule == null) {
        this.barcodeGeneratorModule = new BarcodeGeneratorModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (commsModule == null) {
        this.commsModule = new CommsModule();
      }
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (flipperModule == null) {
        this.flipperModule = new FlipperModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Arguments follow the alphabetical order of the module types, not the order of the setters
      // or the fields above. When adding a module, put it where the constructor's parameter list
      // expects it.
      return new ApplicationComponentImpl(applicationModule, barcodeGeneratorModule, commsModule, encoderModule,
          flipperModule, networkModule, repositoryModule, roomModule, 0);
    }
  }

  /**
   * Holds one Provider per dependency, keyed by field name. The fields are not final, so nothing
   * here ties a field to a single assignment.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Provider in these fields is dagger.internal.Provider, from the import at the top, not
     * javax.inject.Provider. New provider fields should use the same type so they match the ones
     * already here.
     */
    private Provider<ActivityDataSourceImpl> activityDataSourceImplProvider;

    private Provider<ActivityRepository> activityRepositoryProvider;

    private Provider<ActivityStatusAnalytics> activityStatusAnalyticsProvider;

    /**
     * Unlike most fields, this one holds the concrete ActivityStatusWorker_Factory and not a
     * Provider. The same is true of appRatingWorkerProvider, cRFeedbackWorkerProvider,
     * chatNotificationWorkerProvider, deliveryStatusWorkerProvider and feedbackWorkerProvider.
     * Their "Provider" suffix is only part of the name.
     */
    private ActivityStatusWorker_Factory activityStatusWorkerProvider;

    private Provider<ActivityUpdateInteractor> activityUpdateInteractorProvider;

    private Provider<AnalyticsCommon> analyticsCommonProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<AppConfigResourceWrapper> appConfigResourceWrapperProvider;

    /**
     * AppModule and CanadaModule are reached through providers like any other dependency. They are
     * not among the modules handed in through the Builder, and they are not defaulted in build().
     */
    private Provider<AppModule> appModuleProvider;

    private Provider<AppNotificationManager> appNotificationManagerProvider;

    private Provider<AppNotificationWrapper> appNotificationWrapperProvider;

    private Provider<AppRatingAnalyticsManager> appRatingAnalyticsManagerProvider;

    private Provider<AppRatingInteractor> appRatingInteractorProvider;

    private Provider<AppRatingRepository> appRatingRepositoryProvider;

    private Provider<AppRatingUserInteractionInteractor> appRatingUserInteractionInteractorProvider;

    private AppRatingWorker_Factory appRatingWorkerProvider;

    private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    private Provider<AppStatusRepository> appStatusRepositoryProvider;

    /**
     * This provider is typed by the contract interface and kept apart from
     * driverResourcesRepositoryProvider, which is typed by the concrete class. The same pairing
     * holds for the logger and the survey question contract. Changing one of the pair does not
     * change the other.
     */
    private Provider<DriverResourcesRepositoryContract> bindDriverResourcesRepositoryContractProvider;

    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<SurveyQuestionRepositoryContract> bindSurveyQuestionRepositoryContractProvider;

    private Provider<BitmapUtils> bitmapUtilsProvider;

    private Provider<BrazeWrapperImpl> brazeWrapperImplProvider;

    private Provider<BuildWrapperImpl> buildWrapperImplProvider;

    private Provider<CRFeedbackAnalytics> cRFeedbackAnalyticsProvider;

    private Provider<CRFeedbackInteractor> cRFeedbackInteractorProvider;

    private Provider<CRFeedbackRepository> cRFeedbackRepositoryProvider;

    private CRFeedbackWorker_Factory cRFeedbackWorkerProvider;

    private Provider<CacheRepository> cacheRepositoryProvider;

    private Provider<CanadaModule> canadaModuleProvider;

    private Provider<ChainTripAnalytics> chainTripAnalyticsProvider;

    private Provider<ChainTripDataSourceImpl> chainTripDataSourceImplProvider;

    private Provider<ChainTripDetailsAnalyticsManager> chainTripDetailsAnalyticsManagerProvider;

    private Provider<ChainTripLiteDataSourceImpl> chainTripLiteDataSourceImplProvider;

    private Provider<ChainingTripLiteRepository> chainingTripLiteRepositoryProvider;

    private Provider<ChainingTripRepository> chainingTripRepositoryProvider;

    private Provider<ChainingTypeConverters> chainingTypeConvertersProvider;

    private Provider<ChatNotificationInteractor> chatNotificationInteractorProvider;

    private ChatNotificationWorker_Factory chatNotificationWorkerProvider;

    private Provider<CommsManager> commsManagerProvider;

    private Provider<CommsRepository> commsRepositoryProvider;

    private Provider<ConfigVersionRepository> configVersionRepositoryProvider;

    private Provider<CrashReportWrapper> crashReportWrapperProvider;

    private Provider<CredentialsAnalyticsManager> credentialsAnalyticsManagerProvider;

    private Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;

    private Provider<CurrentTripAnalytics> currentTripAnalyticsProvider;

    private Provider<CurrentTripInteractor> currentTripInteractorProvider;

    private Provider<CurrentTripStateDataSource> currentTripStateDataSourceProvider;

    private Provider<CustomerDataSource> customerDataSourceProvider;

    private Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;

    private Provider<DeliveryStatusAnalytics> deliveryStatusAnalyticsProvider;

    private Provider<DeliveryStatusInteractor> deliveryStatusInteractorProvider;

    private Provider<DeliveryStatusLocalDataSource> deliveryStatusLocalDataSourceProvider;

    private Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider;

    private Provider<DeliveryStatusWorkScheduleInteractor> deliveryStatusWorkScheduleInteractorProvider;

    private DeliveryStatusWorker_Factory deliveryStatusWorkerProvider;

    private Provider<DeviceRepository> deviceRepositoryProvider;

    private Provider<DeviceTokenAnalyticsManager> deviceTokenAnalyticsManagerProvider;

    private Provider<DeviceUtilImpl> deviceUtilImplProvider;

    private Provider<DiagnosticNotificationHandler> diagnosticNotificationHandlerProvider;

    private Provider<DomainInterceptor> domainInterceptorProvider;

    private Provider<DriverAnalyticsManager> driverAnalyticsManagerProvider;

    private Provider<DriverInteractor> driverInteractorProvider;

    private Provider<DriverRepository> driverRepositoryProvider;

    private Provider<DriverResourcesRemoteDataSource> driverResourcesRemoteDataSourceProvider;

    private Provider<DriverResourcesRepository> driverResourcesRepositoryProvider;

    private Provider<EncoderAnalytics> encoderAnalyticsProvider;

    private Provider<EncoderBag> encoderBagProvider;

    /**
     * The number after factoryProvider only tells the fields apart; it says nothing about order.
     * Because the fields sort by name, factoryProvider10 to factoryProvider19 come before
     * factoryProvider2, and this unnumbered one holds TripStatusWorker.Factory. Find a worker's
     * factory by its type argument, not by its number.
     */
    private Provider<TripStatusWorker.Factory> factoryProvider;

    private Provider<ReceiveNotificationWorker.Factory> factoryProvider10;

    private Provider<SubmitNotificationTokenWorker.Factory> factoryProvider11;

    private Provider<ShopperNotificationWorker.Factory> factoryProvider12;

    private Provider<ChatNotificationWorker.Factory> factoryProvider13;

    private Provider<StopStatusWorker.Factory> factoryProvider14;

    private Provider<ActivityStatusWorker.Factory> factoryProvider15;

    private Provider<RejectionWorker.Factory> factoryProvider16;

    private Provider<PODUpdateWorker.Factory> factoryProvider17;

    private Provider<ReturnAssociateCaptureWorker.Factory> factoryProvider18;

    private Provider<ScannedItemsUpdateWorker.Factory> factoryProvider19;

    private Provider<AppRatingWorker.Factory> factoryProvider2;

    private Provider<TaskStatusWorker.Factory> factoryProvider3;

    private Provider<DeliveryStatusWorker.Factory> factoryProvider4;

    private Provider<FeedbackWorker.Factory> factoryProvider5;

    private Provider<TripCompleteWorker.Factory> factoryProvider6;

    private Provider<UpdateContainerWorker.Factory> factoryProvider7;

    private Provider<CRFeedbackWorker.Factory> factoryProvider8;

    private Provider<SubmitCustomerDetailsWorker.Factory> factoryProvider9;

    private Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider;

    /**
     * The field name matches its type's name, but the field is a Provider wrapping a
     * FeatureFlagProvider. get() returns the FeatureFlagProvider object, not a flag value.
     */
    private Provider<FeatureFlagProvider> featureFlagProvider;

    private Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

    private Provider<FeedbackAnalytics> feedbackAnalyticsProvider;

    private Provider<FeedbackCausesDataSource> feedbackCausesDataSourceProvider;

    private Provider<FeedbackInteractor> feedbackInteractorProvider;

    private FeedbackWorker_Factory feedbackWorkerProvider;

    private Provider<FileUtils> fileUtilsProvider;

    private Provider<FlipperInitializer> flipperInitializerProvider;

    private Provider<FraudDetectionRepository> fraudDetectionRepositoryProvider;

    private Provider<HardwareUtil> hardwareUtilProvider;

    private Provider<IdVerificationNotificationHandler> idVerificationNotificationHandlerProvider;

    private Provider<IdVerificationResourceWrapper> idVerificationResourceWrapperProvider;

    private Provider<ItemScanSqlDataSourceImpl> itemScanSqlDataSourceImplProvider;

    private Provider<JobAnalyticsManager> jobAnalyticsManagerProvider;

    private Provider<LocalActivityData> localActivityDataProvider;

    private Provider<LocalAuthenticationData> localAuthenticationDataProvider;

    private Provider<LocalChainTripData> localChainTripDataProvider;

    private Provider<LocalChainTripLiteDataSource> localChainTripLiteDataSourceProvider;

    private Provider<LocalNotificationData> localNotificationDataProvider;

    private Provider<LocalNotificationRepository> localNotificationRepositoryProvider;

    private Provider<LocalStopData> localStopDataProvider;

    private Provider<LocalTaskData> localTaskDataProvider;

    private Provider<LocalTripData> localTripDataProvider;

    private Provider<LocalTripLiteData> localTripLiteDataProvider;

    private Provider<LocationUtilsImpl> locationUtilsImplProvider;

    private Provider<LogMessagesUtilV2> logMessagesUtilV2Provider;

    /**
     * Two different classes are both named LogMessagesUtilV2. The one in util.log is imported and
     * uses the unsuffixed field; this one, from comms.utils.log, is fully qualified and takes the
     * suffix 2. Swapping the two fields would give callers the wrong logger class.
     */
    private Provider<com.miroro.sparkdriver.comms.utils.log.LogMessagesUtilV2> logMessagesUtilV2Provider2;

    private Provider<LoginAnalyticsManager> loginAnalyticsManagerProvider;

    private Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider;

    private Provider<NetworkAnalyticsManager> networkAnalyticsManagerProvider;

    private Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider;

    private Provider<NotificationDiagnosticAnalytics> notificationDiagnosticAnalyticsProvider;

    private Provider<NotificationParserUtils> notificationParserUtilsProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<NotificationSoundManager> notificationSoundManagerProvider;
  }
}
