/*
 * Builds an OnBoardingPresenter from its interactor and resource wrapper; the private constructor
 * leaves the static newInstance as the only way in.
 */
package com.miroro.sparkdriver.features.onboarding;

public final class OnBoardingPresenter_Factory {
  private OnBoardingPresenter_Factory() {
  }

  public static OnBoardingPresenter newInstance(com.miroro.sparkdriver.features.onboarding.OnBoardingInteractor interactor, com.miroro.sparkdriver.features.onboarding.wrapper.OnBoardingResourceWrapper resourceWrapper) {
    return new OnBoardingPresenter(interactor, resourceWrapper);
  }
}
