package com.miroro.sparkdriver.di;

import com.lanletra.anivia.SaveAllChatMessagesTransaction;
import com.jalrador.sdk2.inquiry.internal.error_reporting.c;

import dagger.internal.Factory;

/**
 * Takes no dependencies. Every get() asks the module to build a new configuration, so separate
 * calls return separate objects.
 */
public final class ApplicationModule_ProvideAniviaConfigFactory implements Factory<SaveAllChatMessagesTransaction> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAniviaConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SaveAllChatMessagesTransaction get() {
    return provideAniviaConfig(module);
  }

  public static ApplicationModule_ProvideAniviaConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAniviaConfigFactory(module);
  }

  public static SaveAllChatMessagesTransaction provideAniviaConfig(ApplicationModule instance) {
    SaveAllChatMessagesTransaction aniviaConfig = instance.provideAniviaConfig();
    c.d(aniviaConfig);
    return aniviaConfig;
  }
}
