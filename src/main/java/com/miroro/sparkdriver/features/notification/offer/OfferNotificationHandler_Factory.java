/*
 * Supplies OfferNotificationHandler objects to Dagger. The constructor stores four providers, and
 * get pulls one value from each and passes them through newInstance to the handler's constructor.
 * Nothing here keeps a created handler, so every get call constructs a new one. The argument order
 * in newInstance must follow the handler constructor: authentication repository, settings
 * repository, notification manager, then local broadcast manager.
 */
package com.miroro.sparkdriver.features.notification.offer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferNotificationHandler_Factory implements Factory<OfferNotificationHandler> {
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AppNotificationManager> appNotificationManagerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public OfferNotificationHandler_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.appNotificationManagerProvider = appNotificationManagerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public OfferNotificationHandler get() {
    // The providers are called left to right in constructor-parameter order. If any of them
    // throws, the ones after it are not called, no handler is built, and the exception leaves get.
    return newInstance(authenticationRepositoryProvider.get(), settingsRepositoryProvider.get(), appNotificationManagerProvider.get(), localBroadcastManagerProvider.get());
  }

  public static OfferNotificationHandler_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new OfferNotificationHandler_Factory(authenticationRepositoryProvider, settingsRepositoryProvider, appNotificationManagerProvider, localBroadcastManagerProvider);
  }

  /**
   * Static so a handler can be built from values that are already available, with no providers
   * involved.
   */
  public static OfferNotificationHandler newInstance(
      IAuthenticationRepository authenticationRepository, SettingsRepository settingsRepository,
      AppNotificationManager appNotificationManager, LocalBroadcastManager localBroadcastManager) {
    return new OfferNotificationHandler(authenticationRepository, settingsRepository, appNotificationManager, localBroadcastManager);
  }
}
