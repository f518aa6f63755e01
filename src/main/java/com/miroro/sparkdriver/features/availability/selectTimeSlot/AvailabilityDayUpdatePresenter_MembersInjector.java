/*
 * Dagger member injector for AvailabilityDayUpdatePresenter that sets only the two fields
 * inherited from LifecyclePresenter, the schedulers and the logger, on an already constructed
 * presenter. create wraps the two providers, and injectMembers takes one value from each and hands
 * it to LifecyclePresenter_MembersInjector's static setters.
 */
package com.miroro.sparkdriver.features.availability.selectTimeSlot;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AvailabilityDayUpdatePresenter_MembersInjector implements MembersInjector<AvailabilityDayUpdatePresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public AvailabilityDayUpdatePresenter_MembersInjector(
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AvailabilityDayUpdatePresenter> create(
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new AvailabilityDayUpdatePresenter_MembersInjector(
        schedulersProvider, loggerProvider);
    }

  @Override
  public void injectMembers(AvailabilityDayUpdatePresenter instance) {
    // Schedulers are set before the logger, and each provider is queried once per call. No field
    // declared by the presenter itself is touched here.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
