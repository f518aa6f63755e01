/*
 * Fills the injectable fields of a ShopperActivity from five providers. injectMembers sets the
 * logger and UI analytics fields through BaseActivity's injector, then the trip-location presenter
 * and location analytics through CheckTripLocationActivity's injector, and last this class's own
 * presenter field, asking each provider once per call. The providers are kept for the injector's
 * lifetime, so one injector can fill several activity instances.
 */
package com.miroro.sparkdriver.shopper;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopperActivity_MembersInjector implements MembersInjector<ShopperActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;

  private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;

  private final Provider<ShopperPresenter> presenterProvider;

  public ShopperActivity_MembersInjector(
      Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<ShopperPresenter> presenterProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.tripLocationPresenterProvider = tripLocationPresenterProvider;
    this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopperActivity> create(
      Provider<LoggerContract> loggerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<ShopperPresenter> presenterProvider) {
    return new ShopperActivity_MembersInjector(
        loggerProvider,
        uiAnalyticsManagerProvider,
        tripLocationPresenterProvider,
        locationAnalyticsManagerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(ShopperActivity instance) {
    // Parent-class fields are set first, in the order of the class chain; each get() may return a
    // fresh or a shared object depending on how that provider is bound.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, tripLocationPresenterProvider.get());
    CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManagerProvider.get());
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves inherited fields untouched; the direct field write
   * needs presenter to be visible within this package.
   */
  public static void injectPresenter(ShopperActivity instance, ShopperPresenter presenter) {
    instance.presenter = presenter;
  }
}
