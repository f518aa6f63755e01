/*
 * Builds ChatNotificationInteractor entirely through its constructor; unlike the presenter
 * factories, there is no field injection step. Each get() asks all five providers again and
 * returns a new interactor. Whether the authentication, notification and app-status repositories
 * are shared between interactors depends on their providers' scopes.
 */
package com.miroro.sparkdriver.features.chat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.data.notification.NotificationRepository;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.sharedprefs.AppStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatNotificationInteractor_Factory implements Factory<ChatNotificationInteractor> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() is called.
   */
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppNotificationManager> appNotificationManagerProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AppStatusRepository> appStatusRepositoryProvider;

  /**
   * Parameter order is authentication, notification manager, broadcast manager, notification
   * repository, then app status; create and newInstance use the same order.
   */
  public ChatNotificationInteractor_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppStatusRepository> appStatusRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appNotificationManagerProvider = appNotificationManagerProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.appStatusRepositoryProvider = appStatusRepositoryProvider;
  }

  @Override
  public ChatNotificationInteractor get() {
    // Arguments follow the interactor's constructor order, and each provider is called exactly
    // once per get().
    return newInstance(authenticationRepositoryProvider.get(), appNotificationManagerProvider.get(),
        localBroadcastManagerProvider.get(), notificationRepositoryProvider.get(), appStatusRepositoryProvider.get());
  }

  public static ChatNotificationInteractor_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AppStatusRepository> appStatusRepositoryProvider) {
    return new ChatNotificationInteractor_Factory(authenticationRepositoryProvider, appNotificationManagerProvider,
        localBroadcastManagerProvider, notificationRepositoryProvider, appStatusRepositoryProvider);
  }

  /**
   * Can be used without providers by a caller that already holds the five dependencies; the
   * interactor does nothing until handleChatNotificationWithType is called.
   */
  public static ChatNotificationInteractor newInstance(IAuthenticationRepository authenticationRepository,
      AppNotificationManager appNotificationManager, LocalBroadcastManager localBroadcastManager,
      NotificationRepository notificationRepository, AppStatusRepository appStatusRepository) {
    // The interactor keeps these references and reads sign-in and foreground state from them on
    // every notification, not at construction.
    return new ChatNotificationInteractor(authenticationRepository, appNotificationManager, localBroadcastManager,
        notificationRepository, appStatusRepository);
  }
}
