/*
 * Creates NotificationDiagnosticManager objects from an Android Context. Every get() call fetches
 * the Context from its provider and constructs a new manager through newInstance.
 */
package com.miroro.sparkdriver.features.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDiagnosticManager_Factory implements Factory<NotificationDiagnosticManager> {
  private final Provider<Context> contextProvider;

  public NotificationDiagnosticManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDiagnosticManager get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationDiagnosticManager_Factory create(Provider<Context> contextProvider) {
    return new NotificationDiagnosticManager_Factory(contextProvider);
  }

  /**
   * Only calls the constructor, so callers that already hold a Context can skip the provider.
   */
  public static NotificationDiagnosticManager newInstance(Context context) {
    return new NotificationDiagnosticManager(context);
  }
}
