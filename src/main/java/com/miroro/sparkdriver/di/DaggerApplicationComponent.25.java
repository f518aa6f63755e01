package com.miroro.sparkdriver.di;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.FlipperInitializer;
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheet;
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheetPresenter;
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheet_MembersInjector;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalPresenter;
import com.miroro.sparkdriver.chaining.stoplist.StopListPresenter;
import com.miroro.sparkdriver.chaining.stoplist.ui.StopListFragment;
import com.miroro.sparkdriver.chaining.stoplist.ui.StopListFragment_MembersInjector;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.db.AbstractBaseDataSource_MembersInjector;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.db.ToteSqlDataSource;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompleteFragment;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompleteFragment_MembersInjector;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsPresenter;
import com.miroro.sparkdriver.features.splash.SplashActivity;
import com.miroro.sparkdriver.features.splash.SplashActivity_MembersInjector;
import com.miroro.sparkdriver.features.splash.SplashPresenter;
import com.miroro.sparkdriver.features.training.TrainingCertificationFragment;
import com.miroro.sparkdriver.features.training.TrainingCertificationFragment_MembersInjector;
import com.miroro.sparkdriver.features.training.TrainingCertificationPresenter;
import com.miroro.sparkdriver.features.training.TrainingWebViewActivity;
import com.miroro.sparkdriver.features.training.TrainingWebViewActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.TrainingWebViewPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyActivity;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyPresenter;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionFragment;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionPresenter;
import com.miroro.sparkdriver.features.trips.postPickupCancellation.TripCanceledPostPickupBottomSheet;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnFragment;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheetPresenter;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet_MembersInjector;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.sharedprefs.TaskRepository;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver_MembersInjector;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.SparkDriverApplication;
import com.miroro.sparkdriver.ui.SparkDriverApplication_MembersInjector;
import com.miroro.sparkdriver.util.CrashReportWrapper;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.home.SortationHomePresenter;
import com.miroro.swift.sortation.home.SortationHomeTripsPresenter;

import dagger.internal.Provider;

/**
 * Dagger holds the component implementation in the nested class below; this outer type adds no
 * state of its own.
 */
public final class DaggerApplicationComponent {

  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * The provider fields are not final and must all be assigned before any inject method runs;
     * calling get() on one still null throws NullPointerException. Whether get() returns a shared
     * or a fresh object is decided by each provider's binding, not here.
     */
    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<CrashReportWrapper> crashReportWrapperProvider;

    private Provider<FlipperInitializer> flipperInitializerProvider;

    private Provider<PXManager> pXManagerProvider;

    private Provider<AppNotificationManager> appNotificationManagerProvider;

    private Provider<CommsManager> commsManagerProvider;

    private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;

    private Provider<TaskRepository> taskRepositoryProvider;

    private Provider<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;

    /**
     * A plain String binding, qualified elsewhere; it reaches only the data sources, through
     * injectKey below.
     */
    private Provider<String> provideKeyProvider;

    /**
     * The one final field, used directly by the module factories in injectTrackingLocationReceiver
     * rather than through a provider.
     */
    private final ApplicationModule applicationModule;

    /**
     * Presenters get only the two LifecyclePresenter members, schedulers then logger. Every other
     * presenter method below has this same body.
     */
    @CanIgnoreReturnValue
    private SortationHomePresenter injectSortationHomePresenter(SortationHomePresenter instance) {
      // A new SparkSchedulers is built for every presenter injected, so no two presenters share a
      // schedulers object. The same holds in every other presenter method and in
      // injectTrackingLocationReceiver.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SortationHomeTripsPresenter injectSortationHomeTripsPresenter(
        SortationHomeTripsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Fills the application's members. The accessors called here (encryptedDatabaseWrapper(),
     * driverInteractor() and others) run at this point, so anything they build is created during
     * application injection.
     */
    @CanIgnoreReturnValue
    private SparkDriverApplication injectSparkDriverApplication(SparkDriverApplication instance) {
      SparkDriverApplication_MembersInjector.injectCrashReportWrapper(instance, crashReportWrapperProvider.get());
      SparkDriverApplication_MembersInjector.injectEncryptedDatabaseWrapper(instance, encryptedDatabaseWrapper());
      SparkDriverApplication_MembersInjector.injectDriverInteractor(instance, driverInteractor());
      SparkDriverApplication_MembersInjector.injectFlipperInitializer(instance, flipperInitializerProvider.get());
      SparkDriverApplication_MembersInjector.injectPxManager(instance, pXManagerProvider.get());
      SparkDriverApplication_MembersInjector.injectConfiguration(instance, configuration());
      SparkDriverApplication_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      SparkDriverApplication_MembersInjector.injectSecurityAnalytics(instance, appSecurityAnalytics());
      SparkDriverApplication_MembersInjector.injectCommsManager(instance, commsManagerProvider.get());
      return instance;
    }

