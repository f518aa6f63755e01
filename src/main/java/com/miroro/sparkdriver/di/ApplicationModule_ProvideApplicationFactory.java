/*
 * Supplies the Application by returning the SparkDriverApplication held in ApplicationModule; it
 * has no dependencies, so every get() yields that same instance.
 */
package com.miroro.sparkdriver.di;

import android.app.Application;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(ApplicationModule instance) {
    Application application = instance.provideApplication();
    // Fails with NullPointerException if the module was constructed with a null application.
    Preconditions.checkNotNullFromProvides(application);
    return application;
  }
}
