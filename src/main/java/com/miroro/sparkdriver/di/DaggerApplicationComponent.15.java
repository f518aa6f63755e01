package com.miroro.sparkdriver.di;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter;
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment;
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment_MembersInjector;
import com.miroro.sparkdriver.common.AppUpgradeReceiver;
import com.miroro.sparkdriver.common.AppUpgradeReceiver_MembersInjector;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.appRating.AppRatingBottomSheet;
import com.miroro.sparkdriver.features.appRating.AppRatingBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.appRating.AppRatingPresenter;
import com.miroro.sparkdriver.features.availability.AvailabilityFragment;
import com.miroro.sparkdriver.features.availability.AvailabilityFragment_MembersInjector;
import com.miroro.sparkdriver.features.availability.AvailabilityPresenter;
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimeActivity;
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimeActivity_MembersInjector;
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimePresenter;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateActivity;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateActivity_MembersInjector;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdatePresenter;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateActivity;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateActivity_MembersInjector;
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdatePresenter;
import com.miroro.sparkdriver.features.boosterOffers.errorView.BoosterOfferErrorBottomSheet;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsBottomSheet;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsPresenter;
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentIssueActivity;
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentIssueActivity_MembersInjector;
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.AdditionalEarningsActivity;
import com.miroro.sparkdriver.features.earning.dailyEarning.AdditionalEarningsActivity_MembersInjector;
import com.miroro.sparkdriver.features.earning.dailyEarning.AdditionalEarningsPresenter;
import com.miroro.sparkdriver.features.login.associateForgotPassword.AssociateForgotPasswordActivity;
import com.miroro.sparkdriver.features.login.associateForgotPassword.AssociateForgotPasswordActivity_MembersInjector;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersFragment;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersFragment_MembersInjector;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersPresenter;
import com.miroro.sparkdriver.features.settings.BatteryOptimizationFragment;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity;
import com.miroro.sparkdriver.features.trips.deliveryDetails.barcodeScanner.BarcodeScannerActivity;
import com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentFeedbackActivity;
import com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentFeedbackActivity_MembersInjector;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehicleActivity;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehicleActivity_MembersInjector;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter;
import com.miroro.sparkdriver.sharedprefs.TripRepository;
import com.miroro.sparkdriver.tracking.BaseTrackingService;
import com.miroro.sparkdriver.tracking.BaseTrackingService_MembersInjector;
import com.miroro.sparkdriver.ui.AppLifecycleTracker;
import com.miroro.sparkdriver.ui.AppLifecycleTracker_MembersInjector;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.offerlocation.CheckOfferLocationFragment_MembersInjector;
import com.miroro.sparkdriver.util.HardwareUtil;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Provider;

/**
 * Holds the component implementation. All the wiring lives in the nested class; the outer class
 * adds no state of its own.
 */
public final class DaggerApplicationComponent {

  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Final and read directly by the module factory calls in injectBaseTrackingService, so it must
     * be non-null from construction on.
     */
    private final ApplicationModule applicationModule;

    /**
     * The Provider fields are not final and are read with get() inside the inject methods. They
     * must be assigned before any inject method runs, or the first injection that reads an
     * unassigned one throws NullPointerException.
     */
    private Provider<AppNotificationManager> appNotificationManagerProvider;

    private Provider<FeatureFlagProvider> featureFlagProvider;

    private Provider<HardwareUtil> hardwareUtilProvider;

    /**
     * The logger is fetched from the provider on every injection. Whether two screens get the same
     * logger object depends on how this provider is bound, not on anything in these methods.
     */
    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<TripRepository> tripRepositoryProvider;

