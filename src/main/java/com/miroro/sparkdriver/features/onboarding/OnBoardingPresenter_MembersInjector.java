/*
 * Sets the schedulers and logger that OnBoardingPresenter inherits from LifecyclePresenter on a
 * presenter that already exists. Both writes go to LifecyclePresenter_MembersInjector. This class
 * injects no presenter-specific field.
 */
package com.miroro.sparkdriver.features.onboarding;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingPresenter_MembersInjector implements MembersInjector<OnBoardingPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public OnBoardingPresenter_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<OnBoardingPresenter> create(Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new OnBoardingPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(OnBoardingPresenter instance) {
    // Schedulers are set before the logger. Each provider is asked once per call, so injecting
    // twice may replace both values.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
