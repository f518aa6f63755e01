package com.miroro.swift.sortation.profile;


/**
 * Sets ProfileActivity's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfileActivity_MembersInjector {
  private ProfileActivity_MembersInjector() {
  }

  public static void injectLogoutAnalyticsManager(ProfileActivity instance, com.miroro.sparkdriver.analytics.LogoutAnalyticsManager logoutAnalyticsManager) {
    instance.logoutAnalyticsManager = logoutAnalyticsManager;
  }

  public static void injectPresenter(ProfileActivity instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

}
