/*
 * Fills the injectable fields of an EarningsFragment that already exists. The six providers are
 * stored at construction. injectMembers resolves each one, writes the four inherited fields
 * through BaseFragment_MembersInjector, and then sets the fragment's own local broadcast manager
 * and presenter. The two static inject methods can also be called on their own to set a single
 * field.
 */
package com.miroro.sparkdriver.features.earning;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.analytics.MapAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.MapManager;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningsFragment_MembersInjector implements MembersInjector<EarningsFragment> {
  private final Provider<MapManager> mapManagerProvider;

  private final Provider<MapAnalyticsManager> mapAnalyticsManagerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<LoggerContract> loggerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<EarningsPresenter> presenterProvider;

  /**
   * Keeps the providers unresolved until injectMembers runs, so each injection gets whatever the
   * providers return at that moment.
   */
  public EarningsFragment_MembersInjector(Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<EarningsPresenter> presenterProvider) {
    this.mapManagerProvider = mapManagerProvider;
    this.mapAnalyticsManagerProvider = mapAnalyticsManagerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EarningsFragment> create(Provider<MapManager> mapManagerProvider,
      Provider<MapAnalyticsManager> mapAnalyticsManagerProvider,
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<LoggerContract> loggerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider, Provider<EarningsPresenter> presenterProvider) {
    return new EarningsFragment_MembersInjector(mapManagerProvider, mapAnalyticsManagerProvider, uiAnalyticsManagerProvider, loggerProvider, localBroadcastManagerProvider, presenterProvider);
  }

  /**
   * Works on a fragment that is already built rather than constructing one; base-class fields are
   * set before the fragment's own, and a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(EarningsFragment instance) {
    BaseFragment_MembersInjector.injectMapManager(instance, mapManagerProvider.get());
    BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    BaseFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires localBroadcastManager to be visible within this
   * package; no null check is made.
   */
  public static void injectLocalBroadcastManager(EarningsFragment instance,
      LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  /**
   * Uses the same direct assignment for presenter; injecting the same fragment again overwrites
   * the earlier presenter with whatever the provider yields.
   */
  public static void injectPresenter(EarningsFragment instance, EarningsPresenter presenter) {
    instance.presenter = presenter;
  }
}
