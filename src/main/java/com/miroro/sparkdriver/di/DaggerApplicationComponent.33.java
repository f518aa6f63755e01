package com.miroro.sparkdriver.di;
import android.content.SharedPreferences;

import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.TrackingServiceAnalyticsManager;
import com.miroro.sparkdriver.analytics.TrainingCertificationAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAmendAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailablePresenter_Factory;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedPresenter;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedPresenter_Factory;
import com.miroro.sparkdriver.chaining.home.TripCardMapper;
import com.miroro.sparkdriver.chaining.home.mapper.TierOneErrorListItemMapper;
import com.miroro.sparkdriver.chaining.home.mapper.TierTwoCarouselListItemMapper;
import com.miroro.sparkdriver.chaining.home.wrapper.TripCardResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.tote.remote.ToteRemoteData;
import com.miroro.sparkdriver.chaining.shared.TotesInteractor;
import com.miroro.sparkdriver.chaining.tripAmend.mapper.TripAmendMapper;
import com.miroro.sparkdriver.chaining.tripAmend.wrapper.TripAmendResourceWrapper;
import com.miroro.sparkdriver.chaining.tripdetails.OfferCountDownMapper;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsChainingMapper;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsInteractor;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsListMapper;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter_Factory;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsUIModelFactory;
import com.miroro.sparkdriver.chaining.tripdetails.header.EarningBreakdownChainingMapper;
import com.miroro.sparkdriver.chaining.tripdetails.header.EarningBreakdownMapper;
import com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderChainingMapper;
import com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderMapper;
import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.tote.ToteLocalData;
import com.miroro.sparkdriver.data.tote.ToteRepository;
import com.miroro.sparkdriver.data.training.TrainingCertificationRepository;
import com.miroro.sparkdriver.db.TaskDataSource;
import com.miroro.sparkdriver.db.ToteSqlDataSource;
import com.miroro.sparkdriver.db.ToteSqlDataSource_Factory;
import com.miroro.sparkdriver.db.TripDataSource;
import com.miroro.sparkdriver.db.TripDataSource_Factory;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompletePresenter;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompletePresenter_Factory;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.notification.training.TrainingNotificationInteractor;
import com.miroro.sparkdriver.features.offerForecast.TopSnappedSmoothScroller;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter_Factory;
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter_Factory;
import com.miroro.sparkdriver.features.training.TrainingWebViewPresenter;
import com.miroro.sparkdriver.features.training.TrainingWebViewPresenter_Factory;
import com.miroro.sparkdriver.features.training.wrapper.TrainingResourceWrapper;
import com.miroro.sparkdriver.features.trips.TripUseCase;
import com.miroro.sparkdriver.features.trips.newTrip.FeedbackUiModelMapper;
import com.miroro.sparkdriver.features.trips.newTrip.TripFlowRouter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetInteractor;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.trips.tripDetails.TripDetailsHomeInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedInteractor;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderPresenter_Factory;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository;
import com.miroro.sparkdriver.sharedprefs.TaskRepository;
import com.miroro.sparkdriver.sharedprefs.TripRepository;
import com.miroro.sparkdriver.tracking.TrackingInteractor;
import com.miroro.sparkdriver.tracking.TrackingServiceManager;
import com.miroro.sparkdriver.util.DeviceUtilImpl;
import com.miroro.sparkdriver.util.LocationUtilsImpl;
import com.miroro.sparkdriver.util.TimerProvider;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteLocalDataSource;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteRepository;

import dagger.internal.Provider;

/**
 * Holds the application component implementation; all wiring lives in the nested class.
 */
public final class DaggerApplicationComponent {

    /**
     * Every private method below builds new objects on each call and caches nothing. Two calls
     * give two separate instances, so state is shared only through objects that come from the
     * Provider fields.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {

        /**
         * Final and used only as the source of the application context, so every object here sees
         * the same module for the component's lifetime.
         */
        private final ApplicationModule applicationModule;

        /**
         * All Provider fields must be assigned before any method below runs; a field still null
         * fails with a NullPointerException at get(). Whether get() hands back one shared object
         * or a new one depends on the provider assigned, not on this class.
         */
        private Provider<SharedPreferences> provideTripCompleteSharedPreferencesProvider;

