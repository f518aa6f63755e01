package com.miroro.sparkdriver.di;
import android.media.AudioManager;
import com.miroro.sparkdriver.FlipperInitializer;
import com.miroro.sparkdriver.FlipperInitializer_Factory;
import com.miroro.sparkdriver.FlipperModule;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.AnalyticsCommon;
import com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager;
import com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.analytics.DriverAnalyticsManager;
import com.miroro.sparkdriver.analytics.DriverAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.JobAnalyticsManager;
import com.miroro.sparkdriver.analytics.JobAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager;
import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager;
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager;
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.NotificationsCenterAnalyticsManager;
import com.miroro.sparkdriver.analytics.NotificationsCenterAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.TrainingCertificationAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics_Factory;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripData_Factory;
import com.miroro.sparkdriver.common.SparkSchedulers_Factory;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.di.CommsModule;
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.data.cache.CacheRepository_Factory;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerLocalDataSource_Factory;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository_Factory;
import com.miroro.sparkdriver.data.training.TrainingCertificationRepository_Factory;
import com.miroro.sparkdriver.db.ReturnsReasonDataSource_Factory;
import com.miroro.sparkdriver.di.wrapper.EncoderBag;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor_Factory;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor_Factory;
import com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics;
import com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics_Factory;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository_Factory;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.notification.AppNotificationManager_Factory;
import com.miroro.sparkdriver.features.notification.NotificationSoundManager;
import com.miroro.sparkdriver.features.notification.NotificationSoundManager_Factory;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.DomainInterceptor;
import com.miroro.sparkdriver.rest.FailsafeApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.EvreRenInterceptor;
import com.miroro.sparkdriver.rest.RefreshTokenValidatorInterceptor_Factory;
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator;
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator_Factory;
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor;
import com.miroro.sparkdriver.room.RoomModule;
import com.miroro.sparkdriver.room.RoomModule_ProvideChainTripDaoFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideChainTripLiteDaoFactory;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDBEntityMapper;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDBEntityMapperImpl_Factory;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDataSourceImpl_Factory;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository;
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository_Factory;
import com.miroro.sparkdriver.util.BitmapUtils;
import com.miroro.sparkdriver.util.BitmapUtils_Factory;
import com.miroro.sparkdriver.util.DeviceUtilImpl;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper_Factory;
import com.miroro.sparkdriver.workManager.WorkManagerModule_Companion_ProvideWorkManagerFactory;
import com.miroro.sparkdriver.workManager.appRating.AppRatingUserInteractionInteractor;
import com.miroro.sparkdriver.workManager.appRating.AppRatingUserInteractionInteractor_Factory;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker_Factory;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusInteractor;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusInteractor_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusLocalDataSource;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusLocalDataSource_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusRepository_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.deliverystatus.analytics.DeliveryStatusAnalytics;
import com.miroro.sparkdriver.workManager.deliverystatus.analytics.DeliveryStatusAnalytics_Factory;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository_Factory;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker_Factory;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.feedback.FeedbackInteractor;
import com.miroro.sparkdriver.workManager.feedback.FeedbackInteractor_Factory;
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker;
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker_Factory;
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.feedback.SurveyLocalDataSource;
import com.miroro.sparkdriver.workManager.feedback.SurveyLocalDataSource_Factory;
import com.miroro.sparkdriver.workManager.feedback.analytics.FeedbackAnalytics;
import com.miroro.sparkdriver.workManager.feedback.analytics.FeedbackAnalytics_Factory;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusInteractor_Factory;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.taskstatus.analytics.TaskStatusAnalytics;
import com.miroro.sparkdriver.workManager.taskstatus.analytics.TaskStatusAnalytics_Factory;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteInteractor_Factory;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteLocalDataSource_Factory;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteRepository;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteRepository_Factory;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker_Factory;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.tripcomplete.analytics.TripCompleteAnalytics_Factory;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusInteractor_Factory;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.tripstatus.analytics.TripStatusAnalytics;
import com.miroro.sparkdriver.workManager.tripstatus.analytics.TripStatusAnalytics_Factory;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerInteractor_Factory;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker_Factory;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker_Factory_Impl;
import com.miroro.sparkdriver.workManager.updatecontainer.analytics.UpdateContainerAnalytics_Factory;
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper;
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper_Factory;
import com.miroro.sparkdriver.wrapper.BuildWrapperImpl;
import com.lanletra.anivia.AniviaTracker;

