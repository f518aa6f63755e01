package com.miroro.swift.sortation.profile;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ChooserPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChooserPresenter_Factory implements Factory<ChooserPresenter> {
  private final Provider interactorProvider;

  public ChooserPresenter_Factory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChooserPresenter get() {
    return newInstance((ChooserInteractor) interactorProvider.get());
  }

  public static ChooserPresenter_Factory create(Provider interactorProvider) {
    return new ChooserPresenter_Factory(interactorProvider);
  }

  public static ChooserPresenter newInstance(ChooserInteractor interactor) {
    return new ChooserPresenter(interactor);
  }
}
