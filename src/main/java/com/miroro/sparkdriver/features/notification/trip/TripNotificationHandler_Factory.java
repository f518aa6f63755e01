/*
 * Creates TripNotificationHandler objects for Dagger from seven dependency providers held in final
 * fields. The constructor stores the providers, get pulls one value from each, and newInstance
 * passes those values by position to the handler's constructor. Nothing here keeps a created
 * instance, so each get constructs a fresh handler. The seven parameters all have distinct types,
 * so if the order stops matching the handler constructor, the code fails to compile instead of
 * mixing up dependencies.
 */
package com.miroro.sparkdriver.features.notification.trip;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository;
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository;
import com.miroro.sparkdriver.sharedprefs.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripNotificationHandler_Factory implements Factory<TripNotificationHandler> {
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AppNotificationManager> appNotificationManagerProvider;

  private final Provider<AppStatusRepository> appStatusRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<LocalNotificationRepository> localNotificationRepositoryProvider;

  /**
   * The fields are assigned without null checks. A null provider only shows up as a
   * NullPointerException when get first calls it.
   */
  public TripNotificationHandler_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<AppStatusRepository> appStatusRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<LocalNotificationRepository> localNotificationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.appNotificationManagerProvider = appNotificationManagerProvider;
    this.appStatusRepositoryProvider = appStatusRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.localNotificationRepositoryProvider = localNotificationRepositoryProvider;
  }

  @Override
  public TripNotificationHandler get() {
    // The arguments are evaluated left to right, so the providers run in this exact sequence, from
    // the authentication repository through to the local notification repository. If any of them
    // throws, the later ones are not called and no handler is created.
    return newInstance(authenticationRepositoryProvider.get(), localBroadcastManagerProvider.get(), settingsRepositoryProvider.get(), appNotificationManagerProvider.get(), appStatusRepositoryProvider.get(), notificationRepositoryProvider.get(), localNotificationRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, holding the same provider references it was given. It
   * does the same thing as calling the constructor.
   */
  public static TripNotificationHandler_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<AppStatusRepository> appStatusRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<LocalNotificationRepository> localNotificationRepositoryProvider) {
    return new TripNotificationHandler_Factory(authenticationRepositoryProvider, localBroadcastManagerProvider, settingsRepositoryProvider, appNotificationManagerProvider, appStatusRepositoryProvider, notificationRepositoryProvider, localNotificationRepositoryProvider);
  }

  /**
   * Usable without providers when all seven dependencies are already built. Its parameter list
   * mirrors both the call in get and the handler's constructor, so all three must change together.
   */
  public static TripNotificationHandler newInstance(
      IAuthenticationRepository authenticationRepository, LocalBroadcastManager localBroadcastManager,
      SettingsRepository settingsRepository, AppNotificationManager appNotificationManager,
      AppStatusRepository appStatusRepository, NotificationRepository notificationRepository,
      LocalNotificationRepository localNotificationRepository) {
    return new TripNotificationHandler(authenticationRepository, localBroadcastManager, settingsRepository, appNotificationManager, appStatusRepository, notificationRepository, localNotificationRepository);
  }
}
