package com.miroro.sparkdriver.di;

import android.content.SharedPreferences;

import androidx.work.WorkManager;
import com.google.gson.Gson;
import com.miroro.spark.encodeutil.Encoder;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.AvailabilityAnalyticsManager;
import com.miroro.sparkdriver.analytics.BoosterOffersAnalyticsManager;
import com.miroro.sparkdriver.analytics.BugReportAnalyticsManager;
import com.miroro.sparkdriver.analytics.BusyHoursAnalyticsManager;
import com.miroro.sparkdriver.analytics.CameraAnalyticsManager;
import com.miroro.sparkdriver.analytics.CaptureAssociateReturnAnalyticsManager;
import com.miroro.sparkdriver.analytics.TripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.CancelChainedTripAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.analytics.chaining.ChainTripLiteAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ChainingDropoffMapper;
import com.miroro.sparkdriver.chaining.home.mapper.ButtonListItemMapper;
import com.miroro.sparkdriver.chaining.home.mapper.ChainOfferMapper;
import com.miroro.sparkdriver.chaining.offer.AvailableOfferCardMapper;
import com.miroro.sparkdriver.chaining.offer.wrapper.AvailableOfferCardResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.offer.ChainOfferRepository;
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.comms.CommsManager;
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.data.survey.SurveyQuestionRepositoryContract;
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter;
import com.miroro.sparkdriver.features.availability.AvailabilityInteractor;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter_Factory;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor;
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursRepository;
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimePresenter;
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimePresenter_Factory;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateInteractor;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter_Factory;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateInteractor;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter_Factory;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor;
import com.miroro.sparkdriver.features.boosterOffers.BoosterOffersRepository;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsPresenter;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsPresenter_Factory;
import com.miroro.sparkdriver.features.bugReport.BugReportInteractor;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter;
import com.miroro.sparkdriver.features.bugReport.BugReportPresenter_Factory;
import com.miroro.sparkdriver.features.feedback.CRFeedbackInteractor;
import com.miroro.sparkdriver.features.feedback.analytics.CRFeedbackAnalytics;
import com.miroro.sparkdriver.features.help.CancelTripInteractor;
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheetPresenter_Factory;
import com.miroro.sparkdriver.features.help.CancelTripPresenter;
import com.miroro.sparkdriver.features.help.CancelTripPresenter_Factory;
import com.miroro.sparkdriver.features.help.analytics.CancelTripInteractorAnalytics;
import com.miroro.sparkdriver.features.help.wrapper.CancelTripResourceWrapper;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersInteractor;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter_Factory;
import com.miroro.sparkdriver.features.offers.available.ChainAvailableOffersInteractor;
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics;
import com.miroro.sparkdriver.features.trips.CallCustomerPresenter;
import com.miroro.sparkdriver.features.trips.CallCustomerPresenter_Factory;
import com.miroro.sparkdriver.features.trips.CallCustomerRepository;
import com.miroro.sparkdriver.features.trips.baseScan.BaseScanItemsInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoPresenter;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoPresenter_Factory;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInteractor;
import com.miroro.sparkdriver.features.trips.returnItems.associate.wrapper.CaptureAssociateInfoResourceWrapper;
import com.miroro.sparkdriver.features.trips.survey.CRSurveyInteractor;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDBEntityMapperImpl;
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSourceImpl;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDBEntityMapperImpl;
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDataSourceImpl;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.security.analytics.AppSecurityAnalytics;
import com.miroro.sparkdriver.sharedprefs.AppStatusInteractor;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository;
import com.miroro.sparkdriver.util.BarcodeGeneratorUtil;
import com.miroro.sparkdriver.util.BitmapUtils;
import com.miroro.sparkdriver.util.DeviceUtilImpl;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackRepository;
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorkScheduler;
import com.miroro.sparkdriver.wrapper.BuildWrapperImpl;
import com.miroro.sparkdriver.wrapper.UriWrapper;

import dagger.internal.Provider;

import okhttp3.Cache;

/**
 * Holds the component implementation and declares no state of its own.
 */
public final class DaggerApplicationComponent {

