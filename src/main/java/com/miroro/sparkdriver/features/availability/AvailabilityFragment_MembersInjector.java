/*
 * Fills the injectable fields of an AvailabilityFragment that already exists. Four of them go
 * through the BaseFragment injector, and the presenter is written directly. The fragment is not
 * created here, so its fields stay unset until injectMembers runs. Each call pulls fresh values
 * from all five providers.
 */
package com.miroro.sparkdriver.features.availability;

import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailabilityFragment_MembersInjector implements MembersInjector<AvailabilityFragment> {
  /**
   * One provider per injected member, each left unresolved until injectMembers runs.
   */
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  private final Provider<AvailabilityPresenter> presenterProvider;

  public AvailabilityFragment_MembersInjector(Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider,
      Provider<AvailabilityPresenter> presenterProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AvailabilityFragment> create(Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider,
      Provider<AvailabilityPresenter> presenterProvider) {
    return new AvailabilityFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, presenterProvider);
  }

  /**
   * Writes the presenter field directly, so that field must be visible from this package; being
   * static, it can be called without an injector instance.
   */
  public static void injectPresenter(AvailabilityFragment instance, AvailabilityPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Base-class fields are set first and the presenter last. If a provider throws, the fields after
   * it stay unset.
   */
  public void injectMembers(AvailabilityFragment instance) {
    com.miroro.sparkdriver.ui.BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
    com.miroro.sparkdriver.ui.BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
    com.miroro.sparkdriver.ui.BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    com.miroro.sparkdriver.ui.BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
}
