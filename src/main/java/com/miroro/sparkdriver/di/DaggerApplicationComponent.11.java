package com.miroro.sparkdriver.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import com.google.gson.Gson;
import com.miroro.spark.encodeutil.Encoder;
import com.miroro.sparkdriver.FlipperModule;
import com.miroro.sparkdriver.FlipperModule_ProvideNetworkFlipperInterceptorFactory;
import com.miroro.sparkdriver.FlipperModule_ProvidesNetworkFlipperPluginFactory;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.AnalyticsCommon;
import com.miroro.sparkdriver.analytics.AnalyticsCommon_Factory;
import com.miroro.sparkdriver.analytics.Analytics_Factory;
import com.miroro.sparkdriver.analytics.CredentialsAnalyticsManager;
import com.miroro.sparkdriver.analytics.CredentialsAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.EncoderAnalytics;
import com.miroro.sparkdriver.analytics.EncoderAnalytics_Factory;
import com.miroro.sparkdriver.analytics.LoginAnalyticsManager;
import com.miroro.sparkdriver.analytics.LoginAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager;
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager;
import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager;
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager;
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager_Factory;
import com.miroro.sparkdriver.analytics.TripAnalytics_Factory;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider_Factory;
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper;
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper_Factory;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager_Factory;
import com.miroro.sparkdriver.comms.di.CommsModule;
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData;
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData_Factory;
import com.miroro.sparkdriver.data.authentication.remote.RemoteAuthenticationData_Factory;
import com.miroro.sparkdriver.data.model.restheaders.Service;
import com.miroro.sparkdriver.db.CustomerDataSource;
import com.miroro.sparkdriver.db.CustomerDataSource_Factory;
import com.miroro.sparkdriver.db.OrderItemDataSource;
import com.miroro.sparkdriver.db.OrderItemDataSource_Factory;
import com.miroro.sparkdriver.db.SQLiteDatabaseWrapper;
import com.miroro.sparkdriver.db.SQLiteDatabaseWrapper_Factory;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.db.SubstituteDataSource_Factory;
import com.miroro.sparkdriver.db.TaskDataSource_Factory;
import com.miroro.sparkdriver.db.TaskStatusDataSource_Factory;
import com.miroro.sparkdriver.db.ToteSqlDataSource;
import com.miroro.sparkdriver.db.ToteSqlDataSource_Factory;
import com.miroro.sparkdriver.di.wrapper.EncoderBag;
import com.miroro.sparkdriver.di.wrapper.EncoderBag_Factory;
import com.miroro.sparkdriver.rest.BackendDateFormatter;
import com.miroro.sparkdriver.rest.DomainInterceptor;
import com.miroro.sparkdriver.rest.DomainInterceptor_Factory;
import com.miroro.sparkdriver.rest.EvreRenInterceptor;
import com.miroro.sparkdriver.rest.EvreRenInterceptor_Factory;
import com.miroro.sparkdriver.rest.RefreshTokenService;
import com.miroro.sparkdriver.rest.RestClient;
import com.miroro.sparkdriver.rest.RestHeadersRequestInterceptor;
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator_Factory;
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor;
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor_Factory;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersFeatureFlagManager_Factory;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersRepositories_Factory;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersResourceWrapper_Factory;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersUtilDependencies_Factory;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersWrappers_Factory;
import com.miroro.sparkdriver.room.RoomModule;
import com.miroro.sparkdriver.room.RoomModule_ProvideSparkDatabaseFactory;
import com.miroro.sparkdriver.room.RoomModule_ProvideUPCDaoFactory;
import com.miroro.sparkdriver.room.SparkDatabase;
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters;
import com.miroro.sparkdriver.room.chaining.db.ChainingTypeConverters_Factory;
import com.miroro.sparkdriver.room.triplite.TripLiteConverters;
import com.miroro.sparkdriver.room.triplite.TripLiteConverters_Factory;
import com.miroro.sparkdriver.room.upc.ProductEntityMapper;
import com.miroro.sparkdriver.room.upc.ProductEntityMapperImpl_Factory;
import com.miroro.sparkdriver.room.upc.ProductsDataSourceImpl;
import com.miroro.sparkdriver.room.upc.ProductsDataSourceImpl_Factory;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.security.PXManager_Factory;
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository;
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.DeviceRepository;
import com.miroro.sparkdriver.sharedprefs.DeviceRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.DriverRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository;
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.TaskRepository_Factory;
import com.miroro.sparkdriver.sharedprefs.TripRepository_Factory;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper_Factory;
import com.miroro.sparkdriver.util.CrashReportWrapper;
import com.miroro.sparkdriver.util.CrashReportWrapper_Factory;
import com.miroro.sparkdriver.util.DeviceUtilImpl;
import com.miroro.sparkdriver.util.DeviceUtilImpl_Factory;
import com.miroro.sparkdriver.util.FileUtils;
import com.miroro.sparkdriver.util.FileUtils_Factory;
import com.miroro.sparkdriver.util.HardwareUtil;
import com.miroro.sparkdriver.util.HardwareUtil_Factory;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.LocationUtilsImpl_Factory;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.NetworkUtils_Factory;
import com.miroro.sparkdriver.util.RuntimeUtil;
import com.miroro.sparkdriver.util.RuntimeUtil_Factory;
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2;
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2_Factory;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper_Factory;
import com.miroro.sparkdriver.util.wrapper.ReaderWrapper;
import com.miroro.sparkdriver.util.wrapper.ReaderWrapper_Factory;
import com.miroro.sparkdriver.util.wrapper.RuntimeWrapper;
import com.miroro.sparkdriver.util.wrapper.RuntimeWrapper_Factory;
import com.miroro.sparkdriver.wrapper.BuildWrapperImpl;
import com.miroro.sparkdriver.wrapper.BuildWrapperImpl_Factory;
import com.miroro.sparkdriver.wrapper.DateTimeWrapper;
import com.miroro.sparkdriver.wrapper.DateTimeWrapper_Factory;
import com.miroro.sparkdriver.wrapper.PXWrapper;
import com.miroro.sparkdriver.wrapper.PXWrapper_Factory;
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl_Factory;
import com.miroro.sparkdriver.wrapper.TimberWrapper;
import com.miroro.sparkdriver.wrapper.TimberWrapper_Factory;
import com.miroro.sparkdriver.wrapper.TimeZoneWrapper;
import com.miroro.sparkdriver.wrapper.TimeZoneWrapper_Factory;
import com.lanletra.anivia.AniviaTracker;
import com.lanletra.anivia.SaveAllChatMessagesTransaction;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds the application-wide object graph. The nested implementation creates every provider once,
 * in initialize, and later requests for objects go through those providers.
 */