  // Dagger component implementation: private factory methods build interactors, presenters,
  // repositories and analytics managers from the shared providers.
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * These provider fields are not final, and every factory method below calls get() on them.
     * They must be assigned before the first factory method runs, or that call throws
     * NullPointerException. Each provider decides whether get() returns a shared object or a new
     * one; nothing in this class caches the result.
     */
    private Provider<Analytics> analyticsProvider;

    private Provider<AppNotificationManager> appNotificationManagerProvider;

    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<SurveyQuestionRepositoryContract> bindSurveyQuestionRepositoryContractProvider;

    private Provider<ChainTripAnalytics> chainTripAnalyticsProvider;

    private Provider<CommsManager> commsManagerProvider;

    private Provider<DeviceUtilImpl> deviceUtilImplProvider;

    private Provider<FeatureFlagProvider> featureFlagProvider;

    private Provider<PXManager> pXManagerProvider;

    private Provider<SharedPreferences> provideAppStatusSharedPreferencesProvider;

    private Provider<ApiService> provideAuthenticatedApiServiceProvider;

    private Provider<OrchestratorApiService> provideAuthenticatedOrchestratorApiServiceProvider;

    private Provider<Encoder> provideEncoderProvider;

    private Provider<Gson> provideGson$SPARK_4_17_2_caProdReleaseProvider;

    private Provider<Cache> provideOKHttpCacheResponseProvider;

    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<TripAnalytics> tripAnalyticsProvider;

    /**
     * The two modules are final and are called directly rather than through a Provider. Every
     * object needing a Context asks the module again, for example appSecurityAnalytics(),
     * bitmapUtils() and buildWrapperImpl().
     */
    private final ApplicationModule applicationModule;

    private final BarcodeGeneratorModule barcodeGeneratorModule;

