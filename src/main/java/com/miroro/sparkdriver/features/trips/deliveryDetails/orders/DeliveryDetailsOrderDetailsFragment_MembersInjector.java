/*
 * Fills the injected fields of a DeliveryDetailsOrderDetailsFragment that already exists, since
 * the instance is handed in rather than constructed here. The constructor or create stores eight
 * providers. injectMembers resolves each one and writes the result through static setters: first
 * those of BaseFragment_MembersInjector, then those of CheckTripLocationFragment_MembersInjector,
 * then this class's own two. The static inject methods can also be called one at a time to set a
 * single field.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.HardwareUtil;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryDetailsOrderDetailsFragment_MembersInjector implements MembersInjector<DeliveryDetailsOrderDetailsFragment> {
  /**
   * Providers are kept unresolved, so each injectMembers call obtains its values at that moment
   * rather than when the injector is built.
   */
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;

  private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;

  private final Provider<HardwareUtil> hardwareUtilProvider;

  private final Provider<DeliveryDetailsOrderDetailsPresenter> presenterProvider;

  public DeliveryDetailsOrderDetailsFragment_MembersInjector(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<HardwareUtil> hardwareUtilProvider,
      Provider<DeliveryDetailsOrderDetailsPresenter> presenterProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.tripLocationPresenterProvider = tripLocationPresenterProvider;
    this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
    this.hardwareUtilProvider = hardwareUtilProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryDetailsOrderDetailsFragment> create(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<HardwareUtil> hardwareUtilProvider,
      Provider<DeliveryDetailsOrderDetailsPresenter> presenterProvider) {
    return new DeliveryDetailsOrderDetailsFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, hardwareUtilProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryDetailsOrderDetailsFragment instance) {
    // Inherited members are set before the fragment's own fields, through the two shared
    // injectors. The fragment must match both of their parameter types for these calls to compile.
    BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
    BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, tripLocationPresenterProvider.get());
    CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManagerProvider.get());
    // These last two fields belong to the fragment itself and are written by the static helpers
    // below.
    injectHardwareUtil(instance, hardwareUtilProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectHardwareUtil(DeliveryDetailsOrderDetailsFragment instance,
      HardwareUtil hardwareUtil) {
    // This is a direct field write, so hardwareUtil must be visible from this package. The value
    // is not checked for null.
    instance.hardwareUtil = hardwareUtil;
  }

  public static void injectPresenter(DeliveryDetailsOrderDetailsFragment instance,
      DeliveryDetailsOrderDetailsPresenter presenter) {
    // Same direct write as above. The presenter set here is whatever presenterProvider returned,
    // not one the fragment creates itself.
    instance.presenter = presenter;
  }
}
