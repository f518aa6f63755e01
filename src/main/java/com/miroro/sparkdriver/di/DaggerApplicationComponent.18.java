package com.miroro.sparkdriver.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding_MembersInjector;
import com.miroro.sparkdriver.features.earning.EarningsFragment;
import com.miroro.sparkdriver.features.earning.EarningsFragment_MembersInjector;
import com.miroro.sparkdriver.features.earning.EarningsPresenter;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsActivity;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsActivity_MembersInjector;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsPresenter;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheet;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheetPresenter;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatOptionsActivity;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatOptionsActivity_MembersInjector;
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertPresenter;
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferenceFragment;
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferenceFragment_MembersInjector;
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferencePresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsFragment;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskFragment;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskPresenter;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressPresenter;
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet;
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationPresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypeBottomSheet;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypeBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypePresenter;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationActivity;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationPresenter;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListActivity;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListActivity_MembersInjector;
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListPresenter;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheet;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheetPresenter;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.HardwareUtil;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanFragment;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanFragment_MembersInjector;
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanPresenter;

import dagger.internal.Provider;

/**
 * Holder for the Dagger component implementation. The nested class sets dependencies on Android
 * screens and their presenters through field injection.
 */
public final class DaggerApplicationComponent {
  /**
   * Each inject method fills fields on an instance built elsewhere and returns that same instance,
   * so callers may ignore the return value. Superclass members are always set before the
   * subclass's own members.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Every screen and presenter below reads its logger from this provider. It must be assigned
     * before any inject method runs, because each one calls get() on it, and a null field throws
     * NullPointerException there.
     */
    private Provider<LoggerContract> bindLoggerProvider;

    /**
     * Only the order details fragment reads this provider.
     */
    private Provider<HardwareUtil> hardwareUtilProvider;

    /**
     * Only the inactive driver bottom sheet reads this provider.
     */
    private Provider<AppNotificationManager> appNotificationManagerProvider;

    /**
     * Sets the BaseFragment fields, then the CheckTripLocationFragment fields, then this
     * fragment's own. The fragment is fully populated only after the last call returns.
     */
    @CanIgnoreReturnValue
    private DeliveryDetailsOrderDetailsFragment injectDeliveryDetailsOrderDetailsFragment(DeliveryDetailsOrderDetailsFragment instance) {
      // The map, analytics and location collaborators come from this component's own methods,
      // which are called once per injection.
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // The hardware helper comes from a provider field rather than a component method, unlike the
      // other collaborators here.
      DeliveryDetailsOrderDetailsFragment_MembersInjector.injectHardwareUtil(instance, hardwareUtilProvider.get());
      DeliveryDetailsOrderDetailsFragment_MembersInjector.injectPresenter(instance, deliveryDetailsOrderDetailsPresenter());
      return instance;
    }