    private AppSecurityAnalytics appSecurityAnalytics() {
      // The Context is the last constructor argument. All five arguments are positional, so their
      // order must follow the AppSecurityAnalytics constructor.
      return new AppSecurityAnalytics(analyticsProvider.get(), deviceUtilImplProvider.get(), provideEncoderProvider.get(), bindLoggerProvider.get(), ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
    }

    private AppStatusInteractor appStatusInteractor() {
      // Each call builds its own AppStatusRepository. Two interactors never share a repository
      // object; they share only what the SharedPreferences provider hands back.
      return new AppStatusInteractor(appStatusRepository(), bindLoggerProvider.get());
    }

    private AppStatusRepository appStatusRepository() {
      return new AppStatusRepository(provideAppStatusSharedPreferencesProvider.get());
    }

    private AvailabilityAnalyticsManager availabilityAnalyticsManager() {
      return new AvailabilityAnalyticsManager(analyticsProvider.get());
    }

    private AvailabilityCustomTimePresenter availabilityCustomTimePresenter() {
      // The factory takes no arguments, so every dependency arrives through the inject step. The
      // presenter is returned only after that step has run.
      return injectAvailabilityCustomTimePresenter(AvailabilityCustomTimePresenter_Factory.newInstance());
    }

    private AvailabilityDayUpdateInteractor availabilityDayUpdateInteractor() {
      // One call creates two AvailabilityAnalyticsManager objects: one inside
      // availabilityRepository(), reached through availabilityInteractor(), and one passed here
      // directly. Any state held in a manager is not seen by the other.
      return new AvailabilityDayUpdateInteractor(availabilityInteractor(), availabilityAnalyticsManager(), settingsRepository());
    }

    private AvailabilityDayUpdatePresenter availabilityDayUpdatePresenter() {
      return injectAvailabilityDayUpdatePresenter(AvailabilityDayUpdatePresenter_Factory.newInstance(availabilityDayUpdateInteractor()));
    }

    private AvailabilityDeliveryAreaUpdateInteractor availabilityDeliveryAreaUpdateInteractor() {
      return new AvailabilityDeliveryAreaUpdateInteractor(availabilityRepository(), driverInteractor());
    }

    private AvailabilityDeliveryAreaUpdatePresenter availabilityDeliveryAreaUpdatePresenter() {
      // Two AvailabilityAnalyticsManager objects again: one from
      // availabilityDeliveryAreaUpdateInteractor() via availabilityRepository(), and one passed to
      // the factory.
      return injectAvailabilityDeliveryAreaUpdatePresenter(AvailabilityDeliveryAreaUpdatePresenter_Factory.newInstance(sparkLinkManager(), availabilityDeliveryAreaUpdateInteractor(), availabilityAnalyticsManager(), featureFlagProvider.get(), mapsSdkInteractor()));
    }

    private AvailabilityInteractor availabilityInteractor() {
      return new AvailabilityInteractor(availabilityRepository(), driverInteractor());
    }

    private AvailabilityPresenter availabilityPresenter() {
      // boosterOfferInteractor() builds its own BoosterOffersAnalyticsManager, and a second one is
      // passed last. The presenter and its booster interactor therefore report through different
      // manager objects.
      return injectAvailabilityPresenter(AvailabilityPresenter_Factory.newInstance(availabilityInteractor(), boosterOfferInteractor(), busyHoursInteractor(), featureFlagProvider.get(), boosterOffersAnalyticsManager()));
    }

    private AvailabilityRepository availabilityRepository() {
      // Remote source first, then local, then analytics. Swapping the first two would still need
      // matching types, so the order here must follow the constructor.
      return new AvailabilityRepository(remoteAvailabilityData(), localAvailabilityData(), availabilityAnalyticsManager());
    }

    private AvailableOfferCardMapper availableOfferCardMapper() {
      return new AvailableOfferCardMapper(availableOfferCardResourceWrapper(), featureFlagProvider.get(), homeSharedCardMapper());
    }

    private AvailableOfferCardResourceWrapper availableOfferCardResourceWrapper() {
      return new AvailableOfferCardResourceWrapper(resourceWrapperImpl());
    }

    private AvailableOffersAnalytics availableOffersAnalytics() {
      return new AvailableOffersAnalytics(analyticsProvider.get());
    }

    private AvailableOffersInteractor availableOffersInteractor() {
      // offerRepository and settingsRepository come first, and pXManager is last. The two
      // Provider-backed arguments take whatever their providers return.
      return new AvailableOffersInteractor(offerRepository(), settingsRepository(), availableOffersAnalytics(), appNotificationManagerProvider.get(), tripAnalyticsManager(), driverInteractor(), pXManagerProvider.get());
    }

    private AvailableOffersPresenter availableOffersPresenter() {
      // availableOffersAnalytics() runs three times for one presenter: inside
      // availableOffersInteractor(), inside chainAvailableOffersInteractor(), and directly here,
      // giving three separate objects. A new ChainOfferMapper is also created for every presenter.
      return injectAvailableOffersPresenter(AvailableOffersPresenter_Factory.newInstance(availableOffersInteractor(), chainAvailableOffersInteractor(), availableOffersAnalytics(), boosterOfferInteractor(), featureFlagProvider.get(), driverInteractor(), availableOfferCardMapper(), new ChainOfferMapper(), commsManagerProvider.get(), deviceUtilImplProvider.get()));
    }

    private BarcodeGeneratorUtil barcodeGeneratorUtil() {
      // The writer and the encoder are both taken from barcodeGeneratorModule on each call. Two
      // BarcodeGeneratorUtil objects get their own pair unless the module itself returns shared
      // ones.
      return new BarcodeGeneratorUtil(BarcodeGeneratorModule_ProvideMultiFormatWriterFactory.provideMultiFormatWriter(barcodeGeneratorModule), BarcodeGeneratorModule_ProvideBarcodeEncoderFactory.provideBarcodeEncoder(barcodeGeneratorModule));
    }

    private BaseScanItemsInteractor baseScanItemsInteractor() {
      return new BaseScanItemsInteractor(getStopRepository(), chainToteRepository(), scanItemsAnalyticsManager());
    }

    private BitmapToBase64Converter bitmapToBase64Converter() {
      // A new UriWrapper and SparkSchedulers are made for each converter, and a new BitmapUtils
      // with a fresh Context lookup.
      return new BitmapToBase64Converter(bitmapUtils(), new UriWrapper(), new SparkSchedulers());
    }

    private BitmapUtils bitmapUtils() {
      return new BitmapUtils(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
    }

    private BoosterOfferInteractor boosterOfferInteractor() {
      // Written fully qualified because the imported DateUtilsWrapper is the one in util.wrapper.
      // These are two different classes, so dropping the package here would pass the wrong type.
      return new BoosterOfferInteractor(boosterOffersRepository(), boosterOffersAnalyticsManager(), driverInteractor(), new com.miroro.sparkdriver.util.DateUtilsWrapper(), settingsRepository(), notificationAnalyticsManager());
    }

    private BoosterOfferSlotsPresenter boosterOfferSlotsPresenter() {
      return injectBoosterOfferSlotsPresenter(BoosterOfferSlotsPresenter_Factory.newInstance(boosterOfferInteractor()));
    }

    private BoosterOffersAnalyticsManager boosterOffersAnalyticsManager() {
      return new BoosterOffersAnalyticsManager(analyticsProvider.get());
    }

    private BoosterOffersRepository boosterOffersRepository() {
      return new BoosterOffersRepository(remoteBoosterOfferData(), localBoosterOfferData());
    }

    private BugReportAnalyticsManager bugReportAnalyticsManager() {
      return new BugReportAnalyticsManager(analyticsProvider.get());
    }

    private BugReportInteractor bugReportInteractor() {
      // This takes both the plain and the orchestrator API service, each from its authenticated
      // provider, and pXManager last.
      return new BugReportInteractor(provideAuthenticatedApiServiceProvider.get(), driverInteractor(), bugReportAnalyticsManager(), provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
    }

    private BugReportPresenter bugReportPresenter() {
      // bitmapUtils() is built fresh here. It is not the same object the bug-report flow might get
      // from bitmapToBase64Converter().
      return injectBugReportPresenter(BugReportPresenter_Factory.newInstance(bugReportInteractor(), fileUtils(), getResources(), bitmapUtils()));
    }

    private BuildWrapperImpl buildWrapperImpl() {
      return new BuildWrapperImpl(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), bindLoggerProvider.get());
    }

    private BusyHoursAnalyticsManager busyHoursAnalyticsManager() {
      return new BusyHoursAnalyticsManager(analyticsProvider.get());
    }

    private BusyHoursInteractor busyHoursInteractor() {
      return new BusyHoursInteractor(busyHoursRepository(), driverInteractor(), busyHoursAnalyticsManager());
    }

    private BusyHoursRepository busyHoursRepository() {
      return new BusyHoursRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), pXManagerProvider.get());
    }

