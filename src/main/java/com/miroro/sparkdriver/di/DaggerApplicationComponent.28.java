package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import androidx.work.WorkManager;
import androidx.work.p;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager;
import com.miroro.sparkdriver.analytics.ManageAccountAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.MemoryStateAnalyticsManager;
import com.miroro.sparkdriver.analytics.MyMetricsAnalyticsManager;
import com.miroro.sparkdriver.analytics.MyZoneAnalyticsManager;
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.automation.NetworkRequestRewriteHandler;
import com.miroro.sparkdriver.chaining.analytics.MockLocationAnalyticsManager;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripInteractor;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter_Factory;
import com.miroro.sparkdriver.common.MapIntentProvider;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.common.MapsSdkInteractor;
import com.miroro.sparkdriver.common.analytics.MapsSdkAnalytics;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.manageAccount.ManageAccountRemoteDataSource;
import com.miroro.sparkdriver.data.manageAccount.ManageAccountRepository;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsInteractor;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsPresenter;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsPresenter_Factory;
import com.miroro.sparkdriver.features.login.login.LoginInteractor;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.login.login.LoginPresenter_Factory;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountInteractor;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountPresenter;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountPresenter_Factory;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsInteractor;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsPresenter;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsPresenter_Factory;
import com.miroro.sparkdriver.features.myMetrics.wrapper.MyMetricsResourceWrapper;
import com.miroro.sparkdriver.features.myZone.MyZoneInteractor;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter_Factory;
import com.miroro.sparkdriver.features.myZone.MyZoneRepository;
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker;
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker;
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertPresenter;
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertPresenter_Factory;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticManager;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter_Factory;
import com.miroro.sparkdriver.features.settings.analytics.NotificationDiagnosticAnalytics;
import com.miroro.sparkdriver.features.training.ManualEntryInfoPresenter;
import com.miroro.sparkdriver.features.training.ManualEntryInfoPresenter_Factory;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter_Factory;
import com.miroro.sparkdriver.features.trips.NewTripInteractor;
import com.miroro.sparkdriver.features.trips.ReturnsUseCase;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter_Factory;
import com.miroro.sparkdriver.modules.ModuleInstaller;
import com.miroro.sparkdriver.modules.ShopperNotificationWorker;
import com.miroro.sparkdriver.rest.DomainInterceptor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator;
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;
import com.miroro.sparkdriver.util.CrashReportWrapper;
import com.miroro.sparkdriver.util.DeviceUtilImpl;
import com.miroro.sparkdriver.util.NetworkUtils;
import com.miroro.sparkdriver.util.NotificationParserUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.workManager.RxWorkerFactory;
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker;
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker;
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker;
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker;
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker;
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker;
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker;
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker;
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker;
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter_Factory;

