/*
 * Dagger factory that holds a WorkManager provider and, on each get(), resolves it and builds a
 * new AppRatingRepository through newInstance.
 */
package com.miroro.sparkdriver.features.appRating;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRatingRepository_Factory implements Factory {
  private final Provider<WorkManager> workManagerProvider;

  public AppRatingRepository_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * The WorkManager is fetched from the provider on every call rather than stored.
   */
  @Override
  public AppRatingRepository get() {
    return newInstance(workManagerProvider.get());
  }

  public static AppRatingRepository_Factory create(Provider<WorkManager> workManagerProvider) {
    return new AppRatingRepository_Factory(workManagerProvider);
  }

  public static AppRatingRepository newInstance(WorkManager workManager) {
    return new AppRatingRepository(workManager);
  }
}