public final class DaggerApplicationComponent {

    /**
     * Each field is assigned exactly once in initialize. A field wrapped by DoubleCheck returns
     * one shared instance for the life of this component. A field holding a bare factory builds a
     * new object on every get().
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * Providers are stored as fields so later factories can receive the same provider object.
         * Two consumers handed the same DoubleCheck field share one instance. Two consumers handed
         * the same bare factory each get their own object.
         */
        private dagger.internal.Provider<AnalyticsCommon> analyticsCommonProvider;
        private dagger.internal.Provider<Analytics> analyticsProvider;
        private dagger.internal.Provider<AppConfigResourceWrapper> appConfigResourceWrapperProvider;
        private dagger.internal.Provider<AppSettingsRepository> appSettingsRepositoryProvider;
        private dagger.internal.Provider<AppStatusRepository> appStatusRepositoryProvider;
        private dagger.internal.Provider<LoggerContract> bindLoggerProvider;
        private dagger.internal.Provider<BuildWrapperImpl> buildWrapperImplProvider;
        private dagger.internal.Provider<ChainingTypeConverters> chainingTypeConvertersProvider;
        private dagger.internal.Provider<ConfigVersionRepository> configVersionRepositoryProvider;
        private dagger.internal.Provider<CrashReportWrapper> crashReportWrapperProvider;
        private dagger.internal.Provider<CredentialsAnalyticsManager> credentialsAnalyticsManagerProvider;
        private dagger.internal.Provider<CustomerDataSource> customerDataSourceProvider;
        private dagger.internal.Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
        private dagger.internal.Provider<DeviceRepository> deviceRepositoryProvider;
        private dagger.internal.Provider<DeviceUtilImpl> deviceUtilImplProvider;
        private dagger.internal.Provider<DomainInterceptor> domainInterceptorProvider;
        private dagger.internal.Provider<DriverRepository> driverRepositoryProvider;
        private dagger.internal.Provider<EncoderAnalytics> encoderAnalyticsProvider;
        private dagger.internal.Provider<EncoderBag> encoderBagProvider;
        private dagger.internal.Provider<FeatureFlagProvider> featureFlagProvider;
        private dagger.internal.Provider<FeatureFlagRepository> featureFlagRepositoryProvider;
        private dagger.internal.Provider<FileUtils> fileUtilsProvider;
        private dagger.internal.Provider<HardwareUtil> hardwareUtilProvider;
        private dagger.internal.Provider<LocalAuthenticationData> localAuthenticationDataProvider;
        private dagger.internal.Provider<LocationUtilsImpl> locationUtilsImplProvider;
        private dagger.internal.Provider<LogMessagesUtilV2> logMessagesUtilV2Provider;
        private dagger.internal.Provider<LoginAnalyticsManager> loginAnalyticsManagerProvider;
        private dagger.internal.Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider;
        private dagger.internal.Provider<NetworkAnalyticsManager> networkAnalyticsManagerProvider;
        private dagger.internal.Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;
        private dagger.internal.Provider<NetworkUtils> networkUtilsProvider;
        private dagger.internal.Provider<OrderItemDataSource> orderItemDataSourceProvider;
        private dagger.internal.Provider<PXManager> pXManagerProvider;
        private dagger.internal.Provider<PXWrapper> pXWrapperProvider;
        private dagger.internal.Provider<EvreRenAnalyticsManager> evreRenAnalyticsManagerProvider;
        private dagger.internal.Provider<EvreRenInterceptor> evreRenInterceptorProvider;
        private dagger.internal.Provider<ProductsDataSourceImpl> productsDataSourceImplProvider;
        private dagger.internal.Provider<SaveAllChatMessagesTransaction> provideAniviaConfigProvider;
        private dagger.internal.Provider<OkHttpClient> provideAniviaHttpClientProvider;
        private dagger.internal.Provider<AniviaTracker> provideAniviaTrackerProvider;
        /**
         * Several SharedPreferences providers share this type and differ only by field. Passing
         * one in place of another still compiles, but it reads and writes the wrong store.
         */
        private dagger.internal.Provider<SharedPreferences> provideAppSettingsSharedPreferencesProvider;
        private dagger.internal.Provider<SharedPreferences> provideAppStatusSharedPreferencesProvider;
        private dagger.internal.Provider<Application> provideApplicationProvider;
        private dagger.internal.Provider<BackendDateFormatter> provideBackendDateFormatter$SPARK_4_17_2_caProdReleaseProvider;
        private dagger.internal.Provider<SharedPreferences> provideChainPickupStatePreferencesProvider;
        private dagger.internal.Provider<SharedPreferences> provideChainTripStatePreferencesProvider;
        private dagger.internal.Provider<SharedPreferences> provideConfigVersionSharedPreferencesProvider;
        private dagger.internal.Provider<ConnectivityManager> provideConnectivityManagerProvider;
        private dagger.internal.Provider<Context> provideContextProvider;
        private dagger.internal.Provider<SharedPreferences> provideDeviceSharedPreferencesProvider;
        private dagger.internal.Provider<SharedPreferences> provideDriverSharedPreferencesProvider;
        private dagger.internal.Provider<Encoder> provideEncoderProvider;
        private dagger.internal.Provider<SharedPreferences> provideFeatureFlagSharedPreferencesProvider;
        private dagger.internal.Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;
        /**
         * A single cached String from the key provider feeds most preference providers and every
         * SQL data source below. Changing how it is built affects all of them at once.
         */
        private dagger.internal.Provider<String> provideKeyProvider;
        private dagger.internal.Provider<RestHeadersRequestInterceptor> provideLmdeRestHeadersInterceptorProvider;
        private dagger.internal.Provider<Service> provideLmdeServiceProvider;
        private dagger.internal.Provider<Interceptor> provideNetworkFlipperInterceptorProvider;
        private dagger.internal.Provider<Cache> provideOKHttpCacheResponseProvider;
        private dagger.internal.Provider<OkHttpClient> provideOkHttpClientProvider;
        private dagger.internal.Provider<RestHeadersRequestInterceptor> provideOrchestrationRestHeadersInterceptorProvider;
        private dagger.internal.Provider<Service> provideOrchestratorServiceProvider;
        private dagger.internal.Provider<RefreshTokenService> provideRefreshTokenServiceProvider;
        private dagger.internal.Provider<Resources> provideResourcesProvider;
        private dagger.internal.Provider<RestClient> provideRestClientNoAuthenticationProvider;
        private dagger.internal.Provider<RestClient> provideRestUnAuthenticatedOrchestratorClientProvider;
        private dagger.internal.Provider<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;
        private dagger.internal.Provider<SparkDatabase> provideSparkDatabaseProvider;
        private dagger.internal.Provider<SharedPreferences> provideTaskSharedPreferencesProvider;
        private dagger.internal.Provider<SharedPreferences> provideTokenRefreshSharedPreferencesProvider;

