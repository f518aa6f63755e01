/*
 * Supplies UserAcknowledgementBottomSheetPresenter instances to Dagger. get() builds the presenter
 * from the interactor and the bitmap-to-Base64 converter. It then sets the schedulers and logger
 * members through LifecyclePresenter_MembersInjector. The construct-then-inject order matches the
 * terms presenter's factory.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAcknowledgementBottomSheetPresenter_Factory implements Factory<UserAcknowledgementBottomSheetPresenter> {
  private final Provider<TermsConditionsInteractor> interactorProvider;

  private final Provider<BitmapToBase64Converter> bitmapConverterProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public UserAcknowledgementBottomSheetPresenter_Factory(
      Provider<TermsConditionsInteractor> interactorProvider,
      Provider<BitmapToBase64Converter> bitmapConverterProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.bitmapConverterProvider = bitmapConverterProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UserAcknowledgementBottomSheetPresenter get() {
    // The converter is a constructor argument, so it is available inside the constructor, while
    // schedulers and logger are set only after construction finishes.
    UserAcknowledgementBottomSheetPresenter instance = newInstance(interactorProvider.get(), bitmapConverterProvider.get());
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static UserAcknowledgementBottomSheetPresenter_Factory create(
      Provider<TermsConditionsInteractor> interactorProvider,
      Provider<BitmapToBase64Converter> bitmapConverterProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    // Holds the four providers without calling them; each get call resolves them again.
    return new UserAcknowledgementBottomSheetPresenter_Factory(interactorProvider, bitmapConverterProvider, schedulersProvider, loggerProvider);
  }

  public static UserAcknowledgementBottomSheetPresenter newInstance(
      TermsConditionsInteractor interactor, BitmapToBase64Converter bitmapConverter) {
    // Calls the constructor alone, so a presenter built only here still needs its schedulers and
    // logger set before use.
    return new UserAcknowledgementBottomSheetPresenter(interactor, bitmapConverter);
  }
}
