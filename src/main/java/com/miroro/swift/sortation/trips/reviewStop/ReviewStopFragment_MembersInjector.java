/*
 * Sets ReviewStopFragment's presenter for Dagger: injectMembers reads a presenter from the
 * provider on each call and writes it through the static injectPresenter, which callers can also
 * use directly.
 */
package com.miroro.swift.sortation.trips.reviewStop;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReviewStopFragment_MembersInjector implements MembersInjector<ReviewStopFragment> {
  private final Provider<ReviewStopPresenter> presenterProvider;

  public ReviewStopFragment_MembersInjector(Provider<ReviewStopPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReviewStopFragment> create(Provider<ReviewStopPresenter> presenterProvider) {
    return new ReviewStopFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReviewStopFragment instance) {
    // Each injection reads the provider again; whether presenters are shared depends on that
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReviewStopFragment instance, ReviewStopPresenter presenter) {
    instance.presenter = presenter;
  }
}
