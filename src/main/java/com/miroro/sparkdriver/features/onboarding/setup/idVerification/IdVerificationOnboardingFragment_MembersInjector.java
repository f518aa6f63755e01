/*
 * Sets an IdVerificationOnboardingFragment's presenter field to the given presenter; no other
 * state is touched.
 */
package com.miroro.sparkdriver.features.onboarding.setup.idVerification;

public final class IdVerificationOnboardingFragment_MembersInjector {
  public static void injectPresenter(IdVerificationOnboardingFragment instance, com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
