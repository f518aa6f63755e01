/*
 * Supplies the EventTracker by resolving a Context, an OkHttpClient and an AniviaConfig from three
 * providers each time get() runs, then passing them to ApplicationModule.provideAniviaTracker in
 * that order. The static provideAniviaTracker can be called directly with ready values and throws
 * if the module returns null.
 */
package com.miroro.sparkdriver.di;

import android.content.Context;

import com.lanletra.anivia.EventTracker;
import com.lanletra.anivia.AniviaConfig;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideAniviaTrackerFactory implements Factory<EventTracker> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * This client becomes the aniviaHttpClient argument and is wrapped in the tracker's
   * OkHttpSender.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AniviaConfig> aniviaConfigProvider;

  public ApplicationModule_ProvideAniviaTrackerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AniviaConfig> aniviaConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.aniviaConfigProvider = aniviaConfigProvider;
  }

  @Override
  public EventTracker get() {
    // Every get() resolves all three providers again, so a non-singleton provider yields new
    // objects for each tracker.
    return provideAniviaTracker(module, contextProvider.get(), okHttpClientProvider.get(), aniviaConfigProvider.get());
  }

  public static ApplicationModule_ProvideAniviaTrackerFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AniviaConfig> aniviaConfigProvider) {
    return new ApplicationModule_ProvideAniviaTrackerFactory(module, contextProvider, okHttpClientProvider, aniviaConfigProvider);
  }

  public static EventTracker provideAniviaTracker(ApplicationModule instance, Context context,
      OkHttpClient aniviaHttpClient, AniviaConfig aniviaConfig) {
    EventTracker aniviaTracker = instance.provideAniviaTracker(context, aniviaHttpClient, aniviaConfig);
    // Throws NullPointerException on a null tracker.
    Preconditions.checkNotNullFromProvides(aniviaTracker);
    return aniviaTracker;
  }
}