    /**
     * Steps follow the type chain from the top down: BaseFragment members, then
     * CheckTripLocationFragment members, then this fragment's own presenter. The static injector
     * calls only type-check because ActivityCheckListFragment is a subtype of both of those
     * classes.
     */
    @CanIgnoreReturnValue
    private ActivityCheckListFragment injectActivityCheckListFragment(
        ActivityCheckListFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance,
          checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance,
          locationAnalyticsManager());
      ActivityCheckListFragment_MembersInjector.injectPresenter(instance, activityChecklistPresenter());
      return instance;
    }

    /**
     * Presenter injection sets exactly two members, schedulers and logger, through
     * LifecyclePresenter_MembersInjector. Every presenter inject method below repeats this same
     * pair.
     */
    @CanIgnoreReturnValue
    private ActivityChecklistPresenter injectActivityChecklistPresenter(
        ActivityChecklistPresenter instance) {
      // A new SparkSchedulers is built for every presenter injected here. No two presenters ever
      // receive the same SparkSchedulers object from this class.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The feedback screen takes addCommentPresenter2(), which is the trips.feedback
     * AddCommentPresenter. The bug-report screen takes addCommentPresenter() instead. The two are
     * distinct classes that share a simple name, so keep each screen paired with its own accessor.
     */
    @CanIgnoreReturnValue
    private AddCommentFeedbackActivity injectAddCommentFeedbackActivity(
        AddCommentFeedbackActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AddCommentFeedbackActivity_MembersInjector.injectPresenter(instance, addCommentPresenter2());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddCommentIssueActivity injectAddCommentIssueActivity(AddCommentIssueActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AddCommentIssueActivity_MembersInjector.injectPresenter(instance, addCommentPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddCommentPresenter injectAddCommentPresenter(AddCommentPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Injector for the trips.feedback AddCommentPresenter. It uses the fully qualified name
     * because the imported AddCommentPresenter is the bugReport one. The trailing 2 keeps the two
     * methods apart by name.
     */
    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentPresenter injectAddCommentPresenter2(
        com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddVehicleActivity injectAddVehicleActivity(AddVehicleActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AddVehicleActivity_MembersInjector.injectPresenter(instance, addVehiclePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AddVehiclePresenter injectAddVehiclePresenter(AddVehiclePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdditionalEarningsActivity injectAdditionalEarningsActivity(
        AdditionalEarningsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AdditionalEarningsActivity_MembersInjector.injectPresenter(instance, additionalEarningsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdditionalEarningsPresenter injectAdditionalEarningsPresenter(
        AdditionalEarningsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only the BaseActivity members are set. This activity has no presenter wired here.
     */
    @CanIgnoreReturnValue
    private AlcoholConfirmationActivity injectAlcoholConfirmationActivity(
        AlcoholConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * No logger or schedulers are injected. AppLifecycleTracker receives just the config-version
     * and app-status interactors.
     */
    @CanIgnoreReturnValue
    private AppLifecycleTracker injectAppLifecycleTracker(AppLifecycleTracker instance) {
      AppLifecycleTracker_MembersInjector.injectInteractor(instance, configVersionInteractor());
      AppLifecycleTracker_MembersInjector.injectAppStatusInteractor(instance, appStatusInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private AppRatingBottomSheet injectAppRatingBottomSheet(AppRatingBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      AppRatingBottomSheet_MembersInjector.injectPresenter(instance, appRatingPresenter());
      AppRatingBottomSheet_MembersInjector.injectReviewManager(instance, reviewManagerWrapper());
      return instance;
    }

    @CanIgnoreReturnValue
    private AppRatingPresenter injectAppRatingPresenter(AppRatingPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * A receiver takes none of the BaseActivity or BaseFragment members. It gets only repositories
     * and an analytics manager, so nothing here hands it a logger.
     */
    @CanIgnoreReturnValue
    private AppUpgradeReceiver injectAppUpgradeReceiver(AppUpgradeReceiver instance) {
      AppUpgradeReceiver_MembersInjector.injectCacheRepository(instance, cacheRepository());
      AppUpgradeReceiver_MembersInjector.injectAnalyticsManager(instance, updateAnalyticsManager());
      AppUpgradeReceiver_MembersInjector.injectReturnReasonsRepository(instance, returnReasonsRepository());
      AppUpgradeReceiver_MembersInjector.injectSettingsRepository(instance, settingsRepository());
      return instance;
    }

    /**
     * Instead of a presenter, this activity gets HardwareUtil from its stored provider, on top of
     * the base members.
     */
    @CanIgnoreReturnValue
    private AssociateForgotPasswordActivity injectAssociateForgotPasswordActivity(
        AssociateForgotPasswordActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AssociateForgotPasswordActivity_MembersInjector.injectHardwareUtil(instance, hardwareUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityCustomTimeActivity injectAvailabilityCustomTimeActivity(
        AvailabilityCustomTimeActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AvailabilityCustomTimeActivity_MembersInjector.injectPresenter(instance, availabilityCustomTimePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityCustomTimePresenter injectAvailabilityCustomTimePresenter(
        AvailabilityCustomTimePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityDayUpdateActivity injectAvailabilityDayUpdateActivity(
        AvailabilityDayUpdateActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AvailabilityDayUpdateActivity_MembersInjector.injectPresenter(instance, availabilityDayUpdatePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityDayUpdatePresenter injectAvailabilityDayUpdatePresenter(
        AvailabilityDayUpdatePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only the four BaseFragment members plus a presenter are set. Unlike the checklist and offers
     * fragments, there is no location presenter step.
     */
    @CanIgnoreReturnValue
    private AvailabilityFragment injectAvailabilityFragment(AvailabilityFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      AvailabilityFragment_MembersInjector.injectPresenter(instance, availabilityPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityPresenter injectAvailabilityPresenter(AvailabilityPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same top-down order as the checklist fragment, but through the CheckOfferLocationFragment
     * injector. AvailableOffersFragment must therefore be a subtype of CheckOfferLocationFragment
     * and BaseFragment. The router is set last, after the presenter.
     */
    @CanIgnoreReturnValue
    private AvailableOffersFragment injectAvailableOffersFragment(AvailableOffersFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The value from checkOfferLocationPresenter() goes into the member named
      // tripLocationPresenter on CheckOfferLocationFragment, mirroring the trip-location fragment.
      CheckOfferLocationFragment_MembersInjector.injectTripLocationPresenter(instance,
          checkOfferLocationPresenter());
      CheckOfferLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance,
          locationAnalyticsManager());
      AvailableOffersFragment_MembersInjector.injectPresenter(instance, availableOffersPresenter());
      AvailableOffersFragment_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailableOffersPresenter injectAvailableOffersPresenter(
        AvailableOffersPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityDeliveryAreaUpdateActivity injectAvailabilityDeliveryAreaUpdateActivity(
        AvailabilityDeliveryAreaUpdateActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      AvailabilityDeliveryAreaUpdateActivity_MembersInjector.injectPresenter(instance,
          availabilityDeliveryAreaUpdatePresenter());
      // BitmapUtils is set after the presenter. It comes from a factory method, not a stored
      // provider.
      AvailabilityDeliveryAreaUpdateActivity_MembersInjector.injectBitmapUtils(instance, bitmapUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private AvailabilityDeliveryAreaUpdatePresenter injectAvailabilityDeliveryAreaUpdatePresenter(
        AvailabilityDeliveryAreaUpdatePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BarcodeScannerActivity injectBarcodeScannerActivity(BarcodeScannerActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * This method mixes three sources. The notification manager, trip repository and feature flags
     * come from stored providers. The location client and Context come from direct
     * applicationModule factory calls made on every injection. The rest come from accessor
     * methods. Every call reaches the same applicationModule field, so a null module fails here
     * first.
     */
    @CanIgnoreReturnValue
    private BaseTrackingService injectBaseTrackingService(BaseTrackingService instance) {
      BaseTrackingService_MembersInjector.injectAppNotificationManager(instance,
          appNotificationManagerProvider.get());
      BaseTrackingService_MembersInjector.injectTrackingServiceAnalyticsManager(instance,
          trackingServiceAnalyticsManager());
      BaseTrackingService_MembersInjector.injectTripRepository(instance, tripRepositoryProvider.get());
      BaseTrackingService_MembersInjector.injectMFusedLocationClient(instance,
          ApplicationModule_ProviderFusedLocationProviderClientFactory.providerFusedLocationProviderClient(applicationModule));
      BaseTrackingService_MembersInjector.injectContext(instance,
          ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseTrackingService_MembersInjector.injectFeatureFlagProvider(instance, featureFlagProvider.get());
      BaseTrackingService_MembersInjector.injectDeviceLocationRepository(instance, deviceLocationRepository());
      BaseTrackingService_MembersInjector.injectPermissionManager(instance, permissionManager());
      BaseTrackingService_MembersInjector.injectBuildWrapper(instance, buildWrapperImpl());
      return instance;
    }

    /**
     * Only the BaseFragment members are set. The map manager and map analytics are still injected,
     * because every BaseFragment receives them.
     */
    @CanIgnoreReturnValue
    private BatteryOptimizationFragment injectBatteryOptimizationFragment(
        BatteryOptimizationFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Receives only the logger from BottomSheet_MembersInjector and nothing of its own.
     */
    @CanIgnoreReturnValue
    private BoosterOfferErrorBottomSheet injectBoosterOfferErrorBottomSheet(
        BoosterOfferErrorBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * BottomSheet_MembersInjector sets only the logger. UiAnalyticsManager is therefore set
     * through this sheet's own injector, after the presenter.
     */
    @CanIgnoreReturnValue
    private BoosterOfferSlotsBottomSheet injectBoosterOfferSlotsBottomSheet(
        BoosterOfferSlotsBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BoosterOfferSlotsBottomSheet_MembersInjector.injectPresenter(instance, boosterOfferSlotsPresenter());
      BoosterOfferSlotsBottomSheet_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private BoosterOfferSlotsPresenter injectBoosterOfferSlotsPresenter(
        BoosterOfferSlotsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }
  }
}
