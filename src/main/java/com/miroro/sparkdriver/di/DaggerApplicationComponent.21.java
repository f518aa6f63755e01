package com.miroro.sparkdriver.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity_MembersInjector;
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripPresenter;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.db.AbstractBaseDataSource_MembersInjector;
import com.miroro.sparkdriver.db.OfferPriceDataSource;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.features.inapp.NotificationsFragment;
import com.miroro.sparkdriver.features.inapp.NotificationsFragment_MembersInjector;
import com.miroro.sparkdriver.features.inapp.NotificationsPresenter;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsActivity;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsActivity_MembersInjector;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsPresenter;
import com.miroro.sparkdriver.features.login.login.MultiLoginAlertBottomSheet;
import com.miroro.sparkdriver.features.login.login.MultiLoginAlertBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsFragment;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsFragment_MembersInjector;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsHostActivity;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsHostActivity_MembersInjector;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsPresenter;
import com.miroro.sparkdriver.features.myZone.MyZoneActivity;
import com.miroro.sparkdriver.features.myZone.MyZoneActivity_MembersInjector;
import com.miroro.sparkdriver.features.myZone.MyZonePresenter;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastActivity;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastActivity_MembersInjector;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastPresenter;
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertPresenter;
import com.miroro.sparkdriver.features.offers.OfferErrorBottomSheet;
import com.miroro.sparkdriver.features.offers.OffersFragment;
import com.miroro.sparkdriver.features.offers.OffersFragment_MembersInjector;
import com.miroro.sparkdriver.features.offers.OffersPresenter;
import com.miroro.sparkdriver.features.onboarding.OnBoardingActivity;
import com.miroro.sparkdriver.features.onboarding.OnBoardingActivity_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.OnBoardingPresenter;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticFragment;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticFragment_MembersInjector;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticsPresenter;
import com.miroro.sparkdriver.features.training.ManualEntryInfoActivity;
import com.miroro.sparkdriver.features.training.ManualEntryInfoActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.ManualEntryInfoPresenter;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoActivity;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoPresenter;
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity;
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripPresenter;
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewFragment;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewFragment_MembersInjector;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;

import dagger.internal.Provider;

/**
 * Holds ApplicationComponentImpl, the implementation of ApplicationComponent. The outer class
 * declares nothing else.
 */
public final class DaggerApplicationComponent {

  /**
   * Each injectX method sets fields on an object that already exists and returns that same object,
   * so callers may ignore the result. The methods read the provider fields through get(), so those
   * fields must be assigned before any inject method runs. A field that is still null makes the
   * call throw NullPointerException.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Read by injectOfferPriceDataSource, which hands the database helper to the data source.
     */
    private Provider<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;

    /**
     * Supplies the key passed into data sources through
     * AbstractBaseDataSource_MembersInjector.injectKey.
     */
    private Provider<String> provideKeyProvider;

    /**
     * The logger source for every inject method. get() is called once for each object injected, so
     * whether objects share one logger instance depends on this provider, not on these methods.
     */
    private Provider<LoggerContract> bindLoggerProvider;

