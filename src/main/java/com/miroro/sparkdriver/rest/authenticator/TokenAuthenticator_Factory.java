/*
 * Builds TokenAuthenticator for Dagger. Six providers, one per constructor parameter, are stored
 * at construction and read only when get() runs; newInstance then passes the values to the
 * constructor, so each get() call yields a new authenticator. Unlike
 * FailsafeAuthenticator_Factory, it takes an Android Context and no JobAnalyticsManager.
 */
package com.miroro.sparkdriver.rest.authenticator;

import android.content.Context;

import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager;
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.rest.RefreshTokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  /**
   * The Context is fetched on every get() call like the other dependencies, and which Context it
   * is depends entirely on the Provider passed in.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<RefreshTokenService> serviceProvider;

  private final Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider;

  private final Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider;

  private final Provider<SparkCredentialsManager> sparkCredentialsManagerProvider;

  public TokenAuthenticator_Factory(Provider<Context> contextProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<RefreshTokenService> serviceProvider,
      Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider,
      Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider,
      Provider<SparkCredentialsManager> sparkCredentialsManagerProvider) {
    this.contextProvider = contextProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.serviceProvider = serviceProvider;
    this.tokenAnalyticsManagerProvider = tokenAnalyticsManagerProvider;
    this.logoutAnalyticsManagerProvider = logoutAnalyticsManagerProvider;
    this.sparkCredentialsManagerProvider = sparkCredentialsManagerProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Values are read in constructor parameter order. The six types are distinct, so swapped
    // arguments would not compile.
    return newInstance(contextProvider.get(), authenticationRepositoryProvider.get(), serviceProvider.get(), tokenAnalyticsManagerProvider.get(), logoutAnalyticsManagerProvider.get(), sparkCredentialsManagerProvider.get());
  }

  /**
   * Same as the constructor; nothing is cached, so each call returns a separate factory.
   */
  public static TokenAuthenticator_Factory create(Provider<Context> contextProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<RefreshTokenService> serviceProvider,
      Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider,
      Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider,
      Provider<SparkCredentialsManager> sparkCredentialsManagerProvider) {
    return new TokenAuthenticator_Factory(contextProvider, authenticationRepositoryProvider, serviceProvider, tokenAnalyticsManagerProvider, logoutAnalyticsManagerProvider, sparkCredentialsManagerProvider);
  }

  /**
   * Skips the providers and builds straight from the arguments, so whatever the caller passes,
   * including the Context, is exactly what the authenticator's constructor receives.
   */
  public static TokenAuthenticator newInstance(Context context,
      IAuthenticationRepository authenticationRepository, RefreshTokenService service,
      TokenAnalyticsManager tokenAnalyticsManager,
      LogoutAnalyticsManager logoutAnalyticsManager,
      SparkCredentialsManager sparkCredentialsManager) {
    return new TokenAuthenticator(context, authenticationRepository, service, tokenAnalyticsManager, logoutAnalyticsManager, sparkCredentialsManager);
  }
}