    private ButtonListItemMapper buttonListItemMapper() {
      return new ButtonListItemMapper(homeBottomSheetResourceWrapper());
    }

    private CRFeedbackAnalytics cRFeedbackAnalytics() {
      return new CRFeedbackAnalytics(analyticsProvider.get());
    }

    private CRFeedbackInteractor cRFeedbackInteractor() {
      return new CRFeedbackInteractor(cRFeedbackRepository(), featureFlagProvider.get(), cRFeedbackAnalytics());
    }

    private CRFeedbackRepository cRFeedbackRepository() {
      return new CRFeedbackRepository(provideAuthenticatedOrchestratorApiServiceProvider.get(), surveyLocalDataSource(), pXManagerProvider.get());
    }

    private CRFeedbackWorkScheduler cRFeedbackWorkScheduler() {
      // The scheduler gets WorkManager and Gson from providers only, with no Context. Any work
      // data it serialises goes through that Gson.
      return new CRFeedbackWorkScheduler(provideWorkManagerProvider.get(), provideGson$SPARK_4_17_2_caProdReleaseProvider.get());
    }

    private CRSurveyInteractor cRSurveyInteractor() {
      return new CRSurveyInteractor(taskRepository(), bindSurveyQuestionRepositoryContractProvider.get());
    }

    private CacheRepository cacheRepository() {
      return new CacheRepository(provideOKHttpCacheResponseProvider.get());
    }

    private CallCustomerPresenter callCustomerPresenter() {
      return injectCallCustomerPresenter(CallCustomerPresenter_Factory.newInstance(callCustomerRepository(), appLocationManager(), tripAnalyticsManager()));
    }

    private CallCustomerRepository callCustomerRepository() {
      return new CallCustomerRepository(namedSharedPreferences2());
    }

    private CameraAnalyticsManager cameraAnalyticsManager() {
      // This is built from tripAnalyticsProvider, not analyticsProvider. The constructor takes
      // TripAnalytics, so the general Analytics object does not fit here.
      return new CameraAnalyticsManager(tripAnalyticsProvider.get());
    }

    private CancelChainedTripAnalyticsManager cancelChainedTripAnalyticsManager() {
      return new CancelChainedTripAnalyticsManager(analyticsProvider.get());
    }

