/*
 * Fills an already-built DynamicBatchPreferenceFragment by writing into its fields rather than
 * passing values to a constructor. The five providers are stored at construction. Each
 * injectMembers call takes one value from every provider. It sets the four base-fragment fields
 * through BaseFragment_MembersInjector first, then the fragment's own presenter.
 */
package com.miroro.sparkdriver.features.settings;

import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicBatchPreferenceFragment_MembersInjector implements MembersInjector<DynamicBatchPreferenceFragment> {
  /**
   * The providers from here through loggerProvider feed fields declared on the base fragment; only
   * presenterProvider feeds a field of this fragment itself.
   */
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  private final Provider<DynamicBatchPreferencePresenter> presenterProvider;

  public DynamicBatchPreferenceFragment_MembersInjector(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider,
      Provider<DynamicBatchPreferencePresenter> presenterProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicBatchPreferenceFragment> create(
      Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider,
      Provider<DynamicBatchPreferencePresenter> presenterProvider) {
    return new DynamicBatchPreferenceFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, presenterProvider);
  }

  /**
   * Every provider is asked once per call, so whether two fragments share a presenter depends on
   * how that provider is bound. If a get() throws, the later assignments never run and the
   * fragment is left partly filled.
   */
  @Override
  public void injectMembers(DynamicBatchPreferenceFragment instance) {
    BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
    BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay non-private and reachable from this
   * package; a null instance throws NullPointerException, while a null presenter is stored
   * unchanged.
   */
  public static void injectPresenter(DynamicBatchPreferenceFragment instance,
      DynamicBatchPreferencePresenter presenter) {
    instance.presenter = presenter;
  }
}