    /**
     * Read by the two trip activity injectors, injectNewTripActivity and
     * injectNewChainingTripActivity.
     */
    private Provider<AppNotificationManager> appNotificationManagerProvider;

    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment(
        NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectPresenter(instance, notificationsPresenter());
      NotificationsFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      NotificationsFragment_MembersInjector
          .injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * A presenter gets exactly two fields here, schedulers and logger, both through
     * LifecyclePresenter_MembersInjector. Every presenter injector below has the same shape.
     */
    @CanIgnoreReturnValue
    private NotificationsPresenter injectNotificationsPresenter(
        NotificationsPresenter instance) {
      // A new SparkSchedulers is built for each presenter injected, so two presenters never share
      // a schedulers instance. This holds in every presenter inject method in this class.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnBoardingPresenter injectOnBoardingPresenter(OnBoardingPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Base-fragment fields (map manager, map analytics, UI analytics, logger) are set before the
     * fragment's own presenter. Every fragment injector here keeps this order, so add new base
     * fields in the same block, ahead of the subclass fields.
     */
    @CanIgnoreReturnValue
    private OffersFragment injectOffersFragment(OffersFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      OffersFragment_MembersInjector.injectPresenter(instance, offersPresenter());
      return instance;
    }

    /**
     * Base-activity logger and UI analytics come first, then the activity's own presenter. Keep
     * this base-first order when adding fields.
     */
    @CanIgnoreReturnValue
    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      OnBoardingActivity_MembersInjector.injectPresenter(instance, onBoardingPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private OffersPresenter injectOffersPresenter(OffersPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationDetailsActivity injectNotificationDetailsActivity(
        NotificationDetailsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      NotificationDetailsActivity_MembersInjector
          .injectPresenter(instance, notificationDetailsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationDetailsPresenter injectNotificationDetailsPresenter(
        NotificationDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This sheet receives a BottomSheet logger and UI analytics but no presenter.
     */
    @CanIgnoreReturnValue
    private MultiLoginAlertBottomSheet injectMultiLoginAlertBottomSheet(
        MultiLoginAlertBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      MultiLoginAlertBottomSheet_MembersInjector
          .injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * Only the BottomSheet logger is injected. There is no presenter or analytics field.
     */
    @CanIgnoreReturnValue
    private OrderCanceledDialogFragment injectOrderCanceledDialogFragment(
        OrderCanceledDialogFragment instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Injection runs in three layers: BaseActivity fields, then CheckTripLocationActivity fields
     * (trip location presenter, location analytics), then NewTripActivity's own.
     */
    @CanIgnoreReturnValue
    private NewTripActivity injectNewTripActivity(NewTripActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector
          .injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector
          .injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      NewTripActivity_MembersInjector.injectPresenter(instance, newTripPresenter());
      NewTripActivity_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
      NewTripActivity_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      // The notification manager comes from the provider field. The other collaborators in this
      // method come from factory methods.
      NewTripActivity_MembersInjector
          .injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      NewTripActivity_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewTripPresenter injectNewTripPresenter(NewTripPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * All four fields come from AbstractBaseDataSource_MembersInjector. Nothing specific to
     * OfferPriceDataSource is injected.
     */
    @CanIgnoreReturnValue
    private OfferPriceDataSource injectOfferPriceDataSource(OfferPriceDataSource instance) {
      AbstractBaseDataSource_MembersInjector
          .injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
      AbstractBaseDataSource_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The key is passed on exactly as the provider returns it. It is not checked here for null
      // or empty values.
      AbstractBaseDataSource_MembersInjector.injectKey(instance, provideKeyProvider.get());
      AbstractBaseDataSource_MembersInjector
          .injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * Same as injectOrderCanceledDialogFragment: only the BottomSheet logger is set.
     */
    @CanIgnoreReturnValue
    private OfferErrorBottomSheet injectOfferErrorBottomSheet(OfferErrorBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManualEntryInfoPresenter injectManualEntryInfoPresenter(
        ManualEntryInfoPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManualEntryInfoActivity injectManualEntryInfoActivity(ManualEntryInfoActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ManualEntryInfoActivity_MembersInjector.injectPresenter(instance, manualEntryInfoPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManifestReviewPresenter injectManifestReviewPresenter(
        ManifestReviewPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Follows the fragment layout (base fields first, then the presenter) even though the
     * fragment's package differs from the other fragments.
     */
    @CanIgnoreReturnValue
    private ManifestReviewFragment injectManifestReviewFragment(
        ManifestReviewFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ManifestReviewFragment_MembersInjector
          .injectPresenter(instance, manifestReviewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManualEntryCertificationInfoActivity injectManualEntryCertificationInfoActivity(
        ManualEntryCertificationInfoActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ManualEntryCertificationInfoActivity_MembersInjector
          .injectPresenter(instance, manualEntryCertificationInfoPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManualEntryCertificationInfoPresenter injectManualEntryCertificationInfoPresenter(
        ManualEntryCertificationInfoPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyMetricsFragment injectMyMetricsFragment(MyMetricsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      MyMetricsFragment_MembersInjector.injectPresenter(instance, myMetricsPresenter());
      return instance;
    }

    /**
     * Unlike the other activities here, no presenter is injected. Only the router is added to the
     * base fields.
     */
    @CanIgnoreReturnValue
    private MyMetricsHostActivity injectMyMetricsHostActivity(MyMetricsHostActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      MyMetricsHostActivity_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyMetricsPresenter injectMyMetricsPresenter(MyMetricsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The map manager reaches this activity through its own injector. No base-fragment injector is
     * involved. Permission manager and bitmap utilities are also set here and nowhere else in this
     * class.
     */
    @CanIgnoreReturnValue
    private MyZoneActivity injectMyZoneActivity(MyZoneActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      MyZoneActivity_MembersInjector.injectPresenter(instance, myZonePresenter());
      MyZoneActivity_MembersInjector.injectMapManager(instance, mapManager());
      MyZoneActivity_MembersInjector.injectPermissionManager(instance, permissionManager());
      MyZoneActivity_MembersInjector.injectBitmapUtils(instance, bitmapUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyZonePresenter injectMyZonePresenter(MyZonePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Follows injectNewTripActivity's three layers, but sets the chaining tracking service manager
     * where the other sets the trip tracking service manager.
     */
    @CanIgnoreReturnValue
    private NewChainingTripActivity injectNewChainingTripActivity(
        NewChainingTripActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector
          .injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector
          .injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      NewChainingTripActivity_MembersInjector.injectPresenter(instance, newChainingTripPresenter());
      // Each call takes the manager from chainingTrackingServiceManager(). It is a separate
      // collaborator from the trackingServiceManager() used by NewTripActivity.
      NewChainingTripActivity_MembersInjector
          .injectChainingTrackingServiceManager(instance, chainingTrackingServiceManager());
      NewChainingTripActivity_MembersInjector
          .injectTripAnalyticsManager(instance, tripAnalyticsManager());
      NewChainingTripActivity_MembersInjector
          .injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      NewChainingTripActivity_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewChainingTripPresenter injectNewChainingTripPresenter(
        NewChainingTripPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * BottomSheet logger first, then the sheet's own presenter, matching the base-first order used
     * for activities and fragments.
     */
    @CanIgnoreReturnValue
    private NewClientOfferAcceptanceAlertBottomSheet injectNewClientOfferAcceptanceAlertBottomSheet(
        NewClientOfferAcceptanceAlertBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      NewClientOfferAcceptanceAlertBottomSheet_MembersInjector
          .injectPresenter(instance, newClientOfferAcceptanceAlertPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NewClientOfferAcceptanceAlertPresenter injectNewClientOfferAcceptanceAlertPresenter(
        NewClientOfferAcceptanceAlertPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationDiagnosticFragment injectNotificationDiagnosticFragment(
        NotificationDiagnosticFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      NotificationDiagnosticFragment_MembersInjector
          .injectPresenter(instance, notificationDiagnosticsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationDiagnosticsPresenter injectNotificationDiagnosticsPresenter(
        NotificationDiagnosticsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Besides the presenter, the activity receives a scroller from topSnappedSmoothScroller(),
     * which is obtained once per injection call.
     */
    @CanIgnoreReturnValue
    private OfferForecastActivity injectOfferForecastActivity(OfferForecastActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      OfferForecastActivity_MembersInjector.injectPresenter(instance, offerForecastPresenter());
      OfferForecastActivity_MembersInjector
          .injectTopSnappedSmoothScroller(instance, topSnappedSmoothScroller());
      return instance;
    }

    @CanIgnoreReturnValue
    private OfferForecastPresenter injectOfferForecastPresenter(OfferForecastPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Base-activity fields first, then the host presenter from orderLineHostPresenter().
     */
    @CanIgnoreReturnValue
    private OrderLineHostActivity injectOrderLineHostActivity(OrderLineHostActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      OrderLineHostActivity_MembersInjector.injectPresenter(instance, orderLineHostPresenter());
      return instance;
    }
  }
}
