/*
 * Dagger factory that builds FailsafeAuthenticator from six providers. The constructor only stores
 * them; each get() call fetches one value from every provider and hands them, in constructor
 * order, to newInstance, which constructs a new authenticator. create is a static equivalent of
 * the constructor, and newInstance can be called directly with resolved objects.
 */
package com.miroro.sparkdriver.rest.authenticator;

import com.miroro.sparkdriver.analytics.JobAnalyticsManager;
import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager;
import com.miroro.sparkdriver.analytics.TokenAnalyticsManager;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.rest.RefreshTokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailsafeAuthenticator_Factory implements Factory<FailsafeAuthenticator> {
  /**
   * Same IAuthenticationRepository type that TokenAuthenticator_Factory holds under the name
   * authenticationRepositoryProvider.
   */
  private final Provider<IAuthenticationRepository> authenticationDataRepositoryProvider;

  private final Provider<RefreshTokenService> serviceProvider;

  private final Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider;

  private final Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider;

  private final Provider<SparkCredentialsManager> sparkCredentialsManagerProvider;

  private final Provider<JobAnalyticsManager> jobAnalyticsManagerProvider;

  public FailsafeAuthenticator_Factory(
      Provider<IAuthenticationRepository> authenticationDataRepositoryProvider,
      Provider<RefreshTokenService> serviceProvider,
      Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider,
      Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider,
      Provider<SparkCredentialsManager> sparkCredentialsManagerProvider,
      Provider<JobAnalyticsManager> jobAnalyticsManagerProvider) {
    this.authenticationDataRepositoryProvider = authenticationDataRepositoryProvider;
    this.serviceProvider = serviceProvider;
    this.tokenAnalyticsManagerProvider = tokenAnalyticsManagerProvider;
    this.logoutAnalyticsManagerProvider = logoutAnalyticsManagerProvider;
    this.sparkCredentialsManagerProvider = sparkCredentialsManagerProvider;
    this.jobAnalyticsManagerProvider = jobAnalyticsManagerProvider;
  }

  @Override
  public FailsafeAuthenticator get() {
    // Providers are read on each call, so nothing is fetched until an authenticator is requested,
    // and repeated calls fetch again. The six types are distinct, so misordered arguments would
    // not compile.
    return newInstance(authenticationDataRepositoryProvider.get(), serviceProvider.get(), tokenAnalyticsManagerProvider.get(), logoutAnalyticsManagerProvider.get(), sparkCredentialsManagerProvider.get(), jobAnalyticsManagerProvider.get());
  }

  /**
   * Equivalent to the constructor and keeps no cache, so two calls give two independent factories.
   */
  public static FailsafeAuthenticator_Factory create(
      Provider<IAuthenticationRepository> authenticationDataRepositoryProvider,
      Provider<RefreshTokenService> serviceProvider,
      Provider<TokenAnalyticsManager> tokenAnalyticsManagerProvider,
      Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider,
      Provider<SparkCredentialsManager> sparkCredentialsManagerProvider,
      Provider<JobAnalyticsManager> jobAnalyticsManagerProvider) {
    return new FailsafeAuthenticator_Factory(authenticationDataRepositoryProvider, serviceProvider, tokenAnalyticsManagerProvider, logoutAnalyticsManagerProvider, sparkCredentialsManagerProvider, jobAnalyticsManagerProvider);
  }

  /**
   * Uses the given instances as they are and consults no Provider, so whether these objects are
   * shared between authenticators is up to the caller.
   */
  public static FailsafeAuthenticator newInstance(
      IAuthenticationRepository authenticationDataRepository, RefreshTokenService service,
      TokenAnalyticsManager tokenAnalyticsManager,
      LogoutAnalyticsManager logoutAnalyticsManager,
      SparkCredentialsManager sparkCredentialsManager, JobAnalyticsManager jobAnalyticsManager) {
    return new FailsafeAuthenticator(authenticationDataRepository, service, tokenAnalyticsManager, logoutAnalyticsManager, sparkCredentialsManager, jobAnalyticsManager);
  }
}
