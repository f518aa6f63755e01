/*
 * Builds SettingsListPresenter objects for Dagger from eight providers held in fields. get() draws
 * six values to call the presenter's constructor through newInstance(), then passes the schedulers
 * and logger values to LifecyclePresenter_MembersInjector on the finished object, so construction
 * always comes before those two injections. create() and the public constructor are two equivalent
 * ways to build the factory, and newInstance() constructs a presenter without touching any
 * provider.
 */
package com.miroro.sparkdriver.features.settings;

import android.content.res.Resources;

import com.miroro.sparkdriver.analytics.LogoutAnalyticsManager;
import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.manager.SparkCredentialsManager;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsListPresenter_Factory implements Factory<SettingsListPresenter> {
  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<SparkCredentialsManager> credentialsManagerProvider;

  private final Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider;

  private final Provider<SettingsListInteractor> interactorProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The field holds a javax.inject.Provider whose values are FeatureFlagProvider instances, so
   * calling get() on it yields the flag source that is passed to the constructor.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  /**
   * newInstance() never uses the schedulers and logger providers; they serve only the injection
   * step that get() runs after construction.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public SettingsListPresenter_Factory(
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<SparkCredentialsManager> credentialsManagerProvider,
      Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider,
      Provider<SettingsListInteractor> interactorProvider,
      Provider<Resources> resourcesProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.logoutAnalyticsManagerProvider = logoutAnalyticsManagerProvider;
    this.interactorProvider = interactorProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call queries every provider once and builds a new presenter with new. Whether its six
   * dependencies are shared with other presenters depends on how the supplied providers are
   * scoped.
   */
  @Override
  public SettingsListPresenter get() {
    SettingsListPresenter instance =
        newInstance(
            uiAnalyticsManagerProvider.get(),
            credentialsManagerProvider.get(),
            logoutAnalyticsManagerProvider.get(),
            interactorProvider.get(),
            resourcesProvider.get(),
            featureFlagProvider.get());
    // This runs after the constructor has returned, so the presenter's constructor cannot rely on
    // schedulers or logger having been injected. Without these two calls, presenters built here
    // would have no injected values for them.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static SettingsListPresenter_Factory create(
      Provider<UIAnalyticsManager> uiAnalyticsManagerProvider,
      Provider<SparkCredentialsManager> credentialsManagerProvider,
      Provider<LogoutAnalyticsManager> logoutAnalyticsManagerProvider,
      Provider<SettingsListInteractor> interactorProvider,
      Provider<Resources> resourcesProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new SettingsListPresenter_Factory(
        uiAnalyticsManagerProvider,
        credentialsManagerProvider,
        logoutAnalyticsManagerProvider,
        interactorProvider,
        resourcesProvider,
        featureFlagProvider,
        schedulersProvider,
        loggerProvider);
  }

  /**
   * This constructs a presenter directly from already-resolved values and performs no member
   * injection. A caller that uses it alone must inject schedulers and logger separately, for
   * example through SettingsListPresenter_MembersInjector.
   */
  public static SettingsListPresenter newInstance(
      UIAnalyticsManager uiAnalyticsManager,
      SparkCredentialsManager credentialsManager,
      LogoutAnalyticsManager logoutAnalyticsManager,
      SettingsListInteractor interactor,
      Resources resources,
      FeatureFlagProvider featureFlagProvider) {
    return new SettingsListPresenter(
        uiAnalyticsManager,
        credentialsManager,
        logoutAnalyticsManager,
        interactor,
        resources,
        featureFlagProvider);
  }
}
