/*
 * Dagger factory that creates RecoveryPasswordInteractor objects from two providers: one for the
 * unauthenticated API service and one for the password-recovery analytics manager. create only
 * stores the providers. get queries both providers and builds an interactor through newInstance.
 */
package com.miroro.sparkdriver.features.login.recovery_password;

import com.miroro.sparkdriver.analytics.RecoveryPasswordAnalyticsManager;
import com.miroro.sparkdriver.rest.UnauthenticatedApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryPasswordInteractor_Factory implements Factory<RecoveryPasswordInteractor> {
  private final Provider<UnauthenticatedApiService> unauthenticatedApiServiceProvider;

  private final Provider<RecoveryPasswordAnalyticsManager> recoveryPasswordAnalyticsManagerProvider;

  public RecoveryPasswordInteractor_Factory(
      Provider<UnauthenticatedApiService> unauthenticatedApiServiceProvider,
      Provider<RecoveryPasswordAnalyticsManager> recoveryPasswordAnalyticsManagerProvider) {
    this.unauthenticatedApiServiceProvider = unauthenticatedApiServiceProvider;
    this.recoveryPasswordAnalyticsManagerProvider = recoveryPasswordAnalyticsManagerProvider;
  }

  /**
   * Each call asks both providers for a value at that moment and builds a new interactor from
   * them; this factory caches nothing.
   */
  @Override
  public RecoveryPasswordInteractor get() {
    return newInstance(unauthenticatedApiServiceProvider.get(), recoveryPasswordAnalyticsManagerProvider.get());
  }

  /**
   * Only wraps the providers; neither provider is queried until get is called.
   */
  public static RecoveryPasswordInteractor_Factory create(
      Provider<UnauthenticatedApiService> unauthenticatedApiServiceProvider,
      Provider<RecoveryPasswordAnalyticsManager> recoveryPasswordAnalyticsManagerProvider) {
    return new RecoveryPasswordInteractor_Factory(unauthenticatedApiServiceProvider, recoveryPasswordAnalyticsManagerProvider);
  }

  /**
   * Holds the single constructor call shared with get, and can be used directly when both
   * dependencies are already available, bypassing the providers.
   */
  public static RecoveryPasswordInteractor newInstance(
      UnauthenticatedApiService unauthenticatedApiService,
      RecoveryPasswordAnalyticsManager recoveryPasswordAnalyticsManager) {
    return new RecoveryPasswordInteractor(unauthenticatedApiService, recoveryPasswordAnalyticsManager);
  }
}
