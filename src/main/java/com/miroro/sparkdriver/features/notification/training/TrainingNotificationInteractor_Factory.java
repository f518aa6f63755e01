/*
 * Provides TrainingNotificationInteractor instances from an authentication repository provider and
 * an AppNotificationManager provider. get asks each provider once, repository first, and passes
 * both to newInstance, which calls the interactor's constructor with them in that order. The
 * factory stores providers, not values, so nothing is resolved until get runs.
 */
package com.miroro.sparkdriver.features.notification.training;

public final class TrainingNotificationInteractor_Factory implements dagger.internal.Factory<TrainingNotificationInteractor> {
  /**
   * The repository is typed by its IAuthenticationRepository interface, so whichever
   * implementation the provider returns reaches the interactor.
   */
  private final javax.inject.Provider<com.miroro.sparkdriver.data.authentication.IAuthenticationRepository> authenticationRepositoryProvider;
  private final javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider;

  public TrainingNotificationInteractor_Factory(javax.inject.Provider<com.miroro.sparkdriver.data.authentication.IAuthenticationRepository> authenticationRepositoryProvider, javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appNotificationManagerProvider = appNotificationManagerProvider;
  }

  @Override
  public TrainingNotificationInteractor get() {
    // Each call builds a separate interactor; whether the repository or manager is shared between
    // calls is up to the providers.
    return newInstance(authenticationRepositoryProvider.get(), appNotificationManagerProvider.get());
  }

  public static TrainingNotificationInteractor_Factory create(javax.inject.Provider<com.miroro.sparkdriver.data.authentication.IAuthenticationRepository> authenticationRepositoryProvider, javax.inject.Provider<com.miroro.sparkdriver.features.notification.AppNotificationManager> appNotificationManagerProvider) {
    return new TrainingNotificationInteractor_Factory(authenticationRepositoryProvider, appNotificationManagerProvider);
  }

  public static TrainingNotificationInteractor newInstance(com.miroro.sparkdriver.data.authentication.IAuthenticationRepository authenticationRepository, com.miroro.sparkdriver.features.notification.AppNotificationManager appNotificationManager) {
    return new TrainingNotificationInteractor(authenticationRepository, appNotificationManager);
  }
}
