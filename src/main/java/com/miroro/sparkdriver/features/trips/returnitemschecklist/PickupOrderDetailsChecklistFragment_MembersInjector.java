/*
 * Completes a PickupOrderDetailsChecklistFragment by writing seven dependencies into it, each
 * taken from its own Provider when injectMembers is called. The fields fall into three groups:
 * four written through BaseFragment_MembersInjector, two written through
 * CheckTripLocationFragment_MembersInjector, and the checklist presenter field on this fragment
 * itself. The constructor and the static create method only store the providers, so nothing is
 * resolved until injection time.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist;

import com.miroro.sparkdriver.analytics.LocationAnalyticsManager;
import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickupOrderDetailsChecklistFragment_MembersInjector implements MembersInjector<PickupOrderDetailsChecklistFragment> {
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  private final Provider<CheckTripLocationPresenter> tripLocationPresenterProvider;

  private final Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider;

  private final Provider<PickupItemChecklistPresenter> presenterProvider;

  /**
   * Only stores the providers without calling them, so building the injector creates none of the
   * dependencies.
   */
  public PickupOrderDetailsChecklistFragment_MembersInjector(Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<PickupItemChecklistPresenter> presenterProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.tripLocationPresenterProvider = tripLocationPresenterProvider;
    this.locationAnalyticsManagerProvider = locationAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static shortcut around the constructor that takes the seven providers in the same order; each
   * parameter has a distinct generic type, so passing them in the wrong order fails to compile.
   */
  public static MembersInjector<PickupOrderDetailsChecklistFragment> create(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider,
      Provider<CheckTripLocationPresenter> tripLocationPresenterProvider,
      Provider<LocationAnalyticsManager> locationAnalyticsManagerProvider,
      Provider<PickupItemChecklistPresenter> presenterProvider) {
    return new PickupOrderDetailsChecklistFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, tripLocationPresenterProvider, locationAnalyticsManagerProvider, presenterProvider);
  }

  /**
   * Injects outward from the base class: the base-fragment fields first, then the trip-location
   * fields, and the presenter last. Each line calls get afresh, so whether the fragment shares an
   * instance with other objects depends on how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(PickupOrderDetailsChecklistFragment instance) {
    BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
    BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, tripLocationPresenterProvider.get());
    CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null presenter is stored as given. It works
   * only because the presenter field is visible from this package.
   */
  public static void injectPresenter(PickupOrderDetailsChecklistFragment instance,
      PickupItemChecklistPresenter presenter) {
    instance.presenter = presenter;
  }
}
