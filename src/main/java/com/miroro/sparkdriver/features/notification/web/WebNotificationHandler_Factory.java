/*
 * Provides WebNotificationHandler instances whose only dependency is an AppNotificationManager.
 * get asks the stored provider for a manager on each call and passes it to newInstance, which
 * builds a new handler; create and the constructor just store the provider.
 */
package com.miroro.sparkdriver.features.notification.web;

public final class WebNotificationHandler_Factory implements dagger.internal.Factory<WebNotificationHandler> {
  private final javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider;

  public WebNotificationHandler_Factory(javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider) {
    this.appNotificationManagerProvider = appNotificationManagerProvider;
  }

  @Override
  public WebNotificationHandler get() {
    return newInstance(appNotificationManagerProvider.get());
  }

  public static WebNotificationHandler_Factory create(javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider) {
    return new WebNotificationHandler_Factory(appNotificationManagerProvider);
  }

  /**
   * Builds a handler from a manager already at hand, without using any provider.
   */
  public static WebNotificationHandler newInstance(com.miroro.sparkdriver.features.notification.AppNotificationManager appNotificationManager) {
    return new WebNotificationHandler(appNotificationManager);
  }
}
