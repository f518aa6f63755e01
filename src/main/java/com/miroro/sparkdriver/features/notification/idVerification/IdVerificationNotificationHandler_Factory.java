/*
 * Provides IdVerificationNotificationHandler instances from two providers, one for
 * AppNotificationManager and one for IdVerificationResourceWrapper. get resolves both, manager
 * first, and hands them to newInstance, which calls the handler's constructor in that order.
 * create wraps this class's constructor, and newInstance can be called directly with ready
 * objects.
 */
package com.miroro.sparkdriver.features.notification.idVerification;

public final class IdVerificationNotificationHandler_Factory implements dagger.internal.Factory<IdVerificationNotificationHandler> {
  private final javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider;
  /**
   * The resource wrapper comes through a provider, so each get may receive a new wrapper around a
   * ResourceWrapper.
   */
  private final javax.inject.Provider<com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper> idVerificationResourceWrapperProvider;

  /**
   * Stores both providers without calling them; a null provider shows up only when get runs.
   */
  public IdVerificationNotificationHandler_Factory(javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider, javax.inject.Provider<com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper> idVerificationResourceWrapperProvider) {
    this.appNotificationManagerProvider = appNotificationManagerProvider;
    this.idVerificationResourceWrapperProvider = idVerificationResourceWrapperProvider;
  }

  @Override
  public IdVerificationNotificationHandler get() {
    // Each call builds a new handler; nothing here keeps a previous one.
    return newInstance(appNotificationManagerProvider.get(), idVerificationResourceWrapperProvider.get());
  }

  public static IdVerificationNotificationHandler_Factory create(javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider, javax.inject.Provider<com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper> idVerificationResourceWrapperProvider) {
    return new IdVerificationNotificationHandler_Factory(appNotificationManagerProvider, idVerificationResourceWrapperProvider);
  }

  public static IdVerificationNotificationHandler newInstance(com.miroro.sparkdriver.features.notification.AppNotificationManager appNotificationManager, com.miroro.sparkdriver.features.notification.idVerification.wrapper.IdVerificationResourceWrapper idVerificationResourceWrapper) {
    return new IdVerificationNotificationHandler(appNotificationManager, idVerificationResourceWrapper);
  }
}
