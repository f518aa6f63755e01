/*
 * Fills in the schedulers and logger of a SettingsListPresenter that already exists, using the
 * same two LifecyclePresenter_MembersInjector calls that SettingsListPresenter_Factory.get() makes
 * after construction. This suits presenters built some other way, such as through newInstance().
 */
package com.miroro.sparkdriver.features.settings;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsListPresenter_MembersInjector
    implements MembersInjector<SettingsListPresenter> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public SettingsListPresenter_MembersInjector(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SettingsListPresenter> create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new SettingsListPresenter_MembersInjector(schedulersProvider, loggerProvider);
  }

  /**
   * Each call pulls a value from both providers, so calling it twice on one presenter injects
   * again with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(SettingsListPresenter instance) {
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
  }
}
