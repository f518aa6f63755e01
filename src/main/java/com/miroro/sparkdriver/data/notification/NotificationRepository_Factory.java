/*
 * Stores three providers. On each get(), it asks each one for an object and hands the results to
 * NotificationRepository's constructor as the remote calls, the device storage and the
 * FirebaseMessaging instance. Nothing is pulled from the providers while the factory is built, so
 * their own dependencies are resolved only when a repository is first asked for.
 */
package com.miroro.sparkdriver.data.notification;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes NotificationRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider remoteNotificationDataProvider;
  private final Provider localNotificationDataProvider;
  private final Provider firebaseMessagingProvider;

  public NotificationRepository_Factory(Provider remoteNotificationDataProvider, Provider localNotificationDataProvider, Provider firebaseMessagingProvider) {
    this.remoteNotificationDataProvider = remoteNotificationDataProvider;
    this.localNotificationDataProvider = localNotificationDataProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  @Override
  public NotificationRepository get() {
    // Java evaluates the arguments left to right, so the remote, local and Firebase providers are
    // called in that order. A raw provider of the wrong type fails its cast here with a
    // ClassCastException.
    return newInstance((com.miroro.sparkdriver.data.notification.remote.RemoteNotificationData) remoteNotificationDataProvider.get(), (LocalNotificationData) localNotificationDataProvider.get(), (com.google.firebase.messaging.FirebaseMessaging) firebaseMessagingProvider.get());
  }

  public static NotificationRepository_Factory create(Provider remoteNotificationDataProvider, Provider localNotificationDataProvider, Provider firebaseMessagingProvider) {
    return new NotificationRepository_Factory(remoteNotificationDataProvider, localNotificationDataProvider, firebaseMessagingProvider);
  }

  public static NotificationRepository newInstance(com.miroro.sparkdriver.data.notification.remote.RemoteNotificationData remoteNotificationData, LocalNotificationData localNotificationData, com.google.firebase.messaging.FirebaseMessaging firebaseMessaging) {
    return new NotificationRepository(remoteNotificationData, localNotificationData, firebaseMessaging);
  }
}