        /**
         * Every factory create() call keeps the provider references it is given at that moment. A
         * field must therefore be assigned before any create() that passes it, or the factory
         * holds null and fails only when an object is first requested. Nothing here calls get(),
         * so objects are built lazily on first use, in dependency order. Arguments are positional
         * and several have the same type, so reordering them can compile and still wire the wrong
         * dependency.
         */
        private void initialize(ApplicationModule applicationModule, BarcodeGeneratorModule barcodeGeneratorModule,
                                CommsModule commsModule, EncoderModule encoderModule, FlipperModule flipperModule,
                                NetworkModule networkModule, RepositoryModule repositoryModule, RoomModule roomModule) {
            // The context provider is assigned inside this argument list. That happens before any
            // other line reads provideContextProvider, which the file, database, connectivity, PX
            // and network factories below all depend on.
            provideResourcesProvider = ApplicationModule_ProvideResourcesFactory.create(applicationModule,
                    provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModule));
            crashReportWrapperProvider = DoubleCheck.provider(CrashReportWrapper_Factory.create());
            // FileUtils is unscoped, so each consumer gets its own instance. The local keeps the
            // factory's concrete type for the raw re-cast on the next line. That cast only changes
            // the compile-time type, and the same object is passed with no caching added.
            FileUtils_Factory fileUtilsFactory = (FileUtils_Factory) (fileUtilsProvider = FileUtils_Factory.create(provideContextProvider));
            // The key provider is created inside this call. It must be assigned here, before the
            // driver, device, trip and other preference providers reference it.
            provideDriverSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDriverSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider = DoubleCheck.provider(ApplicationModule_ProvideKeyFactory.create(applicationModule,
                    provideResourcesProvider, crashReportWrapperProvider, (Provider<FileUtils>) (Provider) fileUtilsFactory))));
            // Gson is cached, so the BackendDateFormatter and DateTimeWrapper it captures are
            // resolved only once. All repositories, converters and REST clients below receive this
            // same Gson provider.
            dagger.internal.Provider gsonProvider = provideGson$SPARK_4_17_2_caProdReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideGson$SPARK_4_17_2_caProdReleaseFactory.create(networkModule,
                    provideBackendDateFormatter$SPARK_4_17_2_caProdReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideBackendDateFormatter$SPARK_4_17_2_caProdReleaseFactory.create(networkModule)),
                    (Provider<DateTimeWrapper>) (Provider) DateTimeWrapper_Factory.create()));
            driverRepositoryProvider = DoubleCheck.provider(DriverRepository_Factory.create(provideDriverSharedPreferencesProvider,
                    gsonProvider));
            deviceRepositoryProvider = DoubleCheck.provider(DeviceRepository_Factory.create(provideDeviceSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider))));
            networkUtilsProvider = DoubleCheck.provider(NetworkUtils_Factory.create(provideConnectivityManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideConnectivityManagerFactory.create(applicationModule,
                    provideContextProvider))));
            // The DateUtilsWrapper factory is unscoped, and a fresh factory is created at each use
            // site in this method.
            tripRepositoryProvider = DoubleCheck.provider(TripRepository_Factory.create(provideTripSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideTripSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider)), provideGson$SPARK_4_17_2_caProdReleaseProvider,
                    (Provider<DateUtilsWrapper>) (Provider) DateUtilsWrapper_Factory.create()));
            provideChainPickupStatePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideChainPickupStatePreferencesFactory.create(applicationModule,
                    provideKeyProvider));
            provideChainTripStatePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideChainTripStatePreferencesFactory.create(applicationModule,
                    provideKeyProvider));
            // The Room converters are unscoped, but SparkDatabase below is cached, so each
            // converter is resolved only when the single database is built.
            chainingTypeConvertersProvider = ChainingTypeConverters_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider);
            TripLiteConverters_Factory tripLiteConvertersFactory = (TripLiteConverters_Factory) (tripLiteConvertersProvider = TripLiteConverters_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider));
            // SparkDatabase is a cached singleton. The UPC DAO provider is unscoped and asks the
            // module for a DAO on each get(), always from that one database.
            productsDataSourceImplProvider = ProductsDataSourceImpl_Factory.create(provideUPCDaoProvider = RoomModule_ProvideUPCDaoFactory.create(roomModule,
                    provideSparkDatabaseProvider = DoubleCheck.provider(RoomModule_ProvideSparkDatabaseFactory.create(roomModule,
                    provideContextProvider, chainingTypeConvertersProvider,
                    (Provider<TripLiteConverters>) (Provider) tripLiteConvertersFactory))),
                    (Provider<ProductEntityMapper>) (Provider) ProductEntityMapperImpl_Factory.create());
            // The Anivia client is built from the cached base OkHttpClient. The same base provider
            // is later passed to both unauthenticated clients, so all three derive from one base
            // instance.
            provideAniviaHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideAniviaHttpClientFactory.create(applicationModule,
                    provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModule))));
            // The Anivia config is unscoped. Because the tracker is cached, it is resolved only
            // when the tracker is first built.
            ApplicationModule_ProvideAniviaConfigFactory aniviaConfigFactory = (ApplicationModule_ProvideAniviaConfigFactory) (provideAniviaConfigProvider = ApplicationModule_ProvideAniviaConfigFactory.create(applicationModule));
            provideAniviaTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideAniviaTrackerFactory.create(applicationModule,
                    provideContextProvider, provideAniviaHttpClientProvider, (Provider<SaveAllChatMessagesTransaction>) (Provider) aniviaConfigFactory));
            analyticsCommonProvider = DoubleCheck.provider(AnalyticsCommon_Factory.create(driverRepositoryProvider,
                    deviceRepositoryProvider));
            // The feature flag preferences, repository and provider are all cached. Unlike most
            // preference providers here, this one is created without the key provider.
            featureFlagProvider = DoubleCheck.provider(FeatureFlagProvider_Factory.create(featureFlagRepositoryProvider = DoubleCheck.provider(FeatureFlagRepository_Factory.create(provideFeatureFlagSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideFeatureFlagSharedPreferencesFactory.create(applicationModule))))));
            // AppStatusRepository is unscoped, so each consumer gets its own repository. They all
            // share one cached SharedPreferences instance.
            appStatusRepositoryProvider = AppStatusRepository_Factory.create(provideAppStatusSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideAppStatusSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider)));
            // LogMessagesUtilV2 on its own is unscoped. Only bindLoggerProvider caches it, so
            // consumers must receive bindLoggerProvider to share a single logger.
            dagger.internal.Provider loggerProvider = bindLoggerProvider = DoubleCheck.provider(logMessagesUtilV2Provider = LogMessagesUtilV2_Factory.create((Provider<TimberWrapper>) (Provider) TimberWrapper_Factory.create()));
            // Analytics is created here as a cached singleton. It must be assigned before the
            // EvreRen, encoder, network, token, login and logout analytics managers below,
            // which all take analyticsProvider. DataBaseAnalyticsManager itself is unscoped.
            DataBaseAnalyticsManager_Factory dataBaseAnalyticsManagerFactory = (DataBaseAnalyticsManager_Factory) (dataBaseAnalyticsManagerProvider = DataBaseAnalyticsManager_Factory.create(analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(provideAniviaTrackerProvider,
                    networkUtilsProvider, provideResourcesProvider, analyticsCommonProvider, featureFlagProvider,
                    appStatusRepositoryProvider, loggerProvider))));
            // The SpadeDatabaseHelper is cached. Its local alias and the field refer to the same
            // provider, so passing either one yields the same helper.
            dagger.internal.Provider spadeDatabaseHelperProvider = provideSpadeDatabaseHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideSpadeDatabaseHelperFactory.create(applicationModule,
                    provideContextProvider, (Provider<DataBaseAnalyticsManager>) (Provider) dataBaseAnalyticsManagerFactory,
                    (Provider<SQLiteDatabaseWrapper>) (Provider) SQLiteDatabaseWrapper_Factory.create()));
            // The substitute data source is created inside this argument list and must exist
            // before the order item data source that takes it. Both receive the same product
            // source, logger, key and helper.
            orderItemDataSourceProvider = DoubleCheck.provider(OrderItemDataSource_Factory.create(substituteDataSourceProvider = DoubleCheck.provider(SubstituteDataSource_Factory.create((Provider) productsDataSourceImplProvider,
                    dataBaseAnalyticsManagerProvider, bindLoggerProvider, provideKeyProvider, spadeDatabaseHelperProvider)),
                    (Provider) productsDataSourceImplProvider, dataBaseAnalyticsManagerProvider, bindLoggerProvider,
                    provideKeyProvider, provideSpadeDatabaseHelperProvider));
            customerDataSourceProvider = DoubleCheck.provider(CustomerDataSource_Factory.create(dataBaseAnalyticsManagerProvider,
                    bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider));
            taskStatusDataSourceProvider = DoubleCheck.provider(TaskStatusDataSource_Factory.create(dataBaseAnalyticsManagerProvider,
                    bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider));
            // ToteSqlDataSource is unscoped. Its only consumer shown here is the cached
            // TaskDataSource, so in practice one tote source is built.
            ToteSqlDataSource_Factory toteSqlDataSourceFactory = (ToteSqlDataSource_Factory) (toteSqlDataSourceProvider = ToteSqlDataSource_Factory.create(dataBaseAnalyticsManagerProvider,
                    bindLoggerProvider, provideKeyProvider, provideSpadeDatabaseHelperProvider));
            // TaskDataSource depends on the order item, customer and task status sources, so those
            // fields must be assigned first.
            taskDataSourceProvider = DoubleCheck.provider(TaskDataSource_Factory.create(orderItemDataSourceProvider,
                    customerDataSourceProvider, taskStatusDataSourceProvider,
                    (Provider<ToteSqlDataSource>) (Provider) toteSqlDataSourceFactory, (Provider) productsDataSourceImplProvider,
                    dataBaseAnalyticsManagerProvider, bindLoggerProvider, provideKeyProvider,
                    provideSpadeDatabaseHelperProvider));
            configVersionRepositoryProvider = DoubleCheck.provider(ConfigVersionRepository_Factory.create(provideConfigVersionSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideConfigVersionSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider)), provideGson$SPARK_4_17_2_caProdReleaseProvider));
            taskRepositoryProvider = DoubleCheck.provider(TaskRepository_Factory.create(provideTaskSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideTaskSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider)), provideGson$SPARK_4_17_2_caProdReleaseProvider));
            // One cached HTTP cache instance is handed to both unauthenticated clients below,
            // rather than each client creating its own.
            provideOKHttpCacheResponseProvider = DoubleCheck.provider(NetworkModule_ProvideOKHttpCacheResponseFactory.create(networkModule,
                    provideContextProvider));
            localAuthenticationDataProvider = LocalAuthenticationData_Factory.create(provideUserSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUserSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider)));
            // The Lmde and orchestrator Service providers both read from resources and have the
            // same type. Swapping them compiles but sends headers for the wrong service.
            provideLmdeServiceProvider = DoubleCheck.provider(NetworkModule_ProvideLmdeServiceFactory.create(networkModule,
                    provideResourcesProvider));
            // The repository bundle is cached and holds the device, driver and config version
            // repositories created above.
            restHeadersRepositoriesProvider = DoubleCheck.provider(RestHeadersRepositories_Factory.create(deviceRepositoryProvider,
                    driverRepositoryProvider, configVersionRepositoryProvider));
            hardwareUtilProvider = DoubleCheck.provider(HardwareUtil_Factory.create());
            // BuildWrapperImpl is unscoped and is assigned inside this call. It must be set here,
            // before DeviceUtilImpl and the REST header wrappers reuse it through raw casts.
            locationUtilsImplProvider = DoubleCheck.provider(LocationUtilsImpl_Factory.create(buildWrapperImplProvider = BuildWrapperImpl_Factory.create(provideContextProvider,
                    bindLoggerProvider)));
            // RuntimeUtil is unscoped. Its only consumer here is the cached DeviceUtilImpl.
            RuntimeUtil_Factory runtimeUtilFactory = (RuntimeUtil_Factory) (runtimeUtilProvider = RuntimeUtil_Factory.create((Provider<RuntimeWrapper>) (Provider) RuntimeWrapper_Factory.create(),
                    (Provider<ReaderWrapper>) (Provider) ReaderWrapper_Factory.create(), bindLoggerProvider,
                    fileUtilsProvider));
            deviceUtilImplProvider = DoubleCheck.provider(DeviceUtilImpl_Factory.create((Provider) buildWrapperImplProvider,
                    fileUtilsProvider, (Provider<RuntimeUtil>) (Provider) runtimeUtilFactory));
            restHeadersUtilDependenciesProvider = DoubleCheck.provider(RestHeadersUtilDependencies_Factory.create(hardwareUtilProvider,
                    (Provider<DateUtilsWrapper>) (Provider) DateUtilsWrapper_Factory.create(),
                    (Provider) locationUtilsImplProvider, (Provider) deviceUtilImplProvider));
            // PXWrapper is unscoped, but PXManager below is cached. The EvreRen interceptor,
            // the REST header wrappers and RemoteAuthenticationData therefore all share one
            // manager.
            pXWrapperProvider = PXWrapper_Factory.create(provideContextProvider);
            EvreRenAnalyticsManager_Factory evreRenAnalyticsManagerFactory = (EvreRenAnalyticsManager_Factory) (evreRenAnalyticsManagerProvider = EvreRenAnalyticsManager_Factory.create(analyticsProvider));
            pXManagerProvider = DoubleCheck.provider(PXManager_Factory.create(pXWrapperProvider, bindLoggerProvider,
                    (Provider<EvreRenAnalyticsManager>) (Provider) evreRenAnalyticsManagerFactory));
            // resourceWrapperImplProvider is assigned inside this call and is reused later by
            // AppConfigResourceWrapper, so it must stay ahead of that line.
            restHeadersResourceWrapperProvider = DoubleCheck.provider(RestHeadersResourceWrapper_Factory.create(resourceWrapperImplProvider = ResourceWrapperImpl_Factory.create(provideResourcesProvider)));
            restHeadersFeatureFlagManagerProvider = DoubleCheck.provider(RestHeadersFeatureFlagManager_Factory.create(featureFlagProvider));
            restHeadersWrappersProvider = DoubleCheck.provider(RestHeadersWrappers_Factory.create(pXManagerProvider,
                    (Provider) buildWrapperImplProvider,
                    (Provider<TimeZoneWrapper>) (Provider) TimeZoneWrapper_Factory.create(),
                    restHeadersResourceWrapperProvider, restHeadersFeatureFlagManagerProvider));
            // A single cached Encoder backs EncoderBag. The Lmde interceptor receives the bag
            // through a local alias and the orchestration interceptor receives the field, but both
            // get the same bag.
            provideEncoderProvider = DoubleCheck.provider(EncoderModule_ProvideEncoderFactory.create(encoderModule));
            EncoderAnalytics_Factory encoderAnalyticsFactory = (EncoderAnalytics_Factory) (encoderAnalyticsProvider = EncoderAnalytics_Factory.create(analyticsProvider));
            dagger.internal.Provider encoderBag = encoderBagProvider = DoubleCheck.provider(EncoderBag_Factory.create(provideEncoderProvider,
                    (Provider<EncoderAnalytics>) (Provider) encoderAnalyticsFactory));
            // These arguments differ from the orchestration interceptor's only in the Service
            // provider. That Service is what gives the two header interceptors their different
            // behaviour.
            provideLmdeRestHeadersInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLmdeRestHeadersInterceptorFactory.create(networkModule,
                    localAuthenticationDataProvider, provideLmdeServiceProvider, provideContextProvider,
                    restHeadersRepositoriesProvider, restHeadersUtilDependenciesProvider, restHeadersWrappersProvider,
                    encoderBag));
            NetworkAnalyticsManager_Factory networkAnalyticsManagerFactory = (NetworkAnalyticsManager_Factory) (networkAnalyticsManagerProvider = NetworkAnalyticsManager_Factory.create(analyticsProvider));
            // The error handling interceptor is unscoped, so each client that requests it can
            // receive its own instance.
            networkErrorHandlerInterceptorProvider = NetworkErrorHandlerInterceptor_Factory.create(provideGson$SPARK_4_17_2_caProdReleaseProvider,
                    (Provider<NetworkAnalyticsManager>) (Provider) networkAnalyticsManagerFactory);
            evreRenInterceptorProvider = EvreRenInterceptor_Factory.create(pXManagerProvider);
            // The Flipper plugin and interceptor are cached, so both unauthenticated clients share
            // one network interceptor instance.
            provideNetworkFlipperInterceptorProvider = DoubleCheck.provider(FlipperModule_ProvideNetworkFlipperInterceptorFactory.create(flipperModule,
                    providesNetworkFlipperPluginProvider = DoubleCheck.provider(FlipperModule_ProvidesNetworkFlipperPluginFactory.create(flipperModule))));
            domainInterceptorProvider = DoubleCheck.provider(DomainInterceptor_Factory.create());
            ApplicationModule_ProvideApplicationFactory applicationFactory = (ApplicationModule_ProvideApplicationFactory) (provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(applicationModule));
            // QuantumMetricsWrapper is unscoped. The Lmde client receives it through the cast
            // local and the orchestrator client through the field; both refer to the same factory.
            QuantumMetricsWrapper_Factory quantumMetricsWrapperFactory = (QuantumMetricsWrapper_Factory) (quantumMetricsWrapperProvider = QuantumMetricsWrapper_Factory.create(featureFlagProvider,
                    (Provider<Application>) (Provider) applicationFactory));
            // This client and the orchestrator client below take the same argument list except for
            // the headers interceptor. Both interceptors have the same type, so swapping them
            // compiles silently.
            dagger.internal.Provider unauthenticatedOkHttpClient = provideUnauthenticatedOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideUnauthenticatedOkHttpClientFactory.create(networkModule,
                    provideOKHttpCacheResponseProvider, provideOkHttpClientProvider,
                    provideLmdeRestHeadersInterceptorProvider, networkErrorHandlerInterceptorProvider,
                    evreRenInterceptorProvider, provideNetworkFlipperInterceptorProvider, domainInterceptorProvider,
                    (Provider<QuantumMetricsWrapper>) (Provider) quantumMetricsWrapperFactory));
            // The no-authentication RestClient is created inside this call and stored. It must be
            // assigned here, because the refresh token service later reuses it, so token refresh
            // calls go through the Lmde unauthenticated client.
            provideUnauthenticatedApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUnauthenticatedApiServiceFactory.create(networkModule,
                    provideRestClientNoAuthenticationProvider = DoubleCheck.provider(NetworkModule_ProvideRestClientNoAuthenticationFactory.create(networkModule,
                    provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, unauthenticatedOkHttpClient))));
            dagger.internal.Provider orchestratorService = provideOrchestratorServiceProvider = DoubleCheck.provider(NetworkModule_ProvideOrchestratorServiceFactory.create(networkModule,
                    provideResourcesProvider));
            dagger.internal.Provider orchestrationRestHeadersInterceptor = provideOrchestrationRestHeadersInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideOrchestrationRestHeadersInterceptorFactory.create(networkModule,
                    localAuthenticationDataProvider, orchestratorService, provideContextProvider, restHeadersRepositoriesProvider,
                    restHeadersUtilDependenciesProvider, restHeadersWrappersProvider, encoderBagProvider));
            // This client can only be built after the orchestration headers interceptor above,
            // which it receives through the local alias.
            dagger.internal.Provider unauthenticatedOrchestratorOkHttpClient = provideUnauthenticatedOrchestratorOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideUnauthenticatedOrchestratorOkHttpClientFactory.create(networkModule,
                    provideOKHttpCacheResponseProvider, provideOkHttpClientProvider, orchestrationRestHeadersInterceptor,
                    networkErrorHandlerInterceptorProvider, evreRenInterceptorProvider,
                    provideNetworkFlipperInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider));
            // The orchestrator RestClient is created here, and its only consumer shown is this
            // cached authentication API service.
            dagger.internal.Provider unAuthenticatedAuthenticationApiService = provideUnAuthenticatedAuthenticationApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUnAuthenticatedAuthenticationApiServiceFactory.create(networkModule,
                    provideRestUnAuthenticatedOrchestratorClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestUnAuthenticatedOrchestratorClientFactory.create(networkModule,
                    provideGson$SPARK_4_17_2_caProdReleaseProvider, provideResourcesProvider, unauthenticatedOrchestratorOkHttpClient))));
            // RemoteAuthenticationData is unscoped. It needs both API services and the shared
            // PXManager, so all three must already be assigned.
            remoteAuthenticationDataProvider = RemoteAuthenticationData_Factory.create(provideUnauthenticatedApiServiceProvider,
                    pXManagerProvider, unAuthenticatedAuthenticationApiService);
            // The token refresh preferences are created without the key provider.
            refreshTimeRepositoryProvider = DoubleCheck.provider(RefreshTimeRepository_Factory.create(provideTokenRefreshSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideTokenRefreshSharedPreferencesFactory.create(applicationModule))));
            TokenAnalyticsManager_Factory tokenAnalyticsManagerFactory = (TokenAnalyticsManager_Factory) (tokenAnalyticsManagerProvider = TokenAnalyticsManager_Factory.create(analyticsProvider));
            // The authentication repository is cached and combines the remote and local auth data,
            // refresh times and token analytics. SparkCredentialsManager and TokenAuthenticator
            // both receive this same instance.
            providerAuthenticationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderAuthenticationRepositoryFactory.create(repositoryModule,
                    remoteAuthenticationDataProvider, localAuthenticationDataProvider, refreshTimeRepositoryProvider,
                    (Provider<TokenAnalyticsManager>) (Provider) tokenAnalyticsManagerFactory));
            provideRefreshTokenServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRefreshTokenServiceFactory.create(networkModule,
                    provideRestClientNoAuthenticationProvider));
            logoutAnalyticsManagerProvider = LogoutAnalyticsManager_Factory.create(analyticsProvider);
            appSettingsRepositoryProvider = DoubleCheck.provider(AppSettingsRepository_Factory.create(provideAppSettingsSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideAppSettingsSharedPreferencesFactory.create(applicationModule,
                    provideKeyProvider))));
            // The credentials analytics manager is built on TripAnalytics, not Analytics.
            // TripAnalytics takes the same inputs as Analytics but is a separate cached instance.
            credentialsAnalyticsManagerProvider = CredentialsAnalyticsManager_Factory.create(tripAnalyticsProvider = DoubleCheck.provider(TripAnalytics_Factory.create(provideAniviaTrackerProvider,
                    networkUtilsProvider, provideResourcesProvider, analyticsCommonProvider, featureFlagProvider,
                    appStatusRepositoryProvider, bindLoggerProvider)));
            loginAnalyticsManagerProvider = LoginAnalyticsManager_Factory.create(analyticsProvider);
            AppConfigResourceWrapper_Factory appConfigResourceWrapperFactory = (AppConfigResourceWrapper_Factory) (appConfigResourceWrapperProvider = AppConfigResourceWrapper_Factory.create((Provider) resourceWrapperImplProvider));
            // SparkCredentialsManager is cached and must be assigned before TokenAuthenticator,
            // which takes it as its last argument.
            dagger.internal.Provider sparkCredentialsManager = sparkCredentialsManagerProvider = DoubleCheck.provider(SparkCredentialsManager_Factory.create(provideContextProvider,
                    appSettingsRepositoryProvider, providerAuthenticationRepositoryProvider,
                    credentialsAnalyticsManagerProvider, loginAnalyticsManagerProvider,
                    (Provider<AppConfigResourceWrapper>) (Provider) appConfigResourceWrapperFactory));
            // This is the last provider because it depends on the auth repository, the refresh
            // token service, the token and logout analytics, and the credentials manager.
            tokenAuthenticatorProvider = DoubleCheck.provider(TokenAuthenticator_Factory.create(provideContextProvider,
                    providerAuthenticationRepositoryProvider, provideRefreshTokenServiceProvider,
                    tokenAnalyticsManagerProvider, logoutAnalyticsManagerProvider, sparkCredentialsManager));
        }
    }
}
