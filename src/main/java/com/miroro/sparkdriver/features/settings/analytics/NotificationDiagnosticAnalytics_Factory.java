/*
 * Implements dagger's Factory for NotificationDiagnosticAnalytics: create wraps a Provider of
 * Analytics, and each get pulls an Analytics from it and builds a new instance through
 * newInstance.
 */
package com.miroro.sparkdriver.features.settings.analytics;

public final class NotificationDiagnosticAnalytics_Factory implements dagger.internal.Factory<NotificationDiagnosticAnalytics> {
  private final javax.inject.Provider<com.miroro.sparkdriver.analytics.Analytics> analyticsProvider;

  public NotificationDiagnosticAnalytics_Factory(javax.inject.Provider<com.miroro.sparkdriver.analytics.Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotificationDiagnosticAnalytics get() {
    // The provider is asked on every call, so whether instances share one Analytics depends on
    // that provider's scope.
    return newInstance(analyticsProvider.get());
  }

  public static NotificationDiagnosticAnalytics_Factory create(javax.inject.Provider<com.miroro.sparkdriver.analytics.Analytics> analyticsProvider) {
    return new NotificationDiagnosticAnalytics_Factory(analyticsProvider);
  }

  public static NotificationDiagnosticAnalytics newInstance(com.miroro.sparkdriver.analytics.Analytics analytics) {
    return new NotificationDiagnosticAnalytics(analytics);
  }
}
