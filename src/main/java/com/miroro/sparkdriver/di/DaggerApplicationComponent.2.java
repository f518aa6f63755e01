package com.miroro.sparkdriver.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.miroro.spark.encodeutil.Encoder;
import com.miroro.sparkdriver.analytics.NotificationsCenterAnalyticsManager;
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager;
import com.miroro.sparkdriver.analytics.RejectionStatusAnalytics;
import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.activity.remote.RemoteActivityData;
import com.miroro.sparkdriver.chaining.repository.itemscan.ScannedItemStatusUpdateInteractor;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.stop.remote.RemoteStopData;
import com.miroro.sparkdriver.chaining.repository.trip.mapper.OrderLabelMapper;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripData;
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripLiteDataSource;
import com.miroro.sparkdriver.chaining.repository.trip.wrapper.OrderLabelResourceWrapper;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.comms.BrazeManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData;
import com.miroro.sparkdriver.data.feedback.remote.RemoteFeedback;
import com.miroro.sparkdriver.data.model.restheaders.Service;
import com.miroro.sparkdriver.data.notification.remote.RemoteNotificationData;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.data.proofofdelivery.local.ProofOfDeliverySharedPreferences;
import com.miroro.sparkdriver.data.task.remote.RemoteTaskData;
import com.miroro.sparkdriver.data.tote.RemoteToteData;
import com.miroro.sparkdriver.data.trip.remote.RemoteTripData;
import com.miroro.sparkdriver.db.OfferPriceDataSource;
import com.miroro.sparkdriver.db.OrderItemDataSource;
import com.miroro.sparkdriver.db.ReasonCodesDataSource;
import com.miroro.sparkdriver.db.ReturnsDataSource;
import com.miroro.sparkdriver.db.ReturnsReasonDataSource;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.db.SubstituteDataSource;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker_Factory;
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker_Factory;
import com.miroro.sparkdriver.features.notification.offer.OfferNotificationHandler;
import com.miroro.sparkdriver.features.notification.partners.PartnersNotificationHandler;
import com.miroro.sparkdriver.features.trips.ReturnsItemsUseCase;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor;
import com.miroro.sparkdriver.modules.ShopperNotificationWorker_Factory;
import com.miroro.sparkdriver.modules.ShopperRouter;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.BackendDateFormatter;
import com.miroro.sparkdriver.rest.FailsafeApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.OrchestratorFailsafeApiService;
import com.miroro.sparkdriver.rest.EvreRenInterceptor;
import com.miroro.sparkdriver.rest.RefreshTokenService;
import com.miroro.sparkdriver.rest.RefreshTokenValidatorInterceptor;
import com.miroro.sparkdriver.rest.RestClient;
import com.miroro.sparkdriver.rest.RestHeadersRequestInterceptor;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.rest.UnauthenticatedApiService;
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersFeatureFlagManager;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersRepositories;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersResourceWrapper;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersUtilDependencies;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersWrappers;
import com.miroro.sparkdriver.room.ShoppingTaskDB;
import com.miroro.sparkdriver.room.ShoppingTaskDao;
import com.miroro.sparkdriver.room.SparkDatabase;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDao;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDao;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDao;
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDao;
import com.miroro.sparkdriver.room.chaining.stop.StopDao;
import com.miroro.sparkdriver.room.chaining.stop.StopDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDao;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao;
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberDB;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB;
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDao;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDB;
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao;
import com.miroro.sparkdriver.room.triplite.TripLiteDao;
import com.miroro.sparkdriver.room.upc.ProductsDao;
import com.miroro.sparkdriver.room.upc.ProductsDataSourceImpl;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.OnBoardingConfigRepository;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;
import com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper;
import com.miroro.sparkdriver.util.RuntimeUtil;
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionInteractor;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.stops.analytics.StopStatusAnalytics;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker_Factory;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureInteractor;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker_Factory;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker_Factory;
import com.miroro.sparkdriver.wrapper.PXWrapper;
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl;
import com.miroro.swift.sortation.sharedprefs.SortationTripSharedPrefRepository;
import com.lanletra.anivia.AniviaConfig;
import com.lanletra.anivia.AniviaTracker;

import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Outer holder for the component implementation. It is final and has no members of its own besides
 * the nested class, so it only serves as a namespace.
 */
public final class DaggerApplicationComponent {