    /**
     * Bottom sheets receive only the BottomSheet logger plus their own presenter, not the map and
     * analytics members given to fragments.
     */
    @CanIgnoreReturnValue
    private SparkNowAttentionBottomSheet injectSparkNowAttentionBottomSheet(
        SparkNowAttentionBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The presenter comes from sparkNowAttentionBottomSheetPresenter(), so it is filled at the
      // same time as the sheet.
      SparkNowAttentionBottomSheet_MembersInjector.injectPresenter(instance, sparkNowAttentionBottomSheetPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SparkNowAttentionBottomSheetPresenter injectSparkNowAttentionBottomSheetPresenter(
        SparkNowAttentionBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * SplashActivity gets no BaseActivity logger or UI analytics members, only its own five
     * members.
     */
    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSplashPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      SplashActivity_MembersInjector.injectNetworkRequestRewriteHandler(instance, networkRequestRewriteHandler());
      SplashActivity_MembersInjector.injectSplitInstallManager(instance, splitInstallManager());
      // The accessor name csdpRouter() differs in letter order from the member it fills. Renaming
      // either side means changing both.
      SplashActivity_MembersInjector.injectCspdRouter(instance, csdpRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Members are filled from the base type down: BaseFragment first, then
     * CheckTripLocationFragment, then StopArrivalFragment's own. A subclass member is therefore
     * set only after every inherited one.
     */
    @CanIgnoreReturnValue
    private StopArrivalFragment injectStopArrivalFragment(StopArrivalFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // Only fragments extending CheckTripLocationFragment take these two members: stop arrival,
      // stop list, store return and trip complete.
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      StopArrivalFragment_MembersInjector.injectPresenter(instance, stopArrivalPresenter());
      // StopArrivalFragment is the only fragment here that receives a local broadcast manager.
      StopArrivalFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private StopArrivalPresenter injectStopArrivalPresenter(StopArrivalPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same base and location members as injectStopArrivalFragment, with no broadcast manager.
     */
    @CanIgnoreReturnValue
    private StopListFragment injectStopListFragment(StopListFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      StopListFragment_MembersInjector.injectPresenter(instance, stopListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private StopListPresenter injectStopListPresenter(StopListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Also takes a trip analytics manager, the same kind of member given to
     * TrackingLocationReceiver.
     */
    @CanIgnoreReturnValue
    private StoreReturnFragment injectStoreReturnFragment(StoreReturnFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      StoreReturnFragment_MembersInjector.injectPresenter(instance, storeReturnPresenter());
      StoreReturnFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private StoreReturnPresenter injectStoreReturnPresenter(StoreReturnPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Activities built on BaseActivity get just the logger and UI analytics manager before their
     * presenter.
     */
    @CanIgnoreReturnValue
    private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      SurveyActivity_MembersInjector.injectPresenter(instance, surveyPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SurveyPresenter injectSurveyPresenter(SurveyPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * A plain BaseFragment subclass: it gets the map and analytics members but no trip-location
     * members.
     */
    @CanIgnoreReturnValue
    private SurveyQuestionFragment injectSurveyQuestionFragment(SurveyQuestionFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      SurveyQuestionFragment_MembersInjector.injectPresenter(instance, surveyQuestionPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SurveyQuestionPresenter injectSurveyQuestionPresenter(SurveyQuestionPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsConditionsActivity injectTermsConditionsActivity(TermsConditionsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      TermsConditionsActivity_MembersInjector.injectPresenter(instance, termsConditionsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsConditionsPresenter injectTermsConditionsPresenter(
        TermsConditionsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Data sources are filled through AbstractBaseDataSource's injector, so any other subclass of
     * it takes these same four members.
     */
    @CanIgnoreReturnValue
    private ToteSqlDataSource injectToteSqlDataSource(ToteSqlDataSource instance) {
      AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
      AbstractBaseDataSource_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The key and the database helper both come from providers. A data source used before
      // injection has neither set.
      AbstractBaseDataSource_MembersInjector.injectKey(instance, provideKeyProvider.get());
      AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * The broadcast receiver has no base injector; all thirteen members are its own. That includes
     * its own schedulers object and a repository set from two provider fields.
     */
    @CanIgnoreReturnValue
    private TrackingLocationReceiver injectTrackingLocationReceiver(TrackingLocationReceiver instance) {
      TrackingLocationReceiver_MembersInjector.injectTripRepository(instance, tripRepository());
      TrackingLocationReceiver_MembersInjector.injectCurrentTripInteractor(instance, currentTripInteractor());
      TrackingLocationReceiver_MembersInjector.injectTaskRepository(instance, taskRepositoryProvider.get());
      TrackingLocationReceiver_MembersInjector.injectAuthenticationRepository(instance, providerAuthenticationRepositoryProvider.get());
      TrackingLocationReceiver_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      TrackingLocationReceiver_MembersInjector.injectTrackingServiceAnalyticsManager(instance, trackingServiceAnalyticsManager());
      TrackingLocationReceiver_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
      // The location client and context come straight from module factory calls on
      // applicationModule each time a receiver is injected, not from a stored provider.
      TrackingLocationReceiver_MembersInjector.injectLocationProviderClient(instance, ApplicationModule_ProviderFusedLocationProviderClientFactory.providerFusedLocationProviderClient(applicationModule));
      TrackingLocationReceiver_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      TrackingLocationReceiver_MembersInjector.injectDriverInteractor(instance, driverInteractor());
      TrackingLocationReceiver_MembersInjector.injectDeviceLocationRepository(instance, deviceLocationRepository());
      TrackingLocationReceiver_MembersInjector.injectPermissionManager(instance, permissionManager());
      TrackingLocationReceiver_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      return instance;
    }

    /**
     * Same shape as injectSurveyQuestionFragment: base fragment members, then the presenter.
     */
    @CanIgnoreReturnValue
    private TrainingCertificationFragment injectTrainingCertificationFragment(
        TrainingCertificationFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      TrainingCertificationFragment_MembersInjector.injectPresenter(instance, trainingCertificationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrainingCertificationPresenter injectTrainingCertificationPresenter(
        TrainingCertificationPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same shape as the other BaseActivity subclasses.
     */
    @CanIgnoreReturnValue
    private TrainingWebViewActivity injectTrainingWebViewActivity(TrainingWebViewActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      TrainingWebViewActivity_MembersInjector.injectPresenter(instance, trainingWebViewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TrainingWebViewPresenter injectTrainingWebViewPresenter(TrainingWebViewPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same shape as injectSparkNowAttentionBottomSheet.
     */
    @CanIgnoreReturnValue
    private TripAmendBottomSheet injectTripAmendBottomSheet(TripAmendBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      TripAmendBottomSheet_MembersInjector.injectPresenter(instance, tripAmendBottomSheetPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripAmendBottomSheetPresenter injectTripAmendBottomSheetPresenter(
        TripAmendBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This sheet has no presenter member; only the inherited logger is set.
     */
    @CanIgnoreReturnValue
    private TripCanceledPostPickupBottomSheet injectTripCanceledPostPickupBottomSheet(
        TripCanceledPostPickupBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Uses the full CheckTripLocationFragment chain, the same as the stop fragments.
     */
    @CanIgnoreReturnValue
    private TripCompleteFragment injectTripCompleteFragment(TripCompleteFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      TripCompleteFragment_MembersInjector.injectPresenter(instance, tripCompletePresenter());
      return instance;
    }

  }
}
