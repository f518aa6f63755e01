/*
 * Sets a HomeSetupActivity's presenter field to the given presenter and does nothing else.
 */
package com.miroro.sparkdriver.features.onboarding.setup;

public final class HomeSetupActivity_MembersInjector {
  public static void injectPresenter(HomeSetupActivity instance, com.miroro.sparkdriver.features.onboarding.setup.HomeSetupPresenter presenter) {
    instance.presenter = presenter;
  }
}
