/*
 * Creates IdVerificationOnboardingPresenter objects. The constructor receives a driver inquiry
 * data manager, an IdFlowProvider and the terms-and-conditions interactor. The factory then sets
 * the schedulers and logger the presenter inherits from LifecyclePresenter. get asks each of the
 * five providers once, so the provider's scoping decides whether the dependencies are shared or
 * new. The interactor type comes from the termsConditions package, so this presenter shares its
 * dependency with that screen's code.
 */
package com.miroro.sparkdriver.features.onboarding.setup.idVerification;

import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsInteractor;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdVerificationOnboardingPresenter_Factory implements Factory<IdVerificationOnboardingPresenter> {
  private final Provider<DriverInquiryDataManager> inquiryDataManagerProvider;

  /**
   * Despite its name, this field is a Provider whose get returns an IdFlowProvider. It is not
   * itself the IdFlowProvider.
   */
  private final Provider<IdFlowProvider> idFlowProvider;

  private final Provider<TermsConditionsInteractor> interactorProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggerContract> loggerProvider;

  public IdVerificationOnboardingPresenter_Factory(
      Provider<DriverInquiryDataManager> inquiryDataManagerProvider,
      Provider<IdFlowProvider> idFlowProvider,
      Provider<TermsConditionsInteractor> interactorProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    this.inquiryDataManagerProvider = inquiryDataManagerProvider;
    this.idFlowProvider = idFlowProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IdVerificationOnboardingPresenter get() {
    // The constructor arguments are resolved in constructor-parameter order. If any provider
    // throws, no presenter is created and the later providers are not asked.
    IdVerificationOnboardingPresenter instance = newInstance(inquiryDataManagerProvider.get(), idFlowProvider.get(), interactorProvider.get());
    // Inherited fields are set after construction, so the presenter's constructor must not rely on
    // schedulers or logger.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static IdVerificationOnboardingPresenter_Factory create(
      Provider<DriverInquiryDataManager> inquiryDataManagerProvider,
      Provider<IdFlowProvider> idFlowProvider,
      Provider<TermsConditionsInteractor> interactorProvider,
      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
    return new IdVerificationOnboardingPresenter_Factory(inquiryDataManagerProvider, idFlowProvider, interactorProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Builds the presenter without its inherited fields. Any caller other than get must also set
   * schedulers and logger.
   */
  public static IdVerificationOnboardingPresenter newInstance(
      DriverInquiryDataManager inquiryDataManager, IdFlowProvider idFlowProvider,
      TermsConditionsInteractor interactor) {
    return new IdVerificationOnboardingPresenter(inquiryDataManager, idFlowProvider, interactor);
  }
}
