/*
 * Supplies AniviaConfig to Dagger by calling ApplicationModule.provideAniviaConfig, with no other
 * dependencies; create and the constructor only bind the module.
 */
package com.miroro.sparkdriver.di;

import com.lanletra.anivia.AniviaConfig;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideAniviaConfigFactory implements Factory<AniviaConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAniviaConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AniviaConfig get() {
    // Each get() calls the module again, so a new config is built per call.
    return provideAniviaConfig(module);
  }

  public static ApplicationModule_ProvideAniviaConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAniviaConfigFactory(module);
  }

  public static AniviaConfig provideAniviaConfig(ApplicationModule instance) {
    AniviaConfig aniviaConfig = instance.provideAniviaConfig();
    Preconditions.checkNotNullFromProvides(aniviaConfig);
    return aniviaConfig;
  }
}
