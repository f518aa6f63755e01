/*
 * Hands a ManifestReviewPresenter to a ManifestReviewFragment. The provider given at creation is
 * asked once per injectMembers call, and the static injectPresenter writes the result straight
 * into the fragment's presenter field.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ManifestReviewFragment's injected presenter; the inherited BaseFragment fields are set by
 * BaseFragment_MembersInjector.
 */
public final class ManifestReviewFragment_MembersInjector implements MembersInjector<ManifestReviewFragment> {
  private final Provider<ManifestReviewPresenter> presenterProvider;

  public ManifestReviewFragment_MembersInjector(Provider<ManifestReviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManifestReviewFragment> create(Provider<ManifestReviewPresenter> presenterProvider) {
    return new ManifestReviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManifestReviewFragment instance) {
    // Each injection asks the provider again, so whether two fragments get the same presenter is
    // up to the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ManifestReviewFragment instance, ManifestReviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