import dagger.internal.e;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerApplicationComponent {

    /**
     * Fields hold providers that are read with get() at the point of use. The private methods
     * build a new object graph on each call, so two calls to the same method give two distinct
     * instances of anything created with new.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        private e<Analytics> analyticsProvider;
        private e<LoggerContract> bindLoggerProvider;
        private e<ChainTripAnalytics> chainTripAnalyticsProvider;
        private e<ConfigVersionRepository> configVersionRepositoryProvider;
        private e<CrashReportWrapper> crashReportWrapperProvider;
        private e<DeviceUtilImpl> deviceUtilImplProvider;
        private e<DomainInterceptor> domainInterceptorProvider;
        /**
         * The numeric suffix of each factoryProvider field follows its place in the worker map
         * below, not the order of these declarations: factoryProvider is TripStatusWorker, the
         * first entry, and factoryProvider19 is ScannedItemsUpdateWorker, the 19th.
         */
        private e<TripStatusWorker.Factory> factoryProvider;
        private e<ReceiveNotificationWorker.Factory> factoryProvider10;
        private e<SubmitNotificationTokenWorker.Factory> factoryProvider11;
        private e<ShopperNotificationWorker.Factory> factoryProvider12;
        private e<ChatNotificationWorker.Factory> factoryProvider13;
        private e<StopStatusWorker.Factory> factoryProvider14;
        private e<ActivityStatusWorker.Factory> factoryProvider15;
        private e<RejectionWorker.Factory> factoryProvider16;
        private e<PODUpdateWorker.Factory> factoryProvider17;
        private e<ReturnAssociateCaptureWorker.Factory> factoryProvider18;
        private e<ScannedItemsUpdateWorker.Factory> factoryProvider19;
        private e<AppRatingWorker.Factory> factoryProvider2;
        private e<TaskStatusWorker.Factory> factoryProvider3;
        private e<DeliveryStatusWorker.Factory> factoryProvider4;
        private e<FeedbackWorker.Factory> factoryProvider5;
        private e<TripCompleteWorker.Factory> factoryProvider6;
        private e<UpdateContainerWorker.Factory> factoryProvider7;
        private e<CRFeedbackWorker.Factory> factoryProvider8;
        private e<SubmitCustomerDetailsWorker.Factory> factoryProvider9;
        private e<FailsafeAuthenticator> failsafeAuthenticatorProvider;
        private e<FeatureFlagProvider> featureFlagProvider;
        private e<NetworkUtils> networkUtilsProvider;
        private e<PXManager> pXManagerProvider;
        private e<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;
        private e<FirebaseMessaging> provideFirebaseMessagingProvider;
        private e<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;
        /**
         * One key value is passed to both the push-notification-token and call-customer
         * SharedPreferences lookups below.
         */
        private e<String> provideKeyProvider;
        private e<WorkManager> provideWorkManagerProvider;
        private e<IAuthenticationRepository> providerAuthenticationRepositoryProvider;
        private e<RefreshTimeRepository> refreshTimeRepositoryProvider;
        private e<ReturnsUseCase> returnsUseCaseProvider;
        private e<SparkCredentialsManager> sparkCredentialsManagerProvider;
        private e<TokenAuthenticator> tokenAuthenticatorProvider;
        /**
         * Final and set once; every ApplicationModule_* call in this class passes this same module
         * instance.
         */
        private final ApplicationModule applicationModule;

        private LoginInteractor loginInteractor() {
            // The arguments are positional and must stay in the constructor's order. Adjacent ones
            // share no type check beyond their own types, so swapping two of the same type would
            // still compile.
            return new LoginInteractor(crashReportWrapperProvider.get(), repositoryDataManager(), providerAuthenticationRepositoryProvider.get(), loginAnalyticsManager(), configVersionRepositoryProvider.get(), failsafeAuthenticatorProvider.get(), tokenAuthenticatorProvider.get(), refreshTimeRepositoryProvider.get(), driverInteractor(), cacheRepository(), featureFlagManager(), provideWorkManagerProvider.get(), quantumMetricsWrapper(), provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get(), appConfigResourceWrapper());
        }

        private LoginPresenter loginPresenter() {
            // Constructor arguments are supplied first; injectLoginPresenter then runs before the
            // presenter is returned, so callers never see it before that step.
            return injectLoginPresenter(LoginPresenter_Factory.newInstance(loginInteractor(), sparkCredentialsManagerProvider.get(), sparkLinkManager(), uIAnalyticsManager(), featureFlagProvider.get(), termsConditionsInteractor(), deviceUtilImplProvider.get()));
        }

        private LogoutAnalyticsManager logoutAnalyticsManager() {
            // Each analytics manager method wraps the value from analyticsProvider in a new
            // manager object per call.
            return new LogoutAnalyticsManager(analyticsProvider.get());
        }

        private ManageAccountAnalyticsManager manageAccountAnalyticsManager() {
            return new ManageAccountAnalyticsManager(analyticsProvider.get());
        }

        private ManageAccountInteractor manageAccountInteractor() {
            return new ManageAccountInteractor(driverInteractor(), manageAccountRepository(), bindLoggerProvider.get(), manageAccountAnalyticsManager());
        }

        private ManageAccountPresenter manageAccountPresenter() {
            // bindLoggerProvider.get() is read here and again inside manageAccountInteractor();
            // whether both reads return one logger depends on that provider.
            return injectManageAccountPresenter(ManageAccountPresenter_Factory.newInstance(manageAccountInteractor(), bindLoggerProvider.get()));
        }

        private ManageAccountRemoteDataSource manageAccountRemoteDataSource() {
            // Uses the authenticated orchestrator service and the PXManager, like the MyZone and
            // MyMetrics classes below.
            return new ManageAccountRemoteDataSource(provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
        }

        private ManageAccountRepository manageAccountRepository() {
            // The repository owns a remote data source built for it alone.
            return new ManageAccountRepository(manageAccountRemoteDataSource());
        }

        private ManifestReviewPresenter manifestReviewPresenter() {
            // networkUtilsProvider is read at creation time, so the presenter keeps the value
            // returned at that moment.
            return injectManifestReviewPresenter(ManifestReviewPresenter_Factory.newInstance(scanLoadInteractor(), networkUtilsProvider.get()));
        }

        private ManualEntryCertificationInfoPresenter manualEntryCertificationInfoPresenter() {
            // This presenter and the one in manualEntryInfoPresenter() take the same three
            // arguments. Each calls trainingCertificationInteractor() itself, so they do not share
            // that result.
            return injectManualEntryCertificationInfoPresenter(ManualEntryCertificationInfoPresenter_Factory.newInstance(trainingCertificationInteractor(), featureFlagProvider.get(), trainingResourceWrapper()));
        }

        private ManualEntryInfoPresenter manualEntryInfoPresenter() {
            return injectManualEntryInfoPresenter(ManualEntryInfoPresenter_Factory.newInstance(trainingCertificationInteractor(), featureFlagProvider.get(), trainingResourceWrapper()));
        }

        private MapAnalyticsManager mapAnalyticsManager() {
            return new MapAnalyticsManager(analyticsProvider.get());
        }

        private MapIntentProvider mapIntentProvider() {
            return new MapIntentProvider(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private MapManager mapManager() {
            // mapIntentProvider() is called again here, so this MapManager gets its own
            // MapIntentProvider. That one is distinct from the one any other caller of
            // mapIntentProvider() receives.
            return new MapManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), mapIntentProvider());
        }

        /**
         * Lookup table from worker class to the provider of its RxWorkerFactory, with one entry
         * for each factoryProvider field.
         */
        private Map<Class<? extends p>, Provider<RxWorkerFactory>> mapOfClassOfAndProviderOfRxWorkerFactory() {
            // Keys are worker classes and values are providers, not factories, so a factory is
            // only created when a provider is asked for it. The map is rebuilt on every call. The
            // expected size of 19 matches the 19 entries; it only sizes the builder, so a wrong
            // count does not change the result. A class put twice makes build() throw, so each
            // worker class must appear once. Adding a worker needs a new field here and a new
            // entry.
            return ImmutableMap.builderWithExpectedSize(19).put(TripStatusWorker.class, factoryProvider).put(AppRatingWorker.class, factoryProvider2).put(TaskStatusWorker.class, factoryProvider3).put(DeliveryStatusWorker.class, factoryProvider4).put(FeedbackWorker.class, factoryProvider5).put(TripCompleteWorker.class, factoryProvider6).put(UpdateContainerWorker.class, factoryProvider7).put(CRFeedbackWorker.class, factoryProvider8).put(SubmitCustomerDetailsWorker.class, factoryProvider9).put(ReceiveNotificationWorker.class, factoryProvider10).put(SubmitNotificationTokenWorker.class, factoryProvider11).put(ShopperNotificationWorker.class, factoryProvider12).put(ChatNotificationWorker.class, factoryProvider13).put(StopStatusWorker.class, factoryProvider14).put(ActivityStatusWorker.class, factoryProvider15).put(RejectionWorker.class, factoryProvider16).put(PODUpdateWorker.class, factoryProvider17).put(ReturnAssociateCaptureWorker.class, factoryProvider18).put(ScannedItemsUpdateWorker.class, factoryProvider19).build();
        }

        private MapsSdkAnalytics mapsSdkAnalytics() {
            return new MapsSdkAnalytics(analyticsProvider.get());
        }

        private MapsSdkInteractor mapsSdkInteractor() {
            return new MapsSdkInteractor(mapsSdkAnalytics());
        }

        private MemoryStateAnalyticsManager memoryStateAnalyticsManager() {
            // Unlike the other analytics managers, this one also takes the application context
            // from the module.
            return new MemoryStateAnalyticsManager(analyticsProvider.get(), ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private MockLocationAnalyticsManager mockLocationAnalyticsManager() {
            return new MockLocationAnalyticsManager(analyticsProvider.get());
        }

        private ModuleInstaller moduleInstaller() {
            // Each installer gets the result of its own splitInstallManager() call.
            return new ModuleInstaller(splitInstallManager());
        }

        private MyMetricsAnalyticsManager myMetricsAnalyticsManager() {
            return new MyMetricsAnalyticsManager(analyticsProvider.get());
        }

        private MyMetricsInteractor myMetricsInteractor() {
            return new MyMetricsInteractor(provideAuthenticatedOrchestratorApiServiceProvider.get(), driverInteractor(), myMetricsAnalyticsManager(), pXManagerProvider.get());
        }

        private MyMetricsPresenter myMetricsPresenter() {
            // As with the chaining presenter, the DateUtilsWrapper is new per presenter.
            return injectMyMetricsPresenter(MyMetricsPresenter_Factory.newInstance(myMetricsInteractor(), myMetricsResourceWrapper(), sparkLinkManager(), screenLoadTimeAnalyticsManager(), new DateUtilsWrapper()));
        }

        private MyMetricsResourceWrapper myMetricsResourceWrapper() {
            return new MyMetricsResourceWrapper(resourceWrapperImpl());
        }

        private MyZoneAnalyticsManager myZoneAnalyticsManager() {
            return new MyZoneAnalyticsManager(analyticsProvider.get());
        }

        private MyZoneInteractor myZoneInteractor() {
            return new MyZoneInteractor(myZoneRepository(), driverInteractor(), myZoneAnalyticsManager());
        }

        private MyZonePresenter myZonePresenter() {
            // myZoneAnalyticsManager() is called here and inside myZoneInteractor(), so the
            // presenter and its interactor hold two separate manager objects.
            return injectMyZonePresenter(MyZonePresenter_Factory.newInstance(myZoneInteractor(), busyHoursInteractor(), featureFlagProvider.get(), networkUtilsProvider.get(), mapsSdkInteractor(), myZoneAnalyticsManager()));
        }

        private MyZoneRepository myZoneRepository() {
            return new MyZoneRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
        }

        private SharedPreferences namedSharedPreferences() {
            // Resolved through the module on every call, with the current value from
            // provideKeyProvider; nothing is cached in this class.
            return ApplicationModule_ProvidePushNotificationTokenSharedPreferencesFactory.providePushNotificationTokenSharedPreferences(applicationModule, provideKeyProvider.get());
        }

        private SharedPreferences namedSharedPreferences2() {
            // Same key source as namedSharedPreferences(), but a different module method, so the
            // two must not be swapped.
            return ApplicationModule_ProvideCallCustomerSharedPreferencesFactory.provideCallCustomerSharedPreferences(applicationModule, provideKeyProvider.get());
        }

        private NetworkRequestRewriteHandler networkRequestRewriteHandler() {
            // The handler is given the current DomainInterceptor from its provider when it is
            // created.
            return new NetworkRequestRewriteHandler(domainInterceptorProvider.get());
        }

        private NewChainingTripInteractor newChainingTripInteractor() {
            return new NewChainingTripInteractor(driverInteractor(), currentChainTripInteractor(), featureFlagProvider.get(), notificationRepository(), getChainTripDetailsAnalyticsManager(), chatInteractor());
        }

        private NewChainingTripPresenter newChainingTripPresenter() {
            // A new DateUtilsWrapper is created for this presenter alone rather than taken from a
            // provider. chatInteractor() is called here and inside newChainingTripInteractor(), so
            // the presenter and its interactor each get their own result from that method.
            return injectNewChainingTripPresenter(NewChainingTripPresenter_Factory.newInstance(newChainingTripInteractor(), chainingTripFlowRouter(), chainTripAnalyticsProvider.get(), resourceWrapperImpl(), chatInteractor(), coldChainInteractor(), chainingPickupInteractor(), featureFlagProvider.get(), prePickupOrderCancelMapper(), prePickupCancellationAnalytics(), prepPickupCancellationResourceWrapper(), totesInteractor(), new DateUtilsWrapper(), screenLoadTimeAnalyticsManager(), getPushNotificationInteractor()));
        }

        private NewClientOfferAcceptanceAlertPresenter newClientOfferAcceptanceAlertPresenter() {
            return injectNewClientOfferAcceptanceAlertPresenter(NewClientOfferAcceptanceAlertPresenter_Factory.newInstance(availableOffersInteractor()));
        }

        private NewTripInteractor newTripInteractor() {
            // notificationRepository() is called here and in newChainingTripInteractor(), so each
            // interactor holds its own NotificationRepository.
            return new NewTripInteractor(taskRepository(), driverInteractor(), tripRepository(), returnsUseCaseProvider.get(), tripAnalyticsManager(), repositoryDataManager(), currentTripInteractor(), notificationRepository(), featureFlagProvider.get());
        }

        private NewTripPresenter newTripPresenter() {
            // newChainingTripInteractor() is called here as well as in the chaining presenter.
            // Each NewTripPresenter therefore gets its own NewChainingTripInteractor, separate
            // from any other presenter's.
            return injectNewTripPresenter(NewTripPresenter_Factory.newInstance(newTripInteractor(), tripAnalyticsManager(), trackingInteractor(), postPickupCancellationAnalytics(), tripFlowRouter(), chatInteractor(), coldChainInteractor(), resourceWrapperImpl(), newChainingTripInteractor(), prePickupOrderCancelMapper(), prePickupCancellationAnalytics(), prepPickupCancellationResourceWrapper()));
        }

        private NotificationAnalyticsManager notificationAnalyticsManager() {
            return new NotificationAnalyticsManager(analyticsProvider.get());
        }

        private NotificationDetailsInteractor notificationDetailsInteractor() {
            // The interactor gets its own notificationsRepository() result.
            return new NotificationDetailsInteractor(notificationsRepository());
        }

        private NotificationDetailsPresenter notificationDetailsPresenter() {
            return injectNotificationDetailsPresenter(NotificationDetailsPresenter_Factory.newInstance(notificationDetailsInteractor()));
        }

        private NotificationDiagnosticAnalytics notificationDiagnosticAnalytics() {
            return new NotificationDiagnosticAnalytics(analyticsProvider.get());
        }

        private NotificationDiagnosticManager notificationDiagnosticManager() {
            return new NotificationDiagnosticManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private NotificationDiagnosticsPresenter notificationDiagnosticsPresenter() {
            // getPushNotificationInteractor() is called again here rather than reused, so this
            // presenter's result is independent of the one passed to NewChainingTripPresenter.
            return injectNotificationDiagnosticsPresenter(NotificationDiagnosticsPresenter_Factory.newInstance(notificationDiagnosticManager(), getPushNotificationInteractor(), notificationDiagnosticAnalytics()));
        }

        private NotificationParserUtils notificationParserUtils() {
            // Each parser gets a new NotificationAnalyticsManager. The Gson comes from its
            // provider.
            return new NotificationParserUtils(provideGson$SPARK_4_17_2_caProdReleaseProvider.get(), notificationAnalyticsManager());
        }

        private NotificationRepository notificationRepository() {
            // A new repository is built on each call. The FirebaseMessaging value comes from its
            // provider rather than being created here.
            return new NotificationRepository(remoteNotificationData(), localNotificationData(), provideFirebaseMessagingProvider.get());
        }
    }
}
