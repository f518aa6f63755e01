/*
 * Builds a new RadioListPresenter on each get() call, taking a logger and a subject provider from
 * its two stored providers. create() wraps the providers, and newInstance() builds the presenter
 * straight from values already at hand.
 */
package com.miroro.sparkdriver.uikit.radiolistbottomsheet;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RadioListPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RadioListPresenter_Factory implements Factory<RadioListPresenter> {
  // Untyped providers: the casts in get() fix their types, so a provider that yields anything else
  // throws ClassCastException there.
  private final Provider loggerContractProvider;
  private final Provider subjectProviderProvider;

  public RadioListPresenter_Factory(Provider loggerContractProvider, Provider subjectProviderProvider) {
    this.loggerContractProvider = loggerContractProvider;
    this.subjectProviderProvider = subjectProviderProvider;
  }

  @Override
  public RadioListPresenter get() {
    // Both providers are asked on every call and nothing is kept here, so each call returns a
    // fresh presenter.
    return newInstance((com.miroro.sparkdriver.util.log.LoggerContract) loggerContractProvider.get(), (com.miroro.sparkdriver.util.SubjectProvider) subjectProviderProvider.get());
  }

  public static RadioListPresenter_Factory create(Provider loggerContractProvider, Provider subjectProviderProvider) {
    return new RadioListPresenter_Factory(loggerContractProvider, subjectProviderProvider);
  }

  public static RadioListPresenter newInstance(com.miroro.sparkdriver.util.log.LoggerContract loggerContract, com.miroro.sparkdriver.util.SubjectProvider subjectProvider) {
    return new RadioListPresenter(loggerContract, subjectProvider);
  }
}