    private CancelTripInteractor cancelTripInteractor() {
      // Eight positional arguments. cancelChainedTripAnalyticsManager() is created here and again
      // in cancelTripPresenter(), so the presenter and its interactor hold different managers.
      return new CancelTripInteractor(tripRepository(), toteRepository(), returnReasonsRepository(), cancelTripInteractorAnalytics(), currentTripInteractor(), chainingTripRepository(), cancelChainedTripAnalyticsManager(), chainingPickStatusAnalyticsManager());
    }

    private CancelTripInteractorAnalytics cancelTripInteractorAnalytics() {
      return new CancelTripInteractorAnalytics(analyticsProvider.get());
    }

    private CancelTripPauseOfferBottomSheetPresenter cancelTripPauseOfferBottomSheetPresenter() {
      // This factory also takes no arguments, so all wiring happens in the inject step.
      return injectCancelTripPauseOfferBottomSheetPresenter(CancelTripPauseOfferBottomSheetPresenter_Factory.newInstance());
    }

    private CancelTripPresenter cancelTripPresenter() {
      return injectCancelTripPresenter(CancelTripPresenter_Factory.newInstance(cancelTripInteractor(), featureFlagProvider.get(), cancelTripResourceWrapper(), cancelChainedTripAnalyticsManager(), commsManagerProvider.get()));
    }

    private CancelTripResourceWrapper cancelTripResourceWrapper() {
      return new CancelTripResourceWrapper(resourceWrapperImpl());
    }

    private CaptureAssociateInfoPresenter captureAssociateInfoPresenter() {
      return injectCaptureAssociateInfoPresenter(CaptureAssociateInfoPresenter_Factory.newInstance(featureFlagProvider.get(), captureAssociateInfoResourceWrapper(), captureAssociateInteractor()));
    }

    private CaptureAssociateInfoResourceWrapper captureAssociateInfoResourceWrapper() {
      return new CaptureAssociateInfoResourceWrapper(resourceWrapperImpl());
    }

    private CaptureAssociateInteractor captureAssociateInteractor() {
      return new CaptureAssociateInteractor(getStopRepository(), taskDetailRepository(), captureAssociateReturnAnalyticsManager());
    }

    private CaptureAssociateReturnAnalyticsManager captureAssociateReturnAnalyticsManager() {
      return new CaptureAssociateReturnAnalyticsManager(analyticsProvider.get());
    }

    private ChainAvailableOffersInteractor chainAvailableOffersInteractor() {
      return new ChainAvailableOffersInteractor(chainOfferRepository(), availableOffersAnalytics(), driverInteractor(), settingsRepository(), appNotificationManagerProvider.get(), appLocationManager());
    }

    private ChainOfferRepository chainOfferRepository() {
      // The chain offer repository is given only the remote offer source and has no local source.
      return new ChainOfferRepository(remoteOfferData());
    }

    private ChainToteRepository chainToteRepository() {
      // Here DateUtilsWrapper resolves to the imported util.wrapper class, unlike
      // boosterOfferInteractor(). A new instance is made for every repository.
      return new ChainToteRepository(toteLocalData(), toteRemoteData(), new DateUtilsWrapper(), scanItemsAnalyticsManager());
    }

    private ChainTripDataSourceImpl chainTripDataSourceImpl() {
      // Each data source gets a new ChainTripDBEntityMapperImpl. The DAO comes from
      // getChainTripDao().
      return new ChainTripDataSourceImpl(getChainTripDao(), new ChainTripDBEntityMapperImpl());
    }

    private ChainTripLiteAnalyticsManager chainTripLiteAnalyticsManager() {
      // This uses chainTripAnalyticsProvider rather than the general analytics provider, matching
      // its ChainTripAnalytics constructor parameter.
      return new ChainTripLiteAnalyticsManager(chainTripAnalyticsProvider.get());
    }

    private ChainTripLiteDataSourceImpl chainTripLiteDataSourceImpl() {
      // This is paired with the lite DAO and the lite mapper. Mixing them with the full ChainTrip
      // mapper would not match the constructor types.
      return new ChainTripLiteDataSourceImpl(getChainTripLiteDao(), new ChainTripLiteDBEntityMapperImpl());
    }

    private ChainingDropoffMapper chainingDropoffMapper() {
      return new ChainingDropoffMapper(chainingDropoffResourceWrapper());
    }
  }
}
