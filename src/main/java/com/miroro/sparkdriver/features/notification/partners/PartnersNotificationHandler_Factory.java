/*
 * Creates PartnersNotificationHandler objects for Dagger from a single AppNotificationManager
 * provider. get fetches the manager and passes it to newInstance, which calls the handler's
 * constructor.
 */
package com.miroro.sparkdriver.features.notification.partners;

import com.miroro.sparkdriver.features.notification.AppNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnersNotificationHandler_Factory implements Factory<PartnersNotificationHandler> {
  private final Provider<AppNotificationManager> appNotificationManagerProvider;

  public PartnersNotificationHandler_Factory(
      Provider<AppNotificationManager> appNotificationManagerProvider) {
    this.appNotificationManagerProvider = appNotificationManagerProvider;
  }

  @Override
  public PartnersNotificationHandler get() {
    // Nothing is cached, so each call builds a new handler around whatever the provider returns on
    // that call.
    return newInstance(appNotificationManagerProvider.get());
  }

  public static PartnersNotificationHandler_Factory create(
      Provider<AppNotificationManager> appNotificationManagerProvider) {
    return new PartnersNotificationHandler_Factory(appNotificationManagerProvider);
  }

  public static PartnersNotificationHandler newInstance(
      AppNotificationManager appNotificationManager) {
    return new PartnersNotificationHandler(appNotificationManager);
  }
}
