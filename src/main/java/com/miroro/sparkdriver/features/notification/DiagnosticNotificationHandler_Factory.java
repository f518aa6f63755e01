/*
 * Provides DiagnosticNotificationHandler instances from a Context provider and an
 * AppNotificationManager provider. get fetches one value from each and passes them to newInstance,
 * which calls the handler's constructor; create is a static wrapper around this class's
 * constructor.
 */
package com.miroro.sparkdriver.features.notification;

public final class DiagnosticNotificationHandler_Factory implements dagger.internal.Factory<DiagnosticNotificationHandler> {
  private final javax.inject.Provider<android.content.Context> contextProvider;
  /**
   * If this provider is an unscoped AppNotificationManager_Factory, each handler gets its own new
   * manager, since that factory builds one per get.
   */
  private final javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider;

  public DiagnosticNotificationHandler_Factory(javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.appNotificationManagerProvider = appNotificationManagerProvider;
  }

  @Override
  public DiagnosticNotificationHandler get() {
    // The context is fetched before the manager, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), appNotificationManagerProvider.get());
  }

  public static DiagnosticNotificationHandler_Factory create(javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider) {
    return new DiagnosticNotificationHandler_Factory(contextProvider, appNotificationManagerProvider);
  }

  public static DiagnosticNotificationHandler newInstance(android.content.Context context, com.miroro.sparkdriver.features.notification.AppNotificationManager appNotificationManager) {
    return new DiagnosticNotificationHandler(context, appNotificationManager);
  }
}
