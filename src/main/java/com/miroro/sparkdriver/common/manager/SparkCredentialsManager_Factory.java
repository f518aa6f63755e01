/*
 * Builds SparkCredentialsManager for Dagger from six dependencies: an Android Context, the app
 * settings repository, an authentication repository, two analytics managers and an app-config
 * resource wrapper. The providers are stored once at construction. Every get() reads each provider
 * a single time and passes the results to newInstance, which forwards them unchanged to the
 * manager constructor. Nothing is memoized, so every get() yields a distinct manager.
 */
package com.miroro.sparkdriver.common.manager;

import android.content.Context;

import com.miroro.sparkdriver.analytics.CredentialsAnalyticsManager;
import com.miroro.sparkdriver.analytics.LoginAnalyticsManager;
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SparkCredentialsManager_Factory implements Factory<SparkCredentialsManager> {
  /**
   * Which Context this yields is decided by its binding, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CredentialsAnalyticsManager> credentialsAnalyticsManagerProvider;

  private final Provider<LoginAnalyticsManager> loginAnalyticsManagerProvider;

  /**
   * This value reaches newInstance as its resourceWrapper parameter, the last of the six.
   */
  private final Provider<AppConfigResourceWrapper> appConfigResourceWrapperProvider;

  public SparkCredentialsManager_Factory(Provider<Context> contextProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CredentialsAnalyticsManager> credentialsAnalyticsManagerProvider,
      Provider<LoginAnalyticsManager> loginAnalyticsManagerProvider,
      Provider<AppConfigResourceWrapper> appConfigResourceWrapperProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.credentialsAnalyticsManagerProvider = credentialsAnalyticsManagerProvider;
    this.loginAnalyticsManagerProvider = loginAnalyticsManagerProvider;
    this.appConfigResourceWrapperProvider = appConfigResourceWrapperProvider;
  }

  @Override
  public SparkCredentialsManager get() {
    // Arguments are fetched left to right in this order. Each provider's get() runs on every call,
    // so any work those bindings do is repeated for each manager.
    return newInstance(contextProvider.get(), appSettingsRepositoryProvider.get(), authenticationRepositoryProvider.get(), credentialsAnalyticsManagerProvider.get(), loginAnalyticsManagerProvider.get(), appConfigResourceWrapperProvider.get());
  }

  /**
   * Gives a new factory per call, storing the providers exactly as passed with no null check.
   */
  public static SparkCredentialsManager_Factory create(Provider<Context> contextProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<CredentialsAnalyticsManager> credentialsAnalyticsManagerProvider,
      Provider<LoginAnalyticsManager> loginAnalyticsManagerProvider,
      Provider<AppConfigResourceWrapper> appConfigResourceWrapperProvider) {
    return new SparkCredentialsManager_Factory(contextProvider, appSettingsRepositoryProvider, authenticationRepositoryProvider, credentialsAnalyticsManagerProvider, loginAnalyticsManagerProvider, appConfigResourceWrapperProvider);
  }

  /**
   * Builds the manager directly when all six objects are already in hand. The parameter order must
   * match the constructor call below.
   */
  public static SparkCredentialsManager newInstance(Context context,
      AppSettingsRepository appSettingsRepository,
      IAuthenticationRepository authenticationRepository,
      CredentialsAnalyticsManager credentialsAnalyticsManager,
      LoginAnalyticsManager loginAnalyticsManager, AppConfigResourceWrapper resourceWrapper) {
    return new SparkCredentialsManager(context, appSettingsRepository, authenticationRepository, credentialsAnalyticsManager, loginAnalyticsManager, resourceWrapper);
  }
}
