/*
 * Fills the four @Inject fields of an AppUpgradeReceiver for Dagger. The constructor stores one
 * Provider per field. injectMembers asks each provider for a value at that moment and writes it
 * through the matching static injector, in the order cache, analytics, return reasons, settings.
 * Each static injector assigns exactly one field and can also be called on its own.
 */
package com.miroro.sparkdriver.common;

import com.miroro.sparkdriver.analytics.UpdateAnalyticsManager;
import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppUpgradeReceiver_MembersInjector implements MembersInjector<AppUpgradeReceiver> {
  /**
   * Providers are read only inside injectMembers, so each injection gets whatever the provider
   * returns at that time.
   */
  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<UpdateAnalyticsManager> analyticsManagerProvider;

  private final Provider<ReturnReasonsRepository> returnReasonsRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AppUpgradeReceiver_MembersInjector(Provider<CacheRepository> cacheRepositoryProvider,
      Provider<UpdateAnalyticsManager> analyticsManagerProvider,
      Provider<ReturnReasonsRepository> returnReasonsRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.returnReasonsRepositoryProvider = returnReasonsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public void injectMembers(AppUpgradeReceiver instance) {
    // Each get() runs here, once per receiver injected.
    injectCacheRepository(instance, cacheRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectReturnReasonsRepository(instance, returnReasonsRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectCacheRepository(AppUpgradeReceiver instance, CacheRepository cacheRepository) {
    // Writes the field directly; this works because a Kotlin lateinit property exposes its backing
    // field with the setter's visibility.
    instance.cacheRepository = cacheRepository;
  }

  public static void injectAnalyticsManager(AppUpgradeReceiver instance, UpdateAnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectReturnReasonsRepository(AppUpgradeReceiver instance,
      ReturnReasonsRepository returnReasonsRepository) {
    instance.returnReasonsRepository = returnReasonsRepository;
  }

  public static void injectSettingsRepository(AppUpgradeReceiver instance, SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
