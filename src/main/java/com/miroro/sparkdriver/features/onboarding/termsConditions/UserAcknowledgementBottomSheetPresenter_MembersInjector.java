/*
 * Sets the schedulers and logger members on a UserAcknowledgementBottomSheetPresenter that already
 * exists. It delegates to the shared LifecyclePresenter_MembersInjector setters, which the
 * presenter factory also uses.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAcknowledgementBottomSheetPresenter_MembersInjector implements MembersInjector<UserAcknowledgementBottomSheetPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public UserAcknowledgementBottomSheetPresenter_MembersInjector(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<UserAcknowledgementBottomSheetPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new UserAcknowledgementBottomSheetPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  @Override
  public void injectMembers(UserAcknowledgementBottomSheetPresenter instance) {
    // Each call resolves both providers anew, setting schedulers first and then the logger.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