    /**
     * Static nested class, so it can be created without an instance of the outer class. Every
     * field is private, which means only code inside this class can read or assign these
     * providers. Fields are listed in ASCII order of their names: uppercase sorts before
     * lowercase, so pXManager comes before parking and providerAuth comes after
     * provideWorkManager. New fields should keep that order, or the list stops being searchable by
     * eye.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * None of these fields is final. The language does not stop a field from being reassigned
         * after setup, so any code that swaps a provider affects every later reader of that field.
         */
        private Provider<NotificationsCenterAnalyticsManager> notificationsCenterAnalyticsManagerProvider;
        private Provider<NotificationsRepository> notificationsRepositoryProvider;
        private Provider<OfferNotificationHandler> offerNotificationHandlerProvider;
        private Provider<OfferPriceDataSource> offerPriceDataSourceProvider;
        private Provider<OnBoardingConfigRepository> onBoardingConfigRepositoryProvider;
        private Provider<OrderItemDataSource> orderItemDataSourceProvider;
        private Provider<OrderLabelMapper> orderLabelMapperProvider;
        private Provider<OrderLabelResourceWrapper> orderLabelResourceWrapperProvider;
        private Provider<PODUpdateInteractor> pODUpdateInteractorProvider;
        /**
         * This field is typed as the worker factory class itself, not wrapped in Provider. Its
         * name still ends in Provider, so go by the declared type when reading it. The other nine
         * Worker_Factory fields in this class follow the same pattern.
         */
        private PODUpdateWorker_Factory pODUpdateWorkerProvider;
        private Provider<PXManager> pXManagerProvider;
        private Provider<PXWrapper> pXWrapperProvider;
        private Provider<ParkingBayNumberDB> parkingBayNumberDBProvider;
        private Provider<PartnersNotificationHandler> partnersNotificationHandlerProvider;
        private Provider<EvreRenAnalyticsManager> evreRenAnalyticsManagerProvider;
        private Provider<EvreRenInterceptor> evreRenInterceptorProvider;
        private Provider<PickStatusInteractor> pickStatusInteractorProvider;
        private Provider<PlannedDistanceDB> plannedDistanceDBProvider;
        private Provider<PodAnalyticsManager> podAnalyticsManagerProvider;
        private Provider<ProductsDataSourceImpl> productsDataSourceImplProvider;
        private Provider<ProofOfDeliveryDB> proofOfDeliveryDBProvider;
        private Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider;
        private Provider<ProofOfDeliverySharedPreferences> proofOfDeliverySharedPreferencesProvider;
        private Provider<ActivityDao> provideActivityDaoProvider;
        private Provider<AniviaConfig> provideAniviaConfigProvider;
        /**
         * This is one of eleven fields of type Provider<OkHttpClient>. The type cannot tell them
         * apart; only the field name does. Handing the wrong one to a consumer still compiles but
         * routes calls through a different client.
         */
        private Provider<OkHttpClient> provideAniviaHttpClientProvider;
        private Provider<AniviaTracker> provideAniviaTrackerProvider;
        /**
         * This is the first of about thirty Provider<SharedPreferences> fields. As with the HTTP
         * clients, only the name separates them. Swapping two of them compiles cleanly and
         * silently reads or writes a different preferences instance.
         */
        private Provider<SharedPreferences> provideAppSettingsSharedPreferencesProvider;
        private Provider<SharedPreferences> provideAppStatusSharedPreferencesProvider;
        private Provider<Application> provideApplicationProvider;
        private Provider<AudioManager> provideAudioManagerProvider;
        /**
         * The authenticated ApiService is declared here and the unauthenticated variant further
         * down. They have distinct types (ApiService and UnauthenticatedApiService), so the
         * compiler catches a mix-up between them. It does not catch a mix-up among same-typed
         * providers.
         */
        private Provider<ApiService> provideAuthenticatedApiServiceProvider;
        private Provider<OkHttpClient> provideAuthenticatedChainingOkHttpClientProvider;
        private Provider<FailsafeApiService> provideAuthenticatedFailsafeApiServiceProvider;
        private Provider<OkHttpClient> provideAuthenticatedFailsafeOkHttpClientProvider;
        private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;
        private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;
        private Provider<OrchestratorFailsafeApiService> provideAuthenticatedOrchestratorFailsafeApiServiceProvider;
        private Provider<OkHttpClient> provideAuthenticatedOrchestratorFailsafeOkHttpClientProvider;
        private Provider<OkHttpClient> provideAuthenticatedOrchestratorOkHttpClientProvider;
        private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;
        private Provider<SharedPreferences> provideAvailabilitySharedPreferencesProvider;
        /**
         * The part after the dollar sign is part of the Java identifier. Any code naming this
         * field must spell it exactly, suffix included.
         */
        private Provider<BackendDateFormatter> provideBackendDateFormatter$SPARK_4_17_2_caProdReleaseProvider;
        private Provider<BrazeManager> provideBrazeManagerProvider;
        private Provider<SharedPreferences> provideChainPickupStatePreferencesProvider;
        private Provider<ChainTripDao> provideChainTripDaoProvider;
        private Provider<ChainTripLiteDao> provideChainTripLiteDaoProvider;
        private Provider<SharedPreferences> provideChainTripStatePreferencesProvider;
        /**
         * There are four Provider<RestHeadersRequestInterceptor> fields: Chaining, Lmde,
         * OrchestrationFailSafe and Orchestration. Three of those prefixes also appear on the
         * Provider<Service> fields (Chaining, Lmde, Orchestrator). Keep each interceptor matched
         * to its same-named counterpart when rewiring.
         */
        private Provider<RestHeadersRequestInterceptor> provideChainingRestHeadersInterceptorProvider;
        private Provider<Service> provideChainingServiceProvider;
        private Provider<SharedPreferences> provideColdChainSharedPreferencesProvider;
        private Provider<SharedPreferences> provideConfigVersionSharedPreferencesProvider;
        private Provider<ConnectivityManager> provideConnectivityManagerProvider;
        private Provider<Context> provideContextProvider;
        private Provider<SharedPreferences> provideDeliveryChecklistSharedPreferencesProvider;
        private Provider<SharedPreferences> provideDeliveryStatusSharedPreferencesProvider;
        private Provider<SharedPreferences> provideDeviceSharedPreferencesProvider;
        private Provider<SharedPreferences> provideDriverSharedPreferencesProvider;
        private Provider<SharedPreferences> provideDropOffChecklistSharedPreferencesProvider;
        private Provider<Encoder> provideEncoderProvider;
        private Provider<SharedPreferences> provideFeatureFlagSharedPreferencesProvider;
        private Provider<SharedPreferences> provideFeedbackSharedPreferencesProvider;
        private Provider<FirebaseMessaging> provideFirebaseMessagingProvider;
        private Provider<SharedPreferences> provideFraudDetectionSharedPreferencesProvider;
        /**
         * Same rule as the date formatter above: the suffix after the dollar sign belongs to the
         * name.
         */
        private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;
        private Provider<SharedPreferences> provideIdScanStatusSharedPreferencesProvider;
        private Provider<ItemScanDao> provideItemScanDaoProvider;
        /**
         * This is the only Provider<String> in the class, so a lookup by type alone would still be
         * unambiguous here. Even so, refer to it by name like the others.
         */
        private Provider<String> provideKeyProvider;
        private Provider<RestHeadersRequestInterceptor> provideLmdeRestHeadersInterceptorProvider;
        private Provider<Service> provideLmdeServiceProvider;
        private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;
        private Provider<LocationManager> provideLocationManagerProvider;
        /**
         * Declared with the general okhttp3 Interceptor type rather than a concrete class.
         * Consumers see only the Interceptor contract, so the concrete class behind it can change
         * without touching these fields.
         */
        private Provider<Interceptor> provideNetworkFlipperInterceptorProvider;
        private Provider<NotificationManager> provideNotificationManagerProvider;
        /**
         * This is the single Provider<Cache>. Any OkHttpClient that shares it shares one response
         * cache.
         */
        private Provider<Cache> provideOKHttpCacheResponseProvider;
        private Provider<OkHttpClient> provideOkHttpClientProvider;
        private Provider<SharedPreferences> provideOnboardingConfigSharedPreferencesProvider;
        private Provider<RestHeadersRequestInterceptor> provideOrchestrationFailSafeRestHeadersInterceptorProvider;
        private Provider<RestHeadersRequestInterceptor> provideOrchestrationRestHeadersInterceptorProvider;
        private Provider<Service> provideOrchestratorServiceProvider;
        private Provider<ParkingBayDao> provideParkingBayDaoProvider;
        private Provider<PlannedDistanceDao> providePlannedDistanceDaoProvider;
        private Provider<ProofOfDeliveryDao> provideProofOfDeliveryDaoProvider;
        private Provider<SharedPreferences> providePushNotificationTokenSharedPreferencesProvider;
        /**
         * There are two Provider<RefreshTokenService> fields, this one and
         * provideTimedInterceptorRefreshTokenServiceProvider below. Matching types mean a swap
         * compiles without warning.
         */
        private Provider<RefreshTokenService> provideRefreshTokenServiceProvider;
        private Provider<Resources> provideResourcesProvider;
        /**
         * There are eight Provider<RestClient> fields from here through
         * provideRestUnAuthenticatedOrchestratorClientProvider. Authenticated and unauthenticated
         * clients share this one type, so the field name is the only thing deciding whether
         * requests are sent authenticated.
         */
        private Provider<RestClient> provideRestAuthenticatedChainingClientProvider;
        private Provider<RestClient> provideRestAuthenticatedFailsafeClientProvider;
        private Provider<RestClient> provideRestAuthenticatedOrchestratorClientProvider;
        private Provider<RestClient> provideRestAuthenticatedOrchestratorFailsafeClientProvider;
        private Provider<RestClient> provideRestClientNoAuthenticationProvider;
        private Provider<RestClient> provideRestClientProvider;
        private Provider<RestClient> provideRestTimedRefreshTokenInterceptorClientProvider;
        private Provider<RestClient> provideRestUnAuthenticatedOrchestratorClientProvider;
        private Provider<SharedPreferences> provideReturnReasonSharedPrefsProvider;
        private Provider<SharedPreferences> provideScreenLoadTimeSharedPreferencesProvider;
        private Provider<SharedPreferences> provideSettingsSharedPreferencesProvider;
        private Provider<SharedPreferences> provideSharedPreferenceProvider;
        private Provider<ShoppingTaskDao> provideShoppingTaskDaoProvider;
        private Provider<SharedPreferences> provideSingleActivityDropOffStateSharedPreferencesProvider;
        private Provider<SharedPreferences> provideSortationTripSharedPreferencesProvider;
        private Provider<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;
        private Provider<SparkDatabase> provideSparkDatabaseProvider;
        private Provider<SharedPreferences> provideSparkNowSharedPreferencesProvider;
        private Provider<StopDao> provideStopDaoProvider;
        private Provider<TaskDetailsDao> provideTaskDetailsDaoProvider;
        private Provider<SharedPreferences> provideTaskSharedPreferencesProvider;
        /**
         * Timed-refresh counterpart of provideRefreshTokenServiceProvider. It sits next to
         * provideTimedTokenRefreshInterceptorOkHttpClientProvider, and both carry the same Timed
         * naming.
         */
        private Provider<RefreshTokenService> provideTimedInterceptorRefreshTokenServiceProvider;
        private Provider<OkHttpClient> provideTimedTokenRefreshInterceptorOkHttpClientProvider;
        private Provider<SharedPreferences> provideTokenRefreshSharedPreferencesProvider;
        private Provider<SharedPreferences> provideTripCompleteSharedPreferencesProvider;
        private Provider<TripLiteDao> provideTripLiteDaoProvider;
        private Provider<SharedPreferences> provideTripSharedPreferencesProvider;
        private Provider<ProductsDao> provideUPCDaoProvider;
        /**
         * The field name says UnAuthenticatedAuthentication, but the declared type is
         * UnauthenticatedOrchestratorApiService. Go by the type when deciding where it can be
         * passed.
         */
        private Provider<UnauthenticatedOrchestratorApiService> provideUnAuthenticatedAuthenticationApiServiceProvider;
        private Provider<UnauthenticatedApiService> provideUnauthenticatedApiServiceProvider;
        private Provider<OkHttpClient> provideUnauthenticatedOkHttpClientProvider;
        private Provider<OkHttpClient> provideUnauthenticatedOrchestratorOkHttpClientProvider;
        private Provider<SharedPreferences> provideUndyingSharedPreferencesProvider;
        private Provider<SharedPreferences> provideUpdateContainerSharedPreferencesProvider;
        private Provider<SharedPreferences> provideUserSharedPreferencesProvider;
        private Provider<WorkManager> provideWorkManagerProvider;
        /**
         * The name starts with providerAuth, not provideAuth. A search for the provide prefix
         * alone will still match it, but a search for provideAuthentication will not.
         */
        private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;
        private Provider<SharedPreferences> providesAmendNotificationSharedPreferencesProvider;
        /**
         * Typed as Provider<Object>, so every consumer has to cast the result. A wrong cast is not
         * caught at compile time; it fails only at runtime with a ClassCastException.
         */
        private Provider<Object> providesNetworkFlipperPluginProvider;
        private Provider<SharedPreferences> providesProofOfDeliverySharedPreferencesProvider;
        private Provider<PushNotificationInteractor> pushNotificationInteractorProvider;
        private Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;
        private Provider<ReasonCodesDataSource> reasonCodesDataSourceProvider;
        /**
         * This is another factory-typed field with a Provider-style name. It follows the same
         * pattern as pODUpdateWorkerProvider.
         */
        private ReceiveNotificationWorker_Factory receiveNotificationWorkerProvider;
        private Provider<RefreshTimeRepository> refreshTimeRepositoryProvider;
        private Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider;
        private Provider<RejectionInteractor> rejectionInteractorProvider;
        private Provider<RejectionStatusAnalytics> rejectionStatusAnalyticsProvider;
        private RejectionWorker_Factory rejectionWorkerProvider;
        private Provider<RemoteActivityData> remoteActivityDataProvider;
        private Provider<RemoteAuthenticationData> remoteAuthenticationDataProvider;
        private Provider<RemoteChainTripData> remoteChainTripDataProvider;
        private Provider<RemoteChainTripLiteDataSource> remoteChainTripLiteDataSourceProvider;
        private Provider<RemoteFeedback> remoteFeedbackProvider;
        private Provider<RemoteNotificationData> remoteNotificationDataProvider;
        private Provider<RemoteStopData> remoteStopDataProvider;
        private Provider<RemoteTaskData> remoteTaskDataProvider;
        private Provider<RemoteToteData> remoteToteDataProvider;
        private Provider<RemoteTripData> remoteTripDataProvider;
        private Provider<ResourceWrapperImpl> resourceWrapperImplProvider;
        private Provider<RestHeadersFeatureFlagManager> restHeadersFeatureFlagManagerProvider;
        private Provider<RestHeadersRepositories> restHeadersRepositoriesProvider;
        private Provider<RestHeadersResourceWrapper> restHeadersResourceWrapperProvider;
        private Provider<RestHeadersUtilDependencies> restHeadersUtilDependenciesProvider;
        private Provider<RestHeadersWrappers> restHeadersWrappersProvider;
        private Provider<ReturnAssociateCaptureInteractor> returnAssociateCaptureInteractorProvider;
        private ReturnAssociateCaptureWorker_Factory returnAssociateCaptureWorkerProvider;
        private Provider<ReturnsDataSource> returnsDataSourceProvider;
        private Provider<ReturnsItemsUseCase> returnsItemsUseCaseProvider;
        private Provider<ReturnsReasonDataSource> returnsReasonDataSourceProvider;
        private Provider<ReturnsUseCase> returnsUseCaseProvider;
        private Provider<RuntimeUtil> runtimeUtilProvider;
        private Provider<ScannedItemStatusUpdateInteractor> scannedItemStatusUpdateInteractorProvider;
        private ScannedItemsUpdateWorker_Factory scannedItemsUpdateWorkerProvider;
        private Provider<ScreenLoadTimeRepository> screenLoadTimeRepositoryProvider;
        private Provider<SettingsRepository> settingsRepositoryProvider;
        private ShopperNotificationWorker_Factory shopperNotificationWorkerProvider;
        private Provider<ShopperRouter> shopperRouterProvider;
        private Provider<ShoppingTaskDB> shoppingTaskDBProvider;
        private Provider<SortationTripSharedPrefRepository> sortationTripSharedPrefRepositoryProvider;
        /**
         * Credentials manager provider. Because every field is private, code outside this class
         * cannot replace it.
         */
        private Provider<SparkCredentialsManager> sparkCredentialsManagerProvider;
        private Provider<SparkNowRepository> sparkNowRepositoryProvider;
        private Provider<StopDataSourceImpl> stopDataSourceImplProvider;
        private Provider<StopRepository> stopRepositoryProvider;
        private Provider<StopStatusAnalytics> stopStatusAnalyticsProvider;
        private Provider<StopStatusUpdateInteractor> stopStatusUpdateInteractorProvider;
        private StopStatusWorker_Factory stopStatusWorkerProvider;
        private SubmitCustomerDetailsWorker_Factory submitCustomerDetailsWorkerProvider;
        /**
         * This is the last of the factory-typed worker fields. The rest of the class holds
         * everything as Provider.
         */
        private SubmitNotificationTokenWorker_Factory submitNotificationTokenWorkerProvider;
        private Provider<SubstituteDataSource> substituteDataSourceProvider;
    }
}
