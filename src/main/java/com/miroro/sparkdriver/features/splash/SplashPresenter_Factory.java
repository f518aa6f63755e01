/*
 * Builds SplashPresenter objects in two steps. newInstance() runs the constructor with the splash
 * interactor, feature flag manager, terms-and-conditions interactor and QuantumMetricsWrapper,
 * then get() passes the schedulers and logger to LifecyclePresenter_MembersInjector on the
 * finished object. This is the same construct-then-inject order that SettingsListPresenter_Factory
 * uses, and the interactor provider given here can be a SplashInteractor_Factory.
 */
package com.miroro.sparkdriver.features.splash;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * This provider is resolved again on every get(), so each presenter receives whatever
   * SplashInteractor the provider returns at that moment.
   */
  private final Provider<SplashInteractor> interactorProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<TermsConditionsInteractor> termsConditionsInteractorProvider;

  private final Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public SplashPresenter_Factory(
      Provider<SplashInteractor> interactorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<TermsConditionsInteractor> termsConditionsInteractorProvider,
      Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.termsConditionsInteractorProvider = termsConditionsInteractorProvider;
    this.quantumMetricsWrapperProvider = quantumMetricsWrapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The four constructor arguments are resolved first, then schedulers and logger. A presenter
   * returned from here has both injected, but its constructor ran before either of them was
   * available.
   */
  @Override
  public SplashPresenter get() {
    SplashPresenter instance =
        newInstance(
            interactorProvider.get(),
            featureFlagManagerProvider.get(),
            termsConditionsInteractorProvider.get(),
            quantumMetricsWrapperProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(
      Provider<SplashInteractor> interactorProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<TermsConditionsInteractor> termsConditionsInteractorProvider,
      Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new SplashPresenter_Factory(
        interactorProvider,
        featureFlagManagerProvider,
        termsConditionsInteractorProvider,
        quantumMetricsWrapperProvider,
        schedulersProvider,
        loggerProvider);
  }

  /**
   * This only constructs a presenter and performs no member injection, so schedulers and logger
   * stay uninjected unless the caller supplies them.
   */
  public static SplashPresenter newInstance(
      SplashInteractor splashInteractor,
      FeatureFlagManager featureFlagManager,
      TermsConditionsInteractor termsConditionsInteractor,
      QuantumMetricsWrapper quantumMetricsWrapper) {
    return new SplashPresenter(
        splashInteractor, featureFlagManager, termsConditionsInteractor, quantumMetricsWrapper);
  }
}