    /**
     * Each presenter gets a new SparkSchedulers from its own constructor call, so no two
     * presenters share a scheduler instance. The logger is taken from the shared provider.
     */
    @CanIgnoreReturnValue
    private DeliveryDetailsOrderDetailsPresenter injectDeliveryDetailsOrderDetailsPresenter(DeliveryDetailsOrderDetailsPresenter instance) {
      // Changing this construction affects only this presenter, because every presenter method
      // below builds its own.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same wiring as the other presenters: a private SparkSchedulers plus the provided logger.
     */
    @CanIgnoreReturnValue
    private DeliveryDetailsPresenter injectDeliveryDetailsPresenter(DeliveryDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same base-fragment and trip-location wiring as the order details fragment. Only the
     * presenter type differs, and there is no hardware helper.
     */
    @CanIgnoreReturnValue
    private DeliveryNextTaskFragment injectDeliveryNextTaskFragment(DeliveryNextTaskFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      DeliveryNextTaskFragment_MembersInjector.injectPresenter(instance, deliveryNextTaskPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeliveryNextTaskPresenter injectDeliveryNextTaskPresenter(DeliveryNextTaskPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same as the next-task fragment, plus a trip analytics manager that is set after the
     * presenter.
     */
    @CanIgnoreReturnValue
    private DeliveryProgressFragment injectDeliveryProgressFragment(DeliveryProgressFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      DeliveryProgressFragment_MembersInjector.injectPresenter(instance, deliveryProgressPresenter());
      DeliveryProgressFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeliveryProgressPresenter injectDeliveryProgressPresenter(DeliveryProgressPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Bottom sheets get only the logger from BottomSheet. They receive no map or analytics fields
     * from a base class.
     */
    @CanIgnoreReturnValue
    private DigitalDeliveryIdTypeBottomSheet injectDigitalDeliveryIdTypeBottomSheet(DigitalDeliveryIdTypeBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DigitalDeliveryIdTypeBottomSheet_MembersInjector.injectPresenter(instance, digitalDeliveryIdTypePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DigitalDeliveryIdTypePresenter injectDigitalDeliveryIdTypePresenter(DigitalDeliveryIdTypePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Activities take the logger and UI analytics from BaseActivity, then their own presenter.
     */
    @CanIgnoreReturnValue
    private DigitalDeliveryTaskValidationActivity injectDigitalDeliveryTaskValidationActivity(DigitalDeliveryTaskValidationActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DigitalDeliveryTaskValidationActivity_MembersInjector.injectPresenter(instance, digitalDeliveryTaskValidationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DigitalDeliveryTaskValidationPresenter injectDigitalDeliveryTaskValidationPresenter(
        DigitalDeliveryTaskValidationPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Unlike the delivery fragments, this one skips the CheckTripLocationFragment fields. It gets
     * no trip location presenter and no location analytics manager.
     */
    @CanIgnoreReturnValue
    private DockDoorScanFragment injectDockDoorScanFragment(DockDoorScanFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DockDoorScanFragment_MembersInjector.injectPresenter(instance, dockDoorScanPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DockDoorScanPresenter injectDockDoorScanPresenter(DockDoorScanPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Besides its presenter, this sheet gets the notification manager and UI analytics, which the
     * other bottom sheets do not receive.
     */
    @CanIgnoreReturnValue
    private DriverInactiveBottomSheet injectDriverInactiveBottomSheet(DriverInactiveBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DriverInactiveBottomSheet_MembersInjector.injectPresenter(instance, driverInactiveBottomSheetPresenter());
      // This is the only place the notification manager provider is read.
      DriverInactiveBottomSheet_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      DriverInactiveBottomSheet_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverInactiveBottomSheetPresenter injectDriverInactiveBottomSheetPresenter(
        DriverInactiveBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverNotAtLocationBottomSheet injectDriverNotAtLocationBottomSheet(DriverNotAtLocationBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DriverNotAtLocationBottomSheet_MembersInjector.injectPresenter(instance, driverNotAtLocationPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverNotAtLocationPresenter injectDriverNotAtLocationPresenter(DriverNotAtLocationPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverSupportChatOptionsActivity injectDriverSupportChatOptionsActivity(DriverSupportChatOptionsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DriverSupportChatOptionsActivity_MembersInjector.injectPresenter(instance, driverSupportChatPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverSupportChatPresenter injectDriverSupportChatPresenter(DriverSupportChatPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverVehicleListActivity injectDriverVehicleListActivity(DriverVehicleListActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DriverVehicleListActivity_MembersInjector.injectPresenter(instance, driverVehicleListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DriverVehicleListPresenter injectDriverVehicleListPresenter(DriverVehicleListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Gets only the BaseFragment fields and its presenter, with no trip-location wiring.
     */
    @CanIgnoreReturnValue
    private DynamicBatchPreferenceFragment injectDynamicBatchPreferenceFragment(
        DynamicBatchPreferenceFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DynamicBatchPreferenceFragment_MembersInjector.injectPresenter(instance, dynamicBatchPreferencePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DynamicBatchPreferencePresenter injectDynamicBatchPreferencePresenter(
        DynamicBatchPreferencePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EarningTripDetailsActivity injectEarningTripDetailsActivity(EarningTripDetailsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      EarningTripDetailsActivity_MembersInjector.injectPresenter(instance, earningTripDetailsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EarningTripDetailsPresenter injectEarningTripDetailsPresenter(EarningTripDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Gets the BaseFragment fields, then a LocalBroadcastManager, which is set before the
     * presenter.
     */
    @CanIgnoreReturnValue
    private EarningsFragment injectEarningsFragment(EarningsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      EarningsFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
      EarningsFragment_MembersInjector.injectPresenter(instance, earningsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EarningsPresenter injectEarningsPresenter(EarningsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EasyReturnOfferAcceptanceAlertBottomSheet injectEasyReturnOfferAcceptanceAlertBottomSheet(
        EasyReturnOfferAcceptanceAlertBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      EasyReturnOfferAcceptanceAlertBottomSheet_MembersInjector.injectPresenter(instance, easyReturnOfferAcceptanceAlertPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private EasyReturnOfferAcceptanceAlertPresenter injectEasyReturnOfferAcceptanceAlertPresenter(
        EasyReturnOfferAcceptanceAlertPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This sheet takes its presenter and logger through DialogFragmentViewBinding rather than
     * BottomSheet. Here the presenter is set before the logger, the reverse of the other sheets.
     */
    @CanIgnoreReturnValue
    private EnableLocationBottomSheet injectEnableLocationBottomSheet(EnableLocationBottomSheet instance) {
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, enableLocationBottomSheetPresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The location and permission managers come from component methods and are set after both
      // base fields.
      EnableLocationBottomSheet_MembersInjector.injectAppLocationManager(instance, appLocationManager());
      EnableLocationBottomSheet_MembersInjector.injectPermissionManager(instance, permissionManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private EnableLocationBottomSheetPresenter injectEnableLocationBottomSheetPresenter(
        EnableLocationBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

  }
}
