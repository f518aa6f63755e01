/*
 * Static helpers that each write one injected field of a CreatePasswordActivity, the presenter or
 * the UI analytics manager, straight into the instance; they touch nothing else, so either can run
 * first.
 */
package com.miroro.sparkdriver.features.onboarding.create_password;

public final class CreatePasswordActivity_MembersInjector {
  public static void injectPresenter(CreatePasswordActivity instance, com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiAnalyticsManager(CreatePasswordActivity instance, com.miroro.sparkdriver.analytics.UIAnalyticsManager uiAnalyticsManager) {
    instance.uiAnalyticsManager = uiAnalyticsManager;
  }
}
