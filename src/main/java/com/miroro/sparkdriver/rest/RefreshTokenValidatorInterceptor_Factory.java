/*
 * Dagger factory for RefreshTokenValidatorInterceptor. It keeps one Provider per constructor
 * dependency, and on each get() it pulls all five values and passes them through newInstance to
 * the constructor, so every call produces a new interceptor. newInstance also accepts
 * already-resolved dependencies without any providers.
 */
package com.miroro.sparkdriver.rest;

import com.miroro.sparkdriver.analytics.NetworkAnalyticsManager;
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.sharedprefs.RefreshTimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshTokenValidatorInterceptor_Factory implements Factory<RefreshTokenValidatorInterceptor> {
  /**
   * Providers are stored rather than values, so each dependency is fetched only when get() runs,
   * and whoever supplied the Provider decides whether the same object comes back each time.
   */
  private final Provider<RefreshTimeRepository> refreshTimeRepositoryProvider;

  private final Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<NetworkAnalyticsManager> networkAnalyticsManagerProvider;

  private final Provider<RefreshTokenService> refreshTokenServiceProvider;

  public RefreshTokenValidatorInterceptor_Factory(
      Provider<RefreshTimeRepository> refreshTimeRepositoryProvider,
      Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<NetworkAnalyticsManager> networkAnalyticsManagerProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider) {
    this.refreshTimeRepositoryProvider = refreshTimeRepositoryProvider;
    this.tokenAnalyticsManagerProvider = tokenAnalyticsManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.networkAnalyticsManagerProvider = networkAnalyticsManagerProvider;
    this.refreshTokenServiceProvider = refreshTokenServiceProvider;
  }

  @Override
  public RefreshTokenValidatorInterceptor get() {
    // Arguments follow the constructor's parameter order. The five types are all distinct, so a
    // swapped argument fails to compile instead of being silently misrouted.
    return newInstance(refreshTimeRepositoryProvider.get(), tokenAnalyticsManagerProvider.get(), authenticationRepositoryProvider.get(), networkAnalyticsManagerProvider.get(), refreshTokenServiceProvider.get());
  }

  /**
   * Equivalent to the constructor and keeps no cache, so each call returns a separate factory.
   */
  public static RefreshTokenValidatorInterceptor_Factory create(
      Provider<RefreshTimeRepository> refreshTimeRepositoryProvider,
      Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<NetworkAnalyticsManager> networkAnalyticsManagerProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider) {
    return new RefreshTokenValidatorInterceptor_Factory(refreshTimeRepositoryProvider, tokenAnalyticsManagerProvider, authenticationRepositoryProvider, networkAnalyticsManagerProvider, refreshTokenServiceProvider);
  }

  /**
   * Takes resolved instances, so no Provider is consulted, and each call builds a separate
   * interceptor from exactly the objects passed in.
   */
  public static RefreshTokenValidatorInterceptor newInstance(
      RefreshTimeRepository refreshTimeRepository, TokenAnalyticsManager tokenAnalyticsManager,
      IAuthenticationRepository authenticationRepository,
      NetworkAnalyticsManager networkAnalyticsManager, RefreshTokenService refreshTokenService) {
    return new RefreshTokenValidatorInterceptor(refreshTimeRepository, tokenAnalyticsManager, authenticationRepository, networkAnalyticsManager, refreshTokenService);
  }
}