import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DaggerApplicationComponent {

  /**
   * Holds one Provider field per binding. initialize2 assigns them so that every field is set
   * before it is passed to another create call. Java passes the field's current value, so
   * assigning it later does not reach a factory that already received null.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    private Provider<AnalyticsCommon> analyticsCommonProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<AppNotificationManager> appNotificationManagerProvider;

    private Provider<AppNotificationWrapper> appNotificationWrapperProvider;

    private Provider<AppRatingAnalyticsManager> appRatingAnalyticsManagerProvider;

    private Provider<AppRatingUserInteractionInteractor> appRatingUserInteractionInteractorProvider;

    /**
     * Worker fields keep the concrete _Factory type because the Factory_Impl.createFactoryProvider
     * call for each worker is built from them.
     */
    private AppRatingWorker_Factory appRatingWorkerProvider;

    private Provider<AppStatusRepository> appStatusRepositoryProvider;

    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<BitmapUtils> bitmapUtilsProvider;

    private Provider<BuildWrapperImpl> buildWrapperImplProvider;

    private Provider<CRFeedbackAnalytics> cRFeedbackAnalyticsProvider;

    private Provider<CRFeedbackInteractor> cRFeedbackInteractorProvider;

    private Provider<CRFeedbackRepository> cRFeedbackRepositoryProvider;

    private CRFeedbackWorker_Factory cRFeedbackWorkerProvider;

    private Provider<CacheRepository> cacheRepositoryProvider;

    private Provider<ChainTripAnalytics> chainTripAnalyticsProvider;

    private Provider<ChainTripLiteDataSourceImpl> chainTripLiteDataSourceImplProvider;

    private Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;

    private Provider<DeliveryStatusAnalytics> deliveryStatusAnalyticsProvider;

    private Provider<DeliveryStatusInteractor> deliveryStatusInteractorProvider;

    private Provider<DeliveryStatusLocalDataSource> deliveryStatusLocalDataSourceProvider;

    private Provider<DeliveryStatusRepository> deliveryStatusRepositoryProvider;

    private DeliveryStatusWorker_Factory deliveryStatusWorkerProvider;

    private Provider<DeviceUtilImpl> deviceUtilImplProvider;

    private Provider<DomainInterceptor> domainInterceptorProvider;

    private Provider<DriverAnalyticsManager> driverAnalyticsManagerProvider;

    private Provider<DriverInteractor> driverInteractorProvider;

    private Provider<DriverRepository> driverRepositoryProvider;

    private Provider<EncoderBag> encoderBagProvider;

    /**
     * Worker factory providers are numbered by build order. 1 is TripStatus, 2 AppRating, 3
     * TaskStatus, 4 DeliveryStatus, 5 Feedback, 6 TripComplete, 7 UpdateContainer and 8
     * CRFeedback.
     */
    private Provider<TripStatusWorker.Factory> factoryProvider;

    private Provider<AppRatingWorker.Factory> factoryProvider2;

    private Provider<TaskStatusWorker.Factory> factoryProvider3;

    private Provider<DeliveryStatusWorker.Factory> factoryProvider4;

    private Provider<FeedbackWorker.Factory> factoryProvider5;

    private Provider<TripCompleteWorker.Factory> factoryProvider6;

    private Provider<UpdateContainerWorker.Factory> factoryProvider7;

    private Provider<CRFeedbackWorker.Factory> factoryProvider8;

    private Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider;

    private Provider<FeatureFlagProvider> featureFlagProvider;

    private Provider<FeedbackAnalytics> feedbackAnalyticsProvider;

    private Provider<FeedbackInteractor> feedbackInteractorProvider;

    private FeedbackWorker_Factory feedbackWorkerProvider;

    private Provider<FlipperInitializer> flipperInitializerProvider;

    private Provider<JobAnalyticsManager> jobAnalyticsManagerProvider;

    private Provider<LocalAuthenticationData> localAuthenticationDataProvider;

    private Provider<LocalNotificationRepository> localNotificationRepositoryProvider;

    private Provider<LocationUtilsImpl> locationUtilsImplProvider;

    private Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider;

    private Provider<NetworkAnalyticsManager> networkAnalyticsManagerProvider;

    private Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;

    private Provider<NetworkUtils> networkUtilsProvider;

    private Provider<NotificationAnalyticsManager> notificationAnalyticsManagerProvider;

    private Provider<NotificationSoundManager> notificationSoundManagerProvider;

    private Provider<NotificationsCenterAnalyticsManager> notificationsCenterAnalyticsManagerProvider;

    private Provider<NotificationsRepository> notificationsRepositoryProvider;

    private Provider<PXManager> pXManagerProvider;

    private Provider<EvreRenInterceptor> evreRenInterceptorProvider;

    private Provider<AniviaTracker> provideAniviaTrackerProvider;

    private Provider<AudioManager> provideAudioManagerProvider;

    private Provider<ApiService> provideAuthenticatedApiServiceProvider;

    private Provider<OkHttpClient> provideAuthenticatedChainingOkHttpClientProvider;

    private Provider<FailsafeApiService> provideAuthenticatedFailsafeApiServiceProvider;

    private Provider<OkHttpClient> provideAuthenticatedFailsafeOkHttpClientProvider;

    private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

    private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

    private Provider<OkHttpClient> provideAuthenticatedOrchestratorFailsafeOkHttpClientProvider;

    // Builds the authenticated network clients, notification services and worker factories.
    private void initialize2(ApplicationModule applicationModule, BarcodeGeneratorModule barcodeGeneratorModule,
        CommsModule commsModule, EncoderModule encoderModule, FlipperModule flipperModule,
        NetworkModule networkModule, RepositoryModule repositoryModule, RoomModule roomModule) {
      // The timed refresh client gets headers, error handling and the domain interceptor but not
      // the refresh-token validator. The validator built below depends on the refresh service that
      // sits on this client, so adding it here would make the graph circular.
      Provider timedTokenRefreshClient = provideTimedTokenRefreshInterceptorOkHttpClientProvider = dagger.internal.b.a(NetworkModule_ProvideTimedTokenRefreshInterceptorOkHttpClientFactory.create(networkModule,
          provideOkHttpClientProvider, provideLmdeRestHeadersInterceptorProvider,
          networkErrorHandlerInterceptorProvider, evreRenInterceptorProvider,
          provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider));
      // The timed refresh-token service gets its own rest client wrapping timedTokenRefreshClient.
      // Refresh calls therefore never pass through refreshTokenValidatorInterceptor.
      Provider timedRefreshTokenService = provideTimedInterceptorRefreshTokenServiceProvider = dagger.internal.b.a(NetworkModule_ProvideTimedInterceptorRefreshTokenServiceFactory.create(networkModule,
          provideRestTimedRefreshTokenInterceptorClientProvider = dagger.internal.b.a(NetworkModule_ProvideRestTimedRefreshTokenInterceptorClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, timedTokenRefreshClient))));
      // Must stay ahead of every authenticated client below. The orchestrator, failsafe and
      // chaining clients read refreshTokenValidatorInterceptorProvider rather than this local, so
      // moving this step after them would hand them null.
      Provider refreshTokenValidatorInterceptor = refreshTokenValidatorInterceptorProvider = dagger.internal.b.a(RefreshTokenValidatorInterceptor_Factory.create(refreshTimeRepositoryProvider,
          tokenAnalyticsManagerProvider, providerAuthenticationRepositoryProvider,
          networkAnalyticsManagerProvider, timedRefreshTokenService));
      // These locals are raw Provider, so the compiler cannot catch two interceptor arguments
      // passed in swapped order. Each list must follow the parameter order of the factory's create
      // method. Token-authenticated clients take the response cache first, then the base client
      // and tokenAuthenticatorProvider.
      Provider authenticatedClient = provideAuthenticatedOkHttpClientProvider = dagger.internal.b.a(NetworkModule_ProvideAuthenticatedOkHttpClientFactory.create(networkModule,
          provideOKHttpCacheResponseProvider, provideOkHttpClientProvider, tokenAuthenticatorProvider,
          provideLmdeRestHeadersInterceptorProvider, networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptor,
          provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, evreRenInterceptorProvider,
          quantumMetricsWrapperProvider));
      // Every API service is built in three layers: an OkHttpClient, then a rest client with the
      // shared Gson and resources, then the service. The rest client field is assigned inline, so
      // it is set before the service factory receives it.
      provideAuthenticatedApiServiceProvider = dagger.internal.b.a(NetworkModule_ProvideAuthenticatedApiServiceFactory.create(networkModule,
          provideRestClientProvider = dagger.internal.b.a(NetworkModule_ProvideRestClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, authenticatedClient))));
      // Same layout as the authenticated client, with the orchestration headers interceptor in
      // place of the LMDE one. The orchestrator API service built next is read by the driver,
      // notifications, app rating, CR feedback and training bindings further down, so it has to
      // stay above them.
      Provider authenticatedOrchestratorClient = provideAuthenticatedOrchestratorOkHttpClientProvider = dagger.internal.b.a(NetworkModule_ProvideAuthenticatedOrchestratorOkHttpClientFactory.create(networkModule,
          provideOKHttpCacheResponseProvider, provideOkHttpClientProvider, tokenAuthenticatorProvider,
          provideOrchestrationRestHeadersInterceptorProvider, networkErrorHandlerInterceptorProvider,
          refreshTokenValidatorInterceptorProvider, provideNetworkFlipperInterceptorProvider,
          domainInterceptorProvider, evreRenInterceptorProvider, quantumMetricsWrapperProvider));
      provideAuthenticatedOrchestratorApiServiceProvider = dagger.internal.b.a(NetworkModule_ProvideAuthenticatedOrchestratorApiServiceFactory.create(networkModule,
          provideRestAuthenticatedOrchestratorClientProvider = dagger.internal.b.a(NetworkModule_ProvideRestAuthenticatedOrchestratorClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, authenticatedOrchestratorClient))));
      // The field and a local of the concrete factory type are set in one step. The cast succeeds
      // only because create returns JobAnalyticsManager_Factory. The authenticator below takes
      // this provider, so this line must come first.
      JobAnalyticsManager_Factory jobAnalyticsManagerFactory = (JobAnalyticsManager_Factory) (jobAnalyticsManagerProvider = JobAnalyticsManager_Factory.create(analyticsProvider));
      // The failsafe clients authenticate with this in place of tokenAuthenticatorProvider. The
      // cast through raw Provider is not checked at run time; it only matches the concrete factory
      // type to the declared parameter type.
      Provider failsafeAuthenticator = failsafeAuthenticatorProvider = dagger.internal.b.a(FailsafeAuthenticator_Factory.create(providerAuthenticationRepositoryProvider,
          provideRefreshTokenServiceProvider, tokenAnalyticsManagerProvider, logoutAnalyticsManagerProvider,
          sparkCredentialsManagerProvider, (javax.inject.Provider<JobAnalyticsManager>) (javax.inject.Provider) jobAnalyticsManagerFactory));
      // Both failsafe clients are built without the response cache, and with one interceptor fewer
      // than the token-authenticated clients. Adding an interceptor to one family does not add it
      // to the other.
      Provider authenticatedFailsafeClient = provideAuthenticatedFailsafeOkHttpClientProvider = dagger.internal.b.a(NetworkModule_ProvideAuthenticatedFailsafeOkHttpClientFactory.create(networkModule,
          provideOkHttpClientProvider, failsafeAuthenticator, provideLmdeRestHeadersInterceptorProvider,
          networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider,
          provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider));
      provideAuthenticatedFailsafeApiServiceProvider = dagger.internal.b.a(NetworkModule_ProvideAuthenticatedFailsafeApiServiceFactory.create(networkModule,
          provideRestAuthenticatedFailsafeClientProvider = dagger.internal.b.a(NetworkModule_ProvideRestAuthenticatedFailsafeClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, authenticatedFailsafeClient))));
      // Orchestrator failsafe calls get their own header interceptor. It is built from
      // provideOrchestratorServiceProvider and the shared header repositories, utilities, wrappers
      // and encoders, not from the headers interceptor of the plain orchestrator client.
      Provider orchestrationFailSafeHeadersInterceptor = provideOrchestrationFailSafeRestHeadersInterceptorProvider = dagger.internal.b.a(NetworkModule_ProvideOrchestrationFailSafeRestHeadersInterceptorFactory.create(networkModule,
          localAuthenticationDataProvider, provideOrchestratorServiceProvider, provideContextProvider,
          restHeadersRepositoriesProvider, restHeadersUtilDependenciesProvider, restHeadersWrappersProvider,
          encoderBagProvider));
      // Reads failsafeAuthenticatorProvider and refreshTokenValidatorInterceptorProvider as
      // fields, so both must already be assigned above.
      Provider authenticatedOrchestratorFailsafeClient = provideAuthenticatedOrchestratorFailsafeOkHttpClientProvider = dagger.internal.b.a(NetworkModule_ProvideAuthenticatedOrchestratorFailsafeOkHttpClientFactory.create(networkModule,
          provideOkHttpClientProvider, failsafeAuthenticatorProvider, orchestrationFailSafeHeadersInterceptor,
          networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider,
          provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider));
      // remoteChainTripDataProvider at the end of this method reads this field, so the assignment
      // has to come before it.
      provideAuthenticatedOrchestratorFailsafeApiServiceProvider = dagger.internal.b.a(NetworkModule_ProvideAuthenticatedOrchestratorFailsafeApiServiceFactory.create(networkModule,
          provideRestAuthenticatedOrchestratorFailsafeClientProvider = dagger.internal.b.a(NetworkModule_ProvideRestAuthenticatedOrchestratorFailsafeClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, authenticatedOrchestratorFailsafeClient))));
      provideLocationManagerProvider = dagger.internal.b.a(ApplicationModule_ProvideLocationManagerFactory.create(applicationModule,
          provideContextProvider));
      provideNotificationManagerProvider = dagger.internal.b.a(ApplicationModule_ProvideNotificationManagerFactory.create(applicationModule,
          provideContextProvider));
      // The audio manager field is assigned inline, so it is set before the sound manager factory
      // receives it.
      notificationSoundManagerProvider = NotificationSoundManager_Factory.create(provideAudioManagerProvider = dagger.internal.b.a(ApplicationModule_ProvideAudioManagerFactory.create(applicationModule)));
      notificationAnalyticsManagerProvider = NotificationAnalyticsManager_Factory.create(analyticsProvider);
      cacheRepositoryProvider = CacheRepository_Factory.create(provideOKHttpCacheResponseProvider);
      sparkNowRepositoryProvider = SparkNowRepository_Factory.create(provideSparkNowSharedPreferencesProvider = dagger.internal.b.a(ApplicationModule_ProvideSparkNowSharedPreferencesFactory.create(applicationModule,
          provideKeyProvider)));
      // The driver interactor reads driverRepositoryProvider, cacheRepositoryProvider, the
      // orchestrator API service and sparkNowRepositoryProvider. All of them are assigned above
      // this point.
      DriverAnalyticsManager_Factory driverAnalyticsManagerFactory = (DriverAnalyticsManager_Factory) (driverAnalyticsManagerProvider = DriverAnalyticsManager_Factory.create(analyticsProvider));
      driverInteractorProvider = DriverInteractor_Factory.create(driverRepositoryProvider,
          cacheRepositoryProvider, providerAuthenticationRepositoryProvider,
          provideAuthenticatedOrchestratorApiServiceProvider, sparkNowRepositoryProvider,
          (javax.inject.Provider<DriverAnalyticsManager>) (javax.inject.Provider) driverAnalyticsManagerFactory);
      NotificationsCenterAnalyticsManager_Factory notificationsCenterAnalyticsManagerFactory = (NotificationsCenterAnalyticsManager_Factory) (notificationsCenterAnalyticsManagerProvider = NotificationsCenterAnalyticsManager_Factory.create(analyticsProvider));
      // Takes driverInteractorProvider, so it has to follow the driver interactor. The
      // notification manager below in turn takes this repository.
      notificationsRepositoryProvider = NotificationsRepository_Factory.create(provideAuthenticatedOrchestratorApiServiceProvider,
          driverInteractorProvider, (javax.inject.Provider<NotificationsCenterAnalyticsManager>) (javax.inject.Provider) notificationsCenterAnalyticsManagerFactory,
          pXManagerProvider, bindLoggerProvider);
      appNotificationWrapperProvider = AppNotificationWrapper_Factory.create(provideContextProvider,
          (javax.inject.Provider) buildWrapperImplProvider);
      bitmapUtilsProvider = BitmapUtils_Factory.create(provideContextProvider);
      // Needs the notification manager, sound manager, notification analytics and notifications
      // repository set above. Schedulers come from SparkSchedulers_Factory.create(), and several
      // wrappers are passed through raw Provider casts that are not checked at run time.
      appNotificationManagerProvider = dagger.internal.b.a(AppNotificationManager_Factory.create(provideContextProvider,
          provideNotificationManagerProvider, notificationSoundManagerProvider,
          notificationAnalyticsManagerProvider, notificationsRepositoryProvider,
          (javax.inject.Provider<Schedulers>) (javax.inject.Provider) SparkSchedulers_Factory.create(),
          (javax.inject.Provider) buildWrapperImplProvider, appNotificationWrapperProvider, bitmapUtilsProvider,
          featureFlagProvider, (javax.inject.Provider) locationUtilsImplProvider, (javax.inject.Provider) deviceUtilImplProvider));
      provideWorkManagerProvider = dagger.internal.b.a(WorkManagerModule_Companion_ProvideWorkManagerFactory.create(provideContextProvider));
      // The chaining service depends only on resources. Its header interceptor uses it the way the
      // orchestrator failsafe interceptor uses provideOrchestratorServiceProvider.
      Provider chainingService = provideChainingServiceProvider = dagger.internal.b.a(NetworkModule_ProvideChainingServiceFactory.create(networkModule,
          provideResourcesProvider));
      Provider chainingHeadersInterceptor = provideChainingRestHeadersInterceptorProvider = dagger.internal.b.a(NetworkModule_ProvideChainingRestHeadersInterceptorFactory.create(networkModule,
          localAuthenticationDataProvider, chainingService, provideContextProvider, restHeadersRepositoriesProvider,
          restHeadersUtilDependenciesProvider, restHeadersWrappersProvider, encoderBagProvider));
      // Same argument order as the other token-authenticated clients, with the chaining headers
      // interceptor in the headers slot.
      Provider authenticatedChainingClient = provideAuthenticatedChainingOkHttpClientProvider = dagger.internal.b.a(NetworkModule_ProvideAuthenticatedChainingOkHttpClientFactory.create(networkModule,
          provideOKHttpCacheResponseProvider, provideOkHttpClientProvider, tokenAuthenticatorProvider, chainingHeadersInterceptor,
          networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider,
          provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, evreRenInterceptorProvider,
          quantumMetricsWrapperProvider));
      // The trip executor service is read by the update container interactor and by
      // remoteChainTripDataProvider further down, so it must be assigned before both.
      provideAuthenticatedTripExecutorApiServiceProvider = dagger.internal.b.a(NetworkModule_ProvideAuthenticatedTripExecutorApiServiceFactory.create(networkModule,
          provideRestAuthenticatedChainingClientProvider = dagger.internal.b.a(NetworkModule_ProvideRestAuthenticatedChainingClientFactory.create(networkModule,
          provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, authenticatedChainingClient))));
      provideDropOffChecklistSharedPreferencesProvider = dagger.internal.b.a(ApplicationModule_ProvideDropOffChecklistSharedPreferencesFactory.create(applicationModule,
          provideKeyProvider));
      chainTripAnalyticsProvider = dagger.internal.b.a(ChainTripAnalytics_Factory.create(provideAniviaTrackerProvider,
          networkUtilsProvider, provideResourcesProvider, analyticsCommonProvider, featureFlagProvider,
          appStatusRepositoryProvider, bindLoggerProvider));
      provideFirebaseMessagingProvider = dagger.internal.b.a(ApplicationModule_ProvideFirebaseMessagingFactory.create(applicationModule));
      localNotificationRepositoryProvider = dagger.internal.b.a(LocalNotificationRepository_Factory.create(providesAmendNotificationSharedPreferencesProvider = dagger.internal.b.a(ApplicationModule_ProvidesAmendNotificationSharedPreferencesFactory.create(applicationModule,
          provideKeyProvider)), provideGson$SPARK_4_17_2_caProdReleaseProvider));
      provideTripCompleteSharedPreferencesProvider = dagger.internal.b.a(ApplicationModule_ProvideTripCompleteSharedPreferencesFactory.create(applicationModule));
      returnsReasonDataSourceProvider = dagger.internal.b.a(ReturnsReasonDataSource_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider,
          provideContextProvider, dataBaseAnalyticsManagerProvider, bindLoggerProvider, provideKeyProvider,
          provideSpadeDatabaseHelperProvider));
      provideReturnReasonSharedPrefsProvider = dagger.internal.b.a(ApplicationModule_ProvideReturnReasonSharedPrefsFactory.create(applicationModule,
          provideKeyProvider));
      provideAvailabilitySharedPreferencesProvider = dagger.internal.b.a(ApplicationModule_ProvideAvailabilitySharedPreferencesFactory.create(applicationModule,
          provideKeyProvider));
      provideDeliveryStatusSharedPreferencesProvider = dagger.internal.b.a(ApplicationModule_ProvideDeliveryStatusSharedPreferencesFactory.create(applicationModule));
      provideUpdateContainerSharedPreferencesProvider = dagger.internal.b.a(ApplicationModule_ProvideUpdateContainerSharedPreferencesFactory.create(applicationModule));
      providesProofOfDeliverySharedPreferencesProvider = dagger.internal.b.a(ApplicationModule_ProvidesProofOfDeliverySharedPreferencesFactory.create(applicationModule,
          provideKeyProvider));
      flipperInitializerProvider = dagger.internal.b.a(FlipperInitializer_Factory.create(provideContextProvider,
          providesNetworkFlipperPluginProvider, provideKeyProvider));
      // Each worker is wired in the same sequence: analytics, then interactor, then worker
      // factory, then Factory_Impl.createFactoryProvider. Each step is assigned inline, so it
      // exists before the next step receives it.
      TripStatusAnalytics_Factory tripStatusAnalyticsFactory = (TripStatusAnalytics_Factory) (tripStatusAnalyticsProvider = TripStatusAnalytics_Factory.create(analyticsProvider));
      // Trip status, task status, delivery status, feedback and trip complete interactors call
      // provideAuthenticatedApiServiceProvider. App rating uses the orchestrator service, and
      // update container uses the trip executor service.
      factoryProvider = TripStatusWorker_Factory_Impl.createFactoryProvider(tripStatusWorkerProvider = TripStatusWorker_Factory.create(tripStatusInteractorProvider = TripStatusInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
          (javax.inject.Provider<TripStatusAnalytics>) (javax.inject.Provider) tripStatusAnalyticsFactory)));
      AppRatingAnalyticsManager_Factory appRatingAnalyticsManagerFactory = (AppRatingAnalyticsManager_Factory) (appRatingAnalyticsManagerProvider = AppRatingAnalyticsManager_Factory.create(analyticsProvider));
      // The app rating worker takes the logger alongside its interactor. Its interactor goes
      // through the orchestrator API service.
      factoryProvider2 = AppRatingWorker_Factory_Impl.createFactoryProvider(appRatingWorkerProvider = AppRatingWorker_Factory.create(appRatingUserInteractionInteractorProvider = AppRatingUserInteractionInteractor_Factory.create(provideAuthenticatedOrchestratorApiServiceProvider,
          (javax.inject.Provider<AppRatingAnalyticsManager>) (javax.inject.Provider) appRatingAnalyticsManagerFactory), bindLoggerProvider));
      TaskStatusAnalytics_Factory taskStatusAnalyticsFactory = (TaskStatusAnalytics_Factory) (taskStatusAnalyticsProvider = TaskStatusAnalytics_Factory.create(analyticsProvider));
      factoryProvider3 = TaskStatusWorker_Factory_Impl.createFactoryProvider(taskStatusWorkerProvider = TaskStatusWorker_Factory.create(taskStatusInteractorProvider = TaskStatusInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
          (javax.inject.Provider<TaskStatusAnalytics>) (javax.inject.Provider) taskStatusAnalyticsFactory)));
      deliveryStatusAnalyticsProvider = DeliveryStatusAnalytics_Factory.create(analyticsProvider);
      // The delivery status local data source reads the delivery status shared preferences
      // assigned above, together with the shared Gson.
      DeliveryStatusRepository_Factory deliveryStatusRepositoryFactory = (DeliveryStatusRepository_Factory) (deliveryStatusRepositoryProvider = DeliveryStatusRepository_Factory.create(deliveryStatusLocalDataSourceProvider = DeliveryStatusLocalDataSource_Factory.create(provideDeliveryStatusSharedPreferencesProvider,
          provideGson$SPARK_4_17_2_caProdReleaseProvider)));
      // The delivery status interactor takes the API service, the delivery status analytics and
      // the repository, cast to Provider<DeliveryStatusRepository> through raw Provider.
      factoryProvider4 = DeliveryStatusWorker_Factory_Impl.createFactoryProvider(deliveryStatusWorkerProvider = DeliveryStatusWorker_Factory.create(deliveryStatusInteractorProvider = DeliveryStatusInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
          deliveryStatusAnalyticsProvider, (javax.inject.Provider<DeliveryStatusRepository>) (javax.inject.Provider) deliveryStatusRepositoryFactory)));
      FeedbackAnalytics_Factory feedbackAnalyticsFactory = (FeedbackAnalytics_Factory) (feedbackAnalyticsProvider = FeedbackAnalytics_Factory.create(analyticsProvider));
      factoryProvider5 = FeedbackWorker_Factory_Impl.createFactoryProvider(feedbackWorkerProvider = FeedbackWorker_Factory.create(feedbackInteractorProvider = FeedbackInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
          (javax.inject.Provider<FeedbackAnalytics>) (javax.inject.Provider) feedbackAnalyticsFactory)));
      tripCompleteAnalyticsProvider = TripCompleteAnalytics_Factory.create(tripAnalyticsProvider);
      // The trip complete local data source reads the trip complete shared preferences assigned
      // above, so that assignment must stay ahead of this line.
      TripCompleteRepository_Factory tripCompleteRepositoryFactory = (TripCompleteRepository_Factory) (tripCompleteRepositoryProvider = TripCompleteRepository_Factory.create(tripCompleteLocalDataSourceProvider = TripCompleteLocalDataSource_Factory.create(provideTripCompleteSharedPreferencesProvider,
          provideGson$SPARK_4_17_2_caProdReleaseProvider)));
      factoryProvider6 = TripCompleteWorker_Factory_Impl.createFactoryProvider(tripCompleteWorkerProvider = TripCompleteWorker_Factory.create(tripCompleteInteractorProvider = TripCompleteInteractor_Factory.create(provideAuthenticatedApiServiceProvider,
          tripCompleteAnalyticsProvider, (javax.inject.Provider<TripCompleteRepository>) (javax.inject.Provider) tripCompleteRepositoryFactory)));
      updateContainerAnalyticsProvider = UpdateContainerAnalytics_Factory.create(analyticsProvider);
      // The update container local data source reads the update container shared preferences
      // assigned above, together with the shared Gson.
      UpdateContainerRepository_Factory updateContainerRepositoryFactory = (UpdateContainerRepository_Factory) (updateContainerRepositoryProvider = UpdateContainerRepository_Factory.create(updateContainerLocalDataSourceProvider = UpdateContainerLocalDataSource_Factory.create(provideUpdateContainerSharedPreferencesProvider,
          provideGson$SPARK_4_17_2_caProdReleaseProvider)));
      // Apart from the trip executor service, the update container interactor also takes the
      // logger and Gson.
      factoryProvider7 = UpdateContainerWorker_Factory_Impl.createFactoryProvider(updateContainerWorkerProvider = UpdateContainerWorker_Factory.create(updateContainerInteractorProvider = UpdateContainerInteractor_Factory.create(provideAuthenticatedTripExecutorApiServiceProvider,
          updateContainerAnalyticsProvider, (javax.inject.Provider<UpdateContainerRepository>) (javax.inject.Provider) updateContainerRepositoryFactory,
          bindLoggerProvider, provideGson$SPARK_4_17_2_caProdReleaseProvider)));
      // The feedback shared preferences field is assigned inline, so it is set before the survey
      // data source receives it. The CR feedback repository on the next line takes this data
      // source.
      SurveyLocalDataSource_Factory surveyLocalDataSourceFactory = (SurveyLocalDataSource_Factory) (surveyLocalDataSourceProvider = SurveyLocalDataSource_Factory.create(provideFeedbackSharedPreferencesProvider = dagger.internal.b.a(ApplicationModule_ProvideFeedbackSharedPreferencesFactory.create(applicationModule)),
          provideGson$SPARK_4_17_2_caProdReleaseProvider));
      // The CR feedback repository combines the orchestrator API service, the survey data source
      // and pXManagerProvider.
      cRFeedbackRepositoryProvider = CRFeedbackRepository_Factory.create(provideAuthenticatedOrchestratorApiServiceProvider,
          (javax.inject.Provider<SurveyLocalDataSource>) (javax.inject.Provider) surveyLocalDataSourceFactory, pXManagerProvider);
      CRFeedbackAnalytics_Factory crFeedbackAnalyticsFactory = (CRFeedbackAnalytics_Factory) (cRFeedbackAnalyticsProvider = CRFeedbackAnalytics_Factory.create(analyticsProvider));
      // The CR feedback interactor takes feature flags. The worker factory also takes Gson in
      // addition to the interactor.
      factoryProvider8 = CRFeedbackWorker_Factory_Impl.createFactoryProvider(cRFeedbackWorkerProvider = CRFeedbackWorker_Factory.create(cRFeedbackInteractorProvider = CRFeedbackInteractor_Factory.create(cRFeedbackRepositoryProvider,
          featureFlagProvider, (javax.inject.Provider<CRFeedbackAnalytics>) (javax.inject.Provider) crFeedbackAnalyticsFactory),
          provideGson$SPARK_4_17_2_caProdReleaseProvider));
      // DateUtilsWrapper_Factory.create() is passed through a raw Provider cast that is not
      // checked at run time, like the other concrete factories in this method.
      trainingCertificationRepositoryProvider = TrainingCertificationRepository_Factory.create(provideAuthenticatedOrchestratorApiServiceProvider,
          (javax.inject.Provider<DateUtilsWrapper>) (javax.inject.Provider) DateUtilsWrapper_Factory.create(), pXManagerProvider);
      trainingCertificationAnalyticsManagerProvider = TrainingCertificationAnalyticsManager_Factory.create(analyticsProvider);
      // Needs both the trip executor service and the orchestrator failsafe service. Both are
      // assigned earlier in this method.
      remoteChainTripDataProvider = RemoteChainTripData_Factory.create(provideAuthenticatedTripExecutorApiServiceProvider,
          provideAuthenticatedOrchestratorFailsafeApiServiceProvider, featureFlagProvider, pXManagerProvider);
      // Both chain trip DAO providers are built from roomModule and provideSparkDatabaseProvider.
      // The lite DAO field is assigned inline, before the data source factory receives it.
      chainTripLiteDataSourceImplProvider = ChainTripLiteDataSourceImpl_Factory.create(provideChainTripLiteDaoProvider = RoomModule_ProvideChainTripLiteDaoFactory.create(roomModule,
          provideSparkDatabaseProvider),
          (javax.inject.Provider<ChainTripLiteDBEntityMapper>) (javax.inject.Provider) ChainTripLiteDBEntityMapperImpl_Factory.create());
      provideChainTripDaoProvider = RoomModule_ProvideChainTripDaoFactory.create(roomModule,
          provideSparkDatabaseProvider);
    }
  }
}
