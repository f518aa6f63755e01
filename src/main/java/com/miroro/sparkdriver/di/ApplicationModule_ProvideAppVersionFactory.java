/*
 * Supplies the version label string by taking Resources from its provider on each get() and
 * passing them to ApplicationModule.provideAppVersion, which formats app_version_label; the static
 * method can also be called directly.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppVersionFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Resources> resourcesProvider;

  public ApplicationModule_ProvideAppVersionFactory(ApplicationModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideAppVersion(module, resourcesProvider.get());
  }

  public static ApplicationModule_ProvideAppVersionFactory create(ApplicationModule module,
      Provider<Resources> resourcesProvider) {
    return new ApplicationModule_ProvideAppVersionFactory(module, resourcesProvider);
  }

  public static String provideAppVersion(ApplicationModule instance, Resources resources) {
    String appVersion = instance.provideAppVersion(resources);
    // The check makes get() fail with NullPointerException instead of returning a null label.
    Preconditions.checkNotNullFromProvides(appVersion);
    return appVersion;
  }
}
