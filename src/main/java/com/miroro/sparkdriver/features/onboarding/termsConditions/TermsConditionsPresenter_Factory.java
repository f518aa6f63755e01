/*
 * Supplies TermsConditionsPresenter instances to Dagger in two steps. get() first builds the
 * presenter from the interactor and feature-flag providers. It then sets the schedulers and logger
 * members through LifecyclePresenter_MembersInjector. Each call to get asks all four providers
 * once, so the presenter only holds what those providers return at that moment.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsConditionsPresenter_Factory implements Factory<TermsConditionsPresenter> {
  private final Provider<TermsConditionsInteractor> interactorProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public TermsConditionsPresenter_Factory(Provider<TermsConditionsInteractor> interactorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TermsConditionsPresenter get() {
    // The constructor takes only the interactor and feature flags, and the schedulers and logger
    // are set after it returns, so the constructor cannot use either of them.
    TermsConditionsPresenter instance = newInstance(interactorProvider.get(), featureFlagProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static TermsConditionsPresenter_Factory create(
      Provider<TermsConditionsInteractor> interactorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider, Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new TermsConditionsPresenter_Factory(interactorProvider, featureFlagProvider, schedulersProvider, loggerProvider);
  }

  public static TermsConditionsPresenter newInstance(TermsConditionsInteractor interactor,
      FeatureFlagProvider featureFlagProvider) {
    // Calls the constructor alone, so a presenter made here has no schedulers or logger until
    // member injection runs on it.
    return new TermsConditionsPresenter(interactor, featureFlagProvider);
  }
}