        private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

        private Provider<DriverRepository> driverRepositoryProvider;

        private Provider<TaskRepository> taskRepositoryProvider;

        private Provider<TaskDataSource> taskDataSourceProvider;

        private Provider<LocalNotificationRepository> localNotificationRepositoryProvider;

        private Provider<TripRepository> tripRepositoryProvider;

        private Provider<CommsManager> commsManagerProvider;

        private Provider<TripUseCase> tripUseCaseProvider;

        private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;

        private Provider<PXManager> pXManagerProvider;

        private Provider<ApiService> provideAuthenticatedApiServiceProvider;

        private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

        private Provider<Analytics> analyticsProvider;

        private Provider<TripAnalytics> tripAnalyticsProvider;

        private Provider<LocationUtilsImpl> locationUtilsImplProvider;

        private Provider<LoggerContract> bindLoggerProvider;

        private Provider<DeviceUtilImpl> deviceUtilImplProvider;

        private Provider<WorkManager> provideWorkManagerProvider;

        private Provider<FeatureFlagProvider> featureFlagProvider;

        private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;

        private Provider<AppNotificationManager> appNotificationManagerProvider;

        private TopSnappedSmoothScroller topSnappedSmoothScroller() {
            return new TopSnappedSmoothScroller(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        /**
         * Two different classes share the simple name ToteLocalData, so this one uses its fully
         * qualified name to avoid an import clash with the data.tote version.
         */
        private com.miroro.sparkdriver.chaining.repository.tote.local.ToteLocalData toteLocalData() {
            return new com.miroro.sparkdriver.chaining.repository.tote.local.ToteLocalData(toteSqlDataSource());
        }

        /**
         * Builds its own ToteSqlDataSource rather than reusing one. This instance and the chaining
         * one never hold the same data source object.
         */
        private ToteLocalData toteLocalData2() {
            return new ToteLocalData(toteSqlDataSource());
        }

        /**
         * Members are injected right after newInstance() and before the object is returned, so
         * callers never receive a data source with unset injected members.
         */
        private ToteSqlDataSource toteSqlDataSource() {
            return injectToteSqlDataSource(ToteSqlDataSource_Factory.newInstance());
        }

        private ToteRemoteData toteRemoteData() {
            // Arguments must match the ToteRemoteData constructor order. Java evaluates them left
            // to right, so the providers are read in exactly this order.
            return new ToteRemoteData(provideAuthenticatedTripExecutorApiServiceProvider.get(), provideWorkManagerProvider.get(), updateContainerRepository(), pXManagerProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private ToteRepository toteRepository() {
            // Uses the data.tote ToteLocalData from toteLocalData2(), not the chaining one from
            // toteLocalData().
            return new ToteRepository(toteLocalData2(), remoteToteData());
        }

        private TotesInteractor totesInteractor() {
            return new TotesInteractor(chainToteRepository(), scanItemsAnalyticsManager());
        }

        private TrackingServiceAnalyticsManager trackingServiceAnalyticsManager() {
            return new TrackingServiceAnalyticsManager(tripAnalyticsProvider.get());
        }

        private TrackingServiceManager trackingServiceManager() {
            return new TrackingServiceManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), trackingServiceAnalyticsManager(), tripRepositoryProvider.get(), permissionManager());
        }

        private TrackingInteractor trackingInteractor() {
            return new TrackingInteractor(tripRepositoryProvider.get(), driverInteractor(), currentChainTripInteractor());
        }

        private TierOneErrorListItemMapper tierOneErrorListItemMapper() {
            return new TierOneErrorListItemMapper(homeBottomSheetResourceWrapper());
        }

        private TierTwoCarouselListItemMapper tierTwoCarouselListItemMapper() {
            return new TierTwoCarouselListItemMapper(homeBottomSheetResourceWrapper());
        }

        /**
         * Each call builds a new manager. tripDetailsPresenter2() gets one directly and another
         * inside tripDetailsHomeInteractor(), so the two do not share an instance.
         */
        private TripAnalyticsManager tripAnalyticsManager() {
            return new TripAnalyticsManager(tripAnalyticsProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private TripDetailsCompletedInteractor tripDetailsCompletedInteractor() {
            return new TripDetailsCompletedInteractor(tripRepository(), driverInteractor(), tripAnalyticsManager());
        }

        /**
         * Chaining-package presenter, built from the interactor and feature flags only.
         */
        private TripDetailsCompletedPresenter tripDetailsCompletedPresenter() {
            return injectTripDetailsCompletedPresenter(TripDetailsCompletedPresenter_Factory.newInstance(tripDetailsCompletedInteractor(), featureFlagProvider.get()));
        }

        /**
         * Same simple name as the presenter above but a different package, with a six-argument
         * factory that also takes mappers, the link manager and the disclaimer wrapper. Keep the
         * argument order in step with that factory.
         */
        private com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter tripDetailsCompletedPresenter2() {
            return injectTripDetailsCompletedPresenter2(
            com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter_Factory.newInstance(tripDetailsCompletedInteractor(), featureFlagProvider.get(), tripDetailsListMapper(), disclaimerMapper(), sparkLinkManager(), disclaimerResourceWrapper()));
        }

        private TermsConditionsInteractor termsConditionsInteractor() {
            return new TermsConditionsInteractor(settingsRepository(), driverInteractor(), buildWrapperImpl(), provideAuthenticatedOrchestratorApiServiceProvider.get(), termsAndConditionsAnalytics());
        }

        private TermsConditionsPresenter termsConditionsPresenter() {
            return injectTermsConditionsPresenter(TermsConditionsPresenter_Factory.newInstance(termsConditionsInteractor(), featureFlagProvider.get()));
        }

        private TripAmendAnalyticsManager tripAmendAnalyticsManager() {
            return new TripAmendAnalyticsManager(analyticsProvider.get());
        }

        private TripAmendBottomSheetInteractor tripAmendBottomSheetInteractor() {
            return new TripAmendBottomSheetInteractor(chainingTripRepository(), localNotificationRepositoryProvider.get(), chainTripLiteAnalyticsManager(), tripAmendAnalyticsManager());
        }

        private TripAmendResourceWrapper tripAmendResourceWrapper() {
            // Takes the shared resourceWrapperImpl() and also a TripCardResourceWrapper built on a
            // second call to it.
            return new TripAmendResourceWrapper(resourceWrapperImpl(), tripCardResourceWrapper());
        }

        private TripCardMapper tripCardMapper() {
            return new TripCardMapper(tripCardResourceWrapper(), homeSharedCardMapper());
        }

        private TripCardResourceWrapper tripCardResourceWrapper() {
            return new TripCardResourceWrapper(resourceWrapperImpl());
        }

        private TripAmendMapper tripAmendMapper() {
            return new TripAmendMapper(tripAmendResourceWrapper());
        }

        private TripAmendBottomSheetPresenter tripAmendBottomSheetPresenter() {
            return injectTripAmendBottomSheetPresenter(TripAmendBottomSheetPresenter_Factory.newInstance(tripAmendBottomSheetInteractor(), tripAmendMapper()));
        }

        private TripDetailsHeaderMapper tripDetailsHeaderMapper() {
            return new TripDetailsHeaderMapper(tripDetailsResourceWrapper());
        }

        private TripDetailsHeaderChainingMapper tripDetailsHeaderChainingMapper() {
            return new TripDetailsHeaderChainingMapper(tripDetailsResourceWrapper());
        }

        private TripDetailsHeaderPresenter tripDetailsHeaderPresenter() {
            // The two earning breakdown mappers are created with new because they take no
            // dependencies. The header mappers each get their own resource wrapper.
            return injectTripDetailsHeaderPresenter(TripDetailsHeaderPresenter_Factory.newInstance(featureFlagProvider.get(), mapsSdkInteractor(), tripDetailsHeaderMapper(), new EarningBreakdownMapper(), tripDetailsHeaderChainingMapper(), new EarningBreakdownChainingMapper(), driverInteractor()));
        }

        private TripDetailsInteractor tripDetailsInteractor() {
            return new TripDetailsInteractor(driverInteractor(), chainingTripRepository());
        }

        private TripDetailsListMapper tripDetailsListMapper() {
            return new TripDetailsListMapper(tripDetailsResourceWrapper());
        }

        private TripCompleteLocalDataSource tripCompleteLocalDataSource() {
            // Preferences and Gson come from providers. The local data source itself is rebuilt on
            // every call, including each time tripCompleteRepository() is called.
            return new TripCompleteLocalDataSource(provideTripCompleteSharedPreferencesProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
        }

        private TripCompleteRepository tripCompleteRepository() {
            return new TripCompleteRepository(tripCompleteLocalDataSource());
        }

        private TripCompletePresenter tripCompletePresenter() {
            return injectTripCompletePresenter(TripCompletePresenter_Factory.newInstance(completeTripInteractor(), tripAnalyticsManager()));
        }

        private TripDataSource tripDataSource() {
            // Mixes one provider-supplied source with four built per call. Members are injected
            // after construction, as with toteSqlDataSource().
            return injectTripDataSource(TripDataSource_Factory.newInstance(taskDataSourceProvider.get(), offerPriceDataSource(), getShoppingTaskDB(), parkingBayNumberDB(), getPlannedDistanceDb()));
        }

        private TripFlowRouter tripFlowRouter() {
            // Gets a new SparkSchedulers and FeedbackUiModelMapper per router, not a shared one.
            return new TripFlowRouter(tripAnalyticsManager(), newTripInteractor(), completeTripInteractor(), new SparkSchedulers(), coldChainInteractor(), new FeedbackUiModelMapper());
        }

        private TrainingCertificationRepository trainingCertificationRepository() {
            return new TrainingCertificationRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), new DateUtilsWrapper(), pXManagerProvider.get());
        }

        private TrainingCertificationAnalyticsManager trainingCertificationAnalyticsManager() {
            return new TrainingCertificationAnalyticsManager(analyticsProvider.get());
        }

        private TrainingCertificationInteractor trainingCertificationInteractor() {
            // Thirteen arguments in constructor order. Two separate DateUtilsWrapper instances end
            // up here: one passed directly and one inside trainingCertificationRepository().
            return new TrainingCertificationInteractor(provideAuthenticatedApiServiceProvider.get(), fileUtils(), ApplicationModule_ProvideContextFactory.provideContext(applicationModule), trainingCertificationRepository(), featureFlagProvider.get(), taskRepositoryProvider.get(), driverRepositoryProvider.get(), trainingCertificationAnalyticsManager(), provideWorkManagerProvider.get(), driverInteractor(), new DateUtilsWrapper(), bindLoggerProvider.get(), currentChainTripInteractor());
        }

        private TrainingResourceWrapper trainingResourceWrapper() {
            return new TrainingResourceWrapper(resourceWrapperImpl());
        }

        private TrainingCertificationPresenter trainingCertificationPresenter() {
            // The presenter gets its own trainingCertificationAnalyticsManager(), separate from
            // the one inside its interactor. Both wrap the same analyticsProvider.get() result
            // only if that provider returns a shared object.
            return injectTrainingCertificationPresenter(TrainingCertificationPresenter_Factory.newInstance(sparkLinkManager(), homeActivityAnalyticsManager(), featureFlagProvider.get(), trainingCertificationInteractor(), trainingCertificationAnalyticsManager(), trainingResourceWrapper()));
        }

        private TrainingWebViewPresenter trainingWebViewPresenter() {
            // Builds a second, independent TrainingCertificationInteractor. It shares nothing with
            // the presenter above except what comes from the Provider fields.
            return injectTrainingWebViewPresenter(TrainingWebViewPresenter_Factory.newInstance(trainingCertificationInteractor()));
        }

        private TrainingNotificationInteractor trainingNotificationInteractor() {
            return new TrainingNotificationInteractor(providerAuthenticationRepositoryProvider.get(), appNotificationManagerProvider.get());
        }

        private TripDetailsAvailableInteractor tripDetailsAvailableInteractor() {
            return new TripDetailsAvailableInteractor(tripUseCaseProvider.get(), offerRepository(), driverInteractor(), chainingTripRepository(), availableOffersAnalytics());
        }

        private TripDetailsAvailablePresenter tripDetailsAvailablePresenter() {
            return injectTripDetailsAvailablePresenter(TripDetailsAvailablePresenter_Factory.newInstance(tripDetailsAvailableInteractor(), featureFlagProvider.get()));
        }

        private com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter tripDetailsAvailablePresenter2() {
            // Fully qualified because a different TripDetailsAvailablePresenter is imported. Its
            // ten arguments must follow that factory's order.
            return injectTripDetailsAvailablePresenter2(
            com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter_Factory.newInstance(tripDetailsAvailableInteractor(), chainAvailableOffersInteractor(), featureFlagProvider.get(), tripAnalyticsManager(), tripDetailsListMapper(), tripDetailsChainingMapper(), disclaimerMapper(), sparkLinkManager(), commsManagerProvider.get(), deviceUtilImplProvider.get()));
        }

        private TripDetailsUIModelFactory tripDetailsUIModelFactory() {
            // Gets a new OfferCountDownMapper and EarningBreakdownChainingMapper on each build.
            // The header and chaining mappers each get their own resource wrapper.
            return new TripDetailsUIModelFactory(tripDetailsHeaderChainingMapper(), new OfferCountDownMapper(), new EarningBreakdownChainingMapper(), tripDetailsChainingMapper(), featureFlagProvider.get());
        }

        private TripDetailsPresenter tripDetailsPresenter() {
            // Fourteen arguments in factory order. Each presenter gets its own new TimerProvider,
            // so timers are not shared between presenters.
            return injectTripDetailsPresenter(TripDetailsPresenter_Factory.newInstance(tripDetailsInteractor(), cancelTripInteractor(), mapsSdkInteractor(), tripDetailsHeaderChainingMapper(), driverInteractor(), tripDetailsUIModelFactory(), startTripInteractor(), chainAvailableOffersInteractor(), prePickupOrderCancelMapper(), prepPickupCancellationResourceWrapper(), prePickupCancellationAnalytics(), new TimerProvider(), featureFlagProvider.get(), commsManagerProvider.get()));
        }

        private TripDetailsHomeInteractor tripDetailsHomeInteractor() {
            // Seven collaborators, all built fresh here, including its own tripAnalyticsManager().
            return new TripDetailsHomeInteractor(tripRepository(), tripAnalyticsManager(), estimatedArrivalInteractor(), currentTripInteractor(), taskRepository(), fraudDetectionRepository(), fraudDetectionAnalyticsManager());
        }

        /**
         * A new wrapper on every call. For example, tripDetailsPresenter2() ends up with four
         * separate instances: one passed directly, one in tripDetailsListMapper() and two in
         * tripDetailsChainingMapper()'s chain.
         */
        private TripDetailsResourceWrapper tripDetailsResourceWrapper() {
            return new TripDetailsResourceWrapper(resourceWrapperImpl());
        }

        private TripDetailsChainingMapper tripDetailsChainingMapper() {
            return new TripDetailsChainingMapper(tripDetailsResourceWrapper(), new DateUtilsWrapper());
        }

        private com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter tripDetailsPresenter2() {
            // Fully qualified to avoid a clash with the imported chaining TripDetailsPresenter.
            // Seventeen arguments must match the home package factory's order exactly, since
            // several neighbours share types like the mappers and interactors.
            return injectTripDetailsPresenter2(
            com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter_Factory.newInstance(tripDetailsHomeInteractor(), cancelTripInteractor(), tripAnalyticsManager(), featureFlagProvider.get(), tripDetailsListMapper(), driverInteractor(), currentChainTripInteractor(), tripDetailsChainingMapper(), tripDetailsResourceWrapper(), locationUtilsImplProvider.get(), prePickupOrderCancelMapper(), prepPickupCancellationResourceWrapper(), prePickupCancellationAnalytics(), commsManagerProvider.get(), appLocationManager(), startTripInteractor(), getPushNotificationInteractor()));
        }
    }
}
