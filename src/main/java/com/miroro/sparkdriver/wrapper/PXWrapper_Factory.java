package com.miroro.sparkdriver.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes PXWrapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PXWrapper_Factory implements Factory<PXWrapper> {
  private final Provider contextProvider;

  public PXWrapper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PXWrapper get() {
    return newInstance((android.content.Context) contextProvider.get());
  }

  public static PXWrapper_Factory create(Provider contextProvider) {
    return new PXWrapper_Factory(contextProvider);
  }

  public static PXWrapper newInstance(android.content.Context context) {
    return new PXWrapper(context);
  }
}
