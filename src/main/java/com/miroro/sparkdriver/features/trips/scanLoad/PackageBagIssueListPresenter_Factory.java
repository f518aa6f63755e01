/*
 * Dagger factory that builds a PackageBagIssueListPresenter with its no-argument constructor. It
 * then passes the presenter a Schedulers and a LoggerContract through
 * LifecyclePresenter_MembersInjector, taking both from the providers held since construction.
 */
package com.miroro.sparkdriver.features.trips.scanLoad;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementation of Factory.
 * It can be used to provide instances of {@link PackageBagIssueListPresenter}.
 */
public final class PackageBagIssueListPresenter_Factory implements Factory<PackageBagIssueListPresenter> {
  /**
   * This provider is read again on every get() call, so whether presenters share one Schedulers
   * depends on how this provider is scoped.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public PackageBagIssueListPresenter_Factory(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PackageBagIssueListPresenter get() {
    // The presenter is built before both inject calls, so its constructor runs before it is handed
    // the schedulers or the logger.
    PackageBagIssueListPresenter instance = newInstance();
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static PackageBagIssueListPresenter_Factory create(
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new PackageBagIssueListPresenter_Factory(schedulersProvider, loggerProvider);
  }

  public static PackageBagIssueListPresenter newInstance() {
    return new PackageBagIssueListPresenter();
  }
}
