package com.miroro.sparkdriver.di;

import android.content.Context;

import com.lanletra.anivia.AniviaTracker;
import com.lanletra.anivia.SaveAllChatMessagesTransaction;
import com.jalrador.sdk2.inquiry.internal.error_reporting.c;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Resolves the context, HTTP client and configuration from their providers on every get().
 * Whichever client okHttpClientProvider yields is the one the tracker's sender uses.
 */
public final class ApplicationModule_ProvideAniviaTrackerFactory implements Factory<AniviaTracker> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SaveAllChatMessagesTransaction> aniviaConfigProvider;

  public ApplicationModule_ProvideAniviaTrackerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SaveAllChatMessagesTransaction> aniviaConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.aniviaConfigProvider = aniviaConfigProvider;
  }

  @Override
  public AniviaTracker get() {
    return provideAniviaTracker(module, contextProvider.get(), okHttpClientProvider.get(), aniviaConfigProvider.get());
  }

  public static ApplicationModule_ProvideAniviaTrackerFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<SaveAllChatMessagesTransaction> aniviaConfigProvider) {
    return new ApplicationModule_ProvideAniviaTrackerFactory(module, contextProvider, okHttpClientProvider, aniviaConfigProvider);
  }

  /**
   * The arguments are passed positionally as context, client, then configuration. This order must
   * match the module method's parameters.
   */
  public static AniviaTracker provideAniviaTracker(ApplicationModule instance, Context context,
      OkHttpClient aniviaHttpClient, SaveAllChatMessagesTransaction aniviaConfig) {
    AniviaTracker aniviaTracker = instance.provideAniviaTracker(context, aniviaHttpClient, aniviaConfig);
    c.d(aniviaTracker);
    return aniviaTracker;
  }
}
